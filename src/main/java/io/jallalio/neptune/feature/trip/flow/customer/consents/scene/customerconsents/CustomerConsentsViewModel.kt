/*
 * Runs two Rx subscriptions from construction until onCleared. One reacts to update states and
 * clears the consent cache on an Update, at most once per REFRESH_TIMEOUT. The other maps consent
 * versions to a prompt state, drops repeated states, and posts ShowTermsAndConditions or
 * ShowMarketingPermission as an Event for the fragment. Both deliver on the main thread, so the
 * events.setValue calls and the lastEmissionTime updates happen there.
 */
package io.jallalio.neptune.feature.trip.flow.customer.consents.scene.customerconsents

import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.trip3.HasActiveZenteVan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.customer.CustomerConsentRepository
import app.consent.prompt.ConsentPromptPolicy
import app.consent.prompt.ConsentVersionsMapper
import app.consent.prompt.ZenteVanUpdateCombiner
import app.consent.prompt.ZenteVanUpdatePolicy
import app.callbacks.FunctionConsumer
import app.util.event.Event
import kotlinx.coroutines.rx3.asObservable
import app.util3.Optional
import io.jallalio.neptune.feature.customer.client.model.CustomerConsentVersions
import app.money.addTo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date

open class CustomerConsentsViewModel(
    private val customerConsentRepository: CustomerConsentRepository,
    shouldUpdateCustomerConsentVersions: ZenteVanUpdatePolicy,
    shouldShowCustomerConsent: ConsentPromptPolicy
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Null until the first update-state emission and written on each one after that.
     */
    private var lastEmissionTime: Date? = null

    /**
     * Each ViewState is wrapped in an Event, and a newly attached observer receives the latest
     * value held here.
     */
    val events = MutableLiveData<Event<ViewState>>()

    init {
        // combineLatest emits only after both sources have emitted once, then again on each later
        // emission of either, and ZenteVanUpdateCombiner turns the pair into an update state.
        val shouldUpdateCustomerConsentVersionsObservable = Observable.combineLatest(
            shouldUpdateCustomerConsentVersions.zenteVanStateRepository.zenteVanStateStream,
            HasActiveZenteVan(
                shouldUpdateCustomerConsentVersions.isActiveTripAvailable.getActiveTripInfo.observeActiveTrip()
            ).asObservable(),
            ZenteVanUpdateCombiner
        )

        shouldUpdateCustomerConsentVersionsObservable
            .subscribeToWithDisposable { updateState: ZenteVanUpdatePolicy.ZenteVanUpdateState ->
                val currentTime = Date()
                val lastTime = lastEmissionTime
                // The cache is cleared on Update only when more than
                // REFRESH_TIMEOUT has passed since the previous emission, and the first emission
                // always qualifies. With emissions at 0 ms and 3000 ms only the first can clear;
                // at 0 ms and 6000 ms both can.
                val isRefreshTimeoutReached = lastTime == null ||
                    currentTime.time - lastTime.time > REFRESH_TIMEOUT
                // The time is stored on each emission, whatever its state, so the gap is measured
                // from the last emission and not from the last clear. With emissions at 0, 3000
                // and 6000 ms, only the first qualifies, because each gap is 3000 ms.
                lastEmissionTime = currentTime
                if (isRefreshTimeoutReached && updateState is ZenteVanUpdatePolicy.ZenteVanUpdateState.Update) {
                    customerConsentRepository.clearConsentCache()
                }
            }

        (shouldShowCustomerConsent.customerConsentRepository.getConsentSubject() as Observable<Optional<CustomerConsentVersions>>)
            .map(ConsentVersionsMapper(shouldShowCustomerConsent))
            .distinctUntilChanged()
            .subscribeToWithDisposable { promptState: ConsentPromptPolicy.PromptState ->
                when (promptState) {
                    is ConsentPromptPolicy.PromptState.Idle -> { }
                    is ConsentPromptPolicy.PromptState.ShowTermsAndConditions ->
                        events.setValue(Event<ViewState>(ViewState.ShowTermsAndConditions))
                    is ConsentPromptPolicy.PromptState.ShowMarketingPermission ->
                        events.setValue(Event<ViewState>(ViewState.ShowMarketingPermission))
                }
            }
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * onNext is wrapped in FunctionConsumer, and errors go to Functions.ON_ERROR_MISSING instead
     * of being handled here.
     */
    private fun <T : Any> Observable<T>.subscribeToWithDisposable(
        onNext: (T) -> Unit
    ) {
        this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer(onNext), Functions.ON_ERROR_MISSING)
            .addTo(disposables)
    }

    /**
     * The Idle prompt state posts nothing, so only these two states reach the fragment.
     */
    sealed class ViewState {
        data object ShowMarketingPermission : ViewState()
        data object ShowTermsAndConditions : ViewState()
    }

    companion object {
        /**
         * The check uses strictly greater than, so a gap of exactly 5000 ms does not allow another
         * clear.
         */
        private const val REFRESH_TIMEOUT = 5000L // in ms
    }
}
