/*
 * Keeps the navigation drawer's UI state in LiveData. The init block starts every flow collection
 * in viewModelScope, so collection begins at construction and ends when the ViewModel is cleared.
 * Drawer availability and indicator visibility are combined into viewState. The profile cache and
 * the debug flag each patch their own field of the shared profileState through copy, so neither
 * update wipes out the other. navigateToObveTec posts navigation requests, wrapped in Event, to
 * navigationEvents.
 */
package io.jallalio.neptune.scene.navigation

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.customer.CustomerProfileRepository
import app.init.AnyTrueFlow
import app.init.HasAnyIndicatorDependency
import app.init.IndicatorsDependencies
import app.init.ShouldShowDebugFeaturesUseCase
import app.init.ZenteVanDebugDependencies
import app.init.ZenteVanDebugFlow
import app.navigation.Destination
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.core.navigation.indicator.model.Indicator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import obvetec.ObveTecStore

@Suppress("TooManyFunctions")
class DrawerViewModel(
    customerProfileRepository: CustomerProfileRepository,
    val navigateForwardRepository: ObveTecStore,
    getIndicators: IndicatorsDependencies,
    hasAnyIndicator: HasAnyIndicatorDependency,
    isDrawerAvailable: ZenteVanDebugDependencies,
    shouldShowDebugFeaturesUseCase: ShouldShowDebugFeaturesUseCase,
    val analyticsHelper: Analytics
) : ViewModel() {

    /**
     * Hidden means the availability flow last emitted false; Available carries whether any
     * indicator provider currently reports true.
     */
    sealed class DrawerState {
        data object Hidden : DrawerState()
        data class Available(val isIndicatorVisible: Boolean) : DrawerState()
    }

    data class ViewState(val drawerState: DrawerState)

    sealed class NavigationEvent {
        data class NavigateToObveTec(val obveTec: Destination) : NavigationEvent()
        /**
         * The defaults point at the help URL resource with both web options off, so
         * NavigateToHelpCenter() with no arguments opens the standard help page.
         */
        data class NavigateToHelpCenter(
            @StringRes val urlStringId: Int = R.string.sideMenu_items_help_url,
            val showTitleWebOption: Boolean = false,
            val hideUrlOnScrollWebOption: Boolean = false
        ) : NavigationEvent()

        sealed class NavigationAction : NavigationEvent() {
            data class Coupon(val code: String) : NavigationAction()
            data class ZenvoMex(val redeemCode: String) : NavigationAction()
            data object AddPaymentMethod : NavigationAction()
        }
    }

    /**
     * customerName stays empty until the profile cache emits a non-null profile, and a null
     * firstName is also stored as an empty string.
     */
    data class CustomerProfileState(
        val isDebugVisible: Boolean = false,
        @StringRes val greetingResourceId: Int = R.string.sideMenu_header_greeting,
        val customerName: String = ""
    )

    data class IndicatorState(
        @JvmField val isVisibleProfileIndicator: Boolean = false,
        @JvmField val isVisibleLoyaltyIndicator: Boolean = false,
        @JvmField val isVisibleZenvoMexIndicator: Boolean = false,
        @JvmField val isVisibleCouponsIndicator: Boolean = false,
        @JvmField val isVisiblePaymentDataIndicator: Boolean = false,
        @JvmField val isVisibleTripHistoryIndicator: Boolean = false,
        @JvmField val isVisibleHelpIndicator: Boolean = false
    )

    var navigateForwardJob: Job? = null

    val profileState = MutableLiveData(CustomerProfileState())
    /**
     * This starts as Available(false), so the drawer shows without an indicator until the combined
     * flow delivers its first value.
     */
    val viewState = MutableLiveData(ViewState(DrawerState.Available(false)))
    val navigationEvents = MutableLiveData<Event<NavigationEvent>>()
    val indicatorState = MutableLiveData(IndicatorState())

    init {
        val drawerAvailability: Flow<Boolean> = ZenteVanDebugFlow(
            isDrawerAvailable.zenteVanStateRepository.zenteVanState,
            isDrawerAvailable
        )

        val indicatorProviders = hasAnyIndicator.indicatorProviders
        // combine emits nothing until every source has emitted once, so an empty provider list is
        // replaced by a single false to let the drawer state still be produced.
        val isAnyIndicatorVisible: Flow<Boolean> = if (indicatorProviders.isEmpty()) {
            flowOf(false)
        } else {
            AnyTrueFlow(indicatorProviders.map { it.indicatorFlow() }.toList().toTypedArray())
        }

        // For example, availability true with indicators false gives Available(isIndicatorVisible
        // = false), while availability false gives Hidden whatever the indicator value is.
        combine(drawerAvailability, isAnyIndicatorVisible) { isDrawerAvailable, isIndicatorsVisible ->
            ViewState(
                if (isDrawerAvailable) {
                    DrawerState.Available(
                        isIndicatorVisible = isIndicatorsVisible
                    )
                } else {
                    DrawerState.Hidden
                }
            )
        }
            .onEach {
                viewState.value = it
            }
            .launchIn(viewModelScope)

        // Null cache values are dropped, and the copy keeps the isDebugVisible value already
        // written by the debug collector below.
        customerProfileRepository.getProfileCache()
            .filterNotNull()
            .onEach { customerProfile ->
                profileState.value = profileState.value?.copy(
                    customerName = customerProfile.firstName ?: ""
                )
            }
            .launchIn(viewModelScope)

        // Only isDebugVisible changes here, so the greeting and the name set by the profile
        // collector survive each emission.
        shouldShowDebugFeaturesUseCase.shouldShowDebugFeatures()
            .onEach { isDebugVisible ->
                profileState.value = profileState.value?.copy(
                    isDebugVisible = isDebugVisible
                )
            }
            .launchIn(viewModelScope)

        merge(*getIndicators.indicatorProviders.map { it.indicatorFlow() }.toTypedArray())
            .onEach(::updateIndicatorState)
            .launchIn(viewModelScope)
    }

    // No indicator type is handled here, so every emitted indicator is rejected.
    private fun updateIndicatorState(indicator: Indicator) {
        throw NoWhenBranchMatchedException()
    }

    /**
     * Each call wraps the destination in a new Event and replaces the current navigationEvents
     * value.
     */
    fun navigateToObveTec(obveTec: Destination) {
        navigationEvents.value = Event(NavigationEvent.NavigateToObveTec(obveTec))
    }
}
