/*
 * Launches the main activity with simple boarding on, publishes a manually driven trip walking to
 * pickup plus its boarding request, and polls them in. The first test adds the boarding
 * authentication fragment to the drawer's content itself. The second marks the trip as announced
 * in the cache, so the rider opens boarding through the sheet's check-in card. Both follow the nav
 * host's primary navigation fragment and Compose nodes through settle. The first goes on to
 * confirm boarding, then waits for the backend's confirmation and the return to the drawer.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthenticationentrypoint

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.commitNow
import androidx.navigation.fragment.NavHostFragment
import app.boarding.announcement.announcedTripsKey
import app.boarding.features.SIMPLE_BOARDING_ENABLED
import app.boarding2.BoardingAuthenticationFragment
import app.config.ConfigImpl
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication.SimpleBoardingAuthenticationFragment
import io.jallalio.neptune.scene.navigation.DrawerFragment
import io.jallalio.protos.belterix.tripinfo.pusher.v1.DrivingSystem
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Vehicle
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.tripInfoMessage
import testing.waitFor

/**
 * From the main screen: the trip sheet's boarding card opens the boarding authentication for
 * the requested trip; its entry point goes on to simple boarding, which authenticates the trip at
 * the local backend and closes once the boarding is confirmed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class BoardingAuthenticationSceneTest {

    /**
     * The empty rule launches no activity; launchMainActivity does that, and the rule only gives
     * access to Compose.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Started at construction, before launchMainActivity runs in each test.
     */
    private val backend = LocalBackend().apply { start() }
    /**
     * Set once the activity is launched. The safe calls in tearDown cover a test that stops
     * earlier.
     */
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun theBoardingCardOpensSimpleBoardingWhichAuthenticatesTheTrip() {
        val activity = launchMainActivity()
        // Also stores the app for tearDown.
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        (component.configProviderProvider.get() as ConfigImpl).put(SIMPLE_BOARDING_ENABLED, true, sharedPrefs = false, isSync = true)
        // A fixed vehicle labelled HH-NE 7, which the texts checked below name.
        val trip = airportTrip(ExecutionStatus.EXECUTION_STATUS_WALK_TO_PICKUP, Vehicle(id = "v1", label = "HH-NE 7", fixed = true))
            .copy(driving_system = DrivingSystem.DRIVING_SYSTEM_MANUAL)
        backend.storedMessages.publish(tripInfoMessage(1, trip.encodeByteString()))
        // Requested with default options; the entry point test passes simpleAuthentication = false
        // to get the opposite outcome.
        backend.boarding.request("trip-1")
        component.pollStoredMessages(500L)

        // The nav host's primary navigation fragment tells which destination is showing.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val drawer = host.childFragmentManager.primaryNavigationFragment as DrawerFragment
        // commitNow adds the fragment at once, so the entry point runs before settle starts
        // polling.
        drawer.childFragmentManager.commitNow { add(R.id.content, BoardingAuthenticationFragment()) }

        // The entry point navigates on by itself; this waits for simple boarding to become the
        // shown destination.
        settle { host.childFragmentManager.primaryNavigationFragment is SimpleBoardingAuthenticationFragment }
        settle { compose.onAllNodesWithText("Get into vehicle HH-NE 7").fetchSemanticsNodes().isNotEmpty() }
        // Tapped only after the scene's text is on screen, so the button's node exists.
        compose.onNodeWithText("I am boarding").performClick()

        // Checked at the backend, which records the authenticated trip.
        settle { "trip-1" in backend.boarding.confirmedTrips }
        // After confirmation the scene closes and the drawer is the destination again.
        settle { host.childFragmentManager.primaryNavigationFragment is DrawerFragment }
        // Lets Compose finish pending work before the rules and tearDown run.
        compose.waitForIdle()
    }

    @Test
    fun theSheetsCheckInButtonOpensTheBoardingThatWasAnnouncedBefore() {
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        (component.configProviderProvider.get() as ConfigImpl).put(SIMPLE_BOARDING_ENABLED, true, sharedPrefs = false, isSync = true)
        // Announced before, so the boarding does not open by itself: the rider's tap opens it.
        component.cacheStoreProvider.get().putValues(announcedTripsKey, "trip-1")
        val trip = airportTrip(ExecutionStatus.EXECUTION_STATUS_WALK_TO_PICKUP, Vehicle(id = "v1", label = "HH-NE 7", fixed = true))
            .copy(driving_system = DrivingSystem.DRIVING_SYSTEM_MANUAL)
        backend.storedMessages.publish(tripInfoMessage(1, trip.encodeByteString()))
        backend.boarding.request("trip-1")
        // Polled after the announcement is cached, so the app already sees the trip as announced
        // when it arrives.
        component.pollStoredMessages(500L)

        // The trip sheet shows the boarding card itself.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The sheet's card text differs from the scene's own text in the first test.
        settle { compose.onAllNodesWithText("Check in at vehicle HH-NE 7").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Check in").performClick()

        // Same destination as the first test, reached by the tap instead of the entry point.
        settle { host.childFragmentManager.primaryNavigationFragment is SimpleBoardingAuthenticationFragment }
        compose.waitForIdle()
    }

    /** Runs the main looper and Compose's frames until [condition] holds (data arrives in the background). */
    private fun settle(condition: () -> Boolean) = waitFor {
        // Idles Compose on every round, so recompositions from background data show before the
        // condition is read.
        compose.waitForIdle()
        condition()
    }
}
