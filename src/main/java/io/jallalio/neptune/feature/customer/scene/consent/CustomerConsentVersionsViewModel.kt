/*
 * Holds the customer's consent-version state for the consent screens and runs the repository calls
 * that load versions and confirm terms. Each call subscribes on the io scheduler and delivers on
 * the main thread. Its outcome is written as an Event-wrapped Response into one of three LiveData
 * fields, so screens observe results rather than receive them. Every subscription joins the shared
 * disposables, so clearing the view model cancels pending work, including requests started by a
 * fragment.
 */
package io.jallalio.neptune.feature.customer.scene.consent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.customer.CustomerConsentRepository
import app.util.event.Event
import io.jallalio.neptune.contract.model.Response
import io.jallalio.neptune.feature.customer.client.model.CustomerConsentVersions
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import io.jallalio.neptune.feature.customer.client.model.MarketingPermissions
import io.jallalio.neptune.feature.customer.client.model.TermsAndConditions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import app.money.addTo
import app.fragment3.TermsInProgressConsumer
import app.fragment3.TermsResultConsumer
import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsRequest

class CustomerConsentVersionsViewModel(
  val customerConsentRepository: CustomerConsentRepository,
) : ViewModel() {

  /**
   * Public so callers outside this class can tie their own subscriptions to this view model's
   * lifetime.
   */
  val disposables = CompositeDisposable()

  val consentVersions: MutableLiveData<Event<Response<CustomerConsentVersions, Throwable>>> =
    MutableLiveData()
  val termsAndConditions: MutableLiveData<Event<Response<TermsAndConditions, Throwable>>> =
    MutableLiveData()
  val marketingPermissions: MutableLiveData<Event<Response<MarketingPermissions, Throwable>>> =
    MutableLiveData()

  override fun onCleared() {
    // Disposing also cancels subscriptions that callers added to this container.
    disposables.dispose()
  }

  /**
   * Must be called on the main thread: doOnSubscribe runs on the calling thread, and setting a
   * LiveData value off the main thread fails.
   */
  fun loadConsentVersions() {
    customerConsentRepository.fetchConsentVersions()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { consentVersions.value = Event(Response.createInProgress()) }
      .subscribe(
        { result ->
          when (result) {
            is FetchCustomerConsentVersionsResult.Success -> {
              consentVersions.value = Event(Response.createSuccess(result.customerConsentVersions))
            }
            is FetchCustomerConsentVersionsResult.Error -> handleFetchError(null)
          }
        },
        { throwable -> handleFetchError(throwable) }
      )
      .addTo(disposables)
  }

  /**
   * Confirms the latest terms version of the loaded consent versions; progress, result or error
   * go to termsAndConditions. Throws IllegalStateException when no versions are loaded.
   */
  fun acceptTermsAndConditions() {
    // The inner check fails when no event or content exists. The outer check fails when the
    // Response has no data, for example while still in progress or after an error.
    val consentVersions = checkNotNull(checkNotNull(consentVersions.value?.content).data)
    val latestTerms = checkNotNull(consentVersions.latestVersionTermsAndConditions)
    customerConsentRepository.confirmTermsAndConditions(ConfirmTermsAndConditionsRequest(latestTerms.version))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe(TermsInProgressConsumer(this))
      .subscribe(TermsResultConsumer(this)) { handleTermsError(it) }
      .addTo(disposables)
  }

  /**
   * With a null throwable only a warning is logged. A placeholder Exception is then published so
   * observers still get an error Response.
   */
  fun handleTermsError(throwable: Throwable?) {
    if (throwable == null) {
      Logger.warn("Failed to confirm terms and conditions")
    } else {
      Logger.error(throwable, "Failed to confirm terms and conditions")
    }
    termsAndConditions.value = Event(
      Response.createError(throwable
        ?: Exception("Failed to confirm terms and conditions"))
    )
  }

  /**
   * Handles both a thrown error and an Error result without a cause. Either way consentVersions
   * ends in an error state, which consumers treat as not loaded.
   */
  fun handleFetchError(throwable: Throwable?) {
    if (throwable == null) {
      Logger.warn("Failed to fetch customer consent versions")
    } else {
      Logger.error(throwable, "Failed to fetch customer consent versions")
    }
    consentVersions.value = Event(
      Response.createError(throwable
        ?: Exception("Failed to fetch customer consent versions"))
    )
  }

  /**
   * Public because the fragment routes failures of its marketing update here, so the error lands
   * in marketingPermissions.
   */
  fun handleMarketingError(throwable: Throwable?) {
    if (throwable == null) {
      Logger.warn("Failed to update marketing permissions")
    } else {
      Logger.error(throwable, "Failed to update marketing permissions")
    }
    marketingPermissions.value = Event(
      Response.createError(throwable
        ?: Exception("Failed to update marketing permissions"))
    )
  }
}
