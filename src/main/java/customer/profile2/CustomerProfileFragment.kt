/*
 * Base fragment for customer-profile screens: it keeps the current profile in a
 * CustomerProfileViewModel and saves it into a nested bundle, so it survives recreation. onCreate
 * restores the profile, onViewCreated observes the view model's response and loading state, and
 * onViewStateRestored starts loading the locally stored profile. Subclasses react through the open
 * hooks onProfileRestored, onCustomerProfileLoaded and onCustomerOperationInProgressChanged.
 */
package customer.profile2

import android.os.Bundle
import android.view.View
import analytics.Analytics
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.animation.getParcelableCompat
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Response
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.jallalio.neptune.feature.customer.scene.CustomerProfileViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import app.util.android.PopupHelper

abstract class CustomerProfileFragment(@LayoutRes viewId: Int) :
    Fragment(viewId) {

    /**
     * Scoped to this fragment, so the profile is kept across configuration changes while the
     * fragment lives.
     */
    val customerViewModel by viewModels<CustomerProfileViewModel>()
    lateinit var analyticsHelper: Analytics
    /**
     * Held so onDestroyView can detach this view's load from the view model's longer-lived
     * disposables.
     */
    private var profileSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment restores; a cast of null leaves customerProfile null and
        // onProfileRestored is then skipped.
        if (savedInstanceState != null) {
            val model = customerViewModel
            savedInstanceState.getBundle(STATE_CUSTOMER_PROFILE_VIEW_MODEL)?.let { bundle ->
                model.customerProfile = bundle.getParcelableCompat(
                    BUNDLE_KEY_CUSTOMER_PROFILE,
                    CustomerProfile::class
                ) as CustomerProfile?
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The profile is nested in its own bundle under a fixed key, matching what onCreate reads
        // back.
        outState.putBundle(
            STATE_CUSTOMER_PROFILE_VIEW_MODEL,
            bundleOf(
                BUNDLE_KEY_CUSTOMER_PROFILE to customerViewModel.customerProfile
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each event is consumed through ResponseHandler, which routes it to handleResponse.
        customerViewModel.responseState.observe(viewLifecycleOwner,
            Observer { event -> event.consume(ResponseHandler(this)) })

        customerViewModel.isLoading.observe(
            viewLifecycleOwner,
            Observer(OperationInProgressFunction(this))
        )
    }

    /**
     * Final so subclasses hook in via onProfileRestored; this runs after onViewCreated, so the
     * observers already exist when the load reports progress.
     */
    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (customerViewModel.customerProfile != null) {
            onProfileRestored()
        }
        // Load the locally stored profile and report progress and result to the view model
        val model = customerViewModel
        // Reads on the io scheduler, delivers on the main thread, and reports in-progress as soon
        // as it subscribes.
        profileSubscription = model.customerProfileRepository.observeProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ProfileLoadingConsumer<Any>(model))
            .subscribe(LocalProfileResultConsumer(model)) { error -> model.onLoadLocalFailed(error) }
            .addTo(model.disposables)
    }

    override fun onDestroyView() {
        // Removing it from the CompositeDisposable also disposes it, so each view starts its own
        // load and no result is delivered once the view is gone.
        profileSubscription?.let { customerViewModel.disposables.remove(it) }
        profileSubscription = null
        super.onDestroyView()
    }

    open fun onProfileRestored() {}

    open fun onCustomerProfileLoaded(customerProfile: CustomerProfile) {}

    open fun onCustomerOperationInProgressChanged() {}

    open fun handleResponse(response: Response<CustomerProfile, Throwable>) {
        when (response.status) {
            Response.Status.Success -> {
                // Success must carry data; checkNotNull throws IllegalStateException otherwise.
                val profile = checkNotNull(response.data)
                onCustomerProfileLoaded(profile as CustomerProfile)
            }
            Response.Status.Error -> {
                val exception = checkNotNull(response.exception)
                Timber.e(exception)
                // Logs the exception and shows a generic error popup; other statuses are ignored.
                with(PopupHelper) {
                    requireActivity().showErrorPopup(
                        R.string.customer_error_generalError_title,
                        R.string.customer_error_generalError_description
                    )
                }
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Ignores the flag's value; subclasses read the state they need from the view model.
     */
    private class OperationInProgressFunction(private val fragment: CustomerProfileFragment) :
        Function1<Boolean, Unit> {

        override fun invoke(isInProgress: Boolean) {
            fragment.onCustomerOperationInProgressChanged()
        }
    }

    companion object {
        private const val STATE_CUSTOMER_PROFILE_VIEW_MODEL =
            "stateCustomerProfileViewModel"
        private const val BUNDLE_KEY_CUSTOMER_PROFILE = "customerProfile"
    }
}
