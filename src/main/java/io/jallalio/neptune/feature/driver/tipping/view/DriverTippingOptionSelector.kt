/*
 * Custom view that lays out one TippingOptionView per option, rebuilding child views only when
 * needed. The options setter compares the new list with the old one by option, and checks the
 * current child count. If both match, it pushes each new view data into the existing child at the
 * same index. Otherwise it removes all option children and recreates them, each with a generated
 * id that is then set as the flow's referenced ids. Every child's click listener is built with the
 * selector itself.
 */
package io.jallalio.neptune.feature.driver.tipping.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import app.ui.binding3.BindingFrameLayout
import driver.tipping.binding.FlowLayoutBinding
import io.jallalio.neptune.R
import tipping2.TippingOptionClickListener
import tipping.option.view.TippingOptionView
import tipping.option.view.TippingOptionViewData

class DriverTippingOptionSelector constructor(
    context: Context,
    attrs: AttributeSet
) : BindingFrameLayout<FlowLayoutBinding>(context, attrs) {

    override val layoutId: Int
        get() = R.layout.driver_tipping_option_selector

    var options: List<TippingOptionViewData> = emptyList()
        set(value) {
            val sameOptions = field.map { it.option } == value.map { it.option }
            // Checked against the live children rather than the old list, so a count mismatch
            // forces a rebuild even when the options match.
            val sameChildCount = optionViews.size == value.size
            // Example: options [5, 10] replaced by [5, 10] with different view data keeps both
            // views, but [5, 10, 15] rebuilds all three.
            val onlyViewDataChanged = sameOptions && sameChildCount
            field = value
            if (onlyViewDataChanged) {
                // no changes, only view data
                optionViews.forEachIndexed { index, optionView ->
                    optionView.viewData = field[index]
                }
            } else {
                // structural changes
                // remove all
                optionViews.forEach { binding.driverTippingOptionSelectorRoot.removeView(it) }

                // recreate all
                val elementIds = mutableListOf<Int>()
                field.forEach { options ->
                    TippingOptionView(context).also { child ->
                        val id = View.generateViewId()
                        elementIds.add(id)
                        child.id = id
                        child.viewData = options
                        child.setOnClickListener(
                            TippingOptionClickListener(this)
                        )
                        binding.driverTippingOptionSelectorRoot.addView(child)
                    }
                }
                binding.flow.referencedIds = elementIds.toIntArray()
            }
        }

    /**
     * Recomputed on every access from the root's current children, keeping only TippingOptionView
     * instances.
     */
    private val optionViews: List<TippingOptionView>
        get() = binding.driverTippingOptionSelectorRoot.children
            .filterIsInstance(TippingOptionView::class.java)
            .toList()

    var selectedOption: TippingOptionViewData? = null
    var onOptionSelected: (() -> Unit)? = null
}
