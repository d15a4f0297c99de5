/*
 * Entry point for this module's resources. Byte reads and URIs resolve against one fixed prefix.
 * The nested empty objects serve as receivers for extension properties, one object for each
 * resource kind.
 */
package `in`.talleno.kmp.camera.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
    @OptIn(ExperimentalResourceApi::class)
    suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/in.talleno.kmp.camera.generated.resources/" + path)

    fun getUri(path: String): String =
        getResourceUri("composeResources/in.talleno.kmp.camera.generated.resources/" + path)

    object drawable

    object string

    object array

    object plurals

    object font
}
