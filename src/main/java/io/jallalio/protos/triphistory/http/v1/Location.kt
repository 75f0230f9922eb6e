/*
 * Location holds a latitude/longitude pair as a proto3 message, and its companion ADAPTER converts
 * it to and from protobuf bytes. NamedLocation embeds it through this same adapter. A coordinate
 * equal to 0.0 counts as unset and is left off the wire, so decoding an empty message gives lat
 * 0.0 and lon 0.0. Bytes of tags the decoder does not recognise are kept in unknownFields and
 * written back on encode, and equals and hashCode take them into account.
 */
package io.jallalio.protos.triphistory.http.v1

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
        schemaIndex = 0,
    )
    val lat: Double = 0.0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val lon: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Location, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers, and every call throws AssertionError, so use copy to derive a
     * changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Location) return false
        if (unknownFields != other.unknownFields) return false
        if (lat != other.lat) return false
        if (lon != other.lon) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, where 0 means not yet computed, so a hash
        // that really is 0 is recomputed on each call.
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
        result += """lat=$lat"""
        result += """lon=$lon"""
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
            "type.googleapis.com/triphistory.http.v1.Location",
            PROTO_3,
            null,
            "triphistory/http/v1/http.proto"
        ) {
            override fun encodedSize(value: Location): Int {
                var size = value.unknownFields.size
                // Each set double costs one tag byte plus eight value bytes; for example, lat 52.5
                // with lon 0.0 gives 9 bytes plus the unknownFields size. The result must match
                // what encode writes, because it is used as the message's length prefix.
                // Double.equals treats -0.0 as different from 0.0, so -0.0 is counted and written.
                if (!value.lat.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.lat)
                if (!value.lon.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.lon)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Location) {
                // Fields go out in tag order, and the preserved unknown bytes follow them.
                if (!value.lat.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
                if (!value.lon.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Location) {
                // ReverseProtoWriter fills its buffer from the end, so the steps run backwards:
                // unknown bytes first, then lon, then lat. The resulting byte order is the same as
                // the forward encode.
                writer.writeBytes(value.unknownFields)
                if (!value.lon.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lon)
                if (!value.lat.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat)
            }

            override fun decode(reader: ProtoReader): Location {
                var lat = 0.0
                var lon = 0.0
                // forEachTag reads every field and returns the bytes of the tags that went to
                // readUnknownField. If a tag repeats, its later value overwrites the earlier one.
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

            // Only unknownFields is cleared, and both coordinates are kept as they are.
            override fun redact(value: Location): Location = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
