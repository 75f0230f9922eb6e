/*
 * Location is a proto3 message of two doubles, lat and lon, and Area uses its companion ADAPTER
 * for each element of the locations list. The adapter sizes, encodes and decodes the message,
 * writing each nonzero field as a fixed 64-bit value under its tag. Unknown tags are kept in
 * unknownFields and written back, and redaction only drops those unknown bytes.
 */
package io.jallalio.protos.sam2.http.v1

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

class Location(
  lat: Double = 0.0,
  lon: Double = 0.0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Location, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val lat: Double = lat

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val lon: Double = lon

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Location) return false
    if (unknownFields != other.unknownFields) return false
    if (lat != other.lat) return false
    if (lon != other.lon) return false
    return true
  }

  /**
   * The hash combines unknownFields, lat and lon with a multiplier of 37 and is cached in
   * hashCode; a result of 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + lat.hashCode()
      result = result * 37 + lon.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both coordinates are printed in Kotlin's default Double form, zeros included.
    result += "lat=$lat"
    result += "lon=$lon"
    return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
  }

  fun copy(
    lat: Double = this.lat,
    lon: Double = this.lon,
    unknownFields: ByteString = this.unknownFields,
  ): Location = Location(lat, lon, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
      FieldEncoding.LENGTH_DELIMITED,
      Location::class,
      "type.googleapis.com/sam2.http.v1.Location",
      Syntax.PROTO_3,
      null,
      "sam2/http/v1/http.proto"
    ) {
      override fun encodedSize(`value`: Location): Int {
        var size = value.unknownFields.size
        // The check uses equals rather than ==, so only a positive 0.0 is skipped and -0.0 is
        // still written. Example: lat 51.5 and lon 0.0 give one key byte plus 8 fixed bytes, so 9
        // bytes for tag 1 and none for tag 2.
        if (!value.lat.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.lat)
        if (!value.lon.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.lon)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Location) {
        if (!value.lat.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
        if (!value.lon.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so lon is written before lat to leave tag 1 ahead of tag 2 in
      // the output, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Location) {
        writer.writeBytes(value.unknownFields)
        if (!value.lon.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
        if (!value.lat.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
      }

      override fun decode(reader: ProtoReader): Location {
        var lat: Double = 0.0
        var lon: Double = 0.0
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Each decode reads the 8 fixed bytes after the key. A repeated tag overwrites, so the
            // last value wins, and a missing tag leaves 0.0.
            1 -> lat = ProtoAdapter.DOUBLE.decode(reader)
            2 -> lon = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Location(
          lat = lat,
          lon = lon,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redaction clears only unknownFields; the coordinates are kept.
      override fun redact(`value`: Location): Location = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
