/*
 * Signs in through the app's singleton component against a local backend that treats trip-7 as a
 * business trip. The test creates a billing address and expects it back, and selected, once the
 * repository reports Loaded. A blank city must be refused as a validation error. It then stores an
 * invoice note for trip-7 and reads it back, while trip-8 reports NoteNotAllowed.
 */
package app.billing

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddressData
import io.jallalio.neptune.shared.financial.documents.billing.client.model.CreateBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.GetTripInvoiceNoteResult
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.SetTripInvoiceNote
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.TripInvoiceNote
import io.jallalio.neptune.shared.financial.documents.billing.model.BillingAddresses
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.signIn

/** A billing address and a business trip's invoice note go to the local backend. */
@RunWith(RobolectricTestRunner::class)
class BillingAddressBackendTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun addressIsCreatedSelectedAndIncompleteOneRefused() = runBlocking {
        backend.start()
        // Only trips in this set accept notes, which is why trip-8, not added here, gets
        // NoteNotAllowed.
        backend.billing.businessTrips += "trip-7"
        // signIn runs on the new component before any repository is taken from it.
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        val repository = component.billingAddressRepositoryProvider.get()
        val data = BillingAddressData("Ada", "Lovelace", "Engines Ltd", "Main St 1", null, "20095", "Hamburg", null)

        val created = repository.createBillingAddress(data) as CreateBillingAddressResult.Success
        assertEquals("Lovelace", created.createdBillingAddress.lastName)
        // first suspends until a Loaded state is emitted, and the created address must then be the
        // selected one.
        assertEquals(created.createdBillingAddress, repository.observeState().first { it is BillingAddresses.Loaded }.data?.selectedBillingAddress)
        // The city is a single space. copy changes only that field, and the result must be the
        // Validation error instead of a new address.
        assertEquals(CreateBillingAddressResult.Error.Validation, repository.createBillingAddress(data.copy(city = " ")))

        val notes = component.tripInvoiceNoteServiceProvider.get()
        notes.setTripInvoiceNote("trip-7", SetTripInvoiceNote(TripInvoiceNote("cost centre 42")))
        // The note is read back through the same service and compared by value with the one just
        // set.
        assertEquals(GetTripInvoiceNoteResult.Success(TripInvoiceNote("cost centre 42")), notes.getTripInvoiceNote("trip-7"))
        assertEquals(GetTripInvoiceNoteResult.NoteNotAllowed, notes.getTripInvoiceNote("trip-8"))
    }
}
