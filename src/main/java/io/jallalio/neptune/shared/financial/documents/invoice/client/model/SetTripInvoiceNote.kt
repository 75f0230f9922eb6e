/*
 * Wraps the note to be set on a trip's invoice.
 */
package io.jallalio.neptune.shared.financial.documents.invoice.client.model

data class SetTripInvoiceNote(val tripInvoiceNote: TripInvoiceNote)
