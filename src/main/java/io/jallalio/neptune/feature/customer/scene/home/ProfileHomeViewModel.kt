/*
 * Holds the state of the profile home screen. From init it subscribes to the profile repository's
 * update stream and keeps the latest profile together with the marketing permission. Updates are
 * fetched on the io scheduler and delivered on the main thread, where CustomerProfileConsumer
 * passes them to onProfileUpdated, which stores the profile and calls publishViewState. No
 * ViewState is published until both the profile and marketingPermission are non-null. One-shot UI
 * actions are typed as the sealed Effect class and exposed through a LiveData of Event-wrapped
 * effects. Subscriptions collect in disposables and are cleared in onCleared.
 */
package io.jallalio.neptune.feature.customer.scene.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import auth.AuthLifecycleManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.config.SettingsReader
import app.customer.CustomerConsentRepository
import app.customer.CustomerProfileRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.util.event.Event
import customer.flags.CustomerFlags
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import app.money.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

open class ProfileHomeViewModel(private val configProvider: SettingsReader,
                                    internal val authLifecycleManager: AuthLifecycleManager,
                                    internal val customerProfileRepository: CustomerProfileRepository,
                                    internal val customerConsentRepository: CustomerConsentRepository) : ViewModel() {
    var isInitialized: Boolean = false
    internal val disposables = CompositeDisposable()
    /**
     * Null keeps publishViewState from emitting anything; only a non-null value lets a ViewState
     * through.
     */
    var marketingPermission: Boolean? = null
    /**
     * Replaced on every profile update that onProfileUpdated receives.
     */
    internal var customerProfile: CustomerProfile? = null

    val viewState: MutableLiveData<ViewState> = MutableLiveData()
    /**
     * Each effect is wrapped in Event before being exposed here.
     */
    val effects: MutableLiveData<Event<Effect>> = MutableLiveData()

    init {
        // Empty optionals are dropped by the filter, so the !! in map never sees null. Stream
        // errors go to RxJava's default error consumer rather than to the view.
        customerProfileRepository.getProfileUpdates()
                .filter { it.isPresent }
                .map { it.value!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CustomerProfileConsumer(), Functions.ERROR_CONSUMER)
                .addTo(disposables)
    }

    override fun onCleared() {
        // Disposes the profile subscription so the repository stream stops calling back into a
        // cleared ViewModel.
        disposables.clear()
    }

    /**
     * Passing null clears the stored profile; publishViewState then returns early and the previous
     * viewState value stays in place.
     */
    fun onProfileUpdated(updatedCustomerProfile: CustomerProfile?) {
        customerProfile = updatedCustomerProfile
        publishViewState()
    }

    // Publishes a view state only once both the marketing permission and the profile are known
    fun publishViewState() {
        // Example: with the permission true and the profile still null, nothing is emitted. Once a
        // profile arrives, a ViewState with isMarketingPermissionEnabled true is published.
        val marketingPermission = marketingPermission ?: return
        val customerProfile = customerProfile ?: return
        // Setting value directly requires the main thread, which the observeOn on the profile
        // stream provides for updates.
        viewState.value = ViewState(customerProfile,
                showEmailUnverified = !customerProfile.isEmailVerified,
                showBrivaTor = !(configProvider.readValue(CustomerFlags.brivaTorInterimDisabled)),
                isMarketingPermissionEnabled = marketingPermission)
    }

    /**
     * Every subtype overrides toString to return exactly its own object name.
     */
    sealed class Effect {
        data object NavigateToChangeName : Effect() {
            override fun toString(): String {
                return "NavigateToChangeName"
            }
        }

        data object NavigateToAccountAndPrivacy : Effect() {
            override fun toString(): String {
                return "NavigateToAccountAndPrivacy"
            }
        }

        data object NavigateToAccessibilitySettings : Effect() {
            override fun toString(): String {
                return "NavigateToAccessibilitySettings"
            }
        }

        data object NavigateToBrivaTor : Effect() {
            override fun toString(): String {
                return "NavigateToBrivaTor"
            }
        }

        data object RestartApp : Effect() {
            override fun toString(): String {
                return "RestartApp"
            }
        }

        data object ShowEmailCantBeChangedError : Effect() {
            override fun toString(): String {
                return "ShowEmailCantBeChangedError"
            }
        }

        data object NavigateToEmailResend : Effect() {
            override fun toString(): String {
                return "NavigateToEmailResend"
            }
        }

        data object ShowLoadErrorAndNavigateBack : Effect() {
            override fun toString(): String {
                return "ShowLoadErrorAndNavigateBack"
            }
        }

        data object ShowSignOutDialog : Effect() {
            override fun toString(): String {
                return "ShowSignOutDialog"
            }
        }

        data object ShowPhoneNumberCantBeChangedError : Effect() {
            override fun toString(): String {
                return "ShowPhoneNumberCantBeChangedError"
            }
        }
    }

    /**
     * Equality and copy cover only the four constructor properties.
     */
    data class ViewState(val customerProfile: CustomerProfile,
                         val showEmailUnverified: Boolean,
                         val showBrivaTor: Boolean,
                         val isMarketingPermissionEnabled: Boolean) {
        /**
         * Declared in the body, so it is not part of equals, hashCode or copy.
         */
        val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    }

    /**
     * Declared inner so it can call onProfileUpdated on the enclosing ViewModel.
     */
    private inner class CustomerProfileConsumer : Consumer<CustomerProfile> {
        override fun accept(customerProfile: CustomerProfile) = onProfileUpdated(customerProfile)
    }
}
