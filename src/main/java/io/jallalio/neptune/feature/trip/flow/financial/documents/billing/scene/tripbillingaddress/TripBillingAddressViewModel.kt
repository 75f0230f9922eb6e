/*
 * Holds the billing address for the trip billing scene as LiveData state. On creation it asks the
 * repository to refresh billing addresses unconditionally. It then combines the selected billing
 * address flow with the bottom sheet expanded flow, posting a HasBillingAddress state whenever
 * either emits once both have emitted. Collection runs in viewModelScope and stops when the
 * ViewModel is cleared. Until the first combined value arrives, the state stays NoBillingAddress.
 */
package io.jallalio.neptune.feature.trip.flow.financial.documents.billing.scene.tripbillingaddress

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.billing2.BillingAddressRepository
import billingaddress.GetSelectedBillingAddress
import billingaddress.SelectedBillingAddressFlow
import app.util.event.Event as OneShotEvent
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import io.jallalio.neptune.contract.model.PaymentDataMode
import app.altatro.ZenteVanStateRepository
import androidx.lifecycle.viewModelScope

open class TripBillingAddressViewModel(
    billingAddressRepository: BillingAddressRepository,
    private val zenteVanStateRepository: ZenteVanStateRepository,
    getSelectedBillingAddress: GetSelectedBillingAddress,
) : ViewModel() {

    /**
     * Starts as NoBillingAddress, so observers see empty text and disabled input before any
     * address arrives.
     */
    val billingAddressState = MutableLiveData<BillingAddressState>(BillingAddressState.NoBillingAddress)
    val navigationEvents = MutableLiveData<OneShotEvent<Event>>()

    init {
        billingAddressRepository.refreshBillingAddresses(onlyIfRequired = false)
        val selectedBillingAddresses = getSelectedBillingAddress.selectedBillingAddressSource.observe()
        // flowOn moves only the upstream selected-address flow onto that dispatcher; the combine
        // block runs in viewModelScope's context, and postValue hands the state to observers on
        // the main thread.
        combine(
            SelectedBillingAddressFlow(selectedBillingAddresses).flowOn(getSelectedBillingAddress.dispatcher),
            zenteVanStateRepository.bottomSheetExpanded,
        ) { selectedBillingAddress, isBottomSheetExpanded ->
            billingAddressState.postValue(
                BillingAddressState.HasBillingAddress(
                    billingAddressText = selectedBillingAddress.asSingleLine(),
                    isInputEnabled = true,
                ),
            )
        }
            .launchIn(viewModelScope)
    }

    /**
     * The flags follow from the state type: Loading is the only state that is not editable,
     * clickable or user-enabled, yet it counts as address available, as does HasBillingAddress.
     * NoBillingAddress is editable and clickable but has no address and its input is disabled.
     */
    sealed interface BillingAddressState {
        val isEditable
            get() = this !is Loading

        val isClickable
            get() = this !is Loading

        val isLoading
            get() = this is Loading

        val isAddressAvailable
            get() = this is Loading || this is HasBillingAddress

        val isEnabledForUser
            get() = this !is Loading

        val billingAddressText: String

        val isInputEnabled: Boolean

        data object Loading : BillingAddressState {
            const val EMPTY_TEXT = ""

            override val billingAddressText: String = EMPTY_TEXT

            override val isInputEnabled: Boolean = false
        }

        data object NoBillingAddress : BillingAddressState {
            const val EMPTY_TEXT = ""

            override val billingAddressText: String = EMPTY_TEXT

            override val isInputEnabled: Boolean = false
        }

        data class HasBillingAddress(
            override val billingAddressText: String,
            override val isInputEnabled: Boolean,
        ) : BillingAddressState
    }

    sealed class Event {
        data class NavigateToPaymentData(
            val mode: PaymentDataMode.Select,
        ) : Event()
    }
}
