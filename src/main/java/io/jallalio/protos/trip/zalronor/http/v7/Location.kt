/*
 * Models a proto3 message holding two doubles, lat on tag 1 and lon on tag 2, and moves it to and
 * from protobuf bytes through the companion ADAPTER. Each coordinate is written as a fixed 64-bit
 * value, and only when it is not 0.0. Decoding defaults a missing coordinate to 0.0. Tags the
 * adapter does not recognise are kept as raw bytes in unknownFields. These are appended after the
 * known fields on encode, included in equals and hashCode, and cleared by redact.
 */
package io.jallalio.protos.trip.zalronor.http.v7

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField

import okio.ByteString

class Location(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val lat: Double = 0.0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val lon: Double = 0.0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Location, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Location) return false
    if (unknownFields != other.unknownFields) return false
    if (lat != other.lat) return false
    if (lon != other.lon) return false
    return true
  }

  public override fun hashCode(): Int {
    // The sum is cached in super.hashCode. 0 stands for not yet computed, so the three-step mix
    // runs again whenever it lands on 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + lat.hashCode()
      result = result * 37 + lon.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Doubles print through Kotlin string templates, and unknown fields are left out of the text.
    result += """lat=$lat"""
    result += """lon=$lon"""
    return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
  }

  /**
   * Leaving unknownFields at its default carries the unrecognised bytes into the copy; redact
   * overrides only that argument.
   */
  public fun copy(
    lat: Double = this.lat,
    lon: Double = this.lon,
    unknownFields: ByteString = this.unknownFields
  ): Location = Location(lat, lon, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
      FieldEncoding.LENGTH_DELIMITED, 
      Location::class, 
      "type.googleapis.com/trip.zalronor.http.v7.Location", 
      PROTO_3, 
      null, 
      "trip/zalronor/http/v7/http.proto"
    ) {
      // Mirrors encode: each non-zero double costs one tag byte plus eight fixed bytes. So lat
      // 52.5 and lon 13.4 with no unknown bytes give 18.
      public override fun encodedSize(`value`: Location): Int {
        var size = value.unknownFields.size
        // The equals call, unlike ==, treats -0.0 as different from 0.0, so a negative zero is
        // still written while a positive zero is skipped.
        if (!value.lat.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.lat)
        if (!value.lon.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.lon)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Location) {
        if (!value.lat.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
        if (!value.lon.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front: unknowns first, then lon, then lat. The finished bytes therefore
      // read lat, lon, unknowns, as in the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: Location) {
        writer.writeBytes(value.unknownFields)
        if (!value.lon.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
        if (!value.lat.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
      }

      public override fun decode(reader: ProtoReader): Location {
        // The token from beginMessage is handed to endMessageAndGetUnknownFields to close the
        // message and collect skipped tags; the loop's own tag shadows it.
        val tag = reader.beginMessage()
        var lat = 0.0
        var lon = 0.0
        while (true) {
          val tag = reader.nextTag()
          // -1 ends the message. A repeated coordinate tag overwrites the earlier value, so the
          // last one wins.
          if (tag == -1) break
          when (tag) {
            1 -> lat = ProtoAdapter.DOUBLE.decode(reader)
            2 -> lon = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Location(
          lat = lat,
          lon = lon,
          unknownFields = reader.endMessageAndGetUnknownFields(tag)
        )
      }

      public override fun redact(`value`: Location): Location = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
