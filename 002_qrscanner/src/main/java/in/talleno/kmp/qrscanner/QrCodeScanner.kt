/*
 * Declares the QR scanner composable that each platform supplies, reporting decoded text or an
 * error message as a ScannerResult.
 */
package `in`.talleno.kmp.qrscanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

sealed class ScannerResult {
  data class Success(val text: String) : ScannerResult()
  data class Error(val message: String) : ScannerResult()
}

@Composable
expect fun QrCodeScanner(onResult: (ScannerResult) -> Unit, modifier: Modifier = Modifier)
