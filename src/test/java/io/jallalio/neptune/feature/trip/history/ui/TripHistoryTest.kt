/*
 * Drives the trip history view model against an in-process LocalBackend. Two trips are stored, the
 * view model comes from the app's signed-in singleton component, and the test waits first for the
 * loaded list and then for the event the invoice button triggers. The trips are added before the
 * view model exists, and the test expects its first Loaded state to already hold both.
 */
package io.jallalio.neptune.feature.trip.history.ui

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.protos.triphistory.http.v1.Location
import io.jallalio.protos.triphistory.http.v1.NamedLocation
import io.jallalio.protos.triphistory.http.v1.Passengers
import io.jallalio.protos.triphistory.http.v1.Price
import io.jallalio.protos.triphistory.http.v1.TripHistoryEntry
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await
import testing.viewModel
import testing.signIn

/** The app's view model lists the trips the backend holds and downloads an invoice. */
@RunWith(RobolectricTestRunner::class)
class TripHistoryTest {

    private val backend = LocalBackend()

    /**
     * JUnit makes a new instance, and so a new backend, for each test; closing it here ends the
     * one this test started.
     */
    @After
    fun tearDown() = backend.close()

    /**
     * Only the origin street and the trip instant vary between entries, so order and texts in the
     * list can be told apart by street alone.
     */
    private fun trip(street: String, date: String) = TripHistoryEntry(
        originAddress = NamedLocation(Location(52.5, 13.4), street),
        destinationAddress = NamedLocation(Location(52.6, 13.5), "Ring 2"),
        price = Price("12.40", "EUR"),
        passengers = Passengers(adults = 1),
        tripDate = Instant.parse(date),
    )

    @Test
    fun listsTripsNewestFirstAndOpensTheDownloadedInvoice() {
        backend.start()
        backend.tripHistory.addTrip(trip("Old Street 1", "2026-01-02T10:00:00Z"))
        // addTrip gives back the stored entry; its invoiceIdShort is the argument the invoice
        // button is clicked with below.
        val newest = backend.tripHistory.addTrip(trip("New Street 9", "2026-03-04T10:00:00Z"))
        val singleton = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        val viewModel = singleton.viewModel<TripHistoryViewModel>()

        // await gives the block's non-null result, so items is the first Loaded list; the list
        // must put the newer trip first although it was added second.
        val items = await { (viewModel.uiState.value as? TripHistoryViewModel.UiState.Loaded)?.data }
        assertEquals(listOf("New Street 9", "Old Street 1"), items.map { it.originAddressText })

        // onInvoiceButtonClick is a callback held by the item's view data; calling it does what
        // the button tap does.
        items.first().onInvoiceButtonClick(newest.invoiceIdShort!!)
        var event: TripHistoryViewModel.UiEvent? = null
        val pdf = await {
            // consume hands the pending event to the lambda; the block yields null until an
            // OpenPdf event has come, so await keeps waiting.
            viewModel.uiEvents.value?.consume { event = it }
            (event as? TripHistoryViewModel.UiEvent.OpenPdf)?.pdfFile
        }
        // ISO-8859-1 maps each byte to one char, so the binary PDF reads without decoding errors;
        // the file must start with the PDF header and hold the invoice number as text.
        assertTrue(pdf.readText(Charsets.ISO_8859_1).let { it.startsWith("%PDF") && "Invoice INV000002" in it })
    }
}
