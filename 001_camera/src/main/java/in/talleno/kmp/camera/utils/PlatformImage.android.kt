/*
 * Encodes an Android Bitmap as in-memory JPEG bytes.
 */
package `in`.talleno.kmp.camera.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

public fun Bitmap.toByteArray(quality: Int = 100): ByteArray {
  val stream = ByteArrayOutputStream()
  // Quality is passed to compress, which accepts 0 to 100.
  this.compress(Bitmap.CompressFormat.JPEG, quality, stream)
  return stream.toByteArray()
}
