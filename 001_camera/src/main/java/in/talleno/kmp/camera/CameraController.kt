package `in`.talleno.kmp.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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

    /** Requests a switch between the back and front lens. */
    fun switchLens() { _events.tryEmit(CameraAction.SwitchLens) }
}

/** A [CameraController] kept for as long as the caller is composed. */
@Composable
fun rememberCameraController(): CameraController = remember { CameraController() }
