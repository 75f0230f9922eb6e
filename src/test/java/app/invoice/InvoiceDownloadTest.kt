/*
 * Stores bytes in the backend under an invoice id, signs in, and takes the download service from
 * the component. It checks that the bytes come back exactly and that an id never added gives
 * InvoiceNotFound.
 */
package app.invoice

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.DownloadInvoiceResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.signIn

/** An invoice is downloaded as its PDF bytes; an unknown one is not found. */
@RunWith(RobolectricTestRunner::class)
class InvoiceDownloadTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun invoicePdfIsDownloaded() = runBlocking {
        backend.start()
        // Short marker bytes are enough, since the bytes are compared one by one, not parsed.
        val pdf = "%PDF-1.4 invoice".toByteArray()
        backend.billing.addInvoice("INV12345", pdf)
        val service = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
            .invoiceDownloadServiceProvider.get()

        assertArrayEquals(pdf, (service.downloadInvoice("INV12345") as DownloadInvoiceResult.Success).byteArray)
        // INV00000 was never added, so the backend has nothing under it.
        assertEquals(DownloadInvoiceResult.Error.InvoiceNotFound, service.downloadInvoice("INV00000"))
    }
}
