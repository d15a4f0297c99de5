// Stand-in for CameraX core, not served here: a lens's frames are the image named by camera.image or camera.image.front.
package androidx.camera.core

import android.graphics.Bitmap
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.Executor
import javax.imageio.ImageIO
import kotlin.concurrent.thread

class CameraSelector private constructor(private val property: String) {
  internal fun frame(): ImageProxy = System.getProperty(property)?.let { ImageIO.read(File(it)) }?.let(::ImageProxy)
    ?: throw IllegalArgumentException("No camera for $property")

  companion object {
    @JvmField val DEFAULT_BACK_CAMERA = CameraSelector("camera.image")
    @JvmField val DEFAULT_FRONT_CAMERA = CameraSelector("camera.image.front")
  }
}

class ImageProxy internal constructor(image: BufferedImage) {
  val width = image.width
  val height = image.height
  private val argb = image.getRGB(0, 0, width, height, null, 0, width)

  fun toBitmap(): Bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888)

  /**
   * Empty in this stub, unlike CameraX, where close releases the frame's buffer and an analyzer
   * gets no new frame until the previous one is closed.
   */
  fun close() {}
}

abstract class UseCase { internal open var frame: ImageProxy? = null }

class ImageAnalysis private constructor() : UseCase() {
  class Builder { fun build() = ImageAnalysis() }
  fun interface Analyzer { fun analyze(image: ImageProxy) }

  private var analyze: (ImageProxy) -> Unit = {}

  fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
    analyze = { executor.execute { analyzer.analyze(it) } }
  }

  override var frame: ImageProxy? = null
    set(value) {
      field = value
      if (value != null) thread(isDaemon = true) {
        while (frame === value) {
          analyze(value)
          Thread.sleep(30)
        }
      }
    }
}

class ImageCapture private constructor() : UseCase() {
  class Builder { fun build() = ImageCapture() }
  abstract class OnImageCapturedCallback {
    abstract fun onCaptureSuccess(image: ImageProxy)
    abstract fun onError(exception: ImageCaptureException)
  }

  var flashMode = FLASH_MODE_OFF

  fun takePicture(executor: Executor, callback: OnImageCapturedCallback) = frame.let {
    executor.execute { if (it == null) callback.onError(ImageCaptureException("Not bound to a valid Camera")) else callback.onCaptureSuccess(it) }
  }

  companion object {
    const val FLASH_MODE_ON = 1
    const val FLASH_MODE_OFF = 2
  }
}

class ImageCaptureException(message: String) : Exception(message)
