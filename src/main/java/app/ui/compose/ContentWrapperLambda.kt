/*
 * Forwards its captured arguments to LoyaltyBadgeKt.UnlockedBadge, passing changed with its lowest
 * bit set through u2_2.a. The flags given to invoke are ignored.
 */
package app.ui.compose

import androidx.compose.ui.e_2
import app.compose.runtime.j_2
import app.compose.runtime.u2_2

class ContentWrapperLambda(
    val animationId: Int,
    val changed: Int,
    val defaults: Int,
    val modifier: e_2,
    val shouldAnimate: Boolean
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, flags: Int) {
        LoyaltyBadgeKt.UnlockedBadge(
            animationId,
            u2_2.a(changed or 1),
            defaults,
            composer,
            modifier,
            shouldAnimate
        )
    }
}
