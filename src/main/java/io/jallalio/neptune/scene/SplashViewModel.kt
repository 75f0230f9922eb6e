/*
 * Decides when the splash screen may navigate and where it goes. onViewReady refreshes the service
 * config and keeps any deferred e-mail verification code. If a session has already started, it
 * queries the auth flow directly. Otherwise it starts a delay timer, acquires location once the
 * force-update check passes, and runs SplashLocationTask. Each auth state is mapped to a FlowState
 * and stored, and emitPendingNavigation posts it only after locationPermissionMissing becomes
 * true. Service config errors and auth errors post ShowRetryDialog instead.
 */
package io.jallalio.neptune.scene

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.flow.AuthFlow
import authstate.AuthStateMapper
import config.SplashConfiguration
import deeplink.DeepLinkNavigator
import app.deeplink.DeepLinkAction
import app.onboarding.flow.FlowState
import app.util.event.Event
import app.forceupdate.ForceUpdateManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.location5.LocationViewModel
import logging.Logger
import app.marketing3.MarketingPushPayload
import app.permissions2.FineLocationPermissionChecker
import app.money.clearAndAdd
import app.iot.connection.ServiceConfigSource
import app.session2.SessionStartManager
import forceupdatemodel.ForceUpdateState
import app.init.AnalyticsDeepLinkHelper
import app.init.CustomerLocationState
import app.auth4.AuthState
import app.session3.ServiceConfigState
import app.splash.SplashLocationTask
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashViewModel @Inject constructor (
    private val splashConfiguration: SplashConfiguration,
    private val handleMarketingPushPayload: AnalyticsDeepLinkHelper,
    private val translateDeepLink: DeepLinkNavigator,
    private val forceUpdateManager: ForceUpdateManager,
    private val serviceConfigRepository: ServiceConfigSource,
    private val authInitManager: AuthFlow,
    private val transformAuthenticationStateToDestination: AuthStateMapper,
    private val checkLocationPermissionGranted: FineLocationPermissionChecker,
    internal val getLatestCustomerLocationAfterStart: CustomerLocationState,
    internal val locationRepository: LocationViewModel,
    private val appSessionStartManager: SessionStartManager,
) : ViewModel() {

    /**
     * Holds the splash timer. The timer is cleared by cleanup, onCleared and cleanupSplashTimer.
     */
    internal val disposables = CompositeDisposable()

    internal val startTimeMillis = System.currentTimeMillis()
    /**
     * While this is false, emitPendingNavigation emits nothing, and the pause and resume hooks
     * manage the timer and location. It becomes true when a session has already started or when
     * fine location permission is missing.
     */
    internal var locationPermissionMissing: Boolean = false
    private var pendingDeepLink: String? = null
    private var pendingDestination: FlowState? = null
    /**
     * This tag is random for each view model instance, so clearLocation and subscribe always use
     * the same key.
     */
    internal val locationTag = UUID.randomUUID().toString()

    val viewState: StateFlow<ViewState> = MutableStateFlow(ViewState()).asStateFlow()
    /**
     * emitPendingNavigation sets value directly, which requires the main thread. The timer
     * observes on the main thread, and viewModelScope runs on the main dispatcher.
     */
    val navigationEvents = MutableLiveData<Event<SplashAction>>()

    sealed class SplashAction {
        data object ShowRetryDialog : SplashAction()
        data class NavigateTo(val authenticationDestination: FlowState) : SplashAction()
    }

    data class ViewState(
        val showDebugInitUi: Boolean = false,
    )

    fun onViewReady() {
        viewModelScope.launch {
            serviceConfigRepository.refresh()
        }

        // A deep link that is not handled right away is kept for later
        val remainingDeepLink = translateDeepLink()
        /**
         * Only a deferred e-mail verification code is kept. Any other result leaves pendingDeepLink
         * null.
         */
        pendingDeepLink = (remainingDeepLink as? DeepLinkAction.EmailVerification)?.verificationCode

        if (appSessionStartManager.isSessionStarted()) {
            // Without the location step the destination is emitted as soon as the auth state gives one.
            locationPermissionMissing = true
            authInitManager.checkAuthState()
        } else {
            startSplashTimer()
            // A StateFlow replays its current value to a new collector. So if the check already
            // reports NotRequired, acquireLocation runs immediately.
            forceUpdateManager.state
                .filterIsInstance<ForceUpdateState.Checked.NotRequired>()
                .onEach { acquireLocation() }
                .launchIn(viewModelScope)
            forceUpdateManager.state.filterIsInstance<ForceUpdateState.Error>()
                .onEach(SplashRetryCollector(this)::handle)
                .launchIn(viewModelScope)
            viewModelScope.launch {
                SplashLocationTask(this@SplashViewModel).run()
            }
        }

        // A failed service config or auth step offers the retry.
        serviceConfigRepository.getLoadState().filterIsInstance<ServiceConfigState.ErrorState>()
            .onEach { navigationEvents.postValue(Event(SplashAction.ShowRetryDialog)) }
            .launchIn(viewModelScope)
        /**
         * An ErrorState posts the retry dialog and is still mapped and stored. Its destination can
         * therefore be emitted as well.
         */
        viewModelScope.launch {
            authInitManager.getState().collect { authenticationState ->
                if (authenticationState is AuthState.ErrorState) navigationEvents.postValue(Event(SplashAction.ShowRetryDialog))
                val destination = transformAuthenticationStateToDestination(authenticationState, pendingDeepLink)
                pendingDestination = destination
                emitPendingNavigation()
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
        locationPermissionMissing = false
        pendingDestination = null
    }

    /**
     * Only the Rx timer stops here. Coroutines launched in viewModelScope keep running until the
     * view model is cleared.
     */
    fun cleanup() {
        disposables.clear()
    }

    fun cleanupSplashTimer() {
        // Nothing happens while permission is missing or before the force-update check reports
        // NotRequired.
        if (!locationPermissionMissing && forceUpdateManager.state.value is ForceUpdateState.Checked.NotRequired) {
            disposables.clear()
            locationRepository.subscribe(locationTag)
        }
    }

    fun restartSplashTimer() {
        // The timer restarts with the full delay, not the remaining time. For example, with
        // delayMillis 2000 and a pause after 1500 ms, navigation can come 2000 ms after resume.
        // acquireLocation also rechecks the permission at this point.
        if (!locationPermissionMissing && forceUpdateManager.state.value is ForceUpdateState.Checked.NotRequired) {
            startSplashTimer()
            acquireLocation()
        }
    }

    internal fun emitPendingNavigation() {
        // Example: a destination mapped while the flag is false is stored but not emitted. A timer
        // firing in that state does nothing either.
        if (!locationPermissionMissing) return
        // Each call wraps the destination in a new Event. The timer and the auth collector can
        // therefore each emit the same destination.
        pendingDestination?.also { flowState ->
            navigationEvents.value = Event(SplashAction.NavigateTo(authenticationDestination = flowState))
        }
    }

    private fun startSplashTimer() {
        Single.timer(splashConfiguration.delayMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                emitPendingNavigation()
            }.also { it.clearAndAdd(disposables) }
    }

    /**
     * Missing permission sets the flag. This opens the navigation gate and stops the pause and
     * resume hooks from doing further location work.
     */
    fun acquireLocation() {
        if (checkLocationPermissionGranted.hasFineLocationPermission()) {
            Logger.log("Starting location acquisition")
            locationRepository.clearLocation(locationTag)
        } else {
            Logger.log("Location acquisition not possible due to missing permission")
            locationPermissionMissing = true
        }
    }

    /**
     * Both fields are optional. Each is applied only when present, and a coupon overwrites the
     * helper's current tripData.
     */
    fun handleMarketingPushPayload(pushPayload: MarketingPushPayload) {
        // Analytics
        pushPayload.analyticsTracker?.also { analyticsTracker ->
            handleMarketingPushPayload.analyticsHelper.setTrackerId(analyticsTracker)
        }

        // Deep links
        pushPayload.couponCode?.also { couponCode ->
            handleMarketingPushPayload.deepLinkRepository.tripData = DeepLinkAction.Coupon(couponCode)
        }
    }
}
