/*
 * Holds an optional center Location, an integer radius and an optional DallaTo value as an
 * immutable proto3 message. ADAPTER in the companion object does all conversion to and from
 * protobuf bytes. Decoding keeps unrecognized tags in unknownFields, so a decode followed by an
 * encode writes them back after the known fields. equals, hashCode and toString read the three
 * fields and unknownFields, and hashCode caches its result in the base class. A StopArea is
 * changed only through copy, since newBuilder always throws.
 */
package io.jallalio.protos.trip.zalronor.http.v7

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import kotlin.DeprecationLevel

import okio.ByteString

/**
 * All three fields use OMIT_IDENTITY. Null messages and a zero radius are not written, so a
 * decoded radius of 0 cannot be told apart from one that was never set.
 */
class StopArea(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.trip.zalronor.http.v7.Location#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "centerPoint",
    schemaIndex = 0
  )
  val center_point: Location? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val radius: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.trip.zalronor.http.v7.DallaTo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dallaTo",
    schemaIndex = 2
  )
  val walking_duration: DallaTo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StopArea, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, so areas equal in every known field still differ if their
   * retained unknown bytes differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StopArea) return false
    if (unknownFields != other.unknownFields) return false
    if (center_point != other.center_point) return false
    if (radius != other.radius) return false
    if (walking_duration != other.walking_duration) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the Message base class; 0 means not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (center_point?.hashCode() ?: 0)
      result = result * 37 + radius.hashCode()
      result = result * 37 + (walking_duration?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (center_point != null) result += """center_point=$center_point"""
    // radius is printed even when it is 0, while the nullable fields appear only when set.
    result += """radius=$radius"""
    if (walking_duration != null) result += """walking_duration=$walking_duration"""
    return result.joinToString(prefix = "StopArea{", separator = ", ", postfix = "}")
  }

  fun copy(
    center_point: Location? = this.center_point,
    radius: Int = this.radius,
    walking_duration: DallaTo? = this.walking_duration,
    unknownFields: ByteString = this.unknownFields
  ): StopArea = StopArea(center_point, radius, walking_duration, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StopArea> = object : ProtoAdapter<StopArea>(
      FieldEncoding.LENGTH_DELIMITED, 
      StopArea::class, 
      "type.googleapis.com/trip.zalronor.http.v7.StopArea", 
      Syntax.PROTO_3, 
      null, 
      "trip/zalronor/http/v7/http.proto"
    ) {
      override fun encodedSize(value: StopArea): Int {
        var size = value.unknownFields.size
        if (value.center_point != null) size += Location.ADAPTER.encodedSizeWithTag(1, value.center_point)
        // Example: radius 150 costs 3 bytes. That is one key byte for tag 2, plus two varint bytes
        // because 150 is at least 128. A negative radius is sign-extended to a 10-byte varint and
        // costs 11.
        if (value.radius != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.radius)
        if (value.walking_duration != null) size += DallaTo.ADAPTER.encodedSizeWithTag(3, value.walking_duration)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StopArea) {
        if (value.center_point != null) Location.ADAPTER.encodeWithTag(writer, 1, value.center_point)
        if (value.radius != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.radius)
        if (value.walking_duration != null) DallaTo.ADAPTER.encodeWithTag(writer, 3, value.walking_duration)
        writer.writeBytes(value.unknownFields)
      }

      // This writer builds from the end, so fields go in reverse tag order and the output equals
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: StopArea) {
        writer.writeBytes(value.unknownFields)
        if (value.walking_duration != null) DallaTo.ADAPTER.encodeWithTag(writer, 3, value.walking_duration)
        if (value.radius != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.radius)
        if (value.center_point != null) Location.ADAPTER.encodeWithTag(writer, 1, value.center_point)
      }

      override fun decode(reader: ProtoReader): StopArea {
        var center_point: Location? = null
        var radius: Int = 0
        var walking_duration: DallaTo? = null
        // Any tag other than 1 to 3 is kept in unknownFields. A repeated known tag replaces the
        // earlier value rather than merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> center_point = Location.ADAPTER.decode(reader)
            2 -> radius = ProtoAdapter.INT32.decode(reader)
            3 -> walking_duration = DallaTo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StopArea(
          center_point = center_point,
          radius = radius,
          walking_duration = walking_duration,
          unknownFields = unknownFields
        )
      }

      // radius is copied unchanged. Nested messages are redacted through their own adapters, and
      // unknown bytes are cleared.
      override fun redact(value: StopArea): StopArea = value.copy(
        center_point = value.center_point?.let(Location.ADAPTER::redact),
        walking_duration = value.walking_duration?.let(DallaTo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
