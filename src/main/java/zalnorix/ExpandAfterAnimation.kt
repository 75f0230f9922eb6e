/*
 * Behaves exactly like CollapseAfterAnimation: after layout it sets the peek height, using the
 * cached height only when expanded is false.
 */
package zalnorix

import animation.runWhenLaidOut
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingDialog

public class ExpandAfterAnimation(
  public val scene: DriverTippingDialog,
  public val expanded: Boolean,
) : () -> Unit {
  override fun invoke() {
    scene.runWhenLaidOut(PeekHeightUpdater(scene, useCachedHeight = !expanded))
  }
}
