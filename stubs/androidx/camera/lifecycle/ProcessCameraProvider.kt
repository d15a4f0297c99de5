// Stand-in for CameraX's camera provider, not served here.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.*
import androidx.lifecycle.LifecycleOwner

class ProcessCameraProvider private constructor() {
  internal val useCases = mutableListOf<UseCase>()

  /**
   * lifecycleOwner is ignored here, unlike CameraX, which runs the use cases only while it is
   * started.
   */
  fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase) {
    val frame = cameraSelector.frame()
    useCases.forEach { it.frame = frame }
    this.useCases += useCases
  }

  fun unbindAll() {
    useCases.forEach { it.frame = null }
    useCases.clear()
  }

  companion object {
    internal val instance = ProcessCameraProvider()
  }
}

suspend fun ProcessCameraProvider.Companion.awaitInstance(context: Context) = instance
