/*
 * Error handler for signInWithRefresh: logs the failure, discards the throwable and runs
 * refreshTokenFlow again with the customer id captured before the refresh.
 */
package auth.flow

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import logging.Logger

class RefreshErrorFallback(private val flow: AuthFlowCoordinator, private val customerId: String) : Function<Throwable, Single<AuthFlowCoordinator.SignInOutcome>> {
    override fun apply(it: Throwable): Single<AuthFlowCoordinator.SignInOutcome> {
        Logger.error("AuthFlow - Refresh token throws error")
        return flow.refreshTokenFlow(customerId)
    }
}
