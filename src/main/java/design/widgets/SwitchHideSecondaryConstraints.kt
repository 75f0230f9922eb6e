/*
 * Produces a fresh ConstraintSet on each invoke that copies the label's default constraints and
 * only marks the description view GONE, leaving every other constraint unchanged.
 */
package design.widgets

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import io.jallalio.neptune.core.design.components.button.SwitchWithLabel

class SwitchHideSecondaryConstraints(
    private val label: SwitchWithLabel
) : () -> ConstraintSet {
    override fun invoke(): ConstraintSet {
        val constraints = ConstraintSet()
        constraints.clone(label.defaultConstraints)

        constraints.setVisibility(label.binding.descriptionView.id, View.GONE)
        return constraints
    }
}
