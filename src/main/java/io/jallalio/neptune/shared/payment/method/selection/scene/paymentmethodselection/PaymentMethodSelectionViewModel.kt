/*
 * Turns the selected payment method for one usage into a ViewState that the fragment's layout
 * observes. The usage and top-messages flag come from the SavedStateHandle and stay fixed for the
 * view model's life. On construction, a flow from the use case is collected in viewModelScope, and
 * each emission replaces state. ViewState.getLabel gives display text only for a usable method.
 */
package io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.util.event.Event as ConsumableEvent
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.PaymentDataMode
import io.jallalio.neptune.contract.model.PaymentMethodUsage
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GooglePayPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PendingPayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.model.SelectedPaymentMethod
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.payment.methods.toUsage
import app.payment4.SelectPaymentMethodUseCase

@HiltViewModel
public open class PaymentMethodSelectionViewModel
@Inject
constructor(
    getSelectedPaymentMethod: SelectPaymentMethodUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // The !! makes a missing argument fail at construction, so ARG_USAGE must be in the fragment's
    // arguments before the view model is first requested.
    public val usage: PaymentMethodUsage = savedStateHandle.get<PaymentMethodUsage>(ARG_USAGE)!!

    public val showTopMessages: Boolean = savedStateHandle.get<Boolean>(ARG_SHOW_TOP_MESSAGES)!!
    // Holds no value until the flow's first emission.
    public val state: MutableLiveData<ViewState> = MutableLiveData()
    public val events: MutableLiveData<ConsumableEvent<Event>> = MutableLiveData()

    // Collection stops when viewModelScope is cancelled as the view model is cleared; that scope
    // runs on the main dispatcher, so state.value can be assigned directly.
    init {
        getSelectedPaymentMethod
            .observeSelectedPaymentMethod(usage.toUsage())
            .onEach { selectedPaymentMethod ->
                when (selectedPaymentMethod) {
                    SelectedPaymentMethod.None -> ViewState.None
                    // The use case has already checked the selected method against the usage.
                    is SelectedPaymentMethod.Usable -> ViewState.PaymentMethodState.Usable(selectedPaymentMethod.paymentMethod)
                    is SelectedPaymentMethod.Error.NotUsable -> ViewState.PaymentMethodState.NotUsable(selectedPaymentMethod.paymentMethod)
                    SelectedPaymentMethod.Error.CardExpired -> ViewState.UnavailableState.CardExpired
                    SelectedPaymentMethod.Error.Unknown -> ViewState.UnavailableState.Unknown
                    // Initial and Loading both map to Loading, so the view cannot tell them apart.
                    SelectedPaymentMethod.Initial, SelectedPaymentMethod.Loading -> ViewState.Loading
                }.let { newState -> state.value = newState }
            }
            .launchIn(viewModelScope)
    }

    sealed class Event {
        data class NavigateToPaymentData(val mode: PaymentDataMode.Select) : Event()
        data object GetPaymentMethodsError : Event()
    }

    public sealed class ViewState {
        public sealed class PaymentMethodState : ViewState() {
            public abstract val paymentMethod: PaymentMethod

            public data class Usable(override val paymentMethod: PaymentMethod) : PaymentMethodState()
            public data class NotUsable(override val paymentMethod: PaymentMethod) : PaymentMethodState()
        }

        public sealed class UnavailableState : ViewState() {
            public data object CardExpired : UnavailableState()
            public data object Unknown : UnavailableState()
        }

        public data object Loading : ViewState()

        public data object None : ViewState()

        /**
         * Only Usable yields text: a card gives a formatted string with its last two numbers,
         * Google Pay a fixed string and PayPal its email. Every other state returns null.
         */
        public fun getLabel(context: Context): String? {
            if (this is PaymentMethodState.Usable) {
                return when (val method = paymentMethod) {
                    is CardPaymentMethod -> context.getString(R.string.paymentMethodSelection_usableCard_numberFormat, method.lastTwoNumbers)
                    is GooglePayPaymentMethod -> context.getString(R.string.paymentData_paymentMethods_googlePay)
                    is PayPalPaymentMethod -> method.email
                    is PendingPayPalPaymentMethod -> {
                        // A pending PayPal method is not expected under Usable, so it is logged
                        // and given no label instead of failing.
                        Logger.warn("$this should've been unusable")
                        null
                    }
                }
            }

            return null
        }
    }

    // These keys are shared with the fragment's bundleOf, so both sides must use the same
    // constants for the lookup to succeed.
    public companion object {
        public const val ARG_USAGE: String = "ARG_USAGE"
        public const val ARG_SHOW_TOP_MESSAGES: String = "ARG_SHOW_TOP_MESSAGES"
    }
}
