/*
 * Represents a proto3 result message whose two fields form the TripInvoiceNoteResult oneof: it
 * holds either a TripInvoiceNote or an empty NoteNotAllowed marker, never both. The companion
 * ADAPTER builds instances by reading tags until the end marker and then calling the constructor,
 * whose init check enforces the oneof. Encoding writes the same fields back out, followed by any
 * preserved unknown fields. NoteNotAllowed carries no data of its own, so its adapter only passes
 * unknown bytes through. Instances are immutable, and copy and redact build new ones through the
 * constructor, so the oneof rule applies to them too.
 */
package io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1

import com.squareup.wire.internal.countNonNull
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

class GetTripInvoiceNoteResult(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.TripInvoiceNote#ADAPTER",
    jsonName = "tripInvoiceNote",
    oneofName = "TripInvoiceNoteResult",
    schemaIndex = 0
  )
  val trip_invoice_note: TripInvoiceNote? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.GetTripInvoiceNoteResult${'$'}NoteNotAllowed#ADAPTER",
    jsonName = "noteNotAllowed",
    oneofName = "TripInvoiceNoteResult",
    schemaIndex = 1
  )
  val note_not_allowed: NoteNotAllowed? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetTripInvoiceNoteResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * Both fields null is allowed and means neither branch is set. Setting both throws
   * IllegalArgumentException, and this includes calls from copy and decode.
   */
  init {
    require(countNonNull(trip_invoice_note, note_not_allowed) <= 1) {
      "At most one of trip_invoice_note, note_not_allowed may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError, so instances are made with the
   * constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields take part in equality, so two results with the same note but different
   * unrecognised bytes from the wire are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTripInvoiceNoteResult) return false
    if (unknownFields != other.unknownFields) return false
    if (trip_invoice_note != other.trip_invoice_note) return false
    if (note_not_allowed != other.note_not_allowed) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base Message field, where 0 means not yet computed, so a hash that
    // happens to be 0 is recomputed on every call. Fields are folded in order as result * 37 plus
    // each field's hash, using 0 for null.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (trip_invoice_note?.hashCode() ?: 0)
      result = result * 37 + (note_not_allowed?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only set fields are listed, so a result holding just the marker prints as
    // GetTripInvoiceNoteResult{note_not_allowed=NoteNotAllowed{}} and an empty one prints as
    // GetTripInvoiceNoteResult{}.
    val result = mutableListOf<String>()
    if (trip_invoice_note != null) result += """trip_invoice_note=$trip_invoice_note"""
    if (note_not_allowed != null) result += """note_not_allowed=$note_not_allowed"""
    return result.joinToString(prefix = "GetTripInvoiceNoteResult{", separator = ", ", postfix = "}")
  }

  /**
   * This goes through the constructor, so switching branches needs both arguments, for example
   * copy(trip_invoice_note = note, note_not_allowed = null). Passing only the new note on a marker
   * result throws.
   */
  fun copy(
    trip_invoice_note: TripInvoiceNote? = this.trip_invoice_note,
    note_not_allowed: NoteNotAllowed? = this.note_not_allowed,
    unknownFields: ByteString = this.unknownFields
  ): GetTripInvoiceNoteResult = GetTripInvoiceNoteResult(trip_invoice_note, note_not_allowed, unknownFields)

  /**
   * Empty marker message for the branch in which no note can be given; its presence is the signal,
   * not any content.
   */
  class NoteNotAllowed(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<NoteNotAllowed, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NoteNotAllowed) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "NoteNotAllowed{}"

    fun copy(unknownFields: ByteString = this.unknownFields): NoteNotAllowed = NoteNotAllowed(unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<NoteNotAllowed> = object : ProtoAdapter<NoteNotAllowed>(
        FieldEncoding.LENGTH_DELIMITED,
        NoteNotAllowed::class,
        "type.googleapis.com/passengerfinancialdocuments.invoice.http.v1.GetTripInvoiceNoteResult.NoteNotAllowed",
        PROTO_3,
        null,
        "passengerfinancialdocuments/invoice/http/v1/http.proto"
      ) {
        override fun encodedSize(`value`: NoteNotAllowed): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: NoteNotAllowed) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: NoteNotAllowed) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): NoteNotAllowed {
          // Every tag is unrecognised here, so the whole body is kept as unknown fields and
          // returned by endMessageAndGetUnknownFields.
          val unknownFields = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            when (tag) {
              -1 -> break
              else -> reader.readUnknownField(tag)
            }
          }
          return NoteNotAllowed(
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
          )
        }

        // Dropping unknown fields leaves a marker equal to a freshly built NoteNotAllowed().
        override fun redact(`value`: NoteNotAllowed): NoteNotAllowed = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetTripInvoiceNoteResult> = object : ProtoAdapter<GetTripInvoiceNoteResult>(
      FieldEncoding.LENGTH_DELIMITED,
      GetTripInvoiceNoteResult::class,
      "type.googleapis.com/passengerfinancialdocuments.invoice.http.v1.GetTripInvoiceNoteResult",
      PROTO_3,
      null,
      "passengerfinancialdocuments/invoice/http/v1/http.proto"
    ) {
      override fun encodedSize(`value`: GetTripInvoiceNoteResult): Int {
        var size = value.unknownFields.size
        // The null field of the oneof adds 0 bytes, so the size is the set branch's tagged length
        // plus the unknown bytes.
        size += TripInvoiceNote.ADAPTER.encodedSizeWithTag(1, value.trip_invoice_note)
        size += NoteNotAllowed.ADAPTER.encodedSizeWithTag(2, value.note_not_allowed)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetTripInvoiceNoteResult) {
        TripInvoiceNote.ADAPTER.encodeWithTag(writer, 1, value.trip_invoice_note)
        NoteNotAllowed.ADAPTER.encodeWithTag(writer, 2, value.note_not_allowed)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written last to first.
      // This gives the same byte order as the forward encode: tag 1, then tag 2, then unknown
      // fields.
      override fun encode(writer: ReverseProtoWriter, `value`: GetTripInvoiceNoteResult) {
        writer.writeBytes(value.unknownFields)
        NoteNotAllowed.ADAPTER.encodeWithTag(writer, 2, value.note_not_allowed)
        TripInvoiceNote.ADAPTER.encodeWithTag(writer, 1, value.trip_invoice_note)
      }

      override fun decode(reader: ProtoReader): GetTripInvoiceNoteResult {
        var trip_invoice_note: TripInvoiceNote? = null
        var note_not_allowed: NoteNotAllowed? = null
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // A later occurrence of the same tag replaces the earlier value. If both tags appear,
            // the constructor below rejects the message.
            1 -> trip_invoice_note = TripInvoiceNote.ADAPTER.decode(reader)
            2 -> note_not_allowed = NoteNotAllowed.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTripInvoiceNoteResult(
          trip_invoice_note = trip_invoice_note,
          note_not_allowed = note_not_allowed,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redaction recurses into whichever branch is set and drops unknown fields, keeping the
      // chosen branch unchanged.
      override fun redact(`value`: GetTripInvoiceNoteResult): GetTripInvoiceNoteResult = value.copy(
        trip_invoice_note = value.trip_invoice_note?.let(TripInvoiceNote.ADAPTER::redact),
        note_not_allowed = value.note_not_allowed?.let(NoteNotAllowed.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
