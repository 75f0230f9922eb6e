/*
 * Represents a proto3 request message that carries one optional TripInvoiceNote under tag 1. The
 * companion ADAPTER writes the note only when it is non-null, followed by any preserved unknown
 * fields. It reads the note back by scanning tags until the end marker. Unknown tags are kept
 * rather than dropped, so they survive a decode followed by a re-encode. Equality and the cached
 * hash both include those unknown bytes, and redact delegates to the note's own adapter.
 */
package io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class SetTripInvoiceNote(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.TripInvoiceNote#ADAPTER",
    jsonName = "tripInvoiceNote",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val trip_invoice_note: TripInvoiceNote? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SetTripInvoiceNote, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so instances are built with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetTripInvoiceNote) return false
    // Unknown fields count toward equality, so a message decoded from bytes with extra tags
    // differs from one built with only the note.
    if (unknownFields != other.unknownFields) return false
    if (trip_invoice_note != other.trip_invoice_note) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base hashCode field, where 0 marks it as not computed. It is
    // computed as the unknownFields hash * 37 plus the note's hash, or plus 0 when the note is
    // null.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (trip_invoice_note?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With no note set, this prints SetTripInvoiceNote{}.
    if (trip_invoice_note != null) result += """trip_invoice_note=$trip_invoice_note"""
    return result.joinToString(prefix = "SetTripInvoiceNote{", separator = ", ", postfix = "}")
  }

  fun copy(
    trip_invoice_note: TripInvoiceNote? = this.trip_invoice_note,
    unknownFields: ByteString = this.unknownFields
  ): SetTripInvoiceNote = SetTripInvoiceNote(trip_invoice_note, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetTripInvoiceNote> = object : ProtoAdapter<SetTripInvoiceNote>(
      FieldEncoding.LENGTH_DELIMITED,
      SetTripInvoiceNote::class,
      "type.googleapis.com/passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNote",
      PROTO_3,
      null,
      "passengerfinancialdocuments/invoice/http/v1/http.proto"
    ) {
      override fun encodedSize(`value`: SetTripInvoiceNote): Int {
        var size = value.unknownFields.size
        // Null is the omitted value for this field, so a message without a note encodes as just
        // its unknown bytes, which is zero bytes when those are empty.
        if (value.trip_invoice_note != null) {
          size += TripInvoiceNote.ADAPTER.encodedSizeWithTag(1, value.trip_invoice_note)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SetTripInvoiceNote) {
        if (value.trip_invoice_note != null) {
          TripInvoiceNote.ADAPTER.encodeWithTag(writer, 1, value.trip_invoice_note)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SetTripInvoiceNote) {
        // Unknown fields are written first because the reverse writer prepends. This leaves the
        // note ahead of them in the final bytes, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.trip_invoice_note != null) {
          TripInvoiceNote.ADAPTER.encodeWithTag(writer, 1, value.trip_invoice_note)
        }
      }

      override fun decode(reader: ProtoReader): SetTripInvoiceNote {
        var trip_invoice_note: TripInvoiceNote? = null
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // If tag 1 repeats, the last decoded note wins.
            1 -> trip_invoice_note = TripInvoiceNote.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetTripInvoiceNote(
          trip_invoice_note = trip_invoice_note,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Returns a copy whose note is redacted by its own adapter and whose unknown fields are
      // dropped; a null note stays null.
      override fun redact(`value`: SetTripInvoiceNote): SetTripInvoiceNote = value.copy(
        trip_invoice_note = value.trip_invoice_note?.let(TripInvoiceNote.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
