/*
 * Opens the loyalty scene from the main activity's loyalty view: the click is recorded as a
 * started intent, and its action is checked or it is passed to a `LoyaltyActivity` built by
 * Robolectric. Each test waits until the overview's scroll view is visible and then counts the
 * badges. The first test seeds three missions, one of them a `ProtoMission` of no kind, and
 * expects two badges and "42" from 41 other participants. The second test seeds one binary mission
 * whose time window spans the present and expects it to be counted.
 */
package io.jallalio.neptune.feature.loyalty.scene.overview

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.loyalty.scene.LoyaltyActivity
import io.jallalio.protos.customer.moiamissions.http.v2.BinaryMission
import io.jallalio.protos.customer.moiamissions.http.v2.Mission as ProtoMission
import io.jallalio.protos.customer.moiamissions.http.v2.ProgressMission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.Instant
import testing.launchMainActivity
import testing.waitFor

/** The side menu's loyalty entry opens the loyalty scene, whose overview shows the missions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class LoyaltyOverviewTest {

    private val backend = LocalBackend().apply { start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun sideMenuOpensTheOverviewWithTheMissions() {
        // Signed up, so the loyalty scene opens on the overview instead of the registration.
        backend.loyalty.signedUp = true
        // The overview shows "42" for 41 here, one more than the backend's count of other
        // participants.
        backend.loyalty.otherParticipants = 41
        backend.loyalty.missions += ProtoMission(binary_mission = BinaryMission(mission_id = "first", title = mapOf("en" to "First Move"), completed = true, available = true))
        // A progress mission with no title is still counted among the two badges.
        backend.loyalty.missions += ProtoMission(progress_mission = ProgressMission(mission_id = "five", goal = 5, progress = 2, available = true))
        // A mission of no kind the app knows is left out.
        backend.loyalty.missions += ProtoMission()

        val main = launchMainActivity()
        main.findViewById<View>(R.id.loyalty).performClick()
        // `peekNextStartedActivity` leaves the intent in place, so the next line can still take
        // it.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("io.jallalio.neptune.LOYALTY", intent.action)

        // Robolectric records `startActivity` without starting anything, so the test builds the
        // loyalty activity itself from the recorded intent.
        val activity = Robolectric.buildActivity(LoyaltyActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // Cast without a wait: `setup()` has already run the activity through its lifecycle, so
        // the host's start destination is in place.
        val overview = host.childFragmentManager.primaryNavigationFragment as LoyaltyOverviewFragment
        // The scroll view turns visible once the overview has its data, so this is the signal that
        // loading is done.
        waitFor { overview.view?.findViewById<View>(R.id.scrollView)?.visibility == View.VISIBLE }

        val view = overview.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.scrollView).visibility)
        // Two of the three seeded missions: the empty mission gives no badge.
        assertEquals(2, view.findViewById<RecyclerView>(R.id.badges).adapter?.itemCount)
        assertEquals("42", view.findViewById<android.widget.TextView>(R.id.actionText).text.toString())
    }

    @Test
    fun aMissionInsideItsWindowIsShown() {
        backend.loyalty.signedUp = true
        // The window is taken from the current clock, one day either side of it, so the mission is
        // inside its window whenever the test runs.
        val now = Instant.now()
        backend.loyalty.missions += ProtoMission(binary_mission = BinaryMission(mission_id = "week", title = mapOf("en" to "This Week"), available = true, start_date_time = now.minus(Duration.ofDays(1)), end_date_time = now.plus(Duration.ofDays(1))))

        val main = launchMainActivity()
        main.findViewById<View>(R.id.loyalty).performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(LoyaltyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val overview = host.childFragmentManager.primaryNavigationFragment as LoyaltyOverviewFragment
        waitFor { overview.view?.findViewById<View>(R.id.scrollView)?.visibility == View.VISIBLE }

        // A single badge: the mission inside its window is the only one seeded.
        assertEquals(1, overview.requireView().findViewById<RecyclerView>(R.id.badges).adapter?.itemCount)
    }
}
