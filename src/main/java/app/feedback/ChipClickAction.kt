/*
 * A no-argument callback that, when invoked, hands its chip's id to the selection handler.
 */
package app.feedback

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ChipClickAction(val onSelected: Function1<String, Unit>,
                      val chip: FeedbackChipData) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() = onSelected(chip.id)
}
