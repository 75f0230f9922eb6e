/*
 * A stateless singleton function that hands its receiver to z_2.e.
 */
package addressselection

import w1.c0_2
import w1.z_2

object HideFromAccessibilityLambda : (c0_2) -> Unit {
    override fun invoke(receiver: c0_2) {
        z_2.e(receiver)
    }
}
