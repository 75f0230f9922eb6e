/*
 * Area carries a list of Location entries and a geometry string as a proto3 message, and its
 * companion ADAPTER converts it to and from the protobuf wire format. Decoding loops over tags,
 * hands each tag-1 record to Location.ADAPTER and builds the Area once the message ends. Encoding
 * writes the same fields, skipping an empty geometry, then appends the bytes kept in unknownFields
 * so unrecognised fields survive a round trip. Equality, hashing and toString all read the two
 * fields plus unknownFields.
 */
package io.jallalio.protos.sam2.http.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class Area(
  locations: List<Location> = emptyList(),
  geometry: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Area, Nothing>(ADAPTER, unknownFields) {
  /**
   * The field is still encoded and decoded; the annotation only warns Kotlin callers who read it.
   */
  @Deprecated(
    message =
        "locations is deprecated",
  )
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.sam2.http.v1.Location#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val locations: List<Location> = immutableCopyOf("locations", locations)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val geometry: String = geometry

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This is hidden from Kotlin and always throws AssertionError, so new values come from the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Area) return false
    if (unknownFields != other.unknownFields) return false
    if (locations != other.locations) return false
    if (geometry != other.geometry) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field starts at 0 and caches the first computed value, so a result that happens
    // to be 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + locations.hashCode()
      result = result * 37 + geometry.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (locations.isNotEmpty()) result += "locations=$locations"
    // Geometry is always printed and passed through sanitize, while locations appear only when the
    // list is non-empty.
    result += "geometry=${sanitize(geometry)}"
    return result.joinToString(prefix = "Area{", separator = ", ", postfix = "}")
  }

  fun copy(
    locations: List<Location> = this.locations,
    geometry: String = this.geometry,
    unknownFields: ByteString = this.unknownFields,
  ): Area = Area(locations, geometry, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Area> = object : ProtoAdapter<Area>(
      FieldEncoding.LENGTH_DELIMITED,
      Area::class,
      "type.googleapis.com/sam2.http.v1.Area",
      Syntax.PROTO_3,
      null,
      "sam2/http/v1/http.proto"
    ) {
      override fun encodedSize(`value`: Area): Int {
        var size = value.unknownFields.size
        size += Location.ADAPTER.asRepeated().encodedSizeWithTag(1, value.locations)
        // Proto3 omits the default, so an empty geometry adds no bytes, and decoding then gives ""
        // back, keeping the value unchanged after a round trip.
        if (value.geometry != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.geometry)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Area) {
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.locations)
        if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.geometry)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknownFields, then tag 2,
      // then tag 1 yields the same byte order as the forward encode above.
      override fun encode(writer: ReverseProtoWriter, `value`: Area) {
        writer.writeBytes(value.unknownFields)
        if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.geometry)
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.locations)
      }

      override fun decode(reader: ProtoReader): Area {
        var geometry: String = ""
        val locations = mutableListOf<Location>()
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Each tag-1 record is one element, appended in wire order.
            1 -> locations.add(Location.ADAPTER.decode(reader))
            // If tag 2 occurs more than once, the last value read wins.
            2 -> geometry = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Area(
          locations = locations,
          geometry = geometry,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redaction keeps geometry, redacts each location through Location.ADAPTER and drops
      // unknownFields.
      override fun redact(`value`: Area): Area = value.copy(
        locations = value.locations.redactElements( Location.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
