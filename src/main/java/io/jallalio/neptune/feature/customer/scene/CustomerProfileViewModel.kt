package io.jallalio.neptune.feature.customer.scene

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import auth.AuthSession2
import app.util.event.Event
import io.jallalio.neptune.contract.model.Response
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.jallalio.neptune.feature.customer.model.UpdateCustomerProfileResult
import app.customer.CustomerConsentRepository
import repository.CustomerProfileRepository
import app.money.DisposableExt

open class CustomerProfileViewModel(
    val customerProfileRepository: CustomerProfileRepository,
    val customerConsentRepository: CustomerConsentRepository,
    val authLifecycleManager: AuthSession2
) : ViewModel() {
    val disposables = ti0.b_2()

    var customerProfile: CustomerProfile? = null
        private set

    val isLoading = MutableLiveData(false)

    val responseState: MutableLiveData<Event<Response<CustomerProfile, Throwable>>> =
        MutableLiveData<Event<Response<CustomerProfile, Throwable>>>()

    override fun onCleared() {
        disposables.d()
    }

    /**
     * customerProfile changes only on success, so errors and progress keep the last loaded
     * profile. isLoading follows whether this response is in progress.
     */
    fun handleResponse(response: Response<CustomerProfile, Throwable>) {
        if (response.isSuccess()) {
            customerProfile = Response.strictTakeData(response)
        }

        responseState.j(Event(response))
        isLoading.j(Response.isInProgress(response))
    }

    fun onLoadLocalFailed(error: Throwable?) {
        if (error == null) {
            ol0.a_2.a.p("Failed to load local customer profile")
        } else {
            ol0.a_2.a.e(error, "Failed to load local customer profile")
        }

        // A null error is replaced by a generic exception, so every error response carries a
        // cause.
        val cause = error ?: Exception("Failed to load local customer profile")
        handleResponse(
            Response.createError(cause, "LOAD_LOCAL_CUSTOMER_PROFILE")
        )
    }

    fun onUpdateFailed(error: Throwable?) {
        if (error == null) {
            ol0.a_2.a.p("Failed to update customer profile")
        } else {
            ol0.a_2.a.e(error, "Failed to update customer profile")
        }

        val cause = error ?: Exception("Failed to update customer profile")
        handleResponse(
            Response.createError(cause, "UPDATE_CUSTOMER_PROFILE")
        )
    }

    fun updateCustomerProfile() {
        // Throws IllegalStateException if no successful response has set a profile yet.
        val profile = checkNotNull(customerProfile)

        val single = customerProfileRepository.saveProfile(profile)
            .l(nj0.a_2.c)
            .i(ri0.b_2.a())
        // The subscribe handler reports the update as in progress before any result arrives.
        val onSubscribe = ui0.e_2<ti0.c_2> {
            handleResponse(Response.createInProgress("UPDATE_CUSTOMER_PROFILE"))
        }
        val onSuccess = ui0.e_2<UpdateCustomerProfileResult> { result ->
            when (result) {
                is UpdateCustomerProfileResult.Success -> handleResponse(Response.createSuccess(result.customerProfile, "UPDATE_CUSTOMER_PROFILE"))
                is UpdateCustomerProfileResult.Error -> onUpdateFailed(null)
            }
        }
        val onError = ui0.e_2<Throwable> { onUpdateFailed(it) }
        val observer = yi0.e_2(onSuccess, onError)
        dj0.h_2(single, onSubscribe).d(observer)
        // Adding the observer to disposables puts it under what onCleared handles.
        DisposableExt.addTo(observer, disposables)
    }

}
