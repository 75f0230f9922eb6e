/*
 * Loads a map style from a raw resource using the controller's context; a missing resource id is
 * logged and yields null, while other exceptions propagate.
 */
package app.map

import android.content.res.Resources
import com.google.android.gms.maps.model.MapStyleOptions

class MapStyleLoader(
  private val controller: MapController,
  private val styleResId: Int
) : () -> MapStyleOptions? {

  override fun invoke(): MapStyleOptions? = try {
    MapStyleOptions.loadRawResourceStyle(
      controller.context,
      styleResId
    )
  } catch (e: Resources.NotFoundException) {
    logging.Logger.e(e, "Unable to find map style resource with id $styleResId")
    null
  }

}
