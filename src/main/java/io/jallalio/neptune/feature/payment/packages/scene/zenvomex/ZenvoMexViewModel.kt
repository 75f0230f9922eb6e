/*
 * Drives the package-redemption screen by joining two inputs into one list-based ViewState: the
 * customer's contract state, fetched from the repository, and the redeem-code input state,
 * collected from RedeemCodeViewModel. On init it routes code submission here, seeds any saved or
 * deeplinked code, starts the customer fetch and collects the redeem-code flow. Each new input is
 * stored and triggers updateViewState, which renders only once both inputs are present. Submitting
 * a code calls the repository, then either emits a success Effect or forwards a translated error,
 * and reloads the customer state in both cases. One-shot UI actions go out through the effects
 * LiveData as Event-wrapped Effect values.
 */
package io.jallalio.neptune.feature.payment.packages.scene.zenvomex

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SettingsReader
import app.config.flags.DesignFlags
import app.renrira.model.PackageContractState
import app.renrira.model.PackageType
import app.pridelia.ZenvoMexRepository
import app.renrira.model.RedeemCode
import app.renrira.model.RedeemResult
import app.zenvomex.fragment.ZenvoMexFragmentArgs
import app.redeem.RedeemButtonState
import app.redeem.RedeemCodeState
import app.redeem.RedeemCodeViewModel
import app.redeemcode.ui.ContractingSuspendedNoteViewData
import app.redeemcode.ui.PackageContractViewData
import app.redeemcode.ui.PackageTypeViewData
import app.redeemcode.ui.ZenvoMexHeaderViewData
import app.redeemcode.ui.ZenvoMexHelpViewData
import app.redeemcode.ui.RedeemCodeViewData
import app.redeemcode.ui.ServiceAreaRestrictionViewData
import app.redeemcode.ui.ViewData
import app.usecase.GetPackageValidityEnd
import app.usecase.ShouldShowServiceAreaWarning
import app.usecase.TranslateRedeemCodeError
import app.util.event.Event
import io.jallalio.neptune.R
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

internal open class ZenvoMexViewModel(
    val analyticsHelper: Analytics,
    private val zenvoMexRepository: ZenvoMexRepository,
    val shouldShowServiceAreaWarning: ShouldShowServiceAreaWarning,
    private val getPackageValidityEnd: GetPackageValidityEnd,
    private val translateRedeemCodeError: TranslateRedeemCodeError,
    val redeemCode: RedeemCodeViewModel,
    private val savedStateHandle: SavedStateHandle,
    private val configProvider: SettingsReader
) : ViewModel() {

    /**
     * A missing "asDialog" key defaults to false, but a key that is present and holds null throws
     * IllegalArgumentException.
     */
    val args: ZenvoMexFragmentArgs = run {
        val asDialog = if (savedStateHandle.contains("asDialog")) {
            savedStateHandle.get<Boolean>("asDialog")
                ?: throw IllegalArgumentException("Argument \"asDialog\" of type boolean does not support null values")
        } else {
            false
        }
        ZenvoMexFragmentArgs(asDialog)
    }

    /**
     * The state starts as Loading, and loadCustomerState sets it back to Loading on every reload;
     * only updateViewState replaces it.
     */
    val state = MutableLiveData<ViewState>(ViewState.Loading)
    val effects = MutableLiveData<Event<Effect>>()

    // persist several collected input data to recalculate view state on demand
    private var customerState: PackageContractState? = null
    private var redeemCodeState: RedeemCodeState? = null

    var packageType: PackageType? = null
    /**
     * This flag is flipped by the first render in either the contractable or the contracted
     * branch, so the deeplink focus or already-has-package effect can fire at most once per
     * ViewModel.
     */
    private val focusRequested = AtomicBoolean(false)

    init {
        redeemCode.onSubmitCode = ::onSubmitCode

        Logger.info("ZenvoMex: redeemCode = ${savedStateHandle.get<String>("redeemCode")} (deeplink or restored)")
        // A non-empty code placed here is what later lets the one-time focus or
        // already-has-package effect fire.
        savedStateHandle.get<String>("redeemCode")?.let { redeemCode.onCodeChanged(it) }
        loadCustomerState()

        // Every emission is stored and re-renders the screen, and collection runs for the lifetime
        // of viewModelScope.
        redeemCode.stateFlow.asStateFlow()
            .onEach {
                redeemCodeState = it
                updateViewState()
            }
            .launchIn(viewModelScope)
    }

    private fun onSubmitCode(code: String) {
        viewModelScope.launch {
            // Both outcomes reload the customer state, so the list is rebuilt from fresh
            // repository data. A failure also hands the translated error back to the input
            // component.
            when (val result = zenvoMexRepository.redeemPackageCode(RedeemCode(code))) {
                is RedeemResult.Success -> {
                    effects.value = Event(Effect.ShowOrderSuccess(result.packageContract.reductionPercentage))
                    loadCustomerState()
                }
                else -> {
                    loadCustomerState()
                    redeemCode.onError(translateRedeemCodeError(result))
                }
            }
        }
    }

    fun loadCustomerState() {
        // If the redeem-code state has not arrived yet, the screen stays Loading even after the
        // fetch completes.
        state.value = ViewState.Loading
        viewModelScope.launch {
            val result = zenvoMexRepository.fetchCustomerStatus()
            // An Error result is still stored, and updateViewState turns it into LoadError.
            if (result is PackageContractState.Error) {
                Logger.error("Failed to get customer state: error = $result")
            }
            customerState = result
            updateViewState()
        }
    }

    private fun updateViewState() {
        // This returns early unless both inputs are non-null. For example, if the customer state
        // is fetched but no redeem-code state exists yet, state keeps its previous value.
        val inputData = customerState?.let { customerState ->
            redeemCodeState?.let { redeemCodeState -> customerState to redeemCodeState }
        } ?: run { return }
        val (customerState, redeemCodeState) = inputData
        val redeemCodeViewData = redeemCodeState.redeemCodeViewData

        // The result is applied to every item. For example, durations [30, 90] give true, [30, 30]
        // give false, and an empty list gives false.
        fun hasNonThirtyDayPackage(packageTypes: List<PackageType>) =
            packageTypes.any { it.durationDays != 30 }

        when (customerState) {
            is PackageContractState.CustomerContractable -> {
                val packageTypes = customerState.packageTypes
                val hasNonThirtyDayPackage = hasNonThirtyDayPackage(packageTypes)
                val packageTypesListItems =
                    packageTypes.map {
                        PackageTypeViewData(
                            packageType = it,
                            isContractingEnabled = true,
                            isLongerRuntimeEnabled = hasNonThirtyDayPackage,
                            isHolidayThemeEnabled = configProvider.readValue(DesignFlags.holidayThemeFlag)
                        )
                    }

                // The order is header, package types, redeem-code input, then help. The trailing +
                // appends a single element.
                val items =
                    listOf(ZenvoMexHeaderViewData) +
                        packageTypesListItems +
                        listOf(RedeemCodeViewData(redeemCodeViewData)) +
                        ZenvoMexHelpViewData

                // The redeem button's state comes straight from the input component, unlike the
                // other branches, which force Gone.
                state.value = ViewState.Loaded(items, redeemCodeState.redeemButtonState)

                // compareAndSet runs first, so the flag is consumed on the first contractable
                // render even when the code is empty; a code that arrives later does not trigger
                // the focus.
                if (focusRequested.compareAndSet(false, true) && redeemCodeViewData.code.isNotEmpty()) {
                    effects.value = Event(Effect.FocusRedeemCodeFromDeeplink)
                }
            }

            is PackageContractState.CustomerContracted -> {
                val packageContract = customerState.packageContract
                // the package is shown as valid until one second before the contract ends
                val packageValidityEnd = packageContract.validUntil.minusSeconds(1)
                // A contracted customer sees only the contract details and the service-area note,
                // with no redeem input.
                val items = listOf(
                    PackageContractViewData(
                        packageContract = packageContract,
                        validityEnd = packageValidityEnd
                    ),
                    ServiceAreaRestrictionViewData
                )

                state.value = ViewState.Loaded(items, RedeemButtonState.Gone)

                // A deeplinked code for a customer who already has a contract is cleared and
                // answered with a notice, once per ViewModel.
                if (focusRequested.compareAndSet(false, true) && redeemCodeViewData.code.isNotEmpty()) {
                    redeemCode.clearCode()
                    effects.value = Event(Effect.ShowRedeemAlreadyHasPackage)
                }
            }

            is PackageContractState.ContractingSuspended -> {
                val packageTypes = customerState.packageTypes
                val hasNonThirtyDayPackage = hasNonThirtyDayPackage(packageTypes)
                val packageTypesListItems =
                    packageTypes.map {
                        PackageTypeViewData(
                            packageType = it,
                            isContractingEnabled = false,
                            isLongerRuntimeEnabled = hasNonThirtyDayPackage,
                            isHolidayThemeEnabled = configProvider.readValue(DesignFlags.holidayThemeFlag)
                        )
                    }

                // There is no redeem-code item here, which is why the button is set to Gone below.
                val contractingSuspendedItems =
                    listOf(ContractingSuspendedNoteViewData) +
                        packageTypesListItems +
                        ZenvoMexHelpViewData

                state.value =
                    ViewState.Loaded(contractingSuspendedItems, RedeemButtonState.Gone)
            }

            is PackageContractState.Error -> {
                // LoadError carries no items; calling loadCustomerState again is the way back to a
                // loaded state.
                state.value = ViewState.LoadError
            }
        }
    }

    /**
     * Each variant overrides only its own query, so every other query keeps its default of false;
     * redeemButtonState is non-null only for Loaded.
     */
    interface ViewState {
        fun isLoading(): Boolean = false

        fun isLoaded(): Boolean = false

        fun hasError(): Boolean = false

        fun redeemButtonState(): RedeemButtonState? = null

        data object Loading : ViewState {
            override fun isLoading() = true
        }

        data object LoadError : ViewState {
            override fun hasError() = true
        }

        data class Loaded(
            val items: List<ViewData>,
            val redeemButtonState: RedeemButtonState
        ) : ViewState {
            override fun isLoaded() = true

            override fun redeemButtonState() = redeemButtonState
        }
    }

    sealed interface Effect {
        data class ShowOrderSuccess(val reductionPercentage: Int) : Effect
        data class NavigateBackOnOrderSuccess(val reductionPercentage: Int) : Effect
        data object ShowOrderAlreadyHasPackage : Effect
        data object NavigateBackOnAlreadyHasPackage : Effect
        data object ShowOrderError : Effect
        data object ShowServiceAreaWarningDialog : Effect
        data object ShowRedeemAlreadyHasPackage : Effect
        data object FocusRedeemCode : Effect
        data object FocusRedeemCodeFromDeeplink : Effect
        /**
         * url holds a string resource id rather than URL text, and it defaults to the Android
         * help-link resource.
         */
        data class ShowHelp(val url: Int = R.string.zenvoMex_help_link_url_android) : Effect

        data class ShowPackagePurchaseDialog(val packageType: PackageType) : Effect
    }
}
