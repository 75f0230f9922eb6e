/*
 * Runs CombineFlows once over fixed inputs to see how it moves the trip flow's state. stateAfter
 * first puts the repository into a starting state. It then passes eight flows: the repository's
 * own state flow first, the active trip's info seventh, and constant values in the other places.
 * After the first combined emission it reads the repository's current state back. The dependencies
 * are real repositories built over default settings, an empty cache and a service and pusher whose
 * calls all throw "not called", so any network or pusher access fails the test.
 */
package app.zentevan

import app.altatro.ZenteVanStateRepositoryImpl
import app.animation.property.StringCacheTopic
import app.booking.LocationSelection
import app.config.SettingsReader
import app.config.model.ConfigOptionBase
import app.eltafen.ZalroNorService
import app.idling.SwitchableIdlingResource
import app.locale.CacheStore
import app.obmeria.BookingRepositoryImpl
import app.obmeria.TripPreferencesRepositoryImpl
import app.pusher2.PusherSyncSource
import app.trip3.ActiveZenteVan
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTrip
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.DrivingSystem
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.DallaTo
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.neptune.shared.trip.flow.model.model.StopArea
import io.jallalio.neptune.shared.trip.flow.model.model.TimeRangeOld
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trip flow follows the active trip's execution status (CombineFlows). */
@RunWith(RobolectricTestRunner::class)
class CombineFlowsTest {

    /**
     * Every setting reads as its key's default value, so the booking repositories see only
     * defaults.
     */
    private val settings = object : SettingsReader {
        override fun <T> readValue(key: ConfigOptionBase<T>): T = key.default
        override fun readStrings(): Map<String, String> = emptyMap()
        override fun <T> readSetting(key: ConfigOptionBase<T>, logging: Boolean): T = key.default
    }
    private val noService = object : ZalroNorService {
        override suspend fun requestTrip(trip: RequestTrip) = error("not called")
        override suspend fun orderTrip(trip: OrderTrip) = error("not called")
        override suspend fun cancelPrebooking(trip: PrebookingCancelTrip) = error("not called")
    }
    private val noCache = object : CacheStore {
        override fun putValues(topic: StringCacheTopic, vararg strings: String) {}
        override fun observeValues(topic: StringCacheTopic) = MutableStateFlow(emptySet<String>())
    }
    /**
     * A dynamic proxy implements PusherSyncSource and throws from every method. Any pusher call
     * made by ActiveZenteVan or PrebookingInfoProvider therefore fails the test.
     */
    @Suppress("UNCHECKED_CAST")
    private val noPusher = java.lang.reflect.Proxy.newProxyInstance(
        PusherSyncSource::class.java.classLoader, arrayOf(PusherSyncSource::class.java)
    ) { _, _, _ -> error("not called") } as PusherSyncSource<TripInfo>

    /**
     * The test reads the resulting state from this repository, which is shared with the
     * dependencies.
     */
    private val states = ZenteVanStateRepositoryImpl(SwitchableIdlingResource("test"))
    /**
     * PrebookingInfoProvider gets its own BookingRepositoryImpl and the same pusher proxy cast to
     * the prebooking info type. The cast is unchecked because the type argument is erased at run
     * time.
     */
    private val dependencies = ZenteVanDependencies(
        states, TripPreferencesRepositoryImpl(), BookingRepositoryImpl(settings, noService, Dispatchers.Unconfined),
        ActiveZenteVan(noPusher, noCache, Dispatchers.Unconfined), ShouldShowTrip,
        ShouldRetryRequestTrip(), ShouldResetBookingFlow(), ShouldResetPrebooking(),
        @Suppress("UNCHECKED_CAST")
        PrebookingInfoProvider(
            BookingRepositoryImpl(settings, noService, Dispatchers.Unconfined),
            noPusher as PusherSyncSource<io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo>,
        ),
    )

    private val place = NamedLocation(Location(53.55, 10.0), "Jungfernstieg")
    private val area = StopArea(Location(53.55, 10.0), 50, DallaTo.SingleDuration(2))

    /**
     * Only the status and the prebooked flag vary: both places, both stop areas and both time
     * ranges are the same for every trip.
     */
    private fun trip(status: ExecutionStatus, prebooked: Boolean = false) = TripInfo(
        "trip-1", "area-1", SeatInfo(1, 0, 1, 0, 0, 0), place, place,
        TimeRangeOld(Date(0), Date(60_000)), TimeRangeOld(Date(0), Date(60_000)), null, status,
        null, null, null, null, DrivingSystem.Manual, area, area, prebooked,
    )

    /**
     * Each call resets the repository to flowState first, so the cases in one test do not carry
     * state into each other.
     */
    private fun stateAfter(flowState: ZenteVanState, tripInfo: TripInfo?): ZenteVanState = runBlocking {
        states.setZenteVanState(flowState)
        // Apart from the state flow and tripInfo, the flows hold two unselected locations, four
        // nulls and false.
        @Suppress("UNCHECKED_CAST")
        val flows = arrayOf<Flow<Any?>>(
            states.zenteVanState, MutableStateFlow(LocationSelection.NotSelected()),
            MutableStateFlow(LocationSelection.NotSelected()), MutableStateFlow(null), MutableStateFlow(null),
            MutableStateFlow(null), MutableStateFlow(tripInfo), MutableStateFlow(false),
        )
        // Only the first emission is collected, and the state read next is whatever the repository
        // holds after it.
        CombineFlows(flows, dependencies).first()
        states.zenteVanState.value
    }

    @Test
    fun uncommittedTripWaitsForCommitment() {
        // From Order, an uncommitted trip leads to waiting for commitment, either AdHoc or
        // Prebooked depending on the trip's prebooked flag.
        assertEquals(ZenteVanState.WaitingForTripCommitment.AdHoc, stateAfter(ZenteVanState.Order, trip(ExecutionStatus.Uncommitted)))
        assertEquals(
            ZenteVanState.WaitingForTripCommitment.Prebooked,
            stateAfter(ZenteVanState.Order, trip(ExecutionStatus.Uncommitted, prebooked = true)),
        )
    }

    @Test
    fun tripOverReturnsToOriginSelection() {
        // Both a trip that ended as NoShow while waiting and having no trip during the ride send
        // the flow back to choosing the origin.
        assertEquals(ZenteVanState.AddressSelection.Origin, stateAfter(ZenteVanState.WaitingForTripCommitment.AdHoc, trip(ExecutionStatus.NoShow)))
        assertEquals(ZenteVanState.AddressSelection.Origin, stateAfter(ZenteVanState.BoardingPass.Ride, null))
        // Not in a trip state and no trip: the flow stays where it is.
        assertEquals(ZenteVanState.Preferences, stateAfter(ZenteVanState.Preferences, null))
    }
}
