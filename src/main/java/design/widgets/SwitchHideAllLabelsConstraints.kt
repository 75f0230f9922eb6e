/*
 * Builds a fresh ConstraintSet on each invoke, copied from the label's default constraints, then
 * ties the switch's top and bottom to the parent, pins the label's bottom to the parent and hides
 * the sub-label and description.
 */
package design.widgets

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import io.jallalio.neptune.core.design.components.button.SwitchWithLabel

class SwitchHideAllLabelsConstraints(
    private val label: SwitchWithLabel
) : () -> ConstraintSet {
    override fun invoke(): ConstraintSet {
        val constraints = ConstraintSet()
        constraints.clone(label.defaultConstraints)

        // Sides 3 and 4 are ConstraintSet TOP and BOTTOM, and id 0 is the parent.
        constraints.connect(label.binding.switchView.id, 3, 0, 3)
        constraints.connect(label.binding.switchView.id, 4, 0, 4)
        constraints.connect(label.binding.labelView.id, 4, 0, 4)

        constraints.setVisibility(label.binding.subLabelView.id, View.GONE)
        constraints.setVisibility(label.binding.descriptionView.id, View.GONE)

        return constraints
    }
}
