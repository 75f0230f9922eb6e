/*
 * Handles a click on a TippingOptionView inside a DriverTippingOptionSelector: an unselected
 * option becomes the selector's selectedOption and onOptionSelected is invoked if set, while
 * clicking an already selected option does nothing.
 */
package tipping2

import android.view.View
import android.widget.FrameLayout
import io.jallalio.neptune.feature.driver.tipping.view.DriverTippingOptionSelector
import tipping.option.view.TippingOptionView

class TippingOptionClickListener(
    private val layout: FrameLayout
): View.OnClickListener {

    override fun onClick(view: View) {
        val selector = layout as DriverTippingOptionSelector
        val clickedOption = (view as TippingOptionView).viewData!!
        if (clickedOption.isSelected.not()) {
            selector.selectedOption = clickedOption
            selector.onOptionSelected?.invoke()
        }
    }
}
