package io.jallalio.neptune.feature.trip.history.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityRetainedComponentImpl
import app.di.SingletonComponentImpl
import app.di.ViewModelComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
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
import org.robolectric.Shadows.shadowOf

/** Job 21: the app's view model lists the trips the backend holds and downloads an invoice. */
@RunWith(RobolectricTestRunner::class)
class TripHistoryTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    private fun trip(street: String, date: String) = TripHistoryEntry(
        originAddress = NamedLocation(Location(52.5, 13.4), street),
        destinationAddress = NamedLocation(Location(52.6, 13.5), "Ring 2"),
        price = Price("12.40", "EUR"),
        passengers = Passengers(adults = 1),
        tripDate = Instant.parse(date),
    )

    // Hilt's holder has a package-private constructor; the activity's retained component makes it.
    private fun holder() = SavedStateHandleHolder::class.java.getDeclaredConstructor(CreationExtras::class.java)
        .apply { isAccessible = true }.newInstance(null)

    private fun <T> await(read: () -> T?): T {
        repeat(2400) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        error("timed out")
    }

    @Test
    fun listsTripsNewestFirstAndOpensTheDownloadedInvoice() {
        backend.start()
        backend.tripHistory.addTrip(trip("Old Street 1", "2026-01-02T10:00:00Z"))
        val newest = backend.tripHistory.addTrip(trip("New Street 9", "2026-03-04T10:00:00Z"))
        val singleton = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val viewModel = ViewModelComponentImpl.Builder(singleton, ActivityRetainedComponentImpl(singleton, holder()))
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build()
            .let { (it as ViewModelComponentImpl).getHiltViewModelMap().getValue(TripHistoryViewModel::class.java).get() as TripHistoryViewModel }

        val items = await { (viewModel.uiState.value as? TripHistoryViewModel.UiState.Loaded)?.data }
        assertEquals(listOf("New Street 9", "Old Street 1"), items.map { it.originAddressText })

        items.first().onInvoiceButtonClick(newest.invoiceIdShort!!)
        var event: TripHistoryViewModel.UiEvent? = null
        val pdf = await {
            viewModel.uiEvents.value?.consume { event = it }
            (event as? TripHistoryViewModel.UiEvent.OpenPdf)?.pdfFile
        }
        assertTrue(pdf.readText(Charsets.ISO_8859_1).let { it.startsWith("%PDF") && "Invoice INV000002" in it })
    }
}
