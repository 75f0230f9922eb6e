/*
 * Checks the vehicle marker on the main map for a committed trip before pickup. The trip is
 * published and polled, the state is forced, and the test waits until the trip-info source holds
 * published data. It then hands two vehicle-location messages straight to the vehicle-location
 * source's byte handler. The first fix carries a bearing of 90, and the marker at its position
 * must be rotated to 90. The second fix has no bearing, and the marker at the new position must
 * still show 90.
 */
package io.jallalio.neptune.feature.trip.flow.map.scene.map

import androidx.fragment.app.commitNow
import app.di.ComponentTestApp
import app.map.items.MapGestureMode
import backend.LocalBackend
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Vehicle
import io.jallalio.protos.belterix.vehiclelocation.pusher.v1.Location
import io.jallalio.protos.belterix.vehiclelocation.pusher.v1.LocationUpdate
import io.jallalio.protos.common.envelope.v1.Envelope
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.await
import testing.launchMainActivity
import testing.mainMapFragment
import testing.pollStoredMessages
import testing.tripInfoMessage

/**
 * While the trip map shows a committed trip, the main screen's map draws the trip's vehicle where the
 * vehicle-location topic reports it, turned to its bearing, and keeps that heading for a fix that
 * has no bearing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripMapVehicleMarkerTest {

    private val backend = LocalBackend().apply { start() }
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    /** A vehicle-location message as the MQTT topic delivers it. */
    private fun vehicleAt(seq: Long, lat: Double, lon: Double, bearing: Float?) = Publish(
        namespace = "trip-experience", producer_id = "tripx-pass-app-backend", schema = "vehicle-location", seq_nr = seq,
        payload = Envelope(
            payload = LocationUpdate(Location(lat, lon, bearing), "v1", "trip-1", Instant.now()).encodeByteString(),
        ).encodeByteString(),
    ).encode()

    @Test
    fun vehicleMarkerFollowsTheReportedPositionAndBearing() {
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        component.mapConfigurationRepositoryProvider.get().apply {
            setState(MapGestureMode.Enabled.All)
            setLoading(true)
        }
        backend.storedMessages.publish(
            tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED, Vehicle(id = "v1", label = "HH-NP 42")).encodeByteString()),
        )
        component.pollStoredMessages(500L)
        component.zenteVanStateRepositoryProvider.get().setZenteVanState(ZenteVanState.BoardingPass.BeforePickup)
        val tripMap = TripMapFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, tripMap) }
        // The map behind the trip sheet, in the main screen's drawer.
        val googleMap = activity.mainMapFragment().googleMap!!
        // The wait ends once the trip-info source holds a non-null published value. The vehicle
        // fixes below are sent only after that.
        await { component.tripInfoSourceProvider.get().publishedData.value }

        val vehicles = component.vehicleLocationSourceProvider.get()
        // The fix goes in as fully encoded bytes, a LocationUpdate inside an Envelope inside a
        // Publish, so the source decodes all three layers. It uses the same vehicle id "v1" as the
        // trip's vehicle.
        vehicles.onPublishBytes(vehicleAt(1, 53.56, 9.98, 90f))
        fun markerAt(position: LatLng) =
            googleMap.addedObjects.filterIsInstance<Marker>().firstOrNull { !it.isRemoved && it.position == position }
        // await returns the marker at the exact reported position, and its rotation must equal the
        // fix's bearing.
        assertEquals(90f, await { markerAt(LatLng(53.56, 9.98)) }.rotation)

        vehicles.onPublishBytes(vehicleAt(2, 53.57, 9.97, null))
        // The second fix has a null bearing, so the 90 expected here is the heading of the first
        // fix.
        assertEquals(90f, await { markerAt(LatLng(53.57, 9.97)) }.rotation)
        activity.supportFragmentManager.commitNow { remove(tripMap) }
    }
}
