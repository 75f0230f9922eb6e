/*
 * Holds a latitude/longitude pair of doubles as an immutable proto3 message, with a companion
 * ADAPTER that sizes, encodes, decodes and redacts it. Both coordinates default to 0.0 and are
 * left out of the encoding when they equal 0.0, so a point at exactly 0.0 latitude decodes the
 * same as one sent with no latitude. Unrecognized tags are kept in unknownFields, written back
 * after the known fields, and included in equals and hashCode.
 */
package io.jallalio.protos.trip.prebooking.pusher.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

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
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Location, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin; copy is the way to change a
     * coordinate.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Location) return false
        if (unknownFields != other.unknownFields) return false
        if (lat != other.lat) return false
        if (lon != other.lon) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, with 0 meaning "not yet computed", so a hash that is
     * itself 0 is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + lat.hashCode()
            result = result * 37 + lon.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both coordinates are always printed, including 0.0, even though the encoding omits zero
        // values.
        result += """lat=$lat"""
        result += """lon=$lon"""
        return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
    }

    /**
     * Keeps unknownFields by default, so a copied decoded Location re-encodes the extra tags it
     * arrived with.
     */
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
            "type.googleapis.com/trip.prebooking.pusher.v1.Location", 
            PROTO_3, 
            null, 
            "trip/prebooking/pusher/v1/prebooking_info.proto"
        ) {
            public override fun encodedSize(`value`: Location): Int {
                var size = value.unknownFields.size
                // Double.equals compares like boxed values, so -0.0 does not equal 0.0 and is
                // still sized and written; only positive zero is skipped. Each coordinate that is
                // written costs one tag byte plus an 8-byte fixed64 value. For example, lat 52.5
                // with lon 0.0 gives 9 bytes plus the unknownFields size.
                if (!value.lat.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.lat)
                if (!value.lon.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.lon)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: Location) {
                if (!value.lat.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
                if (!value.lon.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
                writer.writeBytes(value.unknownFields)
            }

            // The writer builds output back to front, so unknownFields goes first and lon precedes
            // lat here, which gives the same byte layout as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: Location) {
                writer.writeBytes(value.unknownFields)
                if (!value.lon.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
                if (!value.lat.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
            }

            public override fun decode(reader: ProtoReader): Location {
                var lat: Double = 0.0
                var lon: Double = 0.0
                // Coordinates missing from the input stay 0.0. If a tag repeats, the last value
                // read wins.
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

            // Only unknownFields is cleared; lat and lon are carried over unchanged into the
            // redacted copy.
            public override fun redact(`value`: Location): Location = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
