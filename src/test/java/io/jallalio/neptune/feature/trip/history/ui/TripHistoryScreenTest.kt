/*
 * Opens trip history from the side menu of the main activity, built by ComponentTestApp, against
 * an in-process backend. The first test leaves the backend's history empty and checks which of the
 * empty, entries and error views is visible. The second adds one trip, clicks the first row's
 * invoice icon and checks the intent of the activity that starts. Each waitFor polls until its
 * condition holds. The assert after it reports the value actually seen.
 */
package io.jallalio.neptune.feature.trip.history.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.protos.triphistory.http.v1.Location
import io.jallalio.protos.triphistory.http.v1.NamedLocation
import io.jallalio.protos.triphistory.http.v1.Passengers
import io.jallalio.protos.triphistory.http.v1.Price
import io.jallalio.protos.triphistory.http.v1.TripHistoryEntry
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.launchMainActivity
import testing.waitFor

/**
 * The side menu's trip history item opens the trip history screen, which shows the empty
 * view when the backend holds no trips.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripHistoryScreenTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun sideMenuOpensTripHistoryWithItsEmptyView() {
        backend.start()
        val activity = launchMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // The side menu's trip history item.
        activity.findViewById<View>(R.id.tripHistory).performClick()
        // Waits until the nav controller reaches the trip history destination.
        waitFor { host.navController.currentDestination?.id == R.id.tripHistoryFragment }
        assertEquals(R.id.tripHistoryFragment, host.navController.currentDestination?.id)

        // The safe call covers the time before the history screen's views are inflated.
        waitFor { activity.findViewById<View>(R.id.emptyView)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyView).visibility)
        // With no trips, both the list and the error view stay hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.entries).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorView).visibility)
    }

    /** A row's invoice button downloads the invoice and hands it to a PDF viewer through the app's file provider. */
    @Test
    fun invoiceButtonOpensTheDownloadedInvoice() {
        backend.start()
        // One trip is added after the backend starts and before the activity launches.
        backend.tripHistory.addTrip(TripHistoryEntry(
            originAddress = NamedLocation(Location(52.5, 13.4), "New Street 9"),
            destinationAddress = NamedLocation(Location(52.6, 13.5), "Ring 2"),
            price = Price("12.40", "EUR"),
            passengers = Passengers(adults = 1),
            tripDate = Instant.parse("2026-03-04T10:00:00Z"),
        ))
        val activity = launchMainActivity()

        activity.findViewById<View>(R.id.tripHistory).performClick()
        // Waits until the list has laid out at least one row.
        waitFor { (activity.findViewById<RecyclerView>(R.id.entries)?.childCount ?: 0) > 0 }
        // The invoice button is a compound view; the click goes to its icon.
        activity.findViewById<RecyclerView>(R.id.entries).getChildAt(0).findViewById<View>(R.id.invoiceButton).findViewById<View>(R.id.icon).performClick()
        var opened: Intent? = null
        // nextStartedActivity removes and returns the next started intent, so polling ends on the
        // first one.
        waitFor { opened = shadowOf(activity).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("application/pdf", opened!!.type)
        // The invoice is handed over as a content URI under the app's file provider authority, not
        // as a file path.
        assertEquals("content://io.jallalio.neptune.shared.financial.documents.fileProvider/invoices/INV000001.pdf", opened!!.dataString)
    }
}
