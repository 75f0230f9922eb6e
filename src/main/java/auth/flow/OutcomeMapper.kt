/*
 * Saves the session, then re-emits the incoming outcome unchanged, for Error as well as Success; a
 * failing save fails the Single instead.
 */
package auth.flow

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class OutcomeMapper(
    private val flow: AuthFlowCoordinator
) : Function<AuthFlowCoordinator.SignInOutcome, Single<AuthFlowCoordinator.SignInOutcome>> {
    override fun apply(it: AuthFlowCoordinator.SignInOutcome): Single<AuthFlowCoordinator.SignInOutcome> {
        return flow.authenticationStorage.saveSession().toSingleDefault(it)
    }
}
