/*
 * Holds a latitude/longitude pair of doubles as an immutable proto3 message and converts it to and
 * from protobuf wire bytes through the ADAPTER companion object. The constructor, copy, equals and
 * hashCode all carry unknownFields alongside lat and lon, so tags this class does not read survive
 * a decode followed by an encode. ADAPTER decodes into local defaults and builds one instance at
 * the end. Both encode paths skip a coordinate equal to 0.0, and the decoder restores such a
 * coordinate as the default.
 */
package io.jallalio.protos.trip.bookingparameters.http.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

class Location(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val lat: Double = 0.0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val lon: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Location, Nothing>(ADAPTER, unknownFields) {
    fun copy(
        lat: Double = this.lat,
        lon: Double = this.lon,
        unknownFields: ByteString = this.unknownFields,
    ): Location = Location(lat, lon, unknownFields)

    /**
     * Compares unknownFields first, then the coordinates with ==, under which NaN never equals NaN
     * and 0.0 equals -0.0.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Location) return false
        if (unknownFields != other.unknownFields) return false
        if (lat != other.lat) return false
        if (lon != other.lon) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode slot, with 0 meaning not yet computed, so a hash
     * that happens to come out as 0 is recomputed on every call.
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

    /**
     * lat and lon always appear, even at their 0.0 default, while unknownFields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<kotlin.String>()
        result += """lat=$lat"""
        result += """lon=$lon"""
        return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
    }

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
            FieldEncoding.LENGTH_DELIMITED,
            Location::class,
            "type.googleapis.com/trip.bookingparameters.http.v2.Location",
            Syntax.PROTO_3,
            null,
            "trip/bookingparameters/http/v2/http.proto"
        ) {
            override fun encodedSize(value: Location): Int {
                var size = value.unknownFields.size
                // Each non-default double costs 9 bytes, one tag byte plus eight fixed bytes, so
                // lat=1.5 and lon=0.0 with no unknown fields gives 9. Calling equals(0.0) rather
                // than using == makes -0.0 count as non-default, so its sign is written.
                if (!value.lat.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.lat)
                if (!value.lon.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.lon)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Location) {
                if (!value.lat.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
                if (!value.lon.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so fields are written in the opposite order
            // to the forward encoder to produce the same bytes: lat, then lon, then unknown
            // fields.
            override fun encode(writer: ReverseProtoWriter, value: Location) {
                writer.writeBytes(value.unknownFields)
                if (!value.lon.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
                if (!value.lat.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
            }

            override fun decode(reader: ProtoReader): Location {
                var lat: Double = 0.0
                var lon: Double = 0.0
                // The token from beginMessage must be passed back to endMessageAndGetUnknownFields
                // to collect the bytes that readUnknownField kept.
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a tag repeats, the later value overwrites the earlier one, so the
                        // last occurrence wins. An absent tag leaves 0.0.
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

            // Location has no redacted fields, so redaction only drops the unknown fields.
            override fun redact(value: Location): Location = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
