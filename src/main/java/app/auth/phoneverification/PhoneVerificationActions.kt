/*
 * Declares four composable actions. Each takes the current VerificationBoxState and a composer and
 * returns a w1_2 holder.
 */
package app.auth.phoneverification

import app.compose.runtime.j_2
import app.compose.runtime.w1_2

interface PhoneVerificationActions {
    fun verifyCodeAction(boxState: VerificationBoxState, composer: j_2): w1_2<*>

    fun resendCodeAction(boxState: VerificationBoxState, composer: j_2): w1_2<*>

    fun backAction(boxState: VerificationBoxState, composer: j_2): w1_2<*>

    fun loginAction(boxState: VerificationBoxState, composer: j_2): w1_2<*>
}
