/*
 * Hosts a UI-less child PaymentVerificationFragment and connects it to
 * HeadlessTripPaymentVerificationViewModel. The view model posts PerformVerification actions into
 * viewActions, this fragment forwards each request to the child, and the child reports the outcome
 * through its eventLiveData. Cancel and error mark the inquiry done and report the abort. Success
 * runs PostVerificationReply in the view model's scope. Error also posts ShowVerificationError
 * back through viewActions, which this fragment shows as a popup.
 */
package io.jallalio.neptune.feature.trip.payment.scene.verification

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.animation.addFragment
import logging.Logger
import app.activity.BaseFragment
import app.payment.verification3.VerificationState
import app.util.android.PopupHelper.showErrorPopup
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.VerifyAuthorization
import io.jallalio.neptune.feature.trip.payment.scene.verification.HeadlessTripPaymentVerificationViewModel.PerformVerificationState
import io.jallalio.neptune.feature.trip.payment.scene.verification.HeadlessTripPaymentVerificationViewModel.ViewAction
import io.jallalio.neptune.shared.payment.verification.scene.verification.PaymentVerificationFragment
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.launch

class HeadlessTripPaymentVerificationFragment : BaseFragment() {

    lateinit var headlessPaymentVerificationFragment: PaymentVerificationFragment
    private val viewModel by viewModels<HeadlessTripPaymentVerificationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The class name serves as the tag, so after recreation the existing child is found and
        // reused rather than a second one being added.
        val tag = PaymentVerificationFragment::class.java.name
        headlessPaymentVerificationFragment = (
            (childFragmentManager.findFragmentByTag(tag)
                ?: PaymentVerificationFragment::class.createInstance().also {
                    childFragmentManager.addFragment(it, tag)
                }) as PaymentVerificationFragment
            ).also {
            // Each Event is consumed once, so a value LiveData replays after recreation is not
            // handled again.
            it.eventLiveData.observe(this@HeadlessTripPaymentVerificationFragment, Observer { event ->
                event.consume { state ->
                    // The pending request has been answered, so it is not replayed.
                    (viewModel.viewActions.value?.content as? ViewAction.PerformVerification)?.request?.let { request ->
                        if (request.inquiry.id == (state.state as PerformVerificationState?)?.inquiry?.id) {
                            viewModel.viewActions.value = null
                        }
                    }

                    // InProgress needs no action because a final Canceled, Success or Error state
                    // follows.
                    when (state) {
                        is VerificationState.InProgress -> Unit
                        is VerificationState.Canceled -> {
                            (state.state as PerformVerificationState?)?.let {
                                // The nullable cast means an event carrying no state marks nothing
                                // and reports nothing.
                                viewModel.tripPaymentRepository.markInquiryDone(it.inquiry)
                                viewModel.reportTripPaymentVerificationAborted.reportVerificationAborted(it.tripId, it.inquiry)
                            }
                        }
                        is VerificationState.Success -> {
                            // Unlike the other branches, Success requires state.state to be a
                            // PerformVerificationState, because the cast here is not nullable.
                            val verificationState = state.state as PerformVerificationState
                            val tripId = verificationState.tripId
                            val inquiry = verificationState.inquiry
                            val authorization = VerifyAuthorization(tripId, state.reply)
                            // Launching in viewModelScope keeps posting the reply across fragment
                            // recreation; it is cancelled only when the view model is cleared.
                            viewModel.viewModelScope.launch {
                                PostVerificationReply(viewModel, authorization, tripId, inquiry).run()
                            }
                        }
                        is VerificationState.Error -> {
                            (state.state as PerformVerificationState?)?.let {
                                viewModel.tripPaymentRepository.markInquiryDone(it.inquiry)
                                viewModel.reportTripPaymentVerificationAborted.reportVerificationAborted(it.tripId, it.inquiry)
                            }
                            // The popup is shown by the viewActions observer below rather than
                            // here, so the error goes through the same one-shot Event path as
                            // other actions.
                            viewModel
                                .viewActions
                                .value = Event(ViewAction.ShowVerificationError)
                        }
                    }
                }
            })
        }

        // LiveData hands its latest value to a new observer; consumed Events and the null set
        // above do nothing.
        viewModel.viewActions.observe(this) {
            it?.consume { action ->
                Logger.debug("viewAction = $action")
                when (action) {
                    is ViewAction.PerformVerification -> {
                        // The child's answer to this request comes back through the eventLiveData
                        // observer registered above.
                        headlessPaymentVerificationFragment.submitRequest(action.request)
                    }
                    ViewAction.ShowVerificationError -> {
                        requireActivity().showErrorPopup(
                            title = R.string.zalroNor_error_order_payment_title,
                            description = R.string.zalroNor_error_order_payment_description
                        )
                    }
                }
            }
        }
    }
}
