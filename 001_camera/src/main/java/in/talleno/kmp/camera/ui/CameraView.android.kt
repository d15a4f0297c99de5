/*
 * Shows a camera screen that binds one ImageCapture use case to the current lens and reports each
 * outcome through onResult. The flash, capture and switch-lens buttons go through the controller,
 * whose events are collected in a single effect that captures, flips the flash or switches lens.
 * The close button calls onResult directly. Switching lens changes currentLens, which cancels the
 * binding effect, unbinds every use case and binds the same ImageCapture to the other camera.
 */
package `in`.talleno.kmp.camera.ui

import androidx.camera.core.*
import androidx.camera.lifecycle.*
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import `in`.talleno.kmp.camera.*
import `in`.talleno.kmp.camera.generated.resources.*
import `in`.talleno.kmp.camera.utils.toByteArray
import kotlinx.coroutines.awaitCancellation
import org.jetbrains.compose.resources.painterResource

/** The back camera, with close, flash, capture and switch-lens buttons; [controller] drives the last three. */
@Composable
fun CameraView(onResult: (CameraResult) -> Unit, modifier: Modifier = Modifier, controller: CameraController = rememberCameraController()) {
  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current
  var currentLens by remember { mutableStateOf(CameraLens.BACK) }
  var flashOn by remember { mutableStateOf(false) }
  // Remembered so every rebinding reuses one use case, which keeps its flash mode across lens
  // switches.
  val imageCapture = remember { ImageCapture.Builder().build() }
  // A null exception message becomes the text "null", since toString is called on a nullable
  // String.
  val onError = { e: Exception -> onResult(CameraResult.Error(e.message.toString())) }

  LaunchedEffect(controller) {
    controller.events.collect {
      when (it) {
        CameraAction.Capture -> imageCapture.takePicture(context.mainExecutor, object : ImageCapture.OnImageCapturedCallback() {
          // The image is closed only after its bitmap has been encoded to bytes.
          override fun onCaptureSuccess(image: ImageProxy) = onResult(CameraResult.Success(image.toBitmap().toByteArray().also { image.close() }))
          override fun onError(exception: ImageCaptureException) = onError(exception)
        })
        CameraAction.ToggleFlash -> {
          flashOn = !flashOn
          imageCapture.flashMode = if (flashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
        }
        CameraAction.SwitchLens -> currentLens = if (currentLens == CameraLens.BACK) CameraLens.FRONT else CameraLens.BACK
      }
    }
  }

  // Reruns when the lens or lifecycle owner changes; cancelling the previous run sends it to its
  // finally, which unbinds.
  LaunchedEffect(currentLens, lifecycleOwner) {
    val selector = if (currentLens == CameraLens.BACK) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
    val provider = ProcessCameraProvider.awaitInstance(context)
    try {
      provider.bindToLifecycle(lifecycleOwner, selector, imageCapture)
      awaitCancellation()
    } catch (e: IllegalArgumentException) {
      onError(e)
    } finally {
      // unbindAll removes every use case bound to the process-wide provider, not only this
      // screen's.
      provider.unbindAll()
    }
  }

  Box(modifier.fillMaxSize()) {
    IconButton({ onResult(CameraResult.Cancelled) }, Modifier.align(Alignment.TopStart), content = CameraViewIcons.closeIcon)
    IconButton(controller::toggleFlash, Modifier.align(Alignment.TopEnd)) {
      val icon = if (flashOn) Res.drawable.ic_flash_outline else Res.drawable.ic_flash_off_outline
      Icon(painterResource(icon), if (flashOn) "Flash on" else "Flash off", tint = Color.White)
    }
    val captureButton = Modifier.align(Alignment.BottomCenter).size(64.dp).clickable(onClick = controller::capture)
    Icon(painterResource(Res.drawable.ic_camera_capture), null, captureButton, Color.White)
    IconButton(controller::switchLens, Modifier.align(Alignment.BottomEnd), content = CameraViewIcons.switchLensIcon)
  }
}
