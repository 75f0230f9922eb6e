/*
 * Carries a trip identifier and an inquiry identifier as two proto3 string fields, and the
 * companion ADAPTER moves them between objects and protobuf bytes. The Message base receives
 * ADAPTER at construction, so encoding an instance runs encodedSize and then one of the two encode
 * methods. Decode reads tags until the message ends and returns a new immutable instance. Tags it
 * cannot interpret are kept as unknown fields and written back on encode, so re-encoding a decoded
 * message loses none of its bytes.
 */
package io.jallalio.protos.trippayment.app.v2

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * jsonName maps the snake_case properties to camelCase keys such as tripId when the message is
 * read or written as JSON.
 */
class VerificationAborted(
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "tripId",
        schemaIndex = 0,
        tag = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val trip_id: String = "",
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "inquiryId",
        schemaIndex = 1,
        tag = 2,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val inquiry_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VerificationAborted, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws; new values come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is VerificationAborted) {
      return false
    }
    // The preserved unknown bytes are compared as well as both identifiers.
    if (unknownFields != other.unknownFields) {
      return false
    }

    if (trip_id != other.trip_id) {
      return false
    }
    if (inquiry_id != other.inquiry_id) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // The result is stored in the base class field and reused; 0 marks it as not computed, so a
    // hash that is truly 0 is rebuilt each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = 37 * result + trip_id.hashCode()
      result = 37 * result + inquiry_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """trip_id=${sanitize(trip_id)}"""
    result += """inquiry_id=${sanitize(inquiry_id)}"""
    return result.joinToString(prefix = "VerificationAborted{", separator = ", ", postfix = "}")
  }

  /**
   * Unknown fields are carried over unless a replacement ByteString is passed.
   */
  fun copy(
    trip_id: String = this.trip_id,
    inquiry_id: String = this.inquiry_id,
    unknownFields: ByteString = this.unknownFields,
  ): VerificationAborted = VerificationAborted(trip_id, inquiry_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VerificationAborted> = object : ProtoAdapter<VerificationAborted>(
      FieldEncoding.LENGTH_DELIMITED, 
      VerificationAborted::class, 
      "type.googleapis.com/trippayment.app.v2.VerificationAborted", 
      PROTO_3, 
      null, 
      "trippayment/app/v2/verification_aborted.proto"
    ) {
      override fun encodedSize(`value`: VerificationAborted): Int {
        var size = value.unknownFields.size
        // Size must match what encode writes: for trip_id "T1" that is one tag byte, one length
        // byte and two data bytes, four in all.
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
        if (value.inquiry_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.inquiry_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VerificationAborted) {
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        if (value.inquiry_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.inquiry_id)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written last to first because this writer prepends, so the resulting bytes
      // still read tag 1, tag 2, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: VerificationAborted) {
        writer.writeBytes(value.unknownFields)
        if (value.inquiry_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.inquiry_id)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
      }

      override fun decode(reader: ProtoReader): VerificationAborted {
        var trip_id: String = ""
        var inquiry_id: String = ""
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields, which
        // returns the unknown fields gathered by readUnknownField during the loop.
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> trip_id = ProtoAdapter.STRING.decode(reader)
            2 -> inquiry_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerificationAborted(
          trip_id = trip_id,
          inquiry_id = inquiry_id,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Only unknown fields are removed; trip_id and inquiry_id are kept as they are.
      override fun redact(`value`: VerificationAborted): VerificationAborted = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version of the message class.
    private const val serialVersionUID: Long = 0L
  }
}
