/*
 * Robolectric tests for the camera and QR scanner composables. Each lens's frames come from the
 * image file named by the camera.image or camera.image.front system property. show hosts content
 * in a resumed ComponentActivity, and idleUntil advances the main looper. LibraryTest keeps the
 * compose root so it can find clickable semantics nodes, press them by index and collect every
 * reported result in order.
 */
package `in`.talleno.kmp.camera

import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.*
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import `in`.talleno.kmp.camera.generated.resources.*
import `in`.talleno.kmp.camera.ui.CameraView
import `in`.talleno.kmp.camera.utils.toByteArray
import `in`.talleno.kmp.qrscanner.*
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.painterResource
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import java.time.Duration
import javax.imageio.ImageIO

fun show(content: @Composable () -> Unit) = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)

/**
 * At most 30 rounds of 50 ms looper time. The default condition is never met, so it always runs
 * all 30, and the sleep gives background analyzer threads time to post frames.
 */
fun idleUntil(done: () -> Boolean = { false }) = repeat(30) {
  if (done()) return
  Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
  Thread.sleep(10)
}

/** The example: scans, then captures once, printing each result. */
@RunWith(RobolectricTestRunner::class)
class ExampleRun {
  @Test
  fun run() {
    show {
      var scanned by remember { mutableStateOf(false) }
      // Only a Success swaps the scanner for the camera; an error keeps scanning.
      if (!scanned) QrCodeScanner({ println(it); scanned = it is ScannerResult.Success }) else {
        val controller = rememberCameraController()
        CameraView({ println(if (it is CameraResult.Success) "Success(${it.bitmapBytes.size} bytes)" else it) }, controller = controller)
        LaunchedEffect(controller) { controller.capture() }
      }
    }
    idleUntil()
  }
}

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
  private val results = mutableListOf<Any>()
  private lateinit var controller: CameraController
  private lateinit var root: ViewRootForTest

  @Before
  fun images() {
    // Set before each test, so a property that one test clears is back for the next.
    System.setProperty("camera.image", "src/test/qr.png")
    System.setProperty("camera.image.front", "src/test/front.png")
    ViewRootForTest.onViewCreatedCallback = { root = it }
  }

  private fun showCamera() {
    show { CameraView({ results += it }, controller = rememberCameraController().also { controller = it }) }
    idleUntil()
  }

  /**
   * In tree order the clickable nodes are close 0, flash 1, capture 2 and switch lens 3.
   */
  private fun buttons() = root.semanticsOwner.getAllSemanticsNodes(true).filter { SemanticsActions.OnClick in it.config }

  private fun click(index: Int) {
    val count = results.size
    buttons()[index].config[SemanticsActions.OnClick].action!!()
    // Returns once a new result arrives; a flash click adds none, so it waits all 30 rounds.
    idleUntil { results.size > count }
  }

  private fun size(jpeg: ByteArray) = ImageIO.read(jpeg.inputStream()).run { width to height }

  private fun picture() = size((results.last() as CameraResult.Success).bitmapBytes)

  @Test
  fun scannerReportsTheFirstCodeSeenOnce() {
    show { QrCodeScanner({ results += it }) }
    idleUntil { results.isNotEmpty() }
    // A second full wait lets any repeated report arrive before checking that there is exactly
    // one.
    idleUntil()
    assertEquals(listOf(ScannerResult.Success("talleno")), results)
  }

  @Test
  fun scannerReportsAMissingCamera() {
    System.clearProperty("camera.image")
    show { QrCodeScanner({ results += it }) }
    idleUntil { results.isNotEmpty() }
    assertTrue(results.single() is ScannerResult.Error)
  }

  @Test
  fun captureAndCloseButtonsGiveThePictureOrErrorsAndCancelled() {
    showCamera()
    click(2)
    assertEquals(200 to 200, picture())
    System.clearProperty("camera.image.front")
    // With no front image, switching fails to bind and gives an Error. The following capture finds
    // nothing bound and also gives an Error.
    click(3)
    click(2)
    assertTrue(results.drop(1).all { it is CameraResult.Error })
    click(0)
    assertEquals(CameraResult.Cancelled, results.last())
  }

  @Test
  fun switchLensRebindsTheOtherLens() {
    showCamera()
    controller.switchLens()
    idleUntil()
    click(2)
    // front.png is 20 wide and 50 high, unlike the 200 by 200 back image.
    assertEquals(20 to 50, picture())
  }

  @Test
  fun toggleFlashFlipsIconAndFlashMode() {
    showCamera()
    // Pairs the flash button's description with the flash mode of the most recently bound
    // ImageCapture.
    val flash = { buttons()[1].config[SemanticsProperties.ContentDescription] to ProcessCameraProvider.instance.useCases.filterIsInstance<ImageCapture>().last().flashMode }
    click(1)
    assertEquals(listOf("Flash on") to ImageCapture.FLASH_MODE_ON, flash())
    controller.toggleFlash()
    idleUntil()
    assertEquals(listOf("Flash off") to ImageCapture.FLASH_MODE_OFF, flash())
  }

  @Test
  fun drawablesLoadAndBitmapsEncodeAsJpeg() {
    val painters = mutableListOf<Painter>()
    show { Res.allDrawableResources.values.forEach { painters += painterResource(it) } }
    idleUntil()
    assertTrue(painters.size == 5 && painters.all { it.intrinsicSize.width > 0 })
    assertTrue(runBlocking { Res.readBytes("drawable/ic_window_close.xml") }.decodeToString().startsWith("<vector"))
    assertTrue(Res.getUri("drawable/ic_window_close.xml").endsWith("drawable/ic_window_close.xml"))
    assertEquals(30 to 20, size(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).toByteArray()))
  }
}
