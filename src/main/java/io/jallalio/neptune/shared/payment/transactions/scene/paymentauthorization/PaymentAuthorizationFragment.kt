/*
 * Hosts the headless payment authorization flow, wiring a verification child fragment and a Google
 * Pay child fragment to HeadlessPaymentAuthorizationViewModel. onCreate finds or creates each
 * child and subscribes to its events. It then subscribes ViewEventDispatcher to the view model's
 * events; the dispatcher calls into the children and writes prepareResults and authorizeResults.
 * Both children must be assigned before any view model event is dispatched, and the order of steps
 * in onCreate ensures this.
 */
package io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.fragment2.HiltFragment
import app.util.event.Event
import app.animation.addFragment
import io.jallalio.neptune.shared.googlepay.scene.googlepay.HeadlessGooglePayFragment
import io.jallalio.neptune.shared.payment.transactions.model.AuthorizePaymentResult
import io.jallalio.neptune.shared.payment.transactions.model.PreparePaymentResult
import io.jallalio.neptune.shared.payment.verification.scene.verification.PaymentVerificationFragment
import kotlin.reflect.full.createInstance

class PaymentAuthorizationFragment : HiltFragment() {

    /**
     * Scoped to this fragment, so the view model and its last event survive configuration changes.
     */
    val viewModel: HeadlessPaymentAuthorizationViewModel by viewModels()

    /**
     * Assigned in onCreate, and reading either before then throws
     * UninitializedPropertyAccessException; the dispatcher, which reads both, is subscribed only
     * after they are set.
     */
    lateinit var headlessPaymentVerificationFragment: PaymentVerificationFragment
    lateinit var headlessGooglePayFragment: HeadlessGooglePayFragment

    /**
     * Outputs of the flow, filled by ViewEventDispatcher from UpdatePrepareResult and
     * UpdateAuthorizeResult events.
     */
    val prepareResults = MutableLiveData<Event<PreparePaymentResult>>()
    val authorizeResults = MutableLiveData<Event<AuthorizePaymentResult>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reuse an existing child fragment by its class name tag, else create and add one
        val verificationClass = PaymentVerificationFragment::class
        // After recreation the child fragment manager restores its children, so looking up this
        // tag returns the existing instance instead of adding a duplicate.
        val className = verificationClass.java.name

        headlessPaymentVerificationFragment = (childFragmentManager.findFragmentByTag(className)
            ?: verificationClass.createInstance().also {
                childFragmentManager.addFragment(it, className)
            }) as PaymentVerificationFragment
        // With this fragment as lifecycle owner, delivery stops once the fragment is destroyed.
        headlessPaymentVerificationFragment.eventLiveData.observe(this) { event ->
            event.consume(
                PaymentAuthorizationResultHandler(
                    host = this
                )
            )
        }

        val googlePayClass = HeadlessGooglePayFragment::class
        val googlePayClassName = googlePayClass.java.name

        headlessGooglePayFragment = (childFragmentManager.findFragmentByTag(googlePayClassName)
            ?: googlePayClass.createInstance().also {
                childFragmentManager.addFragment(it, googlePayClassName)
            }) as HeadlessGooglePayFragment
        headlessGooglePayFragment.viewModelEvents.observe(this) { event ->
            event.consume(PaymentAuthorizationStateHandler(host = this))
        }

        viewModel.events.observe(this) { event ->
            event.consume(ViewEventDispatcher(fragment = this))
        }
    }
}
