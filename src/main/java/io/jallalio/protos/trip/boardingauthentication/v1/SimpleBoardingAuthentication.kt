package io.jallalio.protos.trip.boardingauthentication.v1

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

class SimpleBoardingAuthentication(
  @field:WireField(
    adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
    tag = 1,
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val trip_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SimpleBoardingAuthentication, Nothing>(ADAPTER, unknownFields) {
  fun copy(trip_id: String = this.trip_id, unknownFields: ByteString = this.unknownFields): SimpleBoardingAuthentication = SimpleBoardingAuthentication(trip_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SimpleBoardingAuthentication) return false
    // Messages differing only in unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (trip_id != other.trip_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero means not yet computed, so a hash that truly comes out as zero is recomputed on every
    // call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + trip_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """trip_id=${sanitize(trip_id)}"""
    return result.joinToString(prefix = "SimpleBoardingAuthentication{", separator = ", ", postfix = "}")
  }

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SimpleBoardingAuthentication> = object : ProtoAdapter<SimpleBoardingAuthentication>(
      FieldEncoding.LENGTH_DELIMITED,
      SimpleBoardingAuthentication::class,
      "type.googleapis.com/trip.boardingauthentication.v1.SimpleBoardingAuthentication",
      PROTO_3,
      null,
      "trip/boardingauthentication/v1/http.proto"
    ) {
      override fun encodedSize(`value`: SimpleBoardingAuthentication): Int {
        var size = value.unknownFields.size
        // Must skip exactly what encode skips. For trip_id "abc" this adds 5 bytes: one tag byte,
        // one length byte, three content bytes.
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SimpleBoardingAuthentication) {
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so unknown fields go in first to land
      // after trip_id. This gives the same bytes as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: SimpleBoardingAuthentication) {
        writer.writeBytes(value.unknownFields)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
      }

      override fun decode(reader: ProtoReader): SimpleBoardingAuthentication {
        var trip_id: String = ""
        // Unknown tags are kept and written back by encode. A repeated tag 1 keeps the last value,
        // and an absent tag leaves trip_id empty.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> trip_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SimpleBoardingAuthentication(
          trip_id = trip_id,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; trip_id stays as is.
      override fun redact(`value`: SimpleBoardingAuthentication): SimpleBoardingAuthentication = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
