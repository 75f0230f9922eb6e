/*
 * Holds the text of a trip's invoice note, which may be null.
 */
package io.jallalio.neptune.shared.financial.documents.invoice.client.model

data class TripInvoiceNote(val note: String?)
