/*
 * Holds the customer profile for a profile screen and reports each load or update outcome to
 * observers. Every outcome, whether in progress, success or error, passes through handleResponse.
 * handleResponse caches successful data, posts the response as a one-shot Event and sets isLoading
 * while the response is in progress. updateCustomerProfile sends the cached profile through the
 * repository on the io scheduler and gets results back on the main thread. Its subscription is
 * added to disposables, which onCleared clears. A profile must already be cached before an update
 * starts.
 */
package io.jallalio.neptune.feature.customer.scene

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import auth.AuthLifecycleManager
import app.util.event.Event
import io.jallalio.neptune.contract.model.Response
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.jallalio.neptune.feature.customer.model.UpdateCustomerProfileResult
import app.customer.CustomerConsentRepository
import app.customer.CustomerProfileRepository
import app.money.addTo

open class CustomerProfileViewModel(
    val customerProfileRepository: CustomerProfileRepository,
    val customerConsentRepository: CustomerConsentRepository,
    val authLifecycleManager: AuthLifecycleManager
) : ViewModel() {
    val disposables = CompositeDisposable()

    var customerProfile: CustomerProfile? = null

    val isLoading = MutableLiveData(false)

    val responseState: MutableLiveData<Event<Response<CustomerProfile, Throwable>>> =
        MutableLiveData<Event<Response<CustomerProfile, Throwable>>>()

    override fun onCleared() {
        disposables.clear()
    }

    fun handleResponse(response: Response<CustomerProfile, Throwable>) {
        // Only successes overwrite the cache, so an error keeps the last good profile.
        if (response.isSuccess) {
            customerProfile = Response.strictTakeData(response)
        }

        // LiveData.setValue must run on the main thread; the update chain observes on the main
        // thread for this reason.
        responseState.setValue(Event(response))
        isLoading.setValue(Response.isInProgress(response))
    }

    fun onLoadLocalFailed(error: Throwable?) {
        if (error == null) {
            Timber.e("Failed to load local customer profile")
        } else {
            Timber.e(error, "Failed to load local customer profile")
        }

        // A null error is replaced with a generic exception, so every error Response carries a
        // Throwable.
        val cause = error ?: Exception("Failed to load local customer profile")
        handleResponse(
            Response.createError(cause, "LOAD_LOCAL_CUSTOMER_PROFILE")
        )
    }

    fun onUpdateFailed(error: Throwable?) {
        if (error == null) {
            Timber.e("Failed to update customer profile")
        } else {
            Timber.e(error, "Failed to update customer profile")
        }

        val cause = error ?: Exception("Failed to update customer profile")
        handleResponse(
            Response.createError(cause, "UPDATE_CUSTOMER_PROFILE")
        )
    }

    fun updateCustomerProfile() {
        // Throws IllegalStateException if no profile has been cached yet.
        val profile = checkNotNull(customerProfile)

        val single = customerProfileRepository.updateProfile(profile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Posts the in-progress state when the subscription starts, so isLoading turns true before
        // the repository replies.
        val onSubscribe = Consumer<Disposable> {
            handleResponse(Response.createInProgress("UPDATE_CUSTOMER_PROFILE"))
        }
        val onSuccess = Consumer<UpdateCustomerProfileResult> { result ->
            when (result) {
                is UpdateCustomerProfileResult.Success -> handleResponse(Response.createSuccess(result.customerProfile, "UPDATE_CUSTOMER_PROFILE"))
                is UpdateCustomerProfileResult.Error -> onUpdateFailed(null)
            }
        }
        val onError = Consumer<Throwable> { onUpdateFailed(it) }
        val observer = ConsumerSingleObserver(onSuccess, onError)
        SingleDoOnSubscribe(single, onSubscribe).subscribe(observer)
        // Keeping the subscription in disposables lets onCleared cancel an update that is still
        // running.
        observer.addTo(disposables)
    }

}
