package io.jallalio.neptune.feature.trip.flow.map.scene.map

import android.Manifest
import android.os.Looper
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import io.jallalio.neptune.contract.model.Address
import app.map.items.MapCameraTransition
import app.booking.LocationSelection
import androidx.core.view.isVisible
import android.view.View
import androidx.fragment.app.commitNow
import app.di.ComponentTestApp
import app.map.items.MapGestureMode
import backend.LocalBackend
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import io.jallalio.neptune.R
import io.jallalio.neptune.core.location.scene.LocationAcquisitionFragment
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Location
import io.jallalio.protos.belterix.tripinfo.pusher.v1.StopArea
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.await
import testing.launchMainActivity
import testing.mainMapFragment
import testing.pollStoredMessages
import testing.tripInfoMessage
import testing.waitFor

/**
 * The main screen's map shows the trip's origin and destination while the trip waits for
 * its stops, and the customer's own position; once the boarding pass shows, only the destination's
 * (extended) endpoint stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripMapEndpointsTest {

    private val backend = LocalBackend().apply { start() }
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun endpointsAndCustomerPositionShownOnTheMap() {
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        component.mapConfigurationRepositoryProvider.get().apply {
            setState(MapGestureMode.Enabled.All)
            setLoading(true)
        }
        // A trip waiting for its stops (its stop areas known): the trip flow waits for its commitment.
        val waiting = airportTrip(ExecutionStatus.EXECUTION_STATUS_UNCOMMITTED).copy(
            pickup_stop = null,
            delivery_stop = null,
            pickup_stop_area = StopArea(Location(53.55, 9.99), 100, StopArea.DallaTo(single_duration = StopArea.DallaTo.SingleDuration(3))),
            delivery_stop_area = StopArea(Location(53.63, 9.99), 200, StopArea.DallaTo(single_duration = StopArea.DallaTo.SingleDuration(4))),
        )
        backend.storedMessages.publish(tripInfoMessage(1, waiting.encodeByteString()))
        component.pollStoredMessages(500L)
        val states = component.zenteVanStateRepositoryProvider.get()
        waitFor { states.zenteVanState.value is ZenteVanState.WaitingForTripCommitment }
        val tripMap = TripMapFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, tripMap) }
        val googleMap = activity.mainMapFragment().googleMap!!
        fun markerAt(position: LatLng) =
            googleMap.addedObjects.filterIsInstance<Marker>().firstOrNull { !it.isRemoved && it.position == position }

        // The trip's origin and destination while its stops are not known.
        val originPin = await { markerAt(LatLng(53.55, 9.99)) }
        val destinationPin = await { markerAt(LatLng(53.63, 9.99)) }

        // The customer's own position, from the device's fix while the location screen listens.
        activity.supportFragmentManager.commitNow { add(LocationAcquisitionFragment(), "location") }
        val device = LocationServices.getFusedLocationProviderClient(activity.application)
        val customer = LatLng(53.5511, 9.9937)
        var shown: Marker? = null
        for (attempt in 0 until 600) {
            device.setDeviceLocation(android.location.Location("test").apply { latitude = customer.latitude; longitude = customer.longitude })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shown = markerAt(customer)
            if (shown != null) break
            Thread.sleep(10)
        }
        assertNotNull(shown)

        // The boarding pass: the origin's endpoint goes, the destination's gives way to the extended one
        // (with the walk from the delivery stop).
        backend.storedMessages.publish(tripInfoMessage(2, airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED).encodeByteString()))
        component.pollStoredMessages(500L)
        waitFor { states.zenteVanState.value is ZenteVanState.BoardingPass.BeforePickup }
        waitFor { originPin.isRemoved && destinationPin.isRemoved }
        assertNotNull(markerAt(LatLng(53.63, 9.99)))
        activity.supportFragmentManager.commitNow { remove(tripMap) }
    }

    @Test
    fun settledAddressPinStandsForTheOriginUntilTheDestinationStep() {
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        // The gesture mode is the trip sheet's own for address selection (pan and zoom only).
        component.mapConfigurationRepositoryProvider.get().setLoading(true)
        val tripMap = TripMapFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, tripMap) }
        val googleMap = activity.mainMapFragment().googleMap!!
        val origin = io.jallalio.neptune.contract.model.Location(53.56, 9.98)
        fun originPin() = googleMap.addedObjects.filterIsInstance<Marker>()
            .firstOrNull { !it.isRemoved && it.position == LatLng(origin.lat, origin.lon) }
        val addressPin = tripMap.requireView().findViewById<View>(R.id.addressSelector)

        // The origin chosen on the map and the camera settled on it: the address selector's pin stands
        // for the origin, which shows no endpoint of its own.
        val states = component.zenteVanStateRepositoryProvider.get()
        waitFor { states.zenteVanState.value is ZenteVanState.AddressSelection.Origin }
        component.tripPreferencesRepositoryProvider.get().setOriginSelectionState(
            LocationSelection.Selected(LocationSelection.LocationSource.Map, origin, Address("Jungfernstieg", null)),
        )
        val movement = component.mapMovementRepositoryProvider.get()
        movement.setStatus(MapCameraTransition.TransitionTrigger.Default)
        shadowOf(Looper.getMainLooper()).idle()
        movement.setStatus(MapCameraTransition.TransitionTarget.Default(origin))
        waitFor { addressPin.isVisible }
        assertNull(originPin())

        // On to the destination: the origin shows as an endpoint, and the pin waits for the camera.
        states.setZenteVanState(ZenteVanState.AddressSelection.Destination)
        await { originPin() }
        assertFalse(addressPin.isVisible)
        activity.supportFragmentManager.commitNow { remove(tripMap) }
    }
}
