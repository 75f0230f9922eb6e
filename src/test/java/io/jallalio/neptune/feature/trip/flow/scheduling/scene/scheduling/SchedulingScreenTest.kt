/*
 * Shows the main navigation graph's scheduling fragment inside a minimal host activity and drives
 * it through its views. The test seeds a booking area and a van, starts the backend and builds
 * HostActivity. It then signs in and sets origin, destination and profile. Next it inflates the
 * main graph with scheduling as the start destination. It chooses the return option, opens the
 * time picker, sets 9:30 and presses the primary button. Finally it checks the departure the
 * backend received, read in the system's default zone, and waits for the scheduling completion
 * state to turn true.
 */
package io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling

import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.TimePicker
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import app.activity.BaseActivity
import app.di.ComponentTestApp
import app.util3.Optional
import backend.BookingEndpoints
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.await
import testing.signIn

/**
 * On screen: the main navigation graph's scheduling destination; choosing tomorrow and a time
 * and pressing the request button asks the local backend for offers departing then.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class SchedulingScreenTest {

    /** A Hilt activity holding a navigation host, as MainActivity does. */
    class HostActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so every view inflated afterwards uses this theme.
            setTheme(R.style.Theme_Neptune)
            super.onCreate(savedInstanceState)
            // The container takes the nav host id, so findFragmentById finds the host added into
            // it.
            setContentView(FragmentContainerView(this).apply { id = R.id.nav_host_fragment })
            // commitNow attaches the host before onCreate returns, so the test can read it right
            // after setup().
            supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, NavHostFragment()).commitNow()
        }
    }

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun tomorrowAtNineThirtyIsRequested() {
        // Latitude-longitude corners of a rectangle that holds both the origin and the destination
        // set below.
        backend.booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, 53.7 to 9.9, 53.7 to 10.1, 53.5 to 10.1))
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 6, service_areas = listOf("hamburg"))
        backend.start()
        // setup() moves the activity through creation to the resumed state.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val component = (activity.application as ComponentTestApp).component.apply { signIn() }
        component.tripPreferencesRepositoryProvider.get().getOriginFlow().value = NamedLocation(Location(53.55, 9.99), "Jungfernstieg")
        component.tripPreferencesRepositoryProvider.get().getDestinationFlow().value = NamedLocation(Location(53.63, 9.99), "Airport")
        // extendedWalkingTime is set so its value can be checked on the request.
        component.customerProfileRepositoryProvider.get().getProfileUpdates().onNext(Optional(CustomerProfile(email = "a@b.example", extendedWalkingTime = true)))

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The start destination is changed before the graph is assigned, because assigning the
        // graph navigates to its start destination.
        val graph = host.navController.navInflater.inflate(R.navigation.main_nav_graph)
        graph.setStartDestination(R.id.schedulingFragment)
        host.navController.graph = graph
        // Runs the navigation's pending fragment work on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as SchedulingFragment

        fragment.binding.returnOption.root.performClick()
        // The apply button opens the time picker dialog under this tag.
        fragment.binding.applyButton.performClick()
        val picker = await { fragment.childFragmentManager.findFragmentByTag("SCHEDULING_TIME_PICKER_DIALOG") as? SchedulingTimePickerDialog }
        // Calls the picker's callback directly with 9:30; a fresh TimePicker is passed as the
        // view.
        picker.onTimeSet(TimePicker(activity), 9, 30)
        shadowOf(Looper.getMainLooper()).idle()
        // After the time is set, the return option's day name reads the tomorrow string.
        assertEquals(fragment.getString(R.string.scheduling_tomorrow), fragment.binding.returnOption.dayNameText.text.toString())
        assertTrue(fragment.binding.primaryButton.isEnabled)
        // The primary button is a compound view; the click goes to the Button inside it.
        fragment.binding.primaryButton.findViewById<Button>(R.id.button).performClick()

        val request = await { backend.booking.tripRequests.values.singleOrNull() }
        // The departure is converted to the default zone, so its date and hour compare with the
        // local "tomorrow at 9:30".
        val departure = request.selected_departure!!.atZone(ZoneId.systemDefault())
        assertEquals(listOf(LocalDate.now().plusDays(1), 9, 30), listOf(departure.toLocalDate(), departure.hour, departure.minute))
        // The customer's walking preference goes with the request.
        assertEquals(true, request.extended_walking_time)
        // takeIf { it } is non-null only once the completion state is true.
        await { component.schedulingCompletedProvider.get().state.value.takeIf { it } }
    }
}
