package `in`.talleno.kmp.camera.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import `in`.talleno.kmp.camera.generated.resources.Res
import `in`.talleno.kmp.camera.generated.resources.ic_camera_switch
import `in`.talleno.kmp.camera.generated.resources.ic_window_close
import org.jetbrains.compose.resources.painterResource

/**
 * Each icon lambda is built once, on first use of this object, and its getter always returns that
 * same instance.
 */
internal object `ComposableSingletons$CameraView_androidKt` {
  /**
   * With contentDescription null, accessibility services treat this close icon as decorative.
   */
  private val lambda_1021524480: @Composable () -> Unit = {
    Icon(painterResource(Res.drawable.ic_window_close), contentDescription = null, tint = Color.White)
  }

  internal val `lambda$1021524480`: @Composable () -> Unit
    get() = lambda_1021524480

  private val lambda_2104520481: @Composable () -> Unit = {
    Icon(painterResource(Res.drawable.ic_camera_switch), contentDescription = null, modifier =
        Modifier.size(24.dp), tint = Color.White)
  }

  internal val `lambda$2104520481`: @Composable () -> Unit
    get() = lambda_2104520481
}
