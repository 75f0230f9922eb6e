/*
 * Holds the BrivaTor screen's state and one-off actions. On creation it subscribes to the
 * repository's profile updates on the io scheduler and delivers them on the main thread to
 * ProfileResultConsumer and ProfileErrorConsumer. The subscription is kept in disposables until
 * onCleared. viewState feeds the layout, and viewActions carries events the fragment turns into
 * navigation or error popups. reportError and reportInactiveError both log a failure and emit
 * ShowError; they differ in whether the screen is left.
 */
package io.jallalio.neptune.feature.customer.scene.brivator

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.customer.CustomerProfileRepository
import app.brivator.di.ProfileErrorConsumer
import app.brivator.di.ProfileResultConsumer
import app.money.addTo
import app.util.event.Event
import customer.profile.ProfileUpdater

open class BrivaTorViewModel(
    val customerProfileRepository: CustomerProfileRepository,
    val setBrivaTorState: ProfileUpdater,
    val analyticsHelper: Analytics,
) : ViewModel() {
    /**
     * disposables holds the profile subscription from init; stateDisposables is also cleared in
     * onCleared, so anything added to either ends with the view model.
     */
    val disposables = CompositeDisposable()
    val stateDisposables = CompositeDisposable()

    /**
     * Starts as Loading, so the fragment's resume tracking sees a value before the first profile
     * update.
     */
    val viewState = MutableLiveData<ViewState>(ViewState.Loading)

    /**
     * Exactly one of the three checks is true for each object, which gives the layout plain
     * Boolean flags.
     */
    sealed interface ViewState {
        fun isLoading(): Boolean

        fun isActive(): Boolean

        fun isInactive(): Boolean

        data object Loading : ViewState {
            override fun isLoading(): Boolean = true

            override fun isActive(): Boolean = this is Active

            override fun isInactive(): Boolean = this is InActive
        }

        data object InActive : ViewState {
            override fun isLoading(): Boolean = this is Loading

            override fun isActive(): Boolean = this is Active

            override fun isInactive(): Boolean = true
        }

        data object Active : ViewState {
            override fun isLoading(): Boolean = this is Loading

            override fun isActive(): Boolean = true

            override fun isInactive(): Boolean = this is InActive
        }
    }

    sealed interface ViewAction {
        data object NavigateToAgreements : ViewAction

        data object OpenHelpCenter : ViewAction

        data class ShowError(val navigateBack: Boolean) : ViewAction
    }

    /**
     * Has no initial value; each Event is emitted with setValue, which must be called on the main
     * thread.
     */
    val viewActions = MutableLiveData<Event<ViewAction>>()

    init {
        with(customerProfileRepository) {
            getProfileUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ProfileResultConsumer(this@BrivaTorViewModel),
                    ProfileErrorConsumer(this@BrivaTorViewModel),
                )
                .addTo(disposables)
        }
    }

    override fun onCleared() {
        disposables.clear()
        stateDisposables.clear()
    }

    fun reportError(message: String?, throwable: Throwable?) {
        if (throwable == null) {
            Timber.e(message)
        } else {
            Timber.e(throwable, message)
        }

        viewActions.setValue(Event(ViewAction.ShowError(navigateBack = true)))
    }

    fun reportInactiveError(throwable: Throwable?) {
        if (throwable == null) {
            Timber.e(ERROR_INACTIVE)
        } else {
            Timber.e(throwable, ERROR_INACTIVE)
        }

        // After a failed switch to inactive, the state is set to Active. ShowError(navigateBack =
        // false) then shows the popup while keeping the user on the screen.
        viewState.setValue(ViewState.Active)
        viewActions.setValue(Event(ViewAction.ShowError(navigateBack = false)))
    }

    private companion object {
        const val ERROR_INACTIVE = "Error while setting hvv partnership state to inactive"
    }
}
