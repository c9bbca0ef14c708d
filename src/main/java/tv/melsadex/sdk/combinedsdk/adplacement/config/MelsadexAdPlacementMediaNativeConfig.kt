/*
 * Native media placement settings: a required pid, with article URI and MediaScale null unless
 * given.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.config

import android.net.Uri
import tv.melsadex.sdk.renderer.MediaScale

data class MelsadexAdPlacementMediaNativeConfig(
    val pid: Int,
    val articleUrl: Uri? = null,
    val mediaScale: MediaScale? = null,
)
