/*
 * Sets the bottom sheet's peek height from the peek content's current height. In cached mode it
 * instead uses the first nonzero height stored in the scene's lastSheetState.
 */
package zalnorix

import com.google.android.material.bottomsheet.BottomSheetDialog
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingDialog
import logging.Logger

public class PeekHeightUpdater(
  public val scene: DriverTippingDialog,
  public val useCachedHeight: Boolean,
) : () -> Unit {
  override fun invoke() {
    val peekHeight = when {
      useCachedHeight -> {
        // The first measured height is kept and reused afterwards
        if (scene.lastSheetState == 0) {
          scene.lastSheetState = scene.binding().peekContent.height
        }
        scene.lastSheetState
      }
      else -> scene.binding().peekContent.height
    }
    Logger.debug("bottom sheet set peekHeight = $peekHeight")
    // Throws ClassCastException if the scene's dialog is not a BottomSheetDialog.
    val bottomSheetDialog = scene.dialog as BottomSheetDialog
    val bottomSheetBehavior = bottomSheetDialog.behavior
    bottomSheetBehavior.peekHeight = peekHeight
  }
}
