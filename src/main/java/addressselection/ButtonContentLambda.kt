/*
 * Captures the arguments for FocusOnLocationButton so the button can be invoked later as a
 * function of a composer and an Int.
 */
package addressselection

import androidx.compose.ui.e_2
import app.compose.runtime.j_2
import app.compose.runtime.u2_2

class ButtonContentLambda(
    val modifier: e_2,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : (j_2, Int) -> Unit {
    /**
     * The changed argument is ignored; the captured changedFlags with bit 0 set (for example 4
     * becomes 5) are passed through u2_2.a instead.
     */
    override fun invoke(composer: j_2, changed: Int) {
        FocusOnLocationButton(
            modifier, enabled, onClick, composer, u2_2.a(changedFlags or 0b1),
            defaultFlags
        )
    }
}
