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
 * Each icon lambda is built once, on first use of this object, and always the same instance is
 * returned.
 */
internal object CameraViewIcons {
  /**
   * With contentDescription null, accessibility services treat this close icon as decorative.
   */
  internal val closeIcon: @Composable () -> Unit = {
    Icon(painterResource(Res.drawable.ic_window_close), contentDescription = null, tint = Color.White)
  }

  internal val switchLensIcon: @Composable () -> Unit = {
    Icon(painterResource(Res.drawable.ic_camera_switch), contentDescription = null, modifier =
        Modifier.size(24.dp), tint = Color.White)
  }
}
