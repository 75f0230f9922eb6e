/*
 * Models an error reply for setting a trip invoice note as a proto3 message with a numeric code
 * and a text message, and keeps any unrecognized bytes as unknown fields. The companion ADAPTER
 * turns instances into wire bytes and back. For tag 1 it calls the adapter of the nested Code
 * enum. Fields equal to their proto3 defaults (INVALID code, empty message) are left out when
 * encoding and are restored as those defaults when decoding. So a default instance encodes to no
 * bytes beyond its unknown fields.
 */
package io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

public class SetTripInvoiceNoteError(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNoteError${'$'}Code#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val code: io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNoteError.Code =
      io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNoteError.Code.INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetTripInvoiceNoteError, Nothing>(ADAPTER, unknownFields) {
  /**
   * Unknown fields take part in equality, so two errors with the same code and message but
   * different unread bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetTripInvoiceNoteError) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    // A zero in the cached slot means the hash is not yet computed, so a hash that really is zero
    // is recomputed on each call; it folds unknown fields, then code, then message, each step
    // multiplying by 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=$code"""
    // The message passes through sanitize before it goes into the text, while the code prints as
    // its enum name.
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "SetTripInvoiceNoteError{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws; copy is how to derive a changed instance.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    code: io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNoteError.Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): SetTripInvoiceNoteError = SetTripInvoiceNoteError(code, message, unknownFields)

  /**
   * Wire values run from 0 to 3; INVALID is 0, the proto3 default that decode uses when tag 1 is
   * absent.
   */
  public enum class Code(
    override val `value`: Int,
  ) : WireEnum {
    INVALID(0),
    NOT_FOUND(1),
    INVOICE_ALREADY_GENERATED(2),
    NOT_ALLOWED(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class,
        PROTO_3,
        INVALID,
      ) {
        // Delegates to the companion fromValue, so any number outside 0..3 gives null, which the
        // decode below sees as EnumConstantNotFoundException.
        override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = when (value) {
        0 -> INVALID
        1 -> NOT_FOUND
        2 -> INVOICE_ALREADY_GENERATED
        3 -> NOT_ALLOWED
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetTripInvoiceNoteError> = object :
        ProtoAdapter<SetTripInvoiceNoteError>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetTripInvoiceNoteError::class, 
      "type.googleapis.com/passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNoteError", 
      PROTO_3, 
      null, 
      "passengerfinancialdocuments/invoice/http/v1/http.proto"
    ) {
      override fun encodedSize(`value`: SetTripInvoiceNoteError): Int {
        var size = value.unknownFields.size
        // encodedSize must skip exactly the fields that encode skips, or the length prefix would
        // not match the bytes written; e.g. NOT_FOUND with an empty message is one tag byte plus
        // one varint byte, 2 bytes plus the unknown fields.
        if (value.code != io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNoteError.Code.INVALID) size += io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNoteError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SetTripInvoiceNoteError) {
        if (value.code != io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNoteError.Code.INVALID) io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNoteError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in reverse
      // (unknown fields, tag 2, tag 1) to give the same layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: SetTripInvoiceNoteError) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNoteError.Code.INVALID) io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNoteError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): SetTripInvoiceNoteError {
        var code: io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNoteError.Code = io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNoteError.Code.INVALID
        var message: String = ""
        // forEachTag reads every field and returns the unknown ones it collected; a repeated tag
        // overwrites the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              code = io.jallalio.protos.passengerfinancialdocuments.invoice.http.v1.SetTripInvoiceNoteError.Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A code outside 0..3, say 7, is not lost: it is kept as a varint unknown field
              // under tag 1 while code stays INVALID, so encoding again writes the 7 back.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetTripInvoiceNoteError(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; code and message stay because neither field is marked as
      // redacted.
      override fun redact(`value`: SetTripInvoiceNoteError): SetTripInvoiceNoteError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
