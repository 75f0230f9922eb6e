/*
 * Tests BookingParametersRepository's cache using a fake clock, default settings and a counting
 * fake source. The clock reads the mutable now on every access, so advancing now moves the
 * repository's time. loads counts source calls and is also used to name each result's vehicle
 * group (g1, g2), so the id shows which load produced the current value.
 */
package app.obmeria

import app.config.SettingsReader
import app.config.model.ConfigOptionBase
import booking.BookingParameters
import booking.BookingResult
import booking.VehicleGroup
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import trip.bookingparameters.BookingParametersSource
import util.time.ClockProvider

/** Booking parameters are fetched once and served from the cache for two hours. */
@RunWith(RobolectricTestRunner::class)
class BookingParametersRepositoryTest {

    private var now = Instant.parse("2026-01-01T10:00:00Z")
    private val clockProvider = object : ClockProvider {
        // This is a getter, not a stored clock, so each read sees the current now.
        override val clock: Clock get() = Clock.fixed(now, ZoneOffset.UTC)
    }
    private val settings = object : SettingsReader {
        // Every option returns its own default, so the two hour lifetime tested here is the
        // default value.
        override fun <T> readValue(key: ConfigOptionBase<T>): T = key.default
        override fun readStrings(): Map<String, String> = emptyMap()
        override fun <T> readSetting(key: ConfigOptionBase<T>, logging: Boolean): T = key.default
    }
    private var loads = 0
    private val source = object : BookingParametersSource {
        override suspend fun load(): BookingResult {
            loads++
            return BookingResult.Success(
                BookingParameters(listOf(VehicleGroup("g$loads", listOf("area-1"), 6, 1, 1, 1)), emptyList()),
            )
        }
    }
    /**
     * Dispatchers.Unconfined starts work on the calling thread, and the fake source never
     * suspends. So the assertions right after refresh see the finished load.
     */
    private val repository = BookingParametersRepository(clockProvider, settings, source, Dispatchers.Unconfined)

    @Test
    fun refreshUsesTheCacheUntilItIsTwoHoursOld() {
        repository.refresh()
        assertEquals("g1", repository.controller.value!!.vehicleGroups.single().id)

        // 119 minutes after the first load, the cache is still used and the source is not called.
        now = now.plus(Duration.ofMinutes(119))
        repository.refresh()
        assertEquals(1, loads)

        // The cache is now 121 minutes old, so refresh loads again.
        now = now.plus(Duration.ofMinutes(2))
        repository.refresh()
        assertEquals(2, loads)
        assertEquals("g2", repository.controller.value!!.vehicleGroups.single().id)
    }

    @Test
    fun resetClearsTheParametersAndTheCache() {
        repository.refresh()
        // reset clears the value even though no time has passed.
        repository.reset()
        assertNull(repository.controller.value)
        // The clock has not moved, so this second load shows reset also dropped the cache.
        repository.refresh()
        assertEquals(2, loads)
    }
}
