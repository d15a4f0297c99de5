package `in`.talleno.kmp.qrscanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * The main scanner view for the Android platform implementation.
 * It displays the camera preview and a scanner overlay.
 *
 * @param onResult A callback function that is invoked with the [ScannerResult] when scanning is complete.
 * @param modifier The modifier to apply to this layout node.
 */
@Composable
actual fun QrCodeScanner(
    onResult: (ScannerResult) -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    // Kept across recompositions, so one scan is reported per time this scanner is in the
    // composition; it resets only when the scanner leaves it.
    var hasBarcodeBeenScanned by remember { mutableStateOf(false) }

    // It gets the current lifecycle owner from the Compose environment.
    val lifecycleOwner = LocalLifecycleOwner.current

    Scaffold { paddingValues ->
        Box(modifier = modifier.padding(paddingValues)) {
            // Rebuilt only when onResult changes; the flag is read through state, so it never goes
            // stale.
            val onBarcode = remember(onResult) {
                { barcodeValue: String ->
                    // Only the first scanned barcode is reported
                    if (!hasBarcodeBeenScanned) {
                        // Set before calling onResult, so any barcode arriving during or after the
                        // callback is ignored.
                        hasBarcodeBeenScanned = true
                        onResult(ScannerResult.Success(barcodeValue))
                    }
                }
            }
            // Not gated: every error is reported, even after a success.
            val onError = remember(onResult) {
                { errorMessage: String ->
                    onResult(ScannerResult.Error(errorMessage))
                }
            }

            CameraPreview(
                onBarcode = onBarcode,
                onError = onError,
                context = context,
                lifecycleOwner = lifecycleOwner
            )
            // Declared after the preview, so the Box draws it on top.
            ScannerOverlay()
        }
    }
}
