/*
 * Runs Adyen card 3DS2 and redirect verification without its own UI, driven by a view model that
 * holds the current inquiry, config and init state. Each view state emission builds both Adyen
 * components with its client key and then asks the view model to perform verification, whether or
 * not setup succeeded. Effects from the view model are consumed by VerificationStateHandler, and
 * returning intents that match the redirect target are turned back into effects. A redirect timer
 * armed by startRedirectTimer runs only after the fragment has paused and resumed, and cancels
 * verification if no result arrives within two seconds.
 */
package io.jallalio.neptune.shared.payment.verification.scene.verification

import payment.actions.toActionModel
import app.navigation.intent.IntentListener
import app.navigation.intent.NavigationEvent
import app.action2.Action2
import app.activity.BaseFragment
import app.animation.observeWithLifecycle
import app.deeplink.buildAdyen3ds2Url
import app.locale.LocaleUtils.getLocale
import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.adyen3ds2.Cancelled3DS2Exception
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.AnalyticsConfiguration
import com.adyen.checkout.components.core.AnalyticsLevel
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.core.Environment
import com.adyen.checkout.redirect.RedirectComponent
import com.adyen.checkout.redirect.RedirectConfiguration
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.core.exception.CheckoutException
import app.util.event.Event
import io.jallalio.neptune.contract.model.SystemEnvironment
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationCapability
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationInquiry
import java.net.URI
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.payment.verification3.AdyenVerificationStatus
import app.payment.verification3.PerformVerificationRequest
import app.payment.verification3.PrepareVerificationRequest
import app.payment.verification3.PrepareVerificationResult
import app.payment.verification3.VerificationState

class PaymentVerificationFragment : BaseFragment() {

    @Inject
    internal lateinit var systemEnvironment: SystemEnvironment

    /**
     * Dev and Int both map to TEST, and Prd maps to EUROPE; lazy evaluation defers reading the
     * lateinit systemEnvironment until injection has run.
     */
    private val componentStyle: Environment by lazy {
        when (systemEnvironment) {
            SystemEnvironment.Dev -> Environment.TEST
            SystemEnvironment.Int -> Environment.TEST
            SystemEnvironment.Prd -> Environment.EUROPE
        }
    }

    @Inject
    internal lateinit var activityEventDispatcher: IntentListener

    internal val viewModel: HeadlessPaymentVerificationViewModel by viewModels()

    internal var cardComponent: Adyen3DS2Component? = null
    /**
     * Card component results reach the view model: extra details go to respondToAction, and errors
     * become a status passed to handleEvent.
     */
    private val componentCallback = object : ActionComponentCallback {
        override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
            viewModel.respondToAction(actionComponentData.toActionModel())
        }

        override fun onError(componentError: ComponentError) {
            // The error object's hash code, as text, is the only identifier attached to the
            // resulting status.
            val errorId = componentError.hashCode().toString()
            val exception = componentError.exception
            // A user-cancelled challenge maps to Canceled without a warning; any other exception
            // is logged and reported as Unknown.
            val status = if (exception is Cancelled3DS2Exception) {
                AdyenVerificationStatus.Canceled(errorId)
            } else {
                timber.log.Timber.w(exception, "Error during Adyen verification: errorMessage = " + (exception.message ?: ""))
                AdyenVerificationStatus.Unknown(errorId)
            }
            viewModel.handleEvent(status)
        }
    }

    internal var actionComponent: RedirectComponent? = null
    /**
     * Redirect component callbacks use the same mapping as the card callbacks, so both components
     * report through the same view model paths.
     */
    private val actionCallback = object : ActionComponentCallback {
        override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
            viewModel.respondToAction(actionComponentData.toActionModel())
        }

        override fun onError(componentError: ComponentError) {
            val errorId = componentError.hashCode().toString()
            val exception = componentError.exception
            val status = if (exception is Cancelled3DS2Exception) {
                AdyenVerificationStatus.Canceled(errorId)
            } else {
                timber.log.Timber.w(exception, "Error during Adyen verification: errorMessage = " + (exception.message ?: ""))
                AdyenVerificationStatus.Unknown(errorId)
            }
            viewModel.handleEvent(status)
        }
    }

    /**
     * Typical trace: startRedirectTimer sets isRedirectPending, the browser opening pauses the
     * fragment, onPause swaps that for wasPausedDuringRedirect, and onResume starts the two-second
     * timer; if the fragment never pauses, the timer is created but never started.
     */
    private var redirectTimer: CountDownTimer? = null
    private var isRedirectPending = false
    private var wasPausedDuringRedirect = false

    val eventLiveData = MutableLiveData<Event<VerificationState>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every emission replaces both components, so their client key always comes from the
        // latest view state.
        viewModel.viewState.observeWithLifecycle(this) { viewState ->
            val adyenClientKey = viewState.adyenClientKey

            try {
                val analyticsConfig = AnalyticsConfiguration(AnalyticsLevel.NONE)
                // The requestor app URL from buildAdyen3ds2Url is what a 3DS2 challenge uses to
                // come back into this app.
                val configuration = Adyen3DS2Configuration.Builder(getLocale(requireContext()), componentStyle, adyenClientKey)
                    .setAnalyticsConfiguration(analyticsConfig)
                    .setThreeDSRequestorAppURL(requireContext().buildAdyen3ds2Url())
                    .build()

                // The fragment is passed as each owner argument, binding the component to this
                // fragment's lifecycle.
                cardComponent = Adyen3DS2Component.PROVIDER.get(
                    this,
                    this,
                    this,
                    requireContext().applicationContext as Application,
                    configuration,
                    componentCallback,
                )

                val actionConfiguration = RedirectConfiguration.Builder(getLocale(requireContext()), componentStyle, adyenClientKey)
                    .setAnalyticsConfiguration(analyticsConfig)
                    .build()

                actionComponent = RedirectComponent.PROVIDER.get(
                    this,
                    this,
                    this,
                    requireContext().applicationContext as Application,
                    actionConfiguration,
                    actionCallback,
                )

                // initState is written before performVerification so the view model can see
                // whether the SDK is usable when it starts.
                timber.log.Timber.i("Adyen SDK is initialized, previously it was " + viewModel.initState)
                viewModel.initState = HeadlessPaymentVerificationViewModel.InitState.Initialized
                viewModel.performVerification()
            } catch (ex: CheckoutException) {
                // On a CheckoutException verification still proceeds, with InitializationFailed
                // recorded, rather than waiting for another view state.
                timber.log.Timber.w(ex, "Adyen SDK initialization failed, previously it was " + viewModel.initState)
                viewModel.initState = HeadlessPaymentVerificationViewModel.InitState.InitializationFailed
                viewModel.performVerification()
            }
        }

        // Each effect is wrapped in an Event and consumed through a handler that calls back into
        // this fragment.
        viewModel.effects.observe(this) { result ->
            result.consume(VerificationStateHandler(this))
        }

        // Returning true claims the intent, and returning false leaves it for other listeners;
        // nothing is claimed until submitRequest has stored an inquiry.
        activityEventDispatcher.observeLifecycle(this) { event ->
            if (event !is NavigationEvent.OnNewIntent) return@observeLifecycle false

            val intent = event.intent

            val request = viewModel.inquiry ?: return@observeLifecycle false
            val data = intent.data ?: return@observeLifecycle false

            // only intents that return to the verification redirect target are handled here
            val isVerificationRedirect = data.scheme == request.returnUrlScheme &&
                data.authority == viewModel.config.applicationId
            if (isVerificationRedirect) {
                viewModel.effects.value = Event(HeadlessPaymentVerificationViewModel.Effect.HandleRedirectIntent(intent))
            }

            return@observeLifecycle isVerificationRedirect
        }
    }

    override fun onPause() {
        super.onPause()

        // A pending redirect becomes a paused one, so the timer starts only after the app has
        // actually left and come back.
        if (isRedirectPending) {
            wasPausedDuringRedirect = true
            // await re-entrance in onResume
            isRedirectPending = false
        }
    }

    override fun onResume() {
        super.onResume()

        // Both flags are cleared first, so a later pause and resume cycle does not restart the
        // timer.
        if (wasPausedDuringRedirect) {
            isRedirectPending = false
            wasPausedDuringRedirect = false

            redirectTimer?.start()
        }
    }

    /**
     * The inquiry must be stored before performVerification, because the intent listener and the
     * timer read it from the view model.
     */
    fun submitRequest(request: PerformVerificationRequest) {
        viewModel.effects.value =
            Event(HeadlessPaymentVerificationViewModel.Effect.UpdatePerformResult(VerificationState.InProgress(request.state)))

        viewModel.inquiry = request
        viewModel.performVerification()
    }

    fun createCapabilityResult(request: PrepareVerificationRequest): PrepareVerificationResult {
        val redirectUrlConfig = viewModel.config
        val mode = when (request.type) {
            // Card creation and card payment use 3DS, while PayPal creation uses a plain redirect;
            // both get the same return URL.
            PrepareVerificationRequest.VerificationType.CreateCard, PrepareVerificationRequest.VerificationType.PayWithCard ->
                VerificationCapability.Mode.Adyen3ds(
                    URI(request.returnUrlScheme, redirectUrlConfig.applicationId, null, null, null).toString()
                )
            PrepareVerificationRequest.VerificationType.CreatePayPal ->
                VerificationCapability.Mode.AdyenPayPalRedirect(
                    URI(request.returnUrlScheme, redirectUrlConfig.applicationId, null, null, null).toString()
                )
        }
        return PrepareVerificationResult(request.state, VerificationCapability(mode))
    }

    /**
     * Any earlier timer is cancelled first, so at most one is tracked; the new timer is only built
     * here, and onResume starts it.
     */
    fun startRedirectTimer() {
        cancelRedirectTimer()
        timber.log.Timber.d("redirect - redirectResponseTimeoutTimer - setup")
        isRedirectPending = true
        wasPausedDuringRedirect = false

        // Total 2000 ms with a tick every 1000 ms; ticks only log.
        redirectTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(2), TimeUnit.SECONDS.toMillis(1)) {
            override fun onTick(millisUntilFinished: Long) {
                timber.log.Timber.d("redirect - redirectResponseTimeoutTimer - tick")
            }

            override fun onFinish() {
                timber.log.Timber.d("redirect - redirectResponseTimeoutTimer - finish")

                // Clearing the reference stops a later onResume from starting this finished timer
                // again.
                cancelRedirectTimer()

                val inquiry = viewModel.inquiry

                // track the cancellation of a 3DS redirect
                if (inquiry?.inquiry?.action is VerificationInquiry.Action.Adyen3ds.Redirect) {
                    viewModel.analyticsHelper.trackEvent(Action2.CardThreeDsCancel)
                }

                timber.log.Timber.e("Redirect timeout")
                // The state comes from the current inquiry and is null when no inquiry is set.
                viewModel.updateResult(VerificationState.Canceled(viewModel.inquiry?.state))
            }
        }
    }

    /**
     * Does nothing to a timer when none exists, and leaves the pending and paused flags as they
     * are.
     */
    internal fun cancelRedirectTimer() {
        timber.log.Timber.d("redirect - redirectResponseTimeoutTimer - reset")

        redirectTimer?.cancel()
        redirectTimer = null
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
