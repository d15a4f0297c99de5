package `in`.talleno.kmp.camera

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Imperative controls for a camera preview. Each call emits a [CameraAction]
 * on [events]; one extra buffered slot lets a call go through without a
 * collector suspending it.
 */
class CameraController internal constructor() {
    /**
     * tryEmit never suspends: with no collector the action is dropped, and while the one slot is
     * still full a further action is refused.
     */
    private val _events = MutableSharedFlow<CameraAction>(extraBufferCapacity = 1)
    val events: SharedFlow<CameraAction> = _events.asSharedFlow()

    /** Requests a photo capture. */
    fun capture() { _events.tryEmit(CameraAction.Capture) }

    /** Requests a flash mode change. */
    fun toggleFlash() { _events.tryEmit(CameraAction.ToggleFlash) }
}
