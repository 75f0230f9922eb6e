/*
 * Defers the call to EmailResendScene.TroubleshootButton, which receives the captured resend
 * handler, until a composer is supplied.
 */
package app.customer.emailresend

import io.jallalio.neptune.feature.customer.scene.emailresend.EmailResendScene
import app.compose.runtime.j_2
import app.compose.runtime.u2_2

class EmailResendContentLambda(
    val onResend: () -> Unit,
    val flags: Int
) : (j_2, Int) -> Unit {
    /**
     * The captured flags with bit 0 set pass through u2_2.a, and the changed argument goes unused.
     */
    override fun invoke(composer: j_2, changed: Int) {
        EmailResendScene.TroubleshootButton(onResend, composer, u2_2.a(flags or 0b1))
    }
}
