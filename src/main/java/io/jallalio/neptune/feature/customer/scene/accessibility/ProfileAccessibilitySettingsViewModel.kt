/*
 * Backs the accessibility settings screen by turning the stored customer profile, the
 * severely-disabled expiry status and feature flags into a ViewState, and by writing switch
 * changes back to the profile. Both load streams end in updateToggles. It rebuilds the state once
 * a profile is known and pushes it to the view-state LiveData and, unflagged, into
 * toggleStateSubject. States pushed into that subject flagged as UI edits are debounced and
 * checked against the stored profile; if they change it, they are sent as an update whose result
 * returns through the same reload path. Navigation and the error popup go out as Events on the
 * navigation LiveData.
 */
package io.jallalio.neptune.feature.customer.scene.accessibility

import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.Analytics
import app.config.SettingsReader
import app.customer.CustomerProfileRepository
import app.money.addTo
import app.util.event.Event
import customer.flags.CustomerFlags
import customer.profile.ExpiryStatusMapper
import customer.profile.SevereObdeNexProvider
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.jallalio.neptune.feature.customer.model.UpdateCustomerProfileResult
import app.util3.Optional
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class ProfileAccessibilitySettingsViewModel(
    internal val analyticsHelper: Analytics,
    internal val customerProfileRepository: CustomerProfileRepository,
    getSeverelyDisabledState: SevereObdeNexProvider,
    private val configProvider: SettingsReader
) : ViewModel() {
    internal val viewStateLiveData = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> get() = viewStateLiveData

    internal val navigationLiveData = MutableLiveData<Event<Action>>()
    val navigation: LiveData<Event<Action>> get() = navigationLiveData

    /**
     * Last profile loaded or saved; null until the first one arrives, and while null,
     * updateToggles and onUpdated do nothing.
     */
    internal var customerProfile: CustomerProfile? = null

    /**
     * Stays Unknown until the expiry stream emits; emitNavigation treats Unknown as nothing to
     * renew.
     */
    internal var severelyDisabledState: SevereObdeNexProvider.ExpiryStatus =
        SevereObdeNexProvider.ExpiryStatus.Unknown

    private val disposables = CompositeDisposable()
    internal val updateDisposables = CompositeDisposable()

    /**
     * Seeded in init with an all-hidden state that is not flagged as a UI edit.
     */
    internal val toggleStateSubject = BehaviorSubject.create<ToggleState>()

    fun emitNavigation() {
        when {
            // Renewal needs both a known status and the renewal flag; a known status with the flag
            // off, or Unknown with the flag on, both lead to the application scene.
            severelyDisabledState != SevereObdeNexProvider.ExpiryStatus.Unknown &&
                    configProvider.readValue(CustomerFlags.severelyDisabledRenewalEnabled) ->
                navigationLiveData.value = Event(Action.NavigateToSeverelyDisabledRenewalScene)
            else ->
                navigationLiveData.value = Event(Action.NavigateToSeverelyDisabledApplicationScene)
        }
    }

    init {
        // Seeding matters because updateViewState leaves a null value untouched.
        viewStateLiveData.value = ViewState()
        toggleStateSubject.onNext(ToggleState())

        // Emissions without a profile value are dropped, so the requireNotNull below cannot fail.
        customerProfileRepository.getProfileUpdates()
            .filter { it.value != null }
            .map { requireNotNull(it.value) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onProfileLoaded(it) }, { onUpdateError(it) })
            .also { it.addTo(disposables) }

        getSeverelyDisabledState.customerProfileRepository.getProfileUpdates()
            .map(ExpiryStatusMapper<Optional<CustomerProfile>, SevereObdeNexProvider.ExpiryStatus>(getSeverelyDisabledState))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSeverelyDisabledStateLoaded(it) }, { onUpdateError(it) })
            .also { it.addTo(disposables) }

        // Only switch changes made in the UI are saved, once they have settled
        toggleStateSubject
            .filter(WasUpdatedFromUiPredicate)
            .debounce(UI_UPDATE_THROTTLE, TimeUnit.MILLISECONDS, Schedulers.computation())
            .map(ViewStateMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onUpdated(it) }
            .also { it.addTo(disposables) }
    }

    private fun onSeverelyDisabledStateLoaded(expiryStatus: SevereObdeNexProvider.ExpiryStatus) {
        // The status is stored even before a profile exists; updateToggles ignores it until
        // onProfileLoaded runs and then picks it up.
        severelyDisabledState = expiryStatus
        updateToggles()
    }

    private fun onProfileLoaded(profile: CustomerProfile) {
        customerProfile = profile
        updateToggles()
    }

    private fun onUpdated(viewState: ViewState) {
        // With no profile both sides are null, so nothing is saved; a state that maps to an equal
        // profile copy sends no request either.
        if (customerProfile?.updated(viewState) != customerProfile) {
            requireNotNull(customerProfile) { "Expected previous profile to be set" }

            // Clearing drops any pending update, so a slower response to an earlier switch state
            // cannot overwrite a newer one.
            updateDisposables.clear()
            customerProfileRepository.updateProfile(requireNotNull(customerProfile).updated(viewState))
                .map(UpdatedProfileMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onProfileLoaded(requireNotNull(it)) },
                    { onUpdateError(it) }
                )
                .also { it.addTo(updateDisposables) }
        }
    }

    /**
     * Called by both load streams and by saves; since customerProfile is unchanged on failure,
     * updateToggles resets the switches to the last stored values.
     */
    fun onUpdateError(e: Throwable?) {
        when (e) {
            null -> Timber.e("Failed to update customer profile")
            else -> Timber.e(e, "Failed to update customer profile")
        }
        navigationLiveData.value = Event(Action.ShowError)
        updateToggles()
    }

    sealed class Action {
        data object NavigateToSeverelyDisabledApplicationScene : Action()
        data object NavigateToSeverelyDisabledRenewalScene : Action()
        data object ShowError : Action()

        sealed class HelpAction(val stringResId: Int) : Action() {
            data object WheelchairAccess : HelpAction(R.string.profileAccessibilitySettings_wheelchairAccess_help_url_android)
            data object ExtendedWalkingTime : HelpAction(R.string.profileAccessibilitySettings_extendedWalkingTime_help_url_android)
            data object VisualImpairment : HelpAction(R.string.profileAccessibilitySettings_visualImpairment_help_url_android)
            data object SeverelyDisabled : HelpAction(R.string.profileAccessibilitySettings_severelyDisabled_help_url_android)
        }

        data object GoBack : Action()
    }

    data class ViewState(
        val severelyDisabledRowState: SeverelyDisabledRowState = SeverelyDisabledRowState.Hidden,
        val wheelchairAccessSwitchState: SwitchState = SwitchState.Hidden,
        val extendedWalkingTimeSwitchState: SwitchState = SwitchState.Hidden,
        val visualImpairmentSwitchState: SwitchState = SwitchState.Hidden
    )

    /**
     * Only flagged states are saved, so the rebuild that follows each save does not start another
     * save.
     */
    data class ToggleState(
        val viewState: ViewState,
        val wasUpdatedFromUi: Boolean
    ) {
        constructor() : this(ViewState(), false)
    }

    sealed class SwitchState {
        data object Hidden : SwitchState()
        sealed class Decided : SwitchState() {
            data object Accepted : Decided()
            data object Declined : Decided()
        }

        /**
         * A hidden switch stays hidden whatever the answer: Declined.withAcceptance(true) gives
         * Accepted, Hidden.withAcceptance(true) stays Hidden.
         */
        fun withAcceptance(accepted: Boolean): SwitchState {
            return if (accepted) this as? Hidden ?: Decided.Accepted else this as? Hidden ?: Decided.Declined
        }
    }

    sealed class SeverelyDisabledRowState {
        data object Hidden : SeverelyDisabledRowState()
        data class Visible(val severelyDisabledState: SevereObdeNexProvider.ExpiryStatus) : SeverelyDisabledRowState()
    }

    @Suppress("LongMethod")
    fun updateToggles() {
        customerProfile?.let {
            val currentViewState = ViewState(
                severelyDisabledRowState = when (configProvider.readValue(CustomerFlags.severelyDisabledStatus)) {
                    true -> SeverelyDisabledRowState.Visible(severelyDisabledState)
                    false -> SeverelyDisabledRowState.Hidden
                },
                wheelchairAccessSwitchState = when {
                    configProvider.readValue(CustomerFlags.wheelchairDisabled) -> SwitchState.Hidden
                    it.wheelchairAccess -> SwitchState.Decided.Accepted
                    else -> SwitchState.Decided.Declined
                },
                extendedWalkingTimeSwitchState = when (it.extendedWalkingTime) {
                    true -> SwitchState.Decided.Accepted
                    false -> SwitchState.Decided.Declined
                },
                visualImpairmentSwitchState = when (it.hasVisualImpairment) {
                    true -> SwitchState.Decided.Accepted
                    false -> SwitchState.Decided.Declined
                }
            )
            viewStateLiveData.value = currentViewState
            toggleStateSubject.onNext(ToggleState(currentViewState, false))
        }
    }

    override fun onCleared() {
        disposables.clear()
        updateDisposables.clear()
    }

    /**
     * Applies the switches to a copy of the profile. A hidden wheelchair switch keeps the stored
     * value; the other hidden switches count as false.
     */
    private fun CustomerProfile.updated(viewState: ViewState) = copy(
        wheelchairAccess = when (viewState.wheelchairAccessSwitchState) {
            SwitchState.Hidden -> wheelchairAccess
            SwitchState.Decided.Accepted -> true
            SwitchState.Decided.Declined -> false
        },
        extendedWalkingTime = when (viewState.extendedWalkingTimeSwitchState) {
            SwitchState.Hidden -> false
            SwitchState.Decided.Accepted -> true
            SwitchState.Decided.Declined -> false
        },
        hasVisualImpairment = when (viewState.visualImpairmentSwitchState) {
            SwitchState.Hidden -> false
            SwitchState.Decided.Accepted -> true
            SwitchState.Decided.Declined -> false
        }
    )

    /**
     * Changes only the LiveData, not toggleStateSubject, so a state edited here is never saved.
     */
    fun updateViewState(block: (ViewState) -> ViewState) {
        viewStateLiveData.value = viewStateLiveData.value?.let(block)
    }

    /** The saved profile of an update; a refused update fails the save like a failed request. */
    private object UpdatedProfileMapper : io.reactivex.rxjava3.functions.Function<UpdateCustomerProfileResult, CustomerProfile> {
        override fun apply(result: UpdateCustomerProfileResult): CustomerProfile = when (result) {
            is UpdateCustomerProfileResult.Success -> result.customerProfile
            UpdateCustomerProfileResult.Error -> throw IllegalStateException("Customer profile update refused")
        }
    }

    private companion object {
        /**
         * Milliseconds a UI switch state must hold before it is saved.
         */
        private const val UI_UPDATE_THROTTLE = 500L
    }
}
