/*
 * Declares the module's drawable resources as lazily created extension properties on Res.drawable.
 * Each property points at one XML file under the shared composeResources prefix. Each also builds
 * its DrawableResource only on first read and then reuses it. A collector function registers all
 * of them by name for the lookup maps.
 */
package `in`.talleno.kmp.camera.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Every item path starts with this prefix, which is the same one Res prepends in readBytes and
 * getUri.
 */
private const val MD: String = "composeResources/in.talleno.kmp.camera.generated.resources/"

@ResourceContentHash(-354236359)
@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_camera_capture: DrawableResource by lazy {
      // The id joins the kind and the name, as in drawable:ic_camera_capture. The single item's
      // path resolves to
      // composeResources/in.talleno.kmp.camera.generated.resources/drawable/ic_camera_capture.xml.
      DrawableResource(
    id = "drawable:ic_camera_capture",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_camera_capture.xml", -1, -1),
    )
  )
}

@ResourceContentHash(-43991997)
@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_camera_switch: DrawableResource by lazy {
      DrawableResource(
    id = "drawable:ic_camera_switch",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_camera_switch.xml", -1, -1),
    )
  )
}

@ResourceContentHash(402324927)
@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_flash_off_outline: DrawableResource by lazy {
      DrawableResource(
    id = "drawable:ic_flash_off_outline",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_flash_off_outline.xml", -1, -1),
    )
  )
}

@ResourceContentHash(535601318)
@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_flash_outline: DrawableResource by lazy {
      DrawableResource(
    id = "drawable:ic_flash_outline",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_flash_outline.xml", -1, -1),
    )
  )
}

@ResourceContentHash(-747630602)
@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_window_close: DrawableResource by lazy {
      DrawableResource(
    id = "drawable:ic_window_close",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_window_close.xml", -1, -1),
    )
  )
}

/**
 * The keys are bare names, not ids, so a lookup uses ic_window_close rather than
 * drawable:ic_window_close. Reading each property here also forces its lazy creation.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ic_camera_capture", Res.drawable.ic_camera_capture)
  map.put("ic_camera_switch", Res.drawable.ic_camera_switch)
  map.put("ic_flash_off_outline", Res.drawable.ic_flash_off_outline)
  map.put("ic_flash_outline", Res.drawable.ic_flash_outline)
  map.put("ic_window_close", Res.drawable.ic_window_close)
}
