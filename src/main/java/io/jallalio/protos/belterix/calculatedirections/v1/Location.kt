/*
 * Represents one geographic point as a proto3 message with two doubles, lat under tag 1 and lon
 * under tag 2, plus unrecognized bytes. The companion ADAPTER sizes, encodes forwards and in
 * reverse, decodes and redacts it. A coordinate equal to 0.0 is never written, and decode starts
 * both coordinates at 0.0, so a missing coordinate and a zero one read back the same.
 * CalculateDirectionsResult uses this ADAPTER for every entry of its path.
 */
package io.jallalio.protos.belterix.calculatedirections.v1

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
 * Location (latitude + longitude)
 */
public class Location(
  /**
   * Latitude
   */
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  public val lat: Double = 0.0,
  /**
   * Longitude
   */
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  public val lon: Double = 0.0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Location, Nothing>(ADAPTER, unknownFields) {

  /**
   * The == on lat and lon is an IEEE double comparison, so a Location holding NaN matches another
   * instance only through the identity check above.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Location) return false
    return unknownFields == other.unknownFields
        && lat == other.lat
        && lon == other.lon
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed.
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
    // Unlike CalculateDirectionsResult, both coordinates are always printed, even at zero, as in
    // Location{lat=0.0, lon=0.0}.
    result += """lat=$lat"""
    result += """lon=$lon"""
    return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
  }

  public fun copy(
    lat: Double = this.lat,
    lon: Double = this.lon,
    unknownFields: ByteString = this.unknownFields
  ): Location = Location(lat, lon, unknownFields)

  /**
   * @suppress
   * Kotlin protos have no builders, so this always throws. Use [copy] to derive a changed
   * instance instead.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
      FieldEncoding.LENGTH_DELIMITED, 
      Location::class, 
      "type.googleapis.com/belterix.calculatedirections.v1.Location", 
      PROTO_3, 
      null, 
      "belterix/calculatedirections/v1/calculate_directions.proto"
    ) {
      override fun encodedSize(`value`: Location): Int {
        var size = value.unknownFields.size
        // The boxed Double.equals compares exact values, so 0.0 is skipped while -0.0 and NaN are
        // still counted. Each written double costs one tag byte plus 8 bytes, so lat 52.5 with lon
        // 0.0 gives 9 bytes.
        if (!value.lat.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.lat)
        if (!value.lon.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.lon)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Location) {
        // The checks here must match encodedSize, or the length prefix written for this message
        // would be wrong.
        if (!value.lat.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
        if (!value.lon.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so lon is written before lat to give the same byte
      // order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Location) {
        writer.writeBytes(value.unknownFields)
        if (!value.lon.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
        if (!value.lat.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
      }

      override fun decode(reader: ProtoReader): Location {
        // Both start at the proto3 default of 0.0, so an absent tag yields 0.0. A tag that appears
        // twice keeps its last value.
        var lat: Double = 0.0
        var lon: Double = 0.0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> lat = ProtoAdapter.DOUBLE.decode(reader)
            2 -> lon = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Location(
          lat = lat,
          lon = lon,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. lat and lon are kept as they are.
      @Suppress("DEPRECATION")
      override fun redact(`value`: Location): Location = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
