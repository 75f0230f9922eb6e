/*
 * Starts a LocalBackend and takes the directions store from a signed-in singleton component. It
 * asks for a foot walk and a wheelchair walk between the same two points and waits until the
 * store's map holds both results. It then repeats the foot request, checks paths and durations,
 * and checks that the backend received only two requests. The results are looked up by
 * WalkingDirectionsCacheKey, which holds start, destination and profile.
 */
package app.directions.state

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import brarora.WalkingDirectionsCacheKey
import dagger.hilt.android.internal.modules.ApplicationContextModule
import directions2.CalculateDirections
import directions2.DirectionsResult
import directions2.RouteProfile
import io.jallalio.neptune.contract.model.Location
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.signIn

/**
 * The walking directions to the pickup are asked for once and kept by start, destination
 * and profile; a wheelchair walk takes longer than one on foot.
 */
@RunWith(RobolectricTestRunner::class)
class WalkingDirectionsTest {

    /**
     * A new backend for each test instance, closed in tearDown.
     */
    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun directionsToThePickupAreCachedPerProfile() = runBlocking {
        backend.start()
        // Signed in on the component before the store is taken from it.
        val store = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
            .directionsStoreProvider.get()
        val customer = Location(53.5500, 9.9900)
        // 0.0009° of latitude × about 111 km per degree ≈ 100 m.
        val pickup = Location(53.5509, 9.9900) // about 100 m north
        // Trip and area ids are the same for every request, so only the profile separates the
        // cache entries.
        fun walk(profile: RouteProfile) = CalculateDirections(customer, pickup, "trip-1", "hamburg", profile)

        store.calculate(walk(RouteProfile.ProfileFoot))
        store.calculate(walk(RouteProfile.ProfileWheelchair))
        // Waits up to 60 s for the map to hold both profiles' results.
        val directions = withTimeout(60_000) { store.getDirections().first { it.size == 2 } }
        // A repeat of a request already cached. The request count asserted below stays at 2.
        store.calculate(walk(RouteProfile.ProfileFoot))

        val foot = directions.getValue(WalkingDirectionsCacheKey(customer, pickup, RouteProfile.ProfileFoot)) as DirectionsResult.Success
        val wheelchair = directions.getValue(WalkingDirectionsCacheKey(customer, pickup, RouteProfile.ProfileWheelchair)) as DirectionsResult.Success
        assertEquals(listOf(customer, pickup), foot.path)
        // About 100 m in 71 s on foot (≈1.4 m/s) against 100 s by wheelchair (1.0 m/s).
        assertEquals(71L, foot.duration.seconds)
        assertEquals(100L, wheelchair.duration.seconds)
        assertEquals(2, backend.directions.requests.size)
    }
}
