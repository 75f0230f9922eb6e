/*
 * Runs a confirm-style action on click, chosen by a position fixed at construction. Position 0
 * confirms the latest terms-and-conditions version through an RxJava Single.
 * TermsInProgressConsumer, TermsResultConsumer and handleTermsError write progress, outcome or
 * failure into the view model. Position 1 locks the trip map on the vehicle, and any other
 * position opens the payment data list.
 */
package app.fragment3

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.functions.Consumer
import android.view.View
import androidx.fragment.app.Fragment
import app.action2.Action2
import app.money.addTo
import app.navigation.Destination
import app.trip.waypoints.LockState
import io.jallalio.neptune.contract.model.PaymentDataMode
import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsRequest
import io.jallalio.neptune.feature.customer.scene.consent.TermsAndConditionsConsentFragment
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment
import io.jallalio.neptune.scene.navigation.DrawerFragment

class FragmentConfirmClickListener(private val fragment: Fragment, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> {
                val fr = fragment as TermsAndConditionsConsentFragment
                // Both the loaded versions response and its data must be present; otherwise
                // checkNotNull throws IllegalStateException before any request is built.
                val consentVersions = checkNotNull(checkNotNull(fr.viewModel.consentVersions.value?.content).data)

                val latestTerms = checkNotNull(consentVersions.latestVersionTermsAndConditions)
                val model = fr.viewModel
                val request = ConfirmTermsAndConditionsRequest(latestTerms.version)

                // The call runs on the IO scheduler, and its result is delivered on the main
                // thread, where the consumers call setValue.
                val confirmTermsAndConditions = model.customerConsentRepository.confirmTermsAndConditions(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // Progress is published on subscribe, then the result or the error
                val observer = ConsumerSingleObserver(TermsResultConsumer(model), Consumer<Throwable> { model.handleTermsError(it) })
                // SingleDoOnSubscribe runs the progress consumer when subscription starts, so the
                // in-progress state is published before the success or error.
                SingleDoOnSubscribe(confirmTermsAndConditions, TermsInProgressConsumer(model)).subscribe(observer)
                // Adding the observer to the view model's disposables means disposing that
                // container cancels a request still in flight.
                observer.addTo(model.disposables)
            }
            1 -> {
                val fr = fragment as TripMapFragment
                fr.viewModel.let { model ->
                    model.analytics.trackEvent(Action2.ActionVehicleTrackingChange)
                    model.tripMapStateRepository.setLockState(LockState.LockedByVehicle)
                }
            }
            else -> {
                val fr = fragment as DrawerFragment
                fr.viewModel.let { model ->
                    model.navigateToObveTec(Destination.PaymentData(PaymentDataMode.List))
                }
            }
        }
    }
}
