/*
 * Local backend stand-in (see LocalBackend): the financial-documents APIs,
 * `app/billing/BillingAddressApi` (`GET`/`POST`/`PATCH address`, `DELETE address/{id}`,
 * `PATCH address/default`), `app/invoice/TripInvoiceNoteApi` (`GET`/`PUT trip/note/{tripId}`) and
 * `app/invoice/InvoiceDownloadApi` (`GET {invoiceIdShort}`). Keeps the customer's billing
 * addresses and the default one; an address without first name, last name, street, postal code or
 * city is refused with 422, one beyond [maxAddresses] with MAX_NUMBER_REACHED, an unknown id with
 * 404. Trips in [businessTrips] take an invoice note, others answer note_not_allowed. Invoices
 * added with [addInvoice] are served as PDF under their short id; any other id answers 404.
 */
package backend

import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.BillingAddress
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.CreateBillingAddress
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.CreateBillingAddressError
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.CreateBillingAddressResult
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.GetBillingAddressesResult
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.SetDefaultBillingAddress
import io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.UpdateBillingAddress
import io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.GetTripInvoiceNoteResult
import io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNote
import io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.TripInvoiceNote
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class BillingEndpoints(private val backend: LocalBackend, var maxAddresses: Int = 5) {

    val addresses: MutableList<BillingAddress> = CopyOnWriteArrayList()

    @Volatile
    var defaultId: String? = null
    val businessTrips: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val notes: MutableMap<String, String> = ConcurrentHashMap()
    val invoices: MutableMap<String, ByteArray> = ConcurrentHashMap()
    private val ids = AtomicInteger()

    init {
        backend.route("GET", "address") {
            LocalBackend.Response.proto(GetBillingAddressesResult(defaultId, addresses.toList()))
        }
        backend.route("POST", "address") { request ->
            val address = request.decode(CreateBillingAddress.ADAPTER).billing_address
            when {
                address == null || !isComplete(address) -> LocalBackend.Response(422)
                addresses.size >= maxAddresses -> LocalBackend.Response(
                    400,
                    CreateBillingAddressError(CreateBillingAddressError.Code.MAX_NUMBER_REACHED, "at most $maxAddresses addresses").encode(),
                    "application/x-protobuf",
                )
                else -> {
                    val created = address.copy(id = "billing-${ids.incrementAndGet()}")
                    addresses.add(created)
                    if (defaultId == null) defaultId = created.id
                    LocalBackend.Response.proto(CreateBillingAddressResult(created))
                }
            }
        }
        backend.route("PATCH", "address") { request ->
            val address = request.decode(UpdateBillingAddress.ADAPTER).billing_address
            val index = addresses.indexOfFirst { it.id == address?.id }
            when {
                address == null || index < 0 -> LocalBackend.Response.notFound()
                !isComplete(address) -> LocalBackend.Response(422)
                else -> LocalBackend.Response.empty().also { addresses[index] = address }
            }
        }
        backend.route("PATCH", "address/default") { request ->
            val id = request.decode(SetDefaultBillingAddress.ADAPTER).billing_address_id
            if (addresses.none { it.id == id }) LocalBackend.Response.notFound()
            else LocalBackend.Response.empty().also { defaultId = id }
        }
        backend.route("DELETE", "address/([^/]+)") { request ->
            val id = request.groups[0]
            if (!addresses.removeIf { it.id == id }) LocalBackend.Response.notFound()
            else LocalBackend.Response.empty().also { if (defaultId == id) defaultId = addresses.firstOrNull()?.id }
        }
        backend.route("GET", "trip/note/([^/]+)") { request ->
            val tripId = request.groups[0]
            LocalBackend.Response.proto(
                if (tripId in businessTrips) GetTripInvoiceNoteResult(trip_invoice_note = TripInvoiceNote(notes[tripId]))
                else GetTripInvoiceNoteResult(note_not_allowed = GetTripInvoiceNoteResult.NoteNotAllowed()),
            )
        }
        backend.route("PUT", "trip/note/([^/]+)") { request ->
            val tripId = request.groups[0]
            val note = request.decode(SetTripInvoiceNote.ADAPTER).trip_invoice_note?.note
            when {
                tripId !in businessTrips -> LocalBackend.Response(400)
                note.isNullOrEmpty() -> LocalBackend.Response.empty().also { notes.remove(tripId) }
                else -> LocalBackend.Response.empty().also { notes[tripId] = note }
            }
        }
    }

    /** Serves [pdf] as the invoice with the short id [invoiceIdShort]. */
    fun addInvoice(invoiceIdShort: String, pdf: ByteArray) {
        if (invoices.put(invoiceIdShort, pdf) == null) {
            backend.route("GET", Regex.escape(invoiceIdShort)) {
                invoices[invoiceIdShort]?.let { LocalBackend.Response(200, it, "application/pdf") } ?: LocalBackend.Response.notFound()
            }
        }
    }

    private fun isComplete(address: BillingAddress) =
        listOf(address.first_name, address.last_name, address.address1, address.postal_code, address.city).none { it.isBlank() }
}
