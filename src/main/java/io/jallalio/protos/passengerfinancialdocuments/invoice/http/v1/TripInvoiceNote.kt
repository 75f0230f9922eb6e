/*
 * Wraps an optional trip invoice note as a proto3 message whose one field uses the string wrapper
 * adapter, so a missing note (null) stays distinct from an empty one. The companion ADAPTER sizes,
 * writes, reads and redacts it. Unknown fields are carried through unchanged, except on redact.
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

public class TripInvoiceNote(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 0)
  public val note: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TripInvoiceNote, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TripInvoiceNote) return false
    if (unknownFields != other.unknownFields) return false
    if (note != other.note) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null note adds 0, so its hash is just the unknown-field hash times 37.
      result = result * 37 + (note?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null note is left out, giving TripInvoiceNote{}, while an empty string still prints as
    // note= with nothing after it.
    if (note != null) result += """note=$note"""
    return result.joinToString(prefix = "TripInvoiceNote{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(note: String? = this.note, unknownFields: ByteString = this.unknownFields):
      TripInvoiceNote = TripInvoiceNote(note, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TripInvoiceNote> = object :
        ProtoAdapter<TripInvoiceNote>(
      FieldEncoding.LENGTH_DELIMITED, 
      TripInvoiceNote::class, 
      "type.googleapis.com/passengerfinancialdocuments.invoice.http.v1.TripInvoiceNote", 
      PROTO_3, 
      null, 
      "passengerfinancialdocuments/invoice/http/v1/http.proto"
    ) {
      override fun encodedSize(`value`: TripInvoiceNote): Int {
        var size = value.unknownFields.size
        // Presence follows null, not emptiness, so an empty note is still written: tag 1 plus a
        // zero length, 2 bytes, and sizing must agree with encode.
        if (value.note != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.note)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TripInvoiceNote) {
        if (value.note != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.note)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TripInvoiceNote) {
        writer.writeBytes(value.unknownFields)
        // Written in reverse of the forward encoder, unknown fields first, because the reverse
        // writer fills from the end.
        if (value.note != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.note)
      }

      override fun decode(reader: ProtoReader): TripInvoiceNote {
        var note: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later tag 1 replaces an earlier one; if no tag 1 arrives, note stays null.
            1 -> note = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TripInvoiceNote(
          note = note,
          unknownFields = unknownFields
        )
      }

      // The note goes through the wrapper adapter's redact, null stays null, and unknown fields
      // are dropped.
      override fun redact(`value`: TripInvoiceNote): TripInvoiceNote = value.copy(
        note = value.note?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
