/*
 * Holds a latitude and longitude pair as an immutable protobuf message and converts it to and from
 * wire bytes. The companion ADAPTER sizes, encodes and decodes it, skipping any coordinate equal
 * to 0.0 and keeping unrecognised fields in unknownFields so they survive a decode and re-encode.
 * equals, hashCode and copy all include unknownFields, and redact clears only them.
 */
package io.jallalio.protos.belterix.tripinfo.pusher.v1

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField

/**
 * This type describes a location, basically a point on a map.
 */
public class Location(
  /**
   * The latitude.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val lat: Double = 0.0,
  /**
   * The longitude.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val lon: Double = 0.0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Location, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws an AssertionError; Kotlin callers use the constructor or copy
   * instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Location) return false
    // Two points with equal coordinates but different retained unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    // Non-null Double comparison is numeric here, so a NaN coordinate makes a Location unequal
    // even to itself, while -0.0 and 0.0 compare equal.
    if (lat != other.lat) return false
    if (lon != other.lon) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached value 0 means "not computed yet", so a hash that really is 0 is recomputed on
    // every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields fold in with multiplier 37: ((unknownFields hash * 37) + lat hash) * 37 + lon hash.
      result = result * 37 + lat.hashCode()
      result = result * 37 + lon.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // unknownFields are left out of the text.
    result += """lat=$lat"""
    result += """lon=$lon"""
    return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
  }

  public fun copy(
    lat: Double = this.lat,
    lon: Double = this.lon,
    unknownFields: ByteString = this.unknownFields,
  ): Location = Location(lat, lon, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
      FieldEncoding.LENGTH_DELIMITED, 
      Location::class, 
      "type.googleapis.com/belterix.tripinfo.pusher.v1.Location", 
      Syntax.PROTO_3, 
      null, 
      "belterix/tripinfo/pusher/v1/tripinfo.proto"
    ) {
      public override fun encodedSize(`value`: Location): Int {
        var size = value.unknownFields.size
        // Double.equals treats -0.0 as different from 0.0, so -0.0 is still written; each written
        // coordinate costs 9 bytes (1 tag byte plus 8 fixed bytes), e.g. lat 52.5 with lon 0.0
        // gives 9.
        if (!value.lat.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.lat)
        if (!value.lon.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.lon)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Location) {
        if (!value.lat.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
        if (!value.lon.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the steps run backwards to produce the same
      // layout as the forward encode: tag 1, tag 2, then unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: Location) {
        writer.writeBytes(value.unknownFields)
        if (!value.lon.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
        if (!value.lat.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
      }

      public override fun decode(reader: ProtoReader): Location {
        var lat: Double = 0.0
        var lon: Double = 0.0
        // The token returned here must be handed to endMessageAndGetUnknownFields below.
        val unknownFields = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of the message; a repeated tag overwrites the earlier
          // value, so the last one wins, and absent tags leave 0.0.
          when (val tag = reader.nextTag()) {
            -1 -> break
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

      // Coordinates are kept; only the unknown bytes are dropped.
      public override fun redact(`value`: Location): Location = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
