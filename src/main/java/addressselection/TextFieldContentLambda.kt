/*
 * Captures the arguments for AddressTextLine, including the optional text and the enabled and
 * read-only flags, so the line can later be invoked with a composer.
 */
package addressselection

import androidx.compose.ui.e_2
import app.compose.runtime.j_2
import app.compose.runtime.u2_2

class TextFieldContentLambda(
    val modifier: e_2,
    val text: String?,
    val enabled: Boolean,
    val readOnly: Boolean,
    val changedFlags: Int,
    val defaultFlags: Int
) : (j_2, Int) -> Unit {
    /**
     * The captured changedFlags, with bit 0 forced on, go through u2_2.a; the changed parameter
     * passed in is not used.
     */
    override fun invoke(composer: j_2, changed: Int) {
        AddressTextLine(
            modifier, text, enabled, readOnly, composer, u2_2.a(changedFlags or 0b1),
            defaultFlags
        )
    }
}
