package auth.flow2

import io.reactivex.rxjava3.functions.Action
import logging.Logger

/**
 * Logs a completed Cognito sign-out.
 */
class SignOutCompletedAction : Action {
    override fun run() {
        Logger.info("AuthFlow - sign out completed")
    }
}
