/*
 * Holds the registration screen's state and one-shot events as LiveData. Creating it starts a
 * consent-version load, which ends in either Loaded or LoadError. joinLoyalty marks the join
 * button busy and fetches the account in a coroutine. An error result restores the button and
 * emits ShowError. Any other result fetches consent versions again, passes them through
 * ConsentUpdateMapper and then runs NavigateToOverviewRunnable. Rx subscriptions are gathered in
 * one CompositeDisposable that is disposed in onCleared.
 */
package io.jallalio.neptune.feature.loyalty.scene.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.Analytics
import app.action2.Action
import app.action2.Action2
import app.customer.CustomerConsentRepository
import app.loyalty2.LoyaltyRepository
import app.loyalty6.ConsentUpdateMapper
import app.loyalty6.JoinErrorListener
import app.loyalty6.JoinSuccessListener
import app.loyalty6.NavigateToOverviewRunnable
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import logging.Logger
import mission.MissionsUpdateResult
import util.time.DateProvider

open class LoyaltyRegistrationViewModel(
    val dateProvider: DateProvider,
    val loyaltyRepository: LoyaltyRepository,
    val customerConsentRepository: CustomerConsentRepository,
    val analyticsHelper: Analytics,
) : ViewModel() {

    /**
     * Both track only the latest join attempt, so a repeated join can cancel the coroutine and
     * drop the Rx subscription it started.
     */
    private var joinJob: Job? = null
    private var joinDisposable: Disposable? = null
    /**
     * Starts as Loading because init begins the consent load at once.
     */
    val state = MutableLiveData<State>(State.Loading)
    val events = MutableLiveData<app.util.event.Event<Event>>()

    private val disposables = CompositeDisposable()

    init {
        loadConsentVersions()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun loadConsentVersions() {
        val consentVersions = customerConsentRepository.fetchConsentVersions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Each subscription, including a retry, resets the screen to Loading before the result
        // arrives.
        val loadingConsentVersions = consentVersions.doOnSubscribe { state.value = State.Loading }
        val observer = loadingConsentVersions.subscribe({ marketingResult: FetchCustomerConsentVersionsResult ->
            if (marketingResult is FetchCustomerConsentVersionsResult.Success) {
                // A null marketingPermissions gives false, so marketingInactive is true and the
                // legal text is shown. If any permission is enabled, the legal text is hidden.
                val marketingActive = marketingResult.customerConsentVersions.marketingPermissions?.isAnyEnabled() == true
                val marketingInactive = marketingActive.not()

                analyticsHelper.trackEvent(Action2.LoyaltyRegistration(shownFinePrint = marketingInactive))

                state.value = State.Loaded(
                    showLegalText = marketingInactive,
                    joinButtonInProgress = false,
                )
                Logger.debug("Success to fetched marketing permission")
            } else if (marketingResult == FetchCustomerConsentVersionsResult.Error) {
                // A null throwable marks a reported Error result, as opposed to a stream failure.
                onConsentLoadFailed(null)
            } else {
                throw NoWhenBranchMatchedException()
            }
        }, ::onConsentLoadFailed)
        disposables.add(observer)
    }

    /**
     * Both failure paths log, then track shownFinePrint = false and move to LoadError.
     */
    private fun onConsentLoadFailed(throwable: Throwable?) {
        throwable?.also {
            Logger.error(it, "Failed to fetched marketing permission")
        } ?: run {
            Logger.warn("Failed to fetched marketing permission")
        }

        analyticsHelper.trackEvent(Action2.LoyaltyRegistration(shownFinePrint = false))
        state.value = State.LoadError
    }

    fun joinLoyalty() {
        analyticsHelper.trackEvent(Action.ActionLoyaltyUserRegister)

        (state.value as? State.Loaded)?.let {
            state.value = State.Loaded(
                showLegalText = it.showLegalText,
                joinButtonInProgress = true,
            )
        }
        joinJob?.cancel(null)
        // CompositeDisposable.remove also disposes the removed subscription, so a previous consent
        // update stops here.
        joinDisposable?.let { disposables.remove(it) }
        joinJob = viewModelScope.launch {
            val data = loyaltyRepository.fetchAccount()

            // Only a MissionsUpdateError result counts as failure. Any other result goes on to the
            // consent update.
            if (data is MissionsUpdateResult.MissionsUpdateError) {
                Logger.warn("Failed to join loyalty $data")

                (state.value as? State.Loaded)?.let {
                    state.value = State.Loaded(
                        showLegalText = it.showLegalText,
                        joinButtonInProgress = false,
                    )
                }

                // Setting value directly is valid here because viewModelScope runs on the main
                // dispatcher.
                events.value = app.util.event.Event(Event.ShowError)
            } else {
                val updatedConsents = customerConsentRepository.fetchConsentVersions()
                    .flatMap(ConsentUpdateMapper(this@LoyaltyRegistrationViewModel))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // doAfterTerminate fires after both success and error, so the overview runnable
                // runs whichever way the consent update ends.
                val navigatingConsents = updatedConsents.doAfterTerminate(NavigateToOverviewRunnable(this@LoyaltyRegistrationViewModel))
                val observer = navigatingConsents.subscribe(JoinSuccessListener, JoinErrorListener)
                // Stored so that the next joinLoyalty call can remove and dispose it.
                joinDisposable = observer
                disposables.add(observer)
            }
        }
    }

    sealed class State {
        data object Loading : State()
        /**
         * showLegalText follows whether marketing permissions were inactive. joinButtonInProgress
         * is true only while a join is pending.
         */
        data class Loaded(val showLegalText: Boolean, val joinButtonInProgress: Boolean) : State()
        data object LoadError : State()
    }

    /**
     * Delivered wrapped in app.util.event.Event through the events LiveData.
     */
    sealed class Event {
        data object NavigateToMissionsOverview : Event()
        data object ShowError : Event()
    }
}
