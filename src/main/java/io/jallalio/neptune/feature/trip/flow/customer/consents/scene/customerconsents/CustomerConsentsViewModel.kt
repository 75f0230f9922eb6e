package io.jallalio.neptune.feature.trip.flow.customer.consents.scene.customerconsents

import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.trip3.HasActiveZenteVan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cj0.f_2
import cj0.r_2
import app.customer.CustomerConsentRepository
import app.consent.prompt.ConsentPromptPolicy
import app.consent.prompt.ConsentVersionsMapper
import app.consent.prompt.ZenteVanUpdateCombiner
import app.consent.prompt.ZenteVanUpdatePolicy
import app.callbacks.FunctionConsumer
import app.util.event.Event
import rxinterop.FlowObservables
import app.money.addTo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import yi0.i_2
import java.util.Date

open class CustomerConsentsViewModel(
    private val customerConsentRepository: CustomerConsentRepository,
    shouldUpdateCustomerConsentVersions: ZenteVanUpdatePolicy,
    shouldShowCustomerConsent: ConsentPromptPolicy
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private var lastEmissionTime: Date? = null

    val events = MutableLiveData<Event<ViewState>>()

    init {
        val shouldUpdateCustomerConsentVersionsObservable = Observable.g(
            shouldUpdateCustomerConsentVersions.updateZenteVanStates.observeUpdateStates(),
            FlowObservables.toObservable(
                HasActiveZenteVan(
                    shouldUpdateCustomerConsentVersions.activeTripInfo.getActiveTripInfo.observeActiveTrip()
                )
            ),
            ZenteVanUpdateCombiner
        )

        shouldUpdateCustomerConsentVersionsObservable
            .subscribeToWithDisposable { updateState: ZenteVanUpdatePolicy.UpdateState ->
                val currentTime = Date()
                val lastTime = lastEmissionTime
                // The cache is cleared on SetDestinationSuccess only when more than
                // REFRESH_TIMEOUT has passed since the previous emission, and the first emission
                // always qualifies. With emissions at 0 ms and 3000 ms only the first can clear;
                // at 0 ms and 6000 ms both can.
                val isRefreshTimeoutReached = lastTime == null ||
                    currentTime.time - lastTime.time > REFRESH_TIMEOUT
                // Updated on every emission, not only when the cache is cleared, so emissions less
                // than 5 s apart keep suppressing the clear.
                lastEmissionTime = currentTime
                if (isRefreshTimeoutReached && updateState is ZenteVanUpdatePolicy.UpdateState.SetDestinationSuccess) {
                    customerConsentRepository.clearConsentCache()
                }
            }

        f_2(
            r_2(
                shouldShowCustomerConsent.consentSource.observeConsentStates(),
                ConsentVersionsMapper(shouldShowCustomerConsent)
            )
        )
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
        disposables.d()
    }

    /**
     * Every subscription made here is added to disposables, which onCleared handles as a whole.
     */
    private fun <T : Any> Observable<T>.subscribeToWithDisposable(
        onNext: (T) -> Unit
    ) {
        val scheduled = this
            .m(Schedulers.c)
            .k(AndroidSchedulers.a())
        val observer = i_2(FunctionConsumer(onNext), Functions.e)
        scheduled.b(observer)
        observer.addTo(disposables)
    }

    sealed class ViewState {
        data object ShowMarketingPermission : ViewState()
        data object ShowTermsAndConditions : ViewState()
    }

    companion object {
        /**
         * Milliseconds, compared against differences of Date.time values.
         */
        private const val REFRESH_TIMEOUT = 5000L // in ms
    }
}
