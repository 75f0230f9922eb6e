/*
 * Holds a vehicle position as latitude, longitude and an optional bearing, and turns it into and
 * out of protobuf bytes through the shared ADAPTER. lat and lon follow proto3 defaults, so after
 * decoding a value of 0.0 cannot be told apart from an absent field. bearing uses the FLOAT_VALUE
 * wrapper, so null and a set value stay distinct. encodedSize, both encode methods and decode must
 * agree on tags 1 to 3, and unknown tags travel along as raw bytes until redact removes them.
 */
package io.jallalio.protos.belterix.vehiclelocation.pusher.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Vehicle's current location
 */
public class Location(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val lat: Double = 0.0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val lon: Double = 0.0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT_VALUE",
    schemaIndex = 2,
  )
  public val bearing: Float? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Location, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    lat: Double = this.lat,
    lon: Double = this.lon,
    bearing: Float? = this.bearing,
    unknownFields: ByteString = this.unknownFields,
  ): Location = Location(lat, lon, bearing, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Location) return false
    if (unknownFields != other.unknownFields) return false
    if (lat != other.lat) return false
    if (lon != other.lon) return false
    if (bearing != other.bearing) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + lat.hashCode()
      result = result * 37 + lon.hashCode()
      // For a null bearing the nullable hashCode extension yields 0, so only lat, lon and the
      // unknown bytes shape the hash.
      result = result * 37 + bearing.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """lat=$lat"""
    result += """lon=$lon"""
    // A null bearing is left out entirely, giving for example Location{lat=1.5, lon=2.0}.
    if (bearing != null) result += """bearing=$bearing"""
    return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
      FieldEncoding.LENGTH_DELIMITED, 
      Location::class, 
      "type.googleapis.com/belterix.vehiclelocation.pusher.v1.Location", 
      PROTO_3, 
      null, 
      "belterix/vehiclelocation/pusher/v1/location_update.proto"
    ) {
      override fun encodedSize(`value`: Location): Int {
        var size = value.unknownFields.size
        // The != comparison on Double treats -0.0 as equal to 0.0, so negative zero is skipped too
        // and decodes as 0.0. Each written coordinate costs one key byte plus eight data bytes, 9
        // in all.
        if (value.lat != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.lat)
        if (value.lon != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.lon)
        // bearing is checked against null rather than 0.0f because the wrapper is a nested
        // message, so a set bearing is written even when its value is zero.
        if (value.bearing != null) size += ProtoAdapter.FLOAT_VALUE.encodedSizeWithTag(3, value.bearing)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Location) {
        if (value.lat != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
        if (value.lon != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
        if (value.bearing != null) ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 3, value.bearing)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Location) {
        writer.writeBytes(value.unknownFields)
        // The reverse order mirrors the forward encoder, so both produce tags 1, 2, 3 followed by
        // the unknown bytes.
        if (value.bearing != null) ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 3, value.bearing)
        if (value.lon != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
        if (value.lat != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
      }

      override fun decode(reader: ProtoReader): Location {
        var lat: Double = 0.0
        var lon: Double = 0.0
        // Stays null until tag 3 appears, so a message without a bearing decodes back to null
        // rather than 0.0f.
        var bearing: Float? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> lat = ProtoAdapter.DOUBLE.decode(reader)
            2 -> lon = ProtoAdapter.DOUBLE.decode(reader)
            3 -> bearing = ProtoAdapter.FLOAT_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Location(
          lat = lat,
          lon = lon,
          bearing = bearing,
          unknownFields = unknownFields
        )
      }

      // Unlike Vehicle's redact, this also passes a present bearing through the wrapper adapter's
      // redact, and it still drops the unknown bytes.
      override fun redact(`value`: Location): Location = value.copy(
        bearing = value.bearing?.let(ProtoAdapter.FLOAT_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
