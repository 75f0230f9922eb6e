/*
 * Holds a single trip identifier as a proto3 message and converts it to and from protobuf bytes
 * through the companion ADAPTER, which is handed to the Message base class at construction. The
 * adapter's size, encode and decode methods all agree on field tag 1 and on skipping an empty
 * tripId. Tags that decode does not recognize are kept in unknownFields and written back out
 * unchanged on encode.
 */
package io.jallalio.protos.paymentpassenger.drivertipping.http.v1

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

class DismissTipping(
  @field:WireField(
    adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
    tag = 1,
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val tripId: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DismissTipping, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builds a new instance rather than mutating this one; unknownFields carry over unless replaced,
   * which redact relies on.
   */
  fun copy(tripId: String = this.tripId, unknownFields: ByteString = this.unknownFields): DismissTipping = DismissTipping(tripId, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DismissTipping) return false
    // Unknown fields count toward equality, so two messages with the same tripId but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (tripId != other.tripId) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where zero means not yet computed; the
    // fields never change, so a cached value stays valid.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tripId.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """tripId=${sanitize(tripId)}"""
    return result.joinToString(prefix = "DismissTipping{", separator = ", ", postfix = "}")
  }

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<DismissTipping> = object : ProtoAdapter<DismissTipping>(
      FieldEncoding.LENGTH_DELIMITED,
      DismissTipping::class,
      "type.googleapis.com/paymentpassenger.drivertipping.http.v1.DismissTipping",
      PROTO_3,
      null,
      "paymentpassenger/drivertipping/http/v1/http.proto"
    ) {
      // Example: tripId "abc" costs one key byte, one length byte and three content bytes, so 5
      // plus any unknown-field bytes; an empty tripId adds nothing.
      override fun encodedSize(`value`: DismissTipping): Int {
        var size = value.unknownFields.size
        if (value.tripId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tripId)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DismissTipping) {
        if (value.tripId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tripId)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills from the end, so fields go in opposite order to the forward encode
      // to yield the same bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: DismissTipping) {
        writer.writeBytes(value.unknownFields)
        if (value.tripId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tripId)
      }

      override fun decode(reader: ProtoReader): DismissTipping {
        var tripId: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the last value wins; if it never appears, tripId stays empty.
            1 -> tripId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DismissTipping(
          tripId = tripId,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; tripId is returned as is.
      override fun redact(`value`: DismissTipping): DismissTipping = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
