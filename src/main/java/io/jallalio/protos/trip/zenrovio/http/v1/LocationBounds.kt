/*
 * Holds a rectangle given by a top-left and a bottom-right latitude/longitude pair as an immutable
 * proto3 message, and turns it to and from protobuf bytes with Wire. Instances are built directly
 * or through copy, and ADAPTER does all encoding, decoding, sizing and redaction. Each coordinate
 * defaults to 0.0, and a field equal to 0.0 is left out of the output. Tags the schema does not
 * know are kept as raw bytes in unknownFields, so a decode followed by an encode carries them
 * through unchanged.
 */
package io.jallalio.protos.trip.zenrovio.http.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class LocationBounds(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val topLeftLatitude: Double = 0.0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val topLeftLongitude: Double = 0.0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val bottomRightLatitude: Double = 0.0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val bottomRightLongitude: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocationBounds, Nothing>(ADAPTER, unknownFields) {

    /**
     * Hidden from Kotlin callers, so the compiler rejects any call; any call that does run throws
     * AssertionError, and copy is the way to derive a changed instance.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    /**
     * Checks identity first, then type, then the raw unknown-field bytes, then each coordinate in
     * tag order, and stops at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocationBounds) return false
        if (unknownFields != other.unknownFields) return false
        if (topLeftLatitude != other.topLeftLatitude) return false
        if (topLeftLongitude != other.topLeftLongitude) return false
        if (bottomRightLatitude != other.bottomRightLatitude) return false
        if (bottomRightLongitude != other.bottomRightLongitude) return false
        return true
    }

    override fun hashCode(): Int {
        // A stored hash of 0 means none has been computed yet, so a value whose hash comes out as
        // 0 is worked out again on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each coordinate is mixed in with the multiplier 37, following the same tag order
            // that equals uses.
            result = result * 37 + topLeftLatitude.hashCode()
            result = result * 37 + topLeftLongitude.hashCode()
            result = result * 37 + bottomRightLatitude.hashCode()
            result = result * 37 + bottomRightLongitude.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // All four coordinates are printed even when they are 0.0, and the unknown-field bytes are
        // left out of the text.
        val result = mutableListOf<String>()
        result += """topLeftLatitude=$topLeftLatitude"""
        result += """topLeftLongitude=$topLeftLongitude"""
        result += """bottomRightLatitude=$bottomRightLatitude"""
        result += """bottomRightLongitude=$bottomRightLongitude"""
        return result.joinToString(prefix = "LocationBounds{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument not given keeps this instance's value, so copy(topLeftLatitude = 1.0) changes
     * only that coordinate and keeps the other three and the unknown fields.
     */
    fun copy(
        topLeftLatitude: Double = this.topLeftLatitude,
        topLeftLongitude: Double = this.topLeftLongitude,
        bottomRightLatitude: Double = this.bottomRightLatitude,
        bottomRightLongitude: Double = this.bottomRightLongitude,
        unknownFields: ByteString = this.unknownFields,
    ): LocationBounds = LocationBounds(
        topLeftLatitude,
        topLeftLongitude,
        bottomRightLatitude,
        bottomRightLongitude,
        unknownFields,
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        // Exposed as a static field for Java callers; the encoding is LENGTH_DELIMITED, which is
        // how this message is framed when it is nested inside another message.
        @JvmField
        public val ADAPTER: ProtoAdapter<LocationBounds> = object :
            ProtoAdapter<LocationBounds>(
                FieldEncoding.LENGTH_DELIMITED,
                LocationBounds::class,
                "type.googleapis.com/trip.zenrovio.http.v1.LocationBounds",
                Syntax.PROTO_3,
                null,
                "trip/zenrovio/http/v1/http.proto",
            ) {
            override fun encodedSize(value: LocationBounds): Int {
                // The size starts with the preserved unknown bytes. Each coordinate other than 0.0
                // then adds a one-byte key and 8 bytes of fixed64 data. A message with all four
                // coordinates set and no unknown fields is therefore 4 × 9 = 36 bytes.
                var size = value.unknownFields.size
                // equals() rather than != so that -0.0 is still written, as in proto3 identity checks
                if (!value.topLeftLatitude.equals(0.0)) size +=
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.topLeftLatitude)
                if (!value.topLeftLongitude.equals(0.0)) size +=
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.topLeftLongitude)
                if (!value.bottomRightLatitude.equals(0.0)) size +=
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.bottomRightLatitude)
                if (!value.bottomRightLongitude.equals(0.0)) size +=
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.bottomRightLongitude)
                return size
            }

            // Writes the coordinates in tag order 1 to 4 and appends the unknown bytes last, using
            // the same skip test as encodedSize so that the sizes agree.
            override fun encode(writer: ProtoWriter, value: LocationBounds) {
                if (!value.topLeftLatitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(
                    writer,
                    1,
                    value.topLeftLatitude,
                )
                if (!value.topLeftLongitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(
                    writer,
                    2,
                    value.topLeftLongitude,
                )
                if (!value.bottomRightLatitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(
                    writer,
                    3,
                    value.bottomRightLatitude,
                )
                if (!value.bottomRightLongitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(
                    writer,
                    4,
                    value.bottomRightLongitude,
                )
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer puts each write in front of the earlier ones, so the steps run
            // backwards. The bytes it produces match the forward encode: tags 1 to 4, then the
            // unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: LocationBounds) {
                writer.writeBytes(value.unknownFields)
                if (!value.bottomRightLongitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(
                    writer,
                    4,
                    value.bottomRightLongitude,
                )
                if (!value.bottomRightLatitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(
                    writer,
                    3,
                    value.bottomRightLatitude,
                )
                if (!value.topLeftLongitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(
                    writer,
                    2,
                    value.topLeftLongitude,
                )
                if (!value.topLeftLatitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(
                    writer,
                    1,
                    value.topLeftLatitude,
                )
            }

            // The token from beginMessage must be passed to endMessageAndGetUnknownFields, which
            // closes the message and returns the bytes collected by readUnknownField.
            override fun decode(reader: ProtoReader): LocationBounds {
                val token = reader.beginMessage()
                // A tag that never appears leaves its coordinate at 0.0, which cannot be told
                // apart from an explicit 0.0.
                var topLeftLatitude = 0.0
                var topLeftLongitude = 0.0
                var bottomRightLatitude = 0.0
                var bottomRightLongitude = 0.0
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once the message's bytes are used up.
                    if (tag == -1) break
                    when (tag) {
                        // When a tag appears more than once, each read overwrites the last, so the
                        // final value wins.
                        1 -> topLeftLatitude = ProtoAdapter.DOUBLE.decode(reader)
                        2 -> topLeftLongitude = ProtoAdapter.DOUBLE.decode(reader)
                        3 -> bottomRightLatitude = ProtoAdapter.DOUBLE.decode(reader)
                        4 -> bottomRightLongitude = ProtoAdapter.DOUBLE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return LocationBounds(
                    topLeftLatitude = topLeftLatitude,
                    topLeftLongitude = topLeftLongitude,
                    bottomRightLatitude = bottomRightLatitude,
                    bottomRightLongitude = bottomRightLongitude,
                    unknownFields = unknownFields,
                )
            }

            // No coordinate is marked as redacted, so redaction only drops the unknown-field
            // bytes.
            override fun redact(value: LocationBounds): LocationBounds = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
