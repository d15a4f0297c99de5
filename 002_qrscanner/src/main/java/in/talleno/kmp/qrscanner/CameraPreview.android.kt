/*
 * Runs a QR scanner on the back camera. An analysis use case turns each frame into ARGB pixels,
 * and ZXing binarizes and decodes them. Decoded text goes to onBarcode, and frames without a code
 * are skipped. The binding lasts until the effect is cancelled, and then every use case is
 * unbound. ScannerOverlay draws a centered 240 dp white frame.
 */
package `in`.talleno.kmp.qrscanner

import android.content.Context
import androidx.camera.core.*
import androidx.camera.lifecycle.*
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.google.zxing.*
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.awaitCancellation

/** Binds the back camera: QR codes in its frames go to [onBarcode], bind failures to [onError]. */
@Composable
fun CameraPreview(onBarcode: (String) -> Unit, onError: (String) -> Unit, context: Context, lifecycleOwner: LifecycleOwner) {
  LaunchedEffect(lifecycleOwner) {
    val analysis = ImageAnalysis.Builder().build()
    // Runs on the main executor and calls onBarcode for every frame that decodes, so one code can
    // be reported many times.
    analysis.setAnalyzer(context.mainExecutor) { image ->
      val bitmap = image.toBitmap()
      val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
      val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
      try {
        onBarcode(QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
      } catch (_: ReaderException) {
        // no code in this frame
      } finally {
        // Closed even when decoding throws something other than ReaderException.
        image.close()
      }
    }
    val provider = ProcessCameraProvider.awaitInstance(context)
    try {
      provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, analysis)
      awaitCancellation()
    } catch (e: IllegalArgumentException) {
      onError(e.message.toString())
    } finally {
      provider.unbindAll()
    }
  }
}

@Composable
fun ScannerOverlay() = Box(Modifier.fillMaxSize().wrapContentSize().size(240.dp).border(2.dp, Color.White))
