/*
 * Hosts an ActionComponent inside an Android ViewModel. The component is initialised with this
 * ViewModel's scope on creation, its events are exposed as stateFlow, and it is cleared when the
 * ViewModel is cleared.
 */
package ui.actions

import androidx.lifecycle.ViewModel
import checkoutlog.CheckoutLogger
import checkoutlog.LogTag
import components.ComponentHandle
import components.ThreeDsComponent
import flows.Flow2
import kotlin.jvm.JvmField
import payment.adyen.action.ActionComponent
import payment.verification.viewmodel.PaymentVerificationViewModelCreator
import scopes.ViewModelScopes

class ActionViewModel(
    internal val delegate: ActionComponent,
    internal val actionComponentEventHandler: ThreeDsComponent
) : ViewModel(), ComponentHandle {

    companion object {
        private val tag = LogTag.create()

        @JvmField
        val factory = PaymentVerificationViewModelCreator()
    }

    /**
     * Property initialisers and init blocks run in declaration order, so observeEvents is called
     * before initialize.
     */
    val stateFlow: Flow2<Any> = delegate.observeEvents()

    init {
        delegate.initialize(ViewModelScopes.scopeOf(this))
    }

    override fun onCleared() {
        CheckoutLogger.debug(tag, "onCleared")
        delegate.clear()
    }
}
