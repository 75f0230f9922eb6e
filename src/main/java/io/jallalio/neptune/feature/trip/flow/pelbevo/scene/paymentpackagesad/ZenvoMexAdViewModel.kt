/*
 * Builds the ad's view state from the selected offer's savings and the bottom sheet's expanded
 * state. When isFeatureEnabled holds, init combines the two flows and writes each merged result
 * into viewState; otherwise viewState stays NoAd. The fragment reads isNewAd and isFeatureEnabled
 * to choose its layout and subscriptions, binds viewState, and observes events. loadingState and
 * purchaseState hold the progress of a purchase started from the ad.
 */
package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SettingsReader
import androidx.databinding.ObservableBoolean
import app.booking.savings.SavingsUseCase
import app.features.FeatureFlags
import app.money.formatMoney
import app.paymentmethods2.PaymentMethodsRepository
import app.pricing.TripPelbeVoService
import app.altatro.ZenteVanStateRepository
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Money
import app.booking.savings.SavingsStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

open class ZenvoMexAdViewModel(
    configProvider: SettingsReader,
    private val tripPelbeVoRepository: TripPelbeVoService,
    private val paymentMethodsRepository: PaymentMethodsRepository,
    val zenteVanStateRepository: ZenteVanStateRepository,
    shouldShowZenvoMexAd: SavingsUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Comes from the fragment arguments set in onInflate; false when the key is missing.
     */
    val isNewAd: Boolean = savedStateHandle.get<Boolean>("ARG_NEW_AD") ?: false

    /**
     * True only when the flag's value equals isNewAd, so exactly one of the two ad variants is
     * active.
     */
    internal val isFeatureEnabled = configProvider.readValue(FeatureFlags.NEW_PAYMENT_PACKAGES_AD) == isNewAd

    sealed class ViewState {

        data class ShowAd(
            val savingAmount: Money,
            val reductionPercentage: Int,
            val isAddButtonEnabled: Boolean
        ) : ViewState() {

            override val isButtonEnabled: Boolean
                get() = isAddButtonEnabled
        }

        data object NoAd : ViewState()

        /**
         * Only ShowAd overrides this, returning isAddButtonEnabled, so NoAd always reports a
         * disabled button.
         */
        open val isButtonEnabled: Boolean get() = false

        /**
         * For ShowAd, the percentage (for example 15) fills the package description, and the
         * formatted savings and that description both fill the title; NoAd has no title.
         */
        fun resolveTitle(context: Context): String? =
            when (this) {
                is NoAd -> null

                is ShowAd -> {
                    val formattedSavings = savingAmount.formatMoney(2)
                    val packageDescription = context.getString(R.string.zenvoMex_packageType_title, reductionPercentage)
                    context.getString(R.string.tripPrice_zenvoMexAd_title_android, formattedSavings, packageDescription)
                }
            }
    }

    /**
     * Starts as NoAd, so no ad shows until the combined flow emits.
     */
    val viewState =
        MutableLiveData<ViewState>(ViewState.NoAd)

    sealed class ViewEvent {

        data object AddPaymentPackage : ViewEvent()
    }

    val events =
        MutableLiveData<Event<ViewEvent>>()

    /**
     * Set while a package purchase started from the ad runs; its result (ZenvoMexResultHandler)
     * clears it.
     */
    internal val loadingState = ObservableBoolean(false)

    /**
     * The purchase started from the ad; its result (ZenvoMexResultHandler) resets it.
     */
    internal val purchaseState = PurchaseState()

    class PurchaseState {
        var isPurchasing = false

        fun reset() {
            isPurchasing = false
        }
    }

    /**
     * combine emits only after both flows have produced a value, then again on every change from
     * either flow. flowOn moves only the savings work to the use case's dispatcher, while setValue
     * runs in viewModelScope on the main thread.
     */
    init {
        if (isFeatureEnabled) {
            val adResults =
                SavingsStateFlow(shouldShowZenvoMexAd.getSelectedOfferReduction())
                    .flowOn(shouldShowZenvoMexAd.defaultDispatcher)
            combine(adResults, zenteVanStateRepository.bottomSheetExpanded, ::mergeData)
                .onEach(viewState::setValue)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Savings while the sheet is expanded gives ShowAd with the add button disabled, and savings
     * while it is collapsed enables the button. Any other savings state gives NoAd.
     */
    private fun mergeData(result: SavingsUseCase.SavingsState, isExpanded: Boolean): ViewState =
        if (result is SavingsUseCase.SavingsState.Savings) {
            ViewState.ShowAd(result.savingAmount, result.reductionPercentage, !isExpanded)
        } else {
            ViewState.NoAd
        }
}
