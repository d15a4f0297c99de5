package `in`.talleno.kmp.camera

/** Selects which physical camera to open. */
enum class CameraLens {
    /** Rear-facing camera. */
    BACK,
    /** Front-facing camera. */
    FRONT
}
