/*
 * Seeds a signed-up customer with one completed binary mission "first" and five progress missions
 * "m1" to "m5", signs in, and builds `LoyaltyActivity` directly with Robolectric. The fourth badge
 * (index 3) is clicked; with "first" at index 0 and m1 to m5 after it, that badge is m3. The
 * details list must then hold all six missions, scrolled away from the top so that position 3
 * shows "Mission 3", and the action button must bring it back to position 0.
 */
package io.jallalio.neptune.feature.loyalty.scene.details

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.annotation.Config
import testing.await
import testing.signIn
import testing.waitFor

/** A mission badge of the loyalty overview opens the mission details at that mission; its button scrolls back up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class LoyaltyDetailsTest {

    private val backend = LocalBackend().apply { start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aMissionBadgeOpensTheDetailsAtThatMission() {
        // Signed up, so the activity opens on the overview with its badges.
        backend.loyalty.signedUp = true
        backend.loyalty.missions += ProtoMission(binary_mission = BinaryMission(mission_id = "first", title = mapOf("en" to "First Move"), completed = true, available = true))
        for (n in 1..5) {
            backend.loyalty.missions += ProtoMission(progress_mission = ProgressMission(mission_id = "m$n", title = mapOf("en" to "Mission $n"), goal = 5, progress = 2, available = true))
        }

        // Signed in before the activity is built, so its first backend requests already run signed
        // in.
        ApplicationProvider.getApplicationContext<ComponentTestApp>().component.signIn()
        val activity = Robolectric.buildActivity(LoyaltyActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // At least four badge rows must be laid out, because the click goes to child index 3.
        val badges = await { host.requireView().findViewById<RecyclerView>(R.id.badges)?.takeIf { it.childCount >= 4 } }
        badges.getChildAt(3).performClick()

        val details = await { host.childFragmentManager.primaryNavigationFragment as? LoyaltyDetailsFragment }
        // Six items: the one binary mission plus the five progress missions.
        val list = await { details.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter?.itemCount == 6 } }
        val layoutManager = list.layoutManager as LinearLayoutManager
        // A first visible position above 0 shows the list was scrolled to the clicked mission and
        // did not stay at the top.
        waitFor { layoutManager.findFirstVisibleItemPosition() > 0 }
        // `findViewByPosition` returns only a laid-out row, so the `!!` fails the test if position
        // 3 is off screen.
        val card = layoutManager.findViewByPosition(3)!!
        assertEquals("Mission 3", card.findViewById<TextView>(R.id.title).text.toString())

        // The scroll-to-top button takes the list back up.
        details.requireView().findViewById<View>(R.id.actionButton).performClick()
        // Reaching position 0 again shows the action button scrolled the list to its top.
        waitFor { layoutManager.findFirstVisibleItemPosition() == 0 }
    }
}
