/*
 * Holds the billing address form as observable fields and prefills them from a saved-state address
 * when one is passed. It keeps a save flag in step with the required fields. save() clears focus
 * through an event, moves state to Loading and launches the create or update job in
 * viewModelScope, handing the job this view model.
 */
package io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing2.BillingAddressRepository
import app.util.event.Event
import billing.address.CreateBillingAddressJob
import billing.address.UpdateBillingAddressJob
import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress
import kotlinx.coroutines.launch

/**
 * The billing address form (add, or edit the address passed as the "billingAddress" argument).
 * Its fields are two-way bound by BillingAddressBindingImpl; saving runs CreateBillingAddressJob
 * or UpdateBillingAddressJob, which read the fields and report through state and events.
 */
class BillingAddressViewModel(
    val repository: BillingAddressRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Null when no address was passed; save() checks this null to choose between creating and
     * updating.
     */
    private val billingAddress: BillingAddress? = savedStateHandle["billingAddress"]

    val firstName = ObservableField<String>(billingAddress?.firstName)
    val lastName = ObservableField<String>(billingAddress?.lastName)
    val companyName = ObservableField<String>(billingAddress?.companyName)
    val street = ObservableField<String>(billingAddress?.address1)
    /**
     * houseNumber, country and phone start empty even when an address is being edited.
     */
    val houseNumber = ObservableField<String>()
    val additionalInfo = ObservableField<String>(billingAddress?.address2)
    val postalCode = ObservableField<String>(billingAddress?.postalCode)
    val city = ObservableField<String>(billingAddress?.city)
    val country = ObservableField<String>()
    val phone = ObservableField<String>()
    /**
     * vatNumber is prefilled from the address's note.
     */
    val vatNumber = ObservableField<String>(billingAddress?.note)

    /** Save is offered once every field the jobs require is filled in. */
    val saveEnabled = ObservableBoolean()

    val state = MutableLiveData<ViewState>(ViewState.Idle)

    val events = MutableLiveData<Event<BillingAddressViewModelEvent>>()

    /**
     * Only these five fields gate saving; companyName, houseNumber, additionalInfo, country, phone
     * and vatNumber may stay empty.
     */
    private val requiredFields = listOf(firstName, lastName, street, postalCode, city)

    init {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = updateSaveEnabled()
        }
        // One shared callback on each required field recomputes saveEnabled on every change.
        requiredFields.forEach { it.addOnPropertyChangedCallback(callback) }
        // This call sets the flag for the prefilled values, so editing an address whose five
        // required fields are filled enables save at once.
        updateSaveEnabled()
    }

    private fun updateSaveEnabled() {
        // Blank counts as empty, so a first name of only spaces keeps save disabled.
        saveEnabled.set(requiredFields.all { !it.get().isNullOrBlank() })
    }

    fun save() {
        events.value = Event(BillingAddressViewModelEvent.CancelFocus)
        state.value = ViewState.Loading
        // The job runs in viewModelScope and is cancelled if the view model is cleared; save()
        // itself never sets state back to Idle.
        viewModelScope.launch {
            if (billingAddress == null) {
                CreateBillingAddressJob(this@BillingAddressViewModel).run()
            } else {
                UpdateBillingAddressJob(this@BillingAddressViewModel, billingAddress).run()
            }
        }
    }

    sealed class ViewState {
        data object Idle : ViewState()
        data object Loading : ViewState()
    }

    sealed class BillingAddressViewModelEvent {
        data object CancelFocus : BillingAddressViewModelEvent()
        data object SaveSuccess : BillingAddressViewModelEvent()

        /**
         * Errors are split so the UI can tell the maximum-limit case apart from a general save
         * failure.
         */
        sealed class Error : BillingAddressViewModelEvent() {
            data object MaximumLimitReached : Error()
            data object SaveError : Error()
        }
    }
}
