/*
 * The outcome of a capture: image bytes, an error message, or cancellation.
 */
package `in`.talleno.kmp.camera

sealed class CameraResult {
    data class Success(val bitmapBytes: ByteArray) : CameraResult()
    data class Error(val message: String) : CameraResult()
    object Cancelled : CameraResult()
}
