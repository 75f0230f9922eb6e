/*
 * Sends actions through AnalyticsHub with a single FirebaseTracker. It then compares the names
 * Firebase logged after the starting count with the expected sequence.
 */
package app.analytics2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsHub
import app.action2.Action2
import app.preferences.NamespacedPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Analytics: tracked actions reach Firebase under their tracking names once tracking is on.
@RunWith(RobolectricTestRunner::class)
class FirebaseTrackerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun viewsAreSentWithTheirScreenAndUnprefixedDynamicNamesAreDropped() {
        FirebaseApp.initializeApp(context)
        val hub = AnalyticsHub(context, NamespacedPreferences(context, null), listOf(FirebaseTracker(context)))
        val events = FirebaseAnalytics.getInstance(context).loggedEvents
        // loggedEvents may already hold entries, so only events after this count are compared.
        val before = events.size
        // This action is tracked while the hub is off, and the expected list has no view_welcome.
        hub.trackEvent(Action2.ViewWelcome)
        hub.isEnabled = true

        hub.trackEvent(Action2.ViewTripHistory)
        hub.trackEvent(Action2.Dynamic("open", emptyMap()))
        hub.trackEvent(Action2.Dynamic("action_open", emptyMap()))

        // A view gives two events, its own name and then screen_view. Dynamic "open" is absent
        // from the list, while "action_open" passes under its own name.
        assertEquals(
            listOf("view_trip_history", "screen_view", "action_open"),
            events.drop(before),
        )
    }
}
