/*
 * Drives the driver-tipping dialog by merging four LiveData inputs (tipping info, the chosen
 * option, the tipping payment method and the running tip action) in a MediatorLiveData. The merged
 * ViewState is rebuilt by updateViewState whenever any input changes. Flows started in init feed
 * the tipping info and payment method through collector objects. A forever-observer watches the
 * chosen option until onCleared removes it. submitTip sets tipAction to Tipping, sends the tip
 * through the repository, and answers each result by resetting tipAction or posting a one-off
 * ViewEffect on dialogEvents.
 */
package io.jallalio.neptune.feature.driver.tipping.scene.drivertipping

import android.content.Context

import analytics.Analytics

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.config.SettingsReader

import app.util.event.Event

import io.jallalio.neptune.R
import app.tipping4.TippingState as TippingData
import tipping.option.view.TippingOptionViewData as DriverTippingOptionViewData
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingOption
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingOptions
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationReply
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod
import io.jallalio.neptune.shared.paymentmethods.model.SelectedPaymentMethod

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import app.animation.mediateFourSources

import logging.Logger

import app.action2.Action2.ActionSelectTipOption as SelectTipOption

import zalnorix.TipOptionObserver as TippingOptionObserver
import zalnorix.PaymentMethodCollector
import zalnorix.TippingEventCollector

import app.payment.selection.PaymentMethodSelection

import app.paymentmethods2.PaymentMethodsRepository

import app.payment4.SelectPaymentMethodUseCase

import app.tipping2.TipDriver
import app.tipping2.VerificationState

import app.tipping8.TippingInfoProvider
import app.tipping8.TippingRepositoryContainer
import app.tipping8.TippingRepositoryHolder

import app.tipping.payment.PrepareCalveVioRequest
import app.tipping.payment.VerifyCalveVioRequest

import app.trip3.TripCommander

/**
 * tipDriver is used only through its driverTippingRepository, which performs the tip submission in
 * submitTip.
 */
internal class DriverTippingViewModel(
    val paymentMethodsRepository: PaymentMethodsRepository,
    getTippingData: TippingInfoProvider,
    getSelectedPaymentMethod: SelectPaymentMethodUseCase,
    private val tipDriver: TippingRepositoryContainer,
    val dismissTipping: TippingRepositoryHolder,
    val storeTripCompletedOnClient: TripCommander,
    val analyticsHelper: Analytics,
    private val configProvider: SettingsReader,
    val savedStateHandle: SavedStateHandle

) : ViewModel() {
    /**
     * Starts with no value; while it is null, updateViewState returns Initial.
     */
    val tippingInfo = MutableLiveData<TippingData.TippingEnabled?>()
    /**
     * Null means no tier is chosen; updateViewState matches this option's amount against each tier
     * to decide which tier is selected.
     */
    val selectedOption = MutableLiveData<DriverTippingOptionViewData?>(null)
    /**
     * Created without a value, so viewState stays Initial until a payment method for tipping has
     * been set.
     */
    val selectedPaymentMethod = MutableLiveData<SelectedPaymentMethod>()
    /**
     * Starts at None, the only action under which the option tiers are enabled.
     */
    val tipAction = MutableLiveData<TipAction>(TipAction.None)

    val viewState: MediatorLiveData<ViewState> =
        MediatorLiveData<ViewState>().apply {
            // Set before the sources are attached, so observers see Initial even before all four
            // inputs hold values.
            value = ViewState.Initial
            mediateFourSources(
                tippingInfo,
                selectedOption,
                selectedPaymentMethod,
                tipAction,
                this@DriverTippingViewModel::updateViewState,
            )
        }

    /**
     * Carries one-off dialog effects wrapped in Event, such as the verification request or a
     * payment failure from submitTip.
     */
    val dialogEvents = MutableLiveData<Event<ViewEffect>>()

    /**
     * Kept in a field so the very instance registered with observeForever can be removed again in
     * onCleared.
     */
    private val tippingObserver = TippingOptionObserver(this)

    init {
        with(paymentMethodsRepository) {
            setRefreshing(false)
        }

        // Launched in viewModelScope, so the collection is cancelled together with the ViewModel.
        getTippingData()
            .onEach(TippingEventCollector(this)::invoke)
            .launchIn(viewModelScope)

        // Only payment methods selected for the Tipping usage reach this ViewModel.
        getSelectedPaymentMethod
            .observeSelectedPaymentMethod(usage = PaymentMethod.Usage.Tipping)
            .onEach(PaymentMethodCollector(this)::invoke)
            .launchIn(viewModelScope)

        // observeForever ignores lifecycles, so this observer stays active until the removal in
        // onCleared.
        selectedOption.observeForever(tippingObserver)
    }

    override fun onCleared() {
        selectedOption.removeObserver(tippingObserver)
    }

    /**
     * Builds the request from the trip id, the chosen option's amount and the optional payment
     * selection and verification reply, then reports the outcome through tipAction and
     * dialogEvents.
     */
    fun submitTip(
        tipDriverState: TipDriverState,
        paymentMethodSelection: PaymentMethodSelection?,
        verificationReply: VerificationReply?,
    ) {
        val tipDriverRequest = TipDriver(
            tripId = tipDriverState.tripId,
            tip = tipDriverState.tippingOption.amount,
            paymentMethodSelection = paymentMethodSelection,
            verificationReply = verificationReply,
        )

        // Set before launching, so viewState turns into Tipping and isTipAllowed becomes false
        // while the request runs.
        tipAction.value = TipAction.Tipping

        // viewModelScope runs on the main dispatcher, so the LiveData writes after the suspending
        // call happen on the main thread.
        viewModelScope.launch {
            val result = tipDriver.driverTippingRepository.submitTip(tipDriverRequest)

            // Success only logs; tipAction stays Tipping, so the view keeps showing the Tipping
            // state after this call.
            when (result) {
                is VerificationState.Success -> Logger.info("TipDriver tripId = ${tipDriverState.tripId} succeeded, waiting for (TippingInfo) TippingData.TippingConsidered...")
                is VerificationState.PaymentVerificationRequired -> {
                    // tipAction also stays Tipping here; the inquiry from the result goes to the
                    // view inside a VerifyCalveVio effect.
                    Logger.debug("TipDriver tripId = ${tipDriverState.tripId} PaymentVerificationRequired")
                    val verifyPayment = VerifyCalveVioRequest(
                        tipDriverState,
                        tipDriverState.tripId,
                        result.inquiry,
                    )
                    dialogEvents.value = Event(
                        ViewEffect.VerifyCalveVio(
                            verifyPayment,
                        ),
                    )
                }
                is VerificationState.VerificationOutcome -> {
                    // Every outcome resets tipAction to None and re-enables the tiers; only
                    // Payment and Unknown post a dialog effect, and other outcomes post none.
                    Logger.error("TipDriver tripId = ${tipDriverState.tripId} failed")
                    tipAction.value = TipAction.None
                    if (result is VerificationState.VerificationOutcome.Payment) {
                        Logger.debug("Refresh payment methods due tip driver result = $result")
                        paymentMethodsRepository.setRefreshing(false)
                        dialogEvents.value = Event(ViewEffect.PaymentStep.TipPayment)
                    } else {
                        if (result is VerificationState.VerificationOutcome.Unknown) {
                            dialogEvents.value = Event(ViewEffect.PaymentStep.Unknown)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called on each change of any input. For example, with tipping data and a Usable payment
     * method present, action None and a chosen amount equal to the mid tier, the result is
     * ReadyForTipping with Mid selected.
     */
    private fun updateViewState(
        tippingData: TippingData.TippingEnabled?,
        option: DriverTippingOptionViewData?,
        paymentMethod: SelectedPaymentMethod?,
        action: TipAction?,
    ): ViewState {
        // option is not checked here; with no tier chosen a full state is still built.
        if (tippingData == null || paymentMethod == null || action == null) {
            return ViewState.Initial
        }

        val tippingInfo = tippingData.tippingInfo
        val tippingOptions = tippingInfo.tippingOptions

        val isEnabled = action == TipAction.None
        val isTipping = action == TipAction.Tipping
        val isDismissing = action == TipAction.DismissingTipping

        // A tier is enabled only under TipAction.None and is marked when its amount equals the
        // chosen option's amount; the last flag is true only for relative options while nothing is
        // chosen.
        val options = listOf(
            DriverTippingOptionViewData.Min(
                tippingOptions.min,
                isEnabled,
                option?.option?.amount == tippingOptions.min.amount,
                tippingOptions is TippingOptions.Relative && option == null,
            ),
            DriverTippingOptionViewData.Mid(
                tippingOptions.mid,
                isEnabled,
                option?.option?.amount == tippingOptions.mid.amount,
                tippingOptions is TippingOptions.Relative && option == null,
            ),
            DriverTippingOptionViewData.Max(
                tippingOptions.max,
                isEnabled,
                option?.option?.amount == tippingOptions.max.amount,
                tippingOptions is TippingOptions.Relative && option == null,
            ),
        )

        // If several tiers share the chosen amount, find returns the first of them in Min, Mid,
        // Max order.
        val selectedOption = options.find { it.isSelected }

        // Order matters: a running tip or dismiss overrides any payment state, and a Usable method
        // wins over PaymentError only when a tier is selected.
        return when {
            // Tipping requires a matched tier, because its selectedOption is non-null.
            isTipping -> ViewState.Tipping(options, selectedOption!!)
            isDismissing -> ViewState.DismissingTipping(options, selectedOption)
            selectedOption != null && paymentMethod is SelectedPaymentMethod.Usable ->
                ViewState.TripViewState.ReadyForTipping(
                    tippingInfo.tripId,
                    options,
                    selectedOption,
                    paymentMethod.paymentMethod,
                )
            // None or Error yields PaymentError even when a tier is selected.
            paymentMethod is SelectedPaymentMethod.None || paymentMethod is SelectedPaymentMethod.Error ->
                ViewState.TripViewState.PaymentError(
                    tippingInfo.tripId,
                    options,
                    selectedOption,
                )
            else ->
                ViewState.TripViewState.Selecting(
                    tripId = tippingInfo.tripId,
                    options = options,
                    selectedOption = selectedOption,
                )
        }
    }

    /**
     * One-off effects delivered to the view through dialogEvents.
     */
    sealed class ViewEffect {
        data object DismissDialog : ViewEffect()

        sealed class TripStatus : ViewEffect() {
            data object TripKeeping :
                TripStatus()

            data object TripClosing :
                TripStatus()
        }

        sealed class PaymentStep : ViewEffect() {
            data object VerifyPayment :
                PaymentStep()

            data object TipPayment :
                PaymentStep()

            data object Unknown :
                PaymentStep()
        }

        data class VerifyCalveVio(
            val request: VerifyCalveVioRequest,
        ) : ViewEffect()

        data class PrepareCalveVio(
            val request: PrepareCalveVioRequest,
        ) : ViewEffect()
    }

    /**
     * Pairs a trip with the chosen option; the option's amount becomes the tip sent in submitTip.
     */
    data class TipDriverState(
        val tripId: String,
        val tippingOption: TippingOption,
    )

    /**
     * Tipping and DismissingTipping disable the tiers and take precedence in updateViewState; None
     * is the idle state.
     */
    sealed interface TipAction {
        data object None : TipAction

        data object Tipping : TipAction

        data object DismissingTipping : TipAction
    }

    /**
     * Every state exposes the three tiers and the selected one, so the view can render options in
     * any state.
     */
    sealed interface ViewState {
        val options: List<DriverTippingOptionViewData>

        val selectedOption: DriverTippingOptionViewData?

        /**
         * @return true while the tip request is running
         */
        fun isTipping(): Boolean = this is Tipping

        /**
         * @return true while tipping is being dismissed
         */
        fun isDismissing(): Boolean = this is DismissingTipping

        /**
         * @return true unless a tip or dismiss request is running
         */
        fun isTipAllowed(): Boolean = ViewStateDefaults.canTip(this)

        fun hasSelectedOption(): Boolean = selectedOption != null

        /**
         * @return true if all requirements are fulfilled to proceed with the tipping request
         */
        fun isReadyForTipping(): Boolean = this is TripViewState.ReadyForTipping

        /**
         * isZenteVan and isTripActive make the same check: both are true for every TripViewState
         * subtype and false otherwise.
         */
        fun isZenteVan(): Boolean = this is TripViewState

        fun isTripActive(): Boolean = this is TripViewState

        object ViewStateDefaults {
            /**
             * False while a tip or dismiss request is running, true in every other state.
             */
            fun canTip(viewState: ViewState): Boolean =
                viewState !is Tipping && viewState !is DismissingTipping

            fun resolveTipButtonLabel(
                viewState: ViewState,
                context: Context,
            ): String =
                when (viewState) {
                    is Initial,
                    is TripViewState.Selecting,
                    is TripViewState.ReadyForTipping,
                    is Tipping,
                    is DismissingTipping,
                    -> {
                        context.getString(R.string.driverTippingDialog_tipButton_idle)
                    }
                    is TripViewState.PaymentError -> context.getString(R.string.driverTippingDialog_tipButton_paymentError)
                }
        }

        /**
         * Holds no options and no selection, so the view has nothing to show until updateViewState
         * produces a real state.
         */
        data object Initial :
            ViewState {
            override val options: List<DriverTippingOptionViewData> = emptyList()

            override val selectedOption: DriverTippingOptionViewData?
                get() = null

            override fun hasSelectedOption(): Boolean = false
        }

        /**
         * The states built while a trip's tipping is shown; each carries the trip id from the
         * tipping info.
         */
        sealed interface TripViewState : ViewState {
            val tripId: String

            data class Selecting(
                override val tripId: String,
                override val options: List<DriverTippingOptionViewData>,
                override val selectedOption: DriverTippingOptionViewData?,
            ) : TripViewState

            /**
             * Both selectedOption and paymentMethod are non-null here, which is what
             * isReadyForTipping relies on.
             */
            data class ReadyForTipping(
                override val tripId: String,
                override val options: List<DriverTippingOptionViewData>,
                override val selectedOption: DriverTippingOptionViewData,
                val paymentMethod: PaymentMethod,
            ) : TripViewState

            data class PaymentError(
                override val tripId: String,
                override val options: List<DriverTippingOptionViewData>,
                override val selectedOption: DriverTippingOptionViewData?,
            ) : TripViewState
        }

        /**
         * selectedOption is non-null, so a running tip always has a chosen tier.
         */
        data class Tipping(
            override val options: List<DriverTippingOptionViewData>,
            override val selectedOption: DriverTippingOptionViewData,
        ) : ViewState {
            override fun isTipping(): Boolean = true
        }

        data class DismissingTipping(
            override val options: List<DriverTippingOptionViewData>,
            override val selectedOption: DriverTippingOptionViewData?,
        ) : ViewState {
            override fun isDismissing(): Boolean = true
        }

        /**
         * Delegates to ViewStateDefaults, so the label rule is kept in one place.
         */
        fun getTipButtonLabel(context: Context): String = ViewStateDefaults.resolveTipButtonLabel(this, context)
    }

    companion object {
        /**
         * An Absolute option gives absolute true and percentage null; a Relative option with
         * percent 10 gives absolute false and percentage 10; tip is always the option's amount.
         */
        fun createNavigationArgs(
            viewData: DriverTippingOptionViewData,
            variant: SelectTipOption.TipVariant,
        ): SelectTipOption {
            return SelectTipOption(
                variant = variant,
                absolute = viewData.option is TippingOption.Absolute,
                percentage =
                    (viewData.option as? TippingOption.Relative)?.percent,
                tip = viewData.option.amount,
            )
        }
    }
}
