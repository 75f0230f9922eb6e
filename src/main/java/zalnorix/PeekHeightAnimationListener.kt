/*
 * One-shot layout listener that animates the sheet between collapsed and expanded heights. It
 * cancels any earlier animation kept on the scene and stores the new one there so the next run can
 * cancel it.
 */
package zalnorix

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import animation.addOptionalAnimatorCallbacks
import animation.toAnimatorSet
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingDialog
import app.animation.property.HeightProperty

public class PeekHeightAnimationListener(
  public val scene: DriverTippingDialog,
  public val expanded: Boolean,
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    view: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int,
  ) {
    // Removed first so that later layout passes, including those this animation triggers, do not
    // start it again.
    view.removeOnLayoutChangeListener(this)
    scene.currentAnimator?.cancel()
    scene.currentAnimator = null
    val bottomSheetHeight = when {
      expanded -> scene.binding().expandedContent.measuredHeight
      else -> 0
    }
    val dragHandlerHeight = scene.binding().collapsedContent.measuredHeight
    // Example: a 56 px handle and 300 px of expanded content give a target height of 356; when
    // collapsed the target is 56.
    val sheetHeightValues = intArrayOf(dragHandlerHeight + bottomSheetHeight)
    val sheetHeightAnimator = ObjectAnimator.ofInt(
      scene.binding().contentContainer,
      HeightProperty(),
      *sheetHeightValues
    )
    // Moves the collapsed content up by the expanded height, or back to 0 when collapsed.
    val contentAnimator = ObjectAnimator.ofFloat(
      scene.binding().collapsedContent,
      (View.TRANSLATION_Y),
      -bottomSheetHeight.toFloat(),
    )
    val animatorSet = listOfNotNull(
      sheetHeightAnimator,
      contentAnimator,
    ).toAnimatorSet()
    animatorSet.addOptionalAnimatorCallbacks(
      ExpandAfterAnimation(scene, expanded = expanded),
      CollapseAfterAnimation(scene, expanded = expanded),
    )
    animatorSet.duration = 200
    animatorSet.interpolator = DecelerateInterpolator()
    animatorSet.start()
    scene.currentAnimator = animatorSet
  }
}
