/*
 * A view model that runs one payment verification request at a time. The caller sets inquiry and
 * moves initState past AwaitingInitialization, and performVerification then turns the request's
 * action into a one-shot Effect on effects for the view to carry out. The view reports back
 * through respondToAction or handleEvent. Every outcome ends in updateResult, which posts the
 * final VerificationState and clears inquiry. Separately, viewState follows the Adyen client key
 * read from the service config flow for as long as viewModelScope lives.
 */
package io.jallalio.neptune.shared.payment.verification.scene.verification

import analytics.Analytics
import app.action2.Action2
import app.config.SettingsReader
import app.payment.verification3.AdyenVerificationData
import app.payment.verification3.AdyenVerificationStatus
import app.payment.verification3.PerformVerificationRequest
import app.payment.verification3.VerificationState
import app.serviceconfig.ClientKeyFlow
import adyen.GetAdyenClientKey
import app.util.event.Event
import featureFlags.PaymentFeatures
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationInquiry
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationReply
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import payment2.PaymentVerificationClientConfig

class HeadlessPaymentVerificationViewModel(
    private val configProvider: SettingsReader,
    internal val analyticsHelper: Analytics,
    getAdyenClientKey: GetAdyenClientKey,
    internal val config: PaymentVerificationClientConfig
) : ViewModel() {

    /**
     * The request being worked on, or null when there is none. updateResult sets it back to null,
     * so each request yields exactly one result effect.
     */
    var inquiry: PerformVerificationRequest? = null

    sealed class InitState {
        data object AwaitingInitialization : InitState()
        data object Initialized : InitState()
        data object InitializationFailed : InitState()
    }

    /**
     * While this stays AwaitingInitialization, performVerification returns without doing anything,
     * so the caller must change it and then call performVerification again.
     */
    internal var initState: InitState = InitState.AwaitingInitialization

    /**
     * Effects are posted wrapped in Event on effects. The Do variants carry the request's action
     * for the view to run through the Adyen SDK.
     */
    sealed class Effect {
        data class DoAdyen3ds2FingerprintAction(val action: VerificationInquiry.Action.Adyen3ds.Identify) : Effect()
        data class DoAdyen3ds2ChallengeAction(val action: VerificationInquiry.Action.Adyen3ds.Challenge) : Effect()
        data class DoAdyen3ds1Redirect(val action: VerificationInquiry.Action.Adyen3ds.Redirect) : Effect()
        data class DoAdyenPayPalRedirect(val action: VerificationInquiry.Action.AdyenPayPalRedirect) : Effect()
        data class UpdatePerformResult(val result: VerificationState) : Effect()
        data class HandleRedirectIntent(val intent: Intent) : Effect()
    }

    val viewState = MutableLiveData<ViewState>()
    val effects = MutableLiveData<Event<Effect>>()

    init {
        // Observe the Adyen client key
        val serviceConfigs = getAdyenClientKey.serviceConfigRepository.configFlow
        // distinctUntilChanged posts a new ViewState only when the key value actually differs from
        // the last one.
        val clientKeys = ClientKeyFlow(serviceConfigs).distinctUntilChanged()
        // flowOn moves only the upstream config reading to the given dispatcher. The onEach below
        // still runs in viewModelScope, which is on the main thread, where setting LiveData.value
        // is allowed.
        val clientKeysOnDispatcher = clientKeys.flowOn(getAdyenClientKey.dispatcher)
        clientKeysOnDispatcher.onEach { adyenClientKey ->
            viewState.value = ViewState(adyenClientKey)
        }.launchIn(viewModelScope)
    }

    /**
     * Wraps the SDK's paymentData and details in a reply whose kind matches the request's action,
     * keyed by the request id. Identify, Challenge and Redirect all share the single Adyen3ds
     * reply type.
     */
    fun respondToAction(data: AdyenVerificationData) {
        val inquiry = this.inquiry

        if (inquiry == null) {
            // No request is pending, so the result is an Error with a null state.
            finishWithError(null)
            return
        }

        val verificationInquiry = inquiry.inquiry
        when (verificationInquiry.action) {
            is VerificationInquiry.Action.Adyen3ds -> {
                respond(
                    VerificationReply(
                        verificationInquiry.id,
                        VerificationReply.Reply.Adyen3ds(
                            data.paymentData,
                            data.details
                        )
                    )
                )
            }
            is VerificationInquiry.Action.AdyenPayPalRedirect -> {
                respond(
                    VerificationReply(
                        verificationInquiry.id,
                        VerificationReply.Reply.AdyenPayPalRedirect(
                            data.paymentData,
                            data.details
                        )
                    )
                )
            }
            is VerificationInquiry.Action.Unrecognized -> {
                finishWithError(inquiry)
            }
        }
    }

    /**
     * Canceled ends the request as Canceled. Unknown and AdyenNotInitialized end it as Error. Any
     * other status matches no branch and changes nothing. Analytics are sent only when the action
     * is one of the Adyen3ds kinds.
     */
    fun handleEvent(status: AdyenVerificationStatus) {
        val inquiry = this.inquiry
        when {
            status is AdyenVerificationStatus.Canceled -> {
                inquiry?.inquiry?.run {
                    when (action) {
                        is VerificationInquiry.Action.Adyen3ds -> {
                            analyticsHelper.trackEvent(Action2.CardThreeDsCancel)
                        }
                        else -> Unit
                    }
                }
                // If no request is pending, the Canceled result carries a null state.
                updateResult(VerificationState.Canceled(inquiry?.state))
            }
            status is AdyenVerificationStatus.Unknown -> {
                inquiry?.inquiry?.run {
                    when (action) {
                        is VerificationInquiry.Action.Adyen3ds -> {
                            analyticsHelper.trackEvent(Action2.CardThreeDsError)
                        }
                        else -> Unit
                    }
                }
                finishWithError(inquiry)
            }
            status is AdyenVerificationStatus.AdyenNotInitialized -> {
                Logger.error("Adyen is not initialized when trying to do $inquiry")
                inquiry?.inquiry?.run {
                    when (action) {
                        is VerificationInquiry.Action.Adyen3ds -> {
                            analyticsHelper.trackEvent(Action2.CardThreeDsError)
                        }
                        else -> Unit
                    }
                }
                finishWithError(inquiry)
            }
        }
    }

    fun performVerification() {
        val initState = initState
        // The inquiry check comes before the init check, so with no request set, even a failed
        // initialization posts nothing.
        val inquiry = inquiry ?: return // no inquiry set so nothing to do
        if (initState is InitState.AwaitingInitialization) {
            // not initialized yet, so nothing can be done
            return
        }

        // When initialization has failed, the pending request ends as an Error that carries its
        // own state, and no SDK effect is posted.
        if (initState !is InitState.Initialized && initState is InitState.InitializationFailed) {
            finishWithError(inquiry)
            return
        }

        Logger.debug("performVerification: request = $inquiry")

        val action = inquiry.inquiry.action
        when {
            action is VerificationInquiry.Action.Adyen3ds.Identify -> {
                analyticsHelper.trackEvent(Action2.CardThreeDs2Identify)
                effects.value = Event(Effect.DoAdyen3ds2FingerprintAction(action))
            }
            action is VerificationInquiry.Action.Adyen3ds.Challenge -> {
                // When the adyenSdkChallengeForceError flag reads true, Challenge, Redirect and
                // PayPal requests end as Error without posting an effect. Identify is never
                // affected by the flag.
                if (configProvider.readValue(PaymentFeatures.adyenSdkChallengeForceError)) {
                    Logger.info("Forced error for action = $action")
                    finishWithError(inquiry)
                } else {
                    analyticsHelper.trackEvent(Action2.CardThreeDs2Challenge)
                    effects.value = Event(Effect.DoAdyen3ds2ChallengeAction(action))
                }
            }
            action is VerificationInquiry.Action.Adyen3ds.Redirect -> {
                if (configProvider.readValue(PaymentFeatures.adyenSdkChallengeForceError)) {
                    Logger.info("Forced error for action = $action")
                    finishWithError(inquiry)
                } else {
                    analyticsHelper.trackEvent(Action2.CardThreeDs1)
                    effects.value = Event(Effect.DoAdyen3ds1Redirect(action))
                }
            }
            action is VerificationInquiry.Action.AdyenPayPalRedirect -> {
                if (configProvider.readValue(PaymentFeatures.adyenSdkChallengeForceError)) {
                    Logger.info("Forced error for action = $action")
                    finishWithError(inquiry)
                } else {
                    // Unlike the card actions, a PayPal redirect sends no analytics event.
                    effects.value = Event(Effect.DoAdyenPayPalRedirect(action))
                }
            }
            action is VerificationInquiry.Action.Unrecognized -> {
                Logger.error("Can't interpret action = $action")
                finishWithError(inquiry)
            }
        }
    }

    /**
     * The order matters. The result is posted while the request's data is still known. Then
     * inquiry is cleared. The following performVerification call therefore finds no request and
     * returns at once.
     */
    fun updateResult(result: VerificationState) {
        effects.value = Event(Effect.UpdatePerformResult(result))
        inquiry = null
        performVerification()
        Logger.debug("Update result to $result")
    }

    /**
     * The Error carries the request's state, or null when no request is given.
     */
    fun finishWithError(request: PerformVerificationRequest?) {
        updateResult(VerificationState.Error(request?.state))
    }

    /**
     * Success is reported only while the request is still set. For example, a reply that arrives
     * after handleEvent(Canceled) has already cleared inquiry becomes Error(null) instead.
     */
    fun respond(reply: VerificationReply) {
        val request = this.inquiry

        if (request != null) {
            updateResult(VerificationState.Success(request.state, reply))
        } else {
            Logger.warn("Respond payment interaction Error.Unknown instead of Success because state was already cleared, reply = $reply")
            finishWithError(null)
        }
    }

    /**
     * Holds the latest distinct client key taken from the config flow.
     */
    data class ViewState(val adyenClientKey: String)
}
