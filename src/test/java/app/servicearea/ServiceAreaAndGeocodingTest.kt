/*
 * Checks that CompositeGeocoder still answers when its device ReverseGeocoder always fails. It
 * must answer both its coroutine address lookup and its Rx zip-code lookup, with a stub location
 * repository and a fake places repository as its other sources. RxJava's IO scheduler is replaced
 * by a trampoline before each test and reset after it, so blockingGet runs the whole chain on the
 * test thread.
 */
package app.servicearea

import address.search.places.FakePlacesRepository
import address.search.result.AddressResult
import address.search.result.ZipCodeResult
import app.geocoding.CompositeGeocoder
import geocode.api.StubLocationRepository
import geocoding.ReverseGeocoder
import io.jallalio.neptune.contract.model.Location
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The address lookup behind choosing pickup and destination. */
@RunWith(RobolectricTestRunner::class)
class ServiceAreaAndGeocodingTest {
    @Before
    fun setUp() {
        // Work scheduled on Schedulers.io() runs at once on the calling thread instead of on a
        // background pool.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Restores the default scheduler handlers so the override does not leak into other tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun addressLookupFallsBackToWebGeocodingWhenTheDeviceGeocoderFails() {
        // Both device paths fail: the Rx one emits an IllegalStateException and the suspend one
        // returns AddressResult.Error.
        val failingDevice = object : ReverseGeocoder {
            override fun geocodeFlow(latitude: Double, longitude: Double): Single<ZipCodeResult> =
                Single.error(IllegalStateException("no geocoder"))
            override suspend fun geocode(latitude: Double, longitude: Double): AddressResult = AddressResult.Error
        }
        val geocoder = CompositeGeocoder(failingDevice, StubLocationRepository(), FakePlacesRepository())

        val address = runBlocking { geocoder.geocodeLocation(Location(53.5, 10.0)) }
        val zip = geocoder.reverseGeocode(53.5, 10.0).blockingGet()

        assertEquals("Acme", (address as AddressResult.Success).address.primaryText)
        assertEquals(ZipCodeResult.Success("12345"), zip)
    }
}
