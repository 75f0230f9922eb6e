/*
 * Handles email-verification deep links once startVerification has been called. Each non-null
 * value published by the session store is first cleared from the store and then sent to the login
 * flow service for verification. The success or error result is turned into a MessageResult and
 * shown as a popup. The running collection is kept in verificationJob, so a repeated start
 * replaces the old observation instead of adding a second one.
 */
package app.auth.verification

import timber.log.Timber

import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import app.customer.LoginFlowService
import app.popup2.PopupController
import app.result2.MessageResult
import app.tripstate.SessionDataStore
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.client.model.VerifyEmailResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OptionalEmailVerificationController(
    private val emailVerificationDeepLinkDataRepository: SessionDataStore,
    private val customerLoginFlowRepository: LoginFlowService,
    private val popupRepository: PopupController,
    defaultDispatcher: CoroutineDispatcher
) : EmailVerificationHandler {

    /**
     * Every observation job is launched in this scope, which is built from the injected
     * dispatcher.
     */
    private val scope = createCoroutineScope(defaultDispatcher)
    private var verificationJob: Job? = null

    override fun startVerification() {
        // Cancelling the previous job first matters because two live collectors would each see the
        // same deep link, verify it twice and show two popups.
        verificationJob?.cancel()
        // filterNotNull skips the empty value the store holds after reset, so clearing the store
        // never triggers a verification.
        val observeFlow = emailVerificationDeepLinkDataRepository.data.filterNotNull()
        verificationJob = observeFlow
            .onEach { data ->
                emailVerificationDeepLinkDataRepository.reset()
                // The store is reset just before this call, so the consumed deep link is not
                // handled a second time. Only the verification code from the deep link data is
                // passed on.
                val verificationResult = customerLoginFlowRepository.verifyEmail(data.verificationCode)
                // Each of the two result cases maps to a MessageResult built from its own title
                // and description string resources.
                val messageResult = when (verificationResult) {
                    VerifyEmailResult.Success -> {
                        Timber.d("AuthFlow - Email verification succeeded")
                        MessageResult.Success(
                            titleRes = R.string.authVerifyOptionalEmail_success_title,
                            descriptionRes = R.string.authVerifyOptionalEmail_success_description
                        )
                    }
                    VerifyEmailResult.Error -> {
                        Timber.e("AuthFlow - Email verification failed")
                        MessageResult.Error(
                            titleRes = R.string.authVerifyOptionalEmail_error_title,
                            descriptionRes = R.string.authVerifyOptionalEmail_error_description
                        )
                    }
                }
                // A popup is shown for both outcomes, not only for failures.
                popupRepository.showPopup(messageResult)
            }
            .launchIn(scope)
    }
}
