/*
 * Keeps the address info repository in step with address selection. The states flow combines trip
 * state, origin and destination selections, booking parameters and a greeting state built from Rx
 * and coroutine sources, and on each emission during origin or destination selection it calls
 * updateAddressInfo. That method maps the service-area check, and for origin the greeting, to an
 * address info state and writes it. The flow's values carry nothing; its effect is these writes,
 * made only while it is collected.
 */
package app.zentevan

import app.addressinfo.AddressInfoRepository
import app.obmeria.ServiceAreaSession
import app.obmeria.TripPreferencesRepository
import app.greeting.AirportCombiner
import app.greeting.AirportMapper
import app.greeting.GreetingSources
import app.greeting.GreetingStateCombiner
import app.greeting.MehrTheaterCombiner
import app.greeting.MehrTheaterMapper
import app.greeting.VerifyEmailGreetingTransform
import app.navigation.target.NavigationTarget
import app.location.IsAddressSelectionOutOfServiceArea
import app.booking.LocationSelection
import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfo
import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfoState
import app.altatro.ZenteVanStateRepository
import booking.BookingParameters
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asObservable
import io.reactivex.rxjava3.core.Observable

class ZenteVanCoordinator(
    private val zenteVanStateRepository: ZenteVanStateRepository,
    private val tripPreferencesRepository: TripPreferencesRepository,
    private val addressInfoRepository: AddressInfoRepository,
    private val zalroNorParametersRepository: ServiceAreaSession,
    private val isAddressSelectionOutOfServiceArea: IsAddressSelectionOutOfServiceArea,
    private val shouldShowGreeting: GreetingSources,
    private val defaultDispatcher: CoroutineDispatcher
) {

    fun updateAddressInfo(
        addressSelectionState: LocationSelection,
        bookingParameters: BookingParameters,
        greetingState: GreetingSources.GreetingState?
    ) {
        // In-progress selections skip the check and count as in the service area, which the next
        // when maps to null, so nothing is written while the user is still choosing.
        val isInSVA = when (addressSelectionState) {
            is LocationSelection.Selected -> isAddressSelectionOutOfServiceArea.check(
                bookingParameters, addressSelectionState.location
            )
            is LocationSelection.NotSelected -> isAddressSelectionOutOfServiceArea.check(
                bookingParameters, addressSelectionState.focus
            )
            is LocationSelection.InProgress -> IsAddressSelectionOutOfServiceArea.Result.InServiceArea
        }

        when {
            // Order matters: the greeting is consulted only for a result other than InServiceArea
            // or OutOfServiceArea, so it never overrides an out-of-area result.
            isInSVA is IsAddressSelectionOutOfServiceArea.Result.InServiceArea -> null
            isInSVA is IsAddressSelectionOutOfServiceArea.Result.OutOfServiceArea -> AddressInfoState.OutOfServiceArea
            greetingState is GreetingSources.GreetingState.ShowGreeting -> {
                when (greetingState.greeting) {
                    NavigationTarget.MehrTheater -> AddressInfoState.ServiceAreaException.MehrTheaterException
                    NavigationTarget.Airport -> AddressInfoState.ServiceAreaException.AirportException
                    NavigationTarget.VerifyEmailAddress -> AddressInfoState.ServiceAreaException.EmailVerificationException
                }
            }
            else -> AddressInfoState.NoneArea
        }?.also {
            // Runs only for a non-null state, writing the service area state first and then a
            // pickup address info.
            addressInfoRepository.setServiceArea(it)
            // The out-of-area note reads the address's service area from the address info: none outside.
            val serviceAreaUid = (isInSVA as? IsAddressSelectionOutOfServiceArea.Result.ServiceArea)?.serviceAreaUuid
            addressInfoRepository.setAddressInfo(AddressInfo.Pickup(serviceAreaUid, isAirport = false))
        }
    }

    /**
     * A getter, so each read builds a new cold chain; every collector subscribes to all sources
     * and triggers its own repository writes.
     */
    val states: Flow<Unit>
        get() {
            val greetingPreferences = shouldShowGreeting.greetingPreferences.observe()
            val mehrTheaterGreeting = shouldShowGreeting.mehrTheaterGreeting
            // Rx combineLatest waits until every source has emitted once and then emits on each
            // change, so no greeting state exists before the visibility and location states are
            // both known.
            val mehrTheaterGreetingState = Observable.combineLatest(
                mehrTheaterGreeting.visibilityStore.visibility.asObservable(),
                mehrTheaterGreeting.locationRepository.activeStates.map(MehrTheaterMapper),
                MehrTheaterCombiner(mehrTheaterGreeting)
            )
            val airportGreeting = shouldShowGreeting.airportGreeting
            val airportGreetingState = Observable.combineLatest(
                airportGreeting.visibilityStore.visibility.asObservable(),
                airportGreeting.locationRepository.activeStates.map(AirportMapper),
                AirportCombiner
            )
            val emailGreeting = shouldShowGreeting.verifyEmailAddressGreeting
            // The four email greeting flows are combined as coroutines and turned into an
            // Observable so they can join the Rx combineLatest below.
            val emailGreetingAttributes = (
                combine(
                    emailGreeting.zenteVanStateRepository.zenteVanState,
                    emailGreeting.tripPreferencesRepository.destinationSelectionState,
                    emailGreeting.emailVerificationRepository.isEmailVerificationInProgress,
                    emailGreeting.emailGreetingRepository.shouldShowVerifyEmailAddressGreeting,
                    VerifyEmailGreetingTransform(emailGreeting)
                )
            ).asObservable()
            val greetingState = Observable.combineLatest(
                greetingPreferences,
                mehrTheaterGreetingState,
                airportGreetingState,
                emailGreetingAttributes,
                GreetingStateCombiner(shouldShowGreeting)
            )
            // The greeting Observable is turned back into a flow, and combine emits only after all
            // five sources have produced a value. The lambda's addressInfo holds the booking
            // parameters, and flowOn runs this work, writes included, on defaultDispatcher.
            return combine(
                zenteVanStateRepository.zenteVanState,
                tripPreferencesRepository.originSelectionState,
                tripPreferencesRepository.destinationSelectionState,
                zalroNorParametersRepository.bookingParameters,
                greetingState.asFlow()
            ) { tripState, origin, destination, addressInfo, greeting ->
                when (tripState) {
                    is ZenteVanState.AddressSelection.Origin -> {
                        updateAddressInfo(origin, addressInfo, greeting)
                    }
                    is ZenteVanState.AddressSelection.Destination -> {
                        // Destination passes no greeting, so a result other than the two named
                        // ones becomes NoneArea; any other trip state writes nothing but still
                        // emits Unit.
                        updateAddressInfo(destination, addressInfo, null)
                    }
                    else -> {
                    }
                }
                Unit
            }.flowOn(defaultDispatcher)
        }
}
