package io.jallalio.neptune.shared.tipping.payment.scene.calvevio

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.activity.BaseFragment
import app.util.event.Event
import app.animation.addFragment
import io.jallalio.neptune.shared.googlepay.scene.googlepay.HeadlessGooglePayFragment
import io.jallalio.neptune.shared.payment.verification.scene.verification.PaymentVerificationFragment
import kotlin.reflect.full.createInstance
import app.tipping.payment.PrepareCalveVioState
import app.tipping.payment.TippingVerificationState

/**
 * Headless tipping payment fragment.
 *
 * Headless fragment that does not appear on ui; it routes the actions of
 * [HeadlessCalveVioViewModel] to its payment verification and Google Pay
 * child fragments and feeds their results back to the view model.
 */
class HeadlessCalveVioFragment : BaseFragment() {
  /**
   * Child fragment handling payment verification, found or added by its class name tag.
   */
  lateinit var headlessPaymentVerificationFragment: PaymentVerificationFragment

  /**
   * Child fragment handling Google Pay, found or added by its class name tag.
   */
  lateinit var headlessGooglePayFragment: HeadlessGooglePayFragment

  /**
   * Headless tipping payment view model.
   */
  internal val viewModel: HeadlessCalveVioViewModel by viewModels()

  /**
   * Results of the prepare actions.
   */
  internal val prepareResults = MutableLiveData<Event<PrepareCalveVioState>>()

  /**
   * Results of the verify actions.
   */
  internal val verifyResults = MutableLiveData<Event<TippingVerificationState>>()
  /**
   * Attaches the child fragments and observes their events.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The class name is used as the tag so that after recreation the child restored by the
    // fragment manager is found and reused, not added a second time.
    val verificationTag = PaymentVerificationFragment::class.java.name
    val verificationFragment =
            (childFragmentManager.findFragmentByTag(verificationTag)
                    ?: kotlin.run {
                      // createInstance needs a constructor that takes no arguments and throws if
                      // there is none.
                      val fragment = PaymentVerificationFragment::class.createInstance()
                      childFragmentManager.addFragment(fragment, verificationTag)
                      fragment
                    }) as PaymentVerificationFragment
    // The observer is bound to this fragment's lifecycle, so it is removed when the fragment is
    // destroyed.
    verificationFragment.eventLiveData.observe(this) { event ->
      event.consume(VerificationResultHandler(this))
    }
    headlessPaymentVerificationFragment = verificationFragment

    // Same find-or-add rule as for verification, with this fragment's own class name as the tag.
    val googlePayTag = HeadlessGooglePayFragment::class.java.name
    val googlePayFragment =
            (childFragmentManager.findFragmentByTag(googlePayTag)
                    ?: kotlin.run {
                      val fragment = HeadlessGooglePayFragment::class.createInstance()
                      childFragmentManager.addFragment(fragment, googlePayTag)
                      fragment
                    }) as HeadlessGooglePayFragment
    googlePayFragment.viewModelEvents.observe(this) { event ->
      event.consume(GooglePayResultHandler(this))
    }
    headlessGooglePayFragment = googlePayFragment

    // Actions are observed last, after both lateinit children are assigned, because ActionHandler
    // reads them.
    viewModel.actions.observe(this) { event ->
      event.consume(ActionHandler(this))
    }
  }
}
