package app.map

import android.content.res.Resources

class MapStyleLoader(
  private val controller: MapController,
  private val styleResId: Int
) : () -> of.j_2? {

  /**
   * A missing style resource is logged and yields null instead of throwing; other exceptions still
   * propagate.
   */
  override fun invoke(): of.j_2? = try {
    of.j_2.f(
      controller.context,
      styleResId
    )
  } catch (e: Resources.NotFoundException) {
    logging.Logger.e(e, "Unable to find map style resource with id $styleResId")
    null
  }

}
