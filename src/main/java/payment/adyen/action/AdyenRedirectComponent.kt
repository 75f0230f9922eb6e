/*
 * Handles an Adyen redirect action in two steps. First, f stores the action's payment data and
 * opens the redirect URL. Then b, given the intent that comes back, pairs the stored payment data
 * with the details read from the intent's data. Results and CheckoutExceptions go into buffered
 * channels, and g hands both flows to the observer repository, which passes them on to the
 * callback.
 */
package payment.adyen.action

import android.app.Activity
import android.content.Intent
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.action.RedirectAction
import com.adyen.checkout.core.exception.CheckoutException
import io.jallalio.neptune.shared.payment.verification.scene.verification.PaymentVerificationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class AdyenRedirectComponent(
  private val observerRepository: y6.f_2,
  componentParams: b7.e_2,
  private val redirectHandler: n7.a_2,
  private val paymentDataRepository: y6.k_2,
) : ActionComponent {
  /**
   * receiveAsFlow delivers each element to only one collector. trySend queues items until the
   * buffer is full, then fails without throwing.
   */
  private val actionDataChannel = Channel<ActionComponentData>(Channel.BUFFERED)
  private val actionDataFlow = actionDataChannel.receiveAsFlow()
  private val errorChannel = Channel<CheckoutException>(Channel.BUFFERED)
  private val errorFlow = errorChannel.receiveAsFlow()
  private val state = MutableStateFlow(AdyenRedirectComponentState.Initial)
  override fun e() = state

  override fun a() {
    observerRepository.a.b()
    redirectHandler.b()
  }

  override fun b(intent: Intent) {
    try {
      val details = redirectHandler.c(intent.data)
      val paymentData = paymentDataRepository.a.c<String>(paymentDataKey)
      actionDataChannel.trySend(ActionComponentData(paymentData, details))
    } catch (e: CheckoutException) {
      errorChannel.trySend(e)
    }
  }

  override fun f(action: Action, activity: Activity) {
    paymentDataRepository.a.f(action.paymentData, paymentDataKey)

    // Any other action type makes this cast throw ClassCastException, which the catch below does
    // not handle; by then the payment data has already been stored.
    val redirectAction = action as RedirectAction

    try {
      g7.b_2.a(TAG, "makeRedirect - ${redirectAction.url}")
      redirectHandler.a(activity, redirectAction.url)
    } catch (e: CheckoutException) {
      errorChannel.trySend(e)
    }
  }

  override fun g(
    lifecycleOwner: PaymentVerificationFragment,
    coroutineScope: CoroutineScope,
    callback: (ActionComponentData?) -> Unit
  ) {
    observerRepository.a(actionDataFlow, errorFlow, lifecycleOwner, coroutineScope, callback)
  }

  override fun d(coroutineScope: CoroutineScope) = Unit

  private companion object {
    val TAG = g7.a_2.a()
    const val paymentDataKey = "payment_data"
  }
}
