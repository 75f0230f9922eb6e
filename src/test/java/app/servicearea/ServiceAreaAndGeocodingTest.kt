package app.servicearea

import address.search.places.FakePlacesRepository
import address.search.result.AddressResult2
import address.search.result.ZipCodeResult
import app.config.SettingsReader
import app.config.model.ConfigOptionBase
import app.geocoding.CompositeGeocoder
import app.servicearea.cache.ServiceAreaCacheImpl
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
import service.area.Area
import service.area.ChildAge
import service.area.Geometry
import service.area.GetServiceAreasBytesResult
import service.area.GetServiceAreasResult
import service.area.LocationAttributes
import service.area.ServiceArea
import service.area.ServiceParameters
import util.time.SystemDateProvider
import java.util.Date

/** Job 6: the service-area check and the address lookup behind choosing pickup and destination. */
@RunWith(RobolectricTestRunner::class)
class ServiceAreaAndGeocodingTest {
    private val defaults = object : SettingsReader {
        override fun <T> readValue(key: ConfigOptionBase<T>): T = key.default
        override fun readStrings(): Map<String, String> = emptyMap()
        override fun <T> readSetting(key: ConfigOptionBase<T>, logging: Boolean): T = key.default
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    private fun area(id: String, validFrom: Date): ServiceArea {
        val corner = Location(53.5, 10.0)
        return ServiceArea(
            id, id, validFrom, "de", mapOf("de" to id),
            LocationAttributes(Area(Geometry("Polygon", listOf(corner))), corner, corner, "Europe/Berlin", "Hamburg", "DE", corner),
            ServiceParameters(maxSeats = 6, childSeats = 2),
            ChildAge(min = 0, max = 14),
        )
    }

    @Test
    fun refreshKeepsOnlyAreasThatAreAlreadyValid() {
        val active = area("active", Date(0))
        val future = area("future", Date(System.currentTimeMillis() + 86_400_000))
        val api = object : ServiceAreaSource {
            override fun getServiceAreasWithFallback(): Single<GetServiceAreasResult> =
                Single.just(GetServiceAreasResult.Success(listOf(active, future)))
            override fun getServiceAreaData(): Single<GetServiceAreasBytesResult> =
                Single.just(GetServiceAreasBytesResult.Error)
        }
        val noPreCache = object : ServiceAreaResultProvider {
            override fun getServiceAreasWithFallback(): Single<GetServiceAreasResult> =
                Single.just(GetServiceAreasResult.Error)
        }
        val cache = ServiceAreaCacheImpl(SystemDateProvider(), defaults, api, noPreCache)

        cache.refresh()

        assertEquals(listOf(active), cache.getServiceAreasState().value)
    }

    @Test
    fun addressLookupFallsBackToWebGeocodingWhenTheDeviceGeocoderFails() {
        val failingDevice = object : ReverseGeocoder {
            override fun geocodeFlow(latitude: Double, longitude: Double): Single<ZipCodeResult> =
                Single.error(IllegalStateException("no geocoder"))
            override suspend fun geocode(latitude: Double, longitude: Double): AddressResult2 = AddressResult2.Error
        }
        val geocoder = CompositeGeocoder(failingDevice, StubLocationRepository(), FakePlacesRepository())

        val address = runBlocking { geocoder.geocodeLocation(Location(53.5, 10.0)) }
        val zip = geocoder.reverseGeocode(53.5, 10.0).blockingGet()

        assertEquals("Acme", (address as AddressResult2.Success).address.primaryText)
        assertEquals(ZipCodeResult.Success("12345"), zip)
    }
}
