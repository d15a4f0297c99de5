/*
 * The kinds of request a camera controller can send to its preview.
 */
package `in`.talleno.kmp.camera

enum class CameraAction {
    Capture, ToggleFlash, SwitchLens
}
