/*
 * Local backend stand-in (see LocalBackend): `app/triphistory/TripHistoryApi` `GET trip-history` and
 * the invoices of its trips. Keeps the customer's past trips; the history lists them newest first,
 * and each invoiced trip's invoice, a small PDF made from the trip, is served by BillingEndpoints
 * (`app/invoice/InvoiceDownloadApi` `GET {invoiceIdShort}`).
 */
package backend

import io.jallalio.protos.triphistory.http.v1.TripHistoryEntry
import io.jallalio.protos.triphistory.http.v1.TripHistoryResult
import java.util.concurrent.CopyOnWriteArrayList

class TripHistoryEndpoints(private val backend: LocalBackend) {

    /** The past trips, in the order they were added. */
    val trips: MutableList<TripHistoryEntry> = CopyOnWriteArrayList()

    /** Adds a trip and, unless [invoiced] is false, gives it the next invoice id (`INV000001`, ...). */
    fun addTrip(trip: TripHistoryEntry, invoiced: Boolean = true): TripHistoryEntry {
        val held = if (invoiced) trip.copy(invoiceIdShort = "INV%06d".format(trips.count { it.invoiceIdShort != null } + 1)) else trip
        trips.add(held)
        held.invoiceIdShort?.let { backend.billing.addInvoice(it, invoicePdf(held)) }
        return held
    }

    init {
        backend.route("GET", "trip-history") {
            LocalBackend.Response.proto(
                TripHistoryResult(entries = trips.sortedByDescending { it.tripDate }),
                "application/vnd.example.v1+x-protobuf",
            )
        }
    }

    /** A one-page PDF naming the invoice, the trip's date and its price. */
    private fun invoicePdf(trip: TripHistoryEntry): ByteArray {
        val text = "Invoice ${trip.invoiceIdShort} ${trip.tripDate} ${trip.price?.amount} ${trip.price?.currency}"
        val content = "BT /F1 12 Tf 72 720 Td (${text.replace("(", "").replace(")", "")}) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body ->
            val offset = pdf.length
            pdf.append("${index + 1} 0 obj\n$body\nendobj\n")
            offset
        }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return pdf.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
