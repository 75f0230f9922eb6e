/*
 * Copies each screen orientation reading, in degrees or ORIENTATION_UNKNOWN, into the owning
 * source's rawOrientation field.
 */
package orientation

import android.content.Context
import android.view.OrientationEventListener

internal class OrientationEventSource(
  private val owner: OrientationSensorSource,
  context: Context
) : OrientationEventListener(context) {
  override fun onOrientationChanged(orientation: Int) {
    owner.rawOrientation = orientation
  }
}
