/*
 * Captures the arguments for AddressWithSubtitle, meaning two optional texts plus the enabled and
 * read-only flags, so it can later be invoked as a function of a composer and an Int.
 */
package addressselection

import androidx.compose.ui.e_2
import app.compose.runtime.j_2
import app.compose.runtime.u2_2

class TwoTextFieldContentLambda(
    val modifier: e_2,
    val firstText: String?,
    val secondText: String?,
    val enabled: Boolean,
    val readOnly: Boolean,
    val changedFlags: Int,
    val defaultFlags: Int
) : (j_2, Int) -> Unit {
    /**
     * The incoming changed value is ignored; the captured changedFlags ORed with 1 (for example 6
     * becomes 7) go through u2_2.a.
     */
    override fun invoke(composer: j_2, changed: Int) {
        AddressWithSubtitle(
            modifier, firstText, secondText, enabled, readOnly, composer,
            u2_2.a(changedFlags or 0b1), defaultFlags
        )
    }
}
