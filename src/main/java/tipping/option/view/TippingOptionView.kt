/*
 * Shows one tipping option and animates its secondary text away when new data hides it. The
 * viewData setter binds the data at once. It applies the enabled and selected states and the
 * secondary-text layout only once the view is laid out, because the hidden offset depends on the
 * amount text's measured height. The animator set is kept in a field so a later change can cancel
 * a running animation.
 */
package tipping.option.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import app.animation.ClickableAccessibilityDelegate
import app.animation.fadeOut
import app.animation.toAnimatorSet
import app.ui.binding3.BindingFrameLayout
import driver.tipping.binding.TippingOptionBinding
import io.jallalio.neptune.R

/**
 * One tipping option, displayed with a secondary text that is hidden with an animation.
 */
class TippingOptionView(context: Context) :
    BindingFrameLayout<TippingOptionBinding>(context, null, 0, 0) {

    var viewData: TippingOptionViewData? = null
        set(viewData) {
            binding.setOption(viewData)
            binding.executePendingBindings()

            // Animates only on a visible-to-hidden change, e.g. previous data visible and new data
            // hidden; null data never animates.
            val isAnimating = field?.isSecondaryTextVisible == true &&
                viewData?.isSecondaryTextVisible == false

            // Must follow the comparison, which reads the previous value.
            field = viewData

            when {
                ViewCompat.isLaidOut(this) && !isLayoutRequested ->
                    assignViewData(viewData, isAnimating)
                else -> addOnLayoutChangeListener(object :
                    OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing itself makes the listener run once, on the first layout after
                        // this set.
                        view.removeOnLayoutChangeListener(this)

                        assignViewData(viewData, isAnimating)
                    }
                })
            }
        }
    private var animatorSet: AnimatorSet? = null

    override val layoutId: Int
        get() = R.layout.driver_tipping_option_item

    private fun assignViewData(viewData: TippingOptionViewData?, isAnimating: Boolean) {
        // Null data leaves the view disabled and unselected.
        isEnabled = viewData?.isEnabled ?: false
        isSelected = viewData?.isSelected ?: false
        ViewCompat.setAccessibilityDelegate(
            this,
            ClickableAccessibilityDelegate(!isSelected)
            )

        when {
            isAnimating -> animateSecondaryText(this)
            viewData?.isSecondaryTextVisible ?: false -> {
                animatorSet?.cancel()
                binding.amount.alpha = 1f
                binding.secondaryLayout.translationY = 0f
                binding.amount.visibility = View.VISIBLE
            }
            else -> {
                // Hidden state without animation: e.g. an amount 40 px tall moves the secondary
                // layout down 20 px.
                binding.secondaryLayout.translationY =
                    getSecondaryTextHeightHalf(this)
                binding.amount.visibility = View.INVISIBLE
            }
        }
    }

    private companion object {
        fun animateSecondaryText(view: TippingOptionView) {
            // Cancelling first stops two animations from driving the same properties; the new set
            // fades the amount and slides the layout over 200 ms.
            view.animatorSet?.cancel()

            val animators = listOfNotNull(
                ObjectAnimator.ofFloat(
                    view.binding.secondaryLayout,
                    View.TRANSLATION_Y,
                    getSecondaryTextHeightHalf(view)
                ),
                view.binding.amount.fadeOut()
                )
            val animatorSet = animators.toAnimatorSet().apply { duration = 200 }
            animatorSet.start()
            view.animatorSet = animatorSet
        }

        fun getSecondaryTextHeightHalf(view: TippingOptionView): Float =
            (view.binding.amount.height / 2F)
    }
}
