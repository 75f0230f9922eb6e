/*
 * Shows one coupon card, inflated from a data-binding layout and driven by the viewData property.
 * Assigning viewData rebinds the model, sets the hint's weight from the select state, and opens or
 * collapses the expandable section. The setter then calls updateExpandedState to sync the
 * show-more/less toggle. Clicks on the header and on the toggle, and checks on the select button,
 * go to listener objects built with this view.
 */
package io.jallalio.neptune.shared.coupon.view

import android.content.Context
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.coupon.binding.CouponDetailsBinding
import app.coupon.card.CheckedChangeListener
import app.coupon.card.CouponSelectState
import app.coupon.card.CouponViewData
import app.coupon.card.ExpandClickListener
import app.coupon.card.ToggleClickListener
import io.jallalio.neptune.R
import androidx.appcompat.content.res.AppCompatResources
import app.ui.shaders.TiledShaderDrawable

class CouponView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var viewData: CouponViewData? = null
        set(value) {
            field = value
            // Detach the checked listener while rebinding, so a checked change made by the binding
            // reaches no listener. It is attached again after the hint is styled.
            binding.selectButton.setOnCheckedChangeListener(null)
            binding.setModel(value)
            binding.executePendingBindings()
            // Bold marks a NonSelectable state that has a reason, while every other state, or a
            // null reason, stays normal. Passing the current typeface keeps its family.
            field?.let { data ->
                binding.hint.setTypeface(
                    binding.hint.typeface,
                    when (val selectState = data.selectState) {
                        is CouponSelectState.NonApplicable -> Typeface.NORMAL
                        is CouponSelectState.NonSelectable -> if (selectState.reason == null) Typeface.NORMAL else Typeface.BOLD
                        is CouponSelectState.Selectable -> Typeface.NORMAL
                    }
                )
            }
            binding.selectButton.setOnCheckedChangeListener(CheckedChangeListener(this))

            // A null viewData counts as collapsed.
            val expanded = field?.isExpanded ?: false
            binding.expandableSection.setVisibility(if (expanded) VISIBLE else GONE)
            val toHeight: Int? = ViewGroup.LayoutParams.WRAP_CONTENT
            // Expanded gives wrap-content height and full opacity. Collapsed gives zero height and
            // transparency, on top of the GONE visibility set above.
            if (expanded) {
                binding.expandableSection.apply {
                    val params = layoutParams as ViewGroup.LayoutParams
                    params.height = toHeight ?: binding.expandableSection.apply { measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED) }.measuredHeight
                    layoutParams = params
                    alpha = 1f
                }
            } else {
                binding.expandableSection.apply {
                    val params = layoutParams as ViewGroup.LayoutParams
                    params.height = 0
                    layoutParams = params
                    alpha = 0f
                }
            }
            updateExpandedState(expanded)
        }

    var onSelectedChanged: ((Boolean) -> Unit)? = null

    var onExpandChanged: ((Boolean) -> Unit)? = null

    lateinit var binding: CouponDetailsBinding

    init {
        binding = CouponDetailsBinding
            .inflate(LayoutInflater.from(context), this, true)
        // Tiles the dot drawable across the separator. The !! throws if the resource cannot be
        // loaded.
        binding.separator.background = TiledShaderDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.coupon_view_separator_dot
            )!!,
            Shader.TileMode.REPEAT
        )
        binding.header.setOnClickListener(ToggleClickListener(this))
        binding.showMoreLess.setOnClickListener(ExpandClickListener(this))
    }

    /**
     * The toggle's selected state and accessibility text follow the expanded flag. The viewData
     * setter calls this after laying out the section.
     */
    fun updateExpandedState(expanded: Boolean) {
        binding.showMoreLess.isSelected = expanded
        binding.showMoreLess.contentDescription = context.getString(
            if (expanded) R.string.couponCard_showLess_contentDescription else R.string.couponCard_showMore_contentDescription
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
