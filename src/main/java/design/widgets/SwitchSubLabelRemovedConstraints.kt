/*
 * Builds a ConstraintSet for the switch-with-label with its sub-label GONE. It starts from the
 * default constraints, aligns the switch's bottom with the description's bottom, ends the
 * description at the label's end, and hangs the description under the label by a margin taken from
 * a dimension resource.
 */
package design.widgets

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.SwitchWithLabel

class SwitchSubLabelRemovedConstraints(
    private val label: SwitchWithLabel
) : () -> ConstraintSet {
    override fun invoke(): ConstraintSet {
        // getDimensionPixelOffset truncates the dimension to whole pixels; the result becomes the
        // description's top margin in the connect below.
        val topDescriptionOffsetWithoutSubLabel = label.resources.getDimensionPixelOffset(
            R.dimen.switchWithLabel_withoutSubLabel_description_marginTop
        )

        val constraints = ConstraintSet()
        constraints.clone(label.defaultConstraints)

        // Side 4 is ConstraintSet.BOTTOM, so the switch's bottom now follows the description's
        // bottom.
        constraints.connect(label.binding.switchView.id, 4, label.binding.descriptionView.id, 4)
        // Side 7 is ConstraintSet.END, which keeps the description's end aligned with the label's
        // end.
        constraints.connect(label.binding.descriptionView.id, 7, label.binding.labelView.id, 7)

        // Place the description's top below the label, offset by the top margin
        val descriptionId = label.binding.descriptionView.id
        val labelId = label.binding.labelView.id
        constraints.connect(descriptionId, ConstraintSet.TOP, labelId, ConstraintSet.BOTTOM, topDescriptionOffsetWithoutSubLabel)

        constraints.setVisibility(label.binding.subLabelView.id, View.GONE)
        return constraints
    }
}
