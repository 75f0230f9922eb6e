/*
 * Handles clicks for two screens chosen by kind. Kind 0 treats the fragment as the coupon
 * selection screen and commits the coupon choice only if navigating up succeeded. Any other kind
 * treats it as the mission completion dialog and plays a 150 ms fade out followed by a 150 ms fade
 * in.
 */
package coupon.selection.lambdas

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.fragment.app.Fragment
import app.loyalty4.CompletionAnimatorListener
import app.loyalty4.MissionCompletionDialog
import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionFragment
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation

class FragmentClickListener(
  private val fragment: Fragment,
  private val kind: Int,
) : View.OnClickListener {

  override fun onClick(view: View?) {
    // kind 0 belongs to the coupon selection, every other kind fades the dialog out and in again
    when (kind) {
      0 -> (fragment as CouponSelectionFragment).run {
        if (FragmentNavigation.findNavController(this).navigateUp()) {
          viewModel.updateCouponChoice()
        }
      }
      else -> (fragment as MissionCompletionDialog).run {
        // Cancels any running sequence first, so repeated clicks don't run overlapping fades on
        // the same view.
        animatorSet?.cancel()
        animatorSet = null
        ObjectAnimator.ofFloat(requireView(), View.ALPHA, 1f, 0f).apply {
          duration = 150L
          // The listener is attached to the fade out only, so its callbacks follow that first
          // animation, not the fade in.
          addListener(CompletionAnimatorListener(this@run))
        }.also { hide ->
          val show = ObjectAnimator.ofFloat(requireView(), View.ALPHA, 0f, 1f).apply {
            duration = 150L
          }

          AnimatorSet().apply {
            playSequentially(listOf(hide, show))
            // Stored so that a later click can cancel it.
            animatorSet = this
            start()
          }
        }
      }
    }
  }
}
