/*
 * Holds a proto3 message that pairs a trip identifier with an optional packed AnyMessage reply,
 * and converts it to and from the protobuf wire format through the companion ADAPTER. The
 * constructor, copy and decode all build instances the same way. equals, hashCode and toString
 * cover both fields plus any unrecognised bytes kept in unknownFields. encodedSize and both encode
 * methods follow one rule: a field equal to its default (empty string, null reply) is left off the
 * wire, so decoding those bytes gives the default back.
 */
package io.jallalio.protos.trippayment.app.v2

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class VerifyAuthorization(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "tripId",
        schemaIndex = 0
    )
    val trip_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.AnyMessage#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val reply: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VerifyAuthorization, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerifyAuthorization) return false
    return unknownFields == other.unknownFields
        && trip_id == other.trip_id
        && reply == other.reply
  }

  override fun hashCode(): Int {
    // The hash is computed once and stored in the base class field, with zero meaning "not yet
    // computed", so a message whose real hash is zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + trip_id.hashCode()
      result = result * 37 + (reply?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """trip_id=${sanitize(trip_id)}"""
    // trip_id is always printed through sanitize, even when empty, while reply is printed only
    // when present.
    if (reply != null) result += """reply=$reply"""
    return result.joinToString(prefix = "VerifyAuthorization{", separator = ", ", postfix = "}")
  }

  fun copy(
    trip_id: String = this.trip_id,
    reply: AnyMessage? = this.reply,
    unknownFields: ByteString = this.unknownFields
  ): VerifyAuthorization = VerifyAuthorization(trip_id, reply, unknownFields)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VerifyAuthorization> = object :
        ProtoAdapter<VerifyAuthorization>(
      FieldEncoding.LENGTH_DELIMITED, 
      VerifyAuthorization::class, 
      "type.googleapis.com/trippayment.app.v2.VerifyAuthorization", 
      PROTO_3, 
      null, 
      "trippayment/app/v2/verify_authorization.proto"
    ) {
      override fun decode(reader: ProtoReader): VerifyAuthorization {
        var trip_id: String = ""
        var reply: AnyMessage? = null
        // forEachTag reads fields until the message ends and returns the raw bytes of unmatched
        // tags, so re-encoding does not lose them; if a known tag repeats, the later value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> trip_id = ProtoAdapter.STRING.decode(reader)
            2 -> reply = AnyMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerifyAuthorization(
          trip_id = trip_id,
          reply = reply,
          unknownFields = unknownFields
        )
      }

      override fun encodedSize(value: VerifyAuthorization): Int {
        var result = value.unknownFields.size
        if (value.trip_id != "") result += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.trip_id)
        if (value.reply != null) {
          result += AnyMessage.ADAPTER.encodedSizeWithTag(2, value.reply)
        }
        return result
      }

      override fun encode(writer: ProtoWriter, value: VerifyAuthorization) {
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        if (value.reply != null) {
          AnyMessage.ADAPTER.encodeWithTag(writer, 2, value.reply)
        }
        // Unknown bytes go last, after the known fields, and their size is part of the total that
        // encodedSize gives.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end backwards, so the steps run in reverse order
      // (unknown bytes, then tag 2, then tag 1) to produce the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: VerifyAuthorization) {
        writer.writeBytes(value.unknownFields)
        if (value.reply != null) {
          AnyMessage.ADAPTER.encodeWithTag(writer, 2, value.reply)
        }
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
      }

      // The reply is redacted through its own adapter and unknown bytes are dropped, since their
      // content cannot be inspected; trip_id is kept unchanged.
      override fun redact(value: VerifyAuthorization): VerifyAuthorization =
          value.copy(
        reply = value.reply?.let(AnyMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
