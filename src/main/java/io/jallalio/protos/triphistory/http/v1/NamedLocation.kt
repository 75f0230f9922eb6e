/*
 * NamedLocation pairs an optional Location with a required-style primaryAddress and three optional
 * strings, and its ADAPTER encodes, sizes, decodes and redacts it as a proto3 message. The
 * embedded location is handled by delegating to Location.ADAPTER, so a change to Location's wire
 * form changes this one too. primaryAddress follows plain proto3 defaults, where an empty string
 * is not written. The other three strings use wrapper values, so null and an empty string stay
 * distinct across a round trip. Unknown tags are carried in unknownFields, just as they are in
 * Location.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * A missing location, or a missing wrapper string, decodes as null. A missing primaryAddress
 * decodes as "".
 */
class NamedLocation(
    @field:WireField(
        tag = 1,
        adapter = "io.jallalio.protos.triphistory.http.v1.Location#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val location: Location? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val primaryAddress: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 2,
    )
    val secondaryAddress: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 3,
    )
    val primaryPoiName: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 4,
    )
    val secondaryPoiName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NamedLocation, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin; copy is the replacement.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NamedLocation) return false
        if (unknownFields != other.unknownFields) return false
        if (location != other.location) return false
        if (primaryAddress != other.primaryAddress) return false
        if (secondaryAddress != other.secondaryAddress) return false
        if (primaryPoiName != other.primaryPoiName) return false
        if (secondaryPoiName != other.secondaryPoiName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Null fields contribute 0, so two instances that differ only by null versus absent
            // data hash the same, which matches equals.
            result = result * 37 + (location?.hashCode() ?: 0)
            result = result * 37 + primaryAddress.hashCode()
            result = result * 37 + (secondaryAddress?.hashCode() ?: 0)
            result = result * 37 + (primaryPoiName?.hashCode() ?: 0)
            result = result * 37 + (secondaryPoiName?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null optional fields are left out of the text, while primaryAddress is always shown and
        // goes through sanitize first. The nested location prints through its own toString.
        if (location != null) result += """location=$location"""
        result += """primaryAddress=${sanitize(primaryAddress)}"""
        if (secondaryAddress != null) result += """secondaryAddress=$secondaryAddress"""
        if (primaryPoiName != null) result += """primaryPoiName=$primaryPoiName"""
        if (secondaryPoiName != null) result += """secondaryPoiName=$secondaryPoiName"""
        return result.joinToString(prefix = "NamedLocation{", separator = ", ", postfix = "}")
    }

    fun copy(
        location: Location? = this.location,
        primaryAddress: String = this.primaryAddress,
        secondaryAddress: String? = this.secondaryAddress,
        primaryPoiName: String? = this.primaryPoiName,
        secondaryPoiName: String? = this.secondaryPoiName,
        unknownFields: ByteString = this.unknownFields,
    ): NamedLocation = NamedLocation(location, primaryAddress, secondaryAddress, primaryPoiName, secondaryPoiName,
        unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NamedLocation> = object : ProtoAdapter<NamedLocation>(
            FieldEncoding.LENGTH_DELIMITED,
            NamedLocation::class,
            "type.googleapis.com/triphistory.http.v1.NamedLocation",
            PROTO_3,
            null,
            "triphistory/http/v1/http.proto"
        ) {
            override fun encodedSize(value: NamedLocation): Int {
                // Each field's size must match exactly what encode writes. For example, a location
                // of (1.0, 2.0) has an 18-byte body, plus one tag byte and one length byte, for 20
                // bytes in total. A primaryAddress of "Main St" adds 1 + 1 + 7 = 9 bytes.
                var size = value.unknownFields.size
                if (value.location != null) size += Location.ADAPTER.encodedSizeWithTag(1, value.location)
                if (value.primaryAddress != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.primaryAddress)
                // For the wrapper fields only null is skipped, so an empty string is still written
                // as a present value.
                if (value.secondaryAddress != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.secondaryAddress)
                if (value.primaryPoiName != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.primaryPoiName)
                if (value.secondaryPoiName != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.secondaryPoiName)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NamedLocation) {
                // Fields are written in ascending tag order, followed by the unknown bytes. Each
                // step is skipped under the same conditions that encodedSize uses.
                if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 1, value.location)
                if (value.primaryAddress != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.primaryAddress)
                if (value.secondaryAddress != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.secondaryAddress)
                if (value.primaryPoiName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.primaryPoiName)
                if (value.secondaryPoiName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.secondaryPoiName)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: NamedLocation) {
                // The reverse writer builds output back to front, so this order is the exact
                // mirror of the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.secondaryPoiName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.secondaryPoiName)
                if (value.primaryPoiName != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.primaryPoiName)
                if (value.secondaryAddress != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.secondaryAddress)
                if (value.primaryAddress != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.primaryAddress)
                if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 1, value.location)
            }

            override fun decode(reader: ProtoReader): NamedLocation {
                var location: Location? = null
                var primaryAddress: String = ""
                var secondaryAddress: String? = null
                var primaryPoiName: String? = null
                var secondaryPoiName: String? = null
                // Each matching tag replaces the earlier value, so a repeated location tag keeps
                // only the last Location decoded rather than merging the two. Tags other than 1 to
                // 5 end up in unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> location = Location.ADAPTER.decode(reader)
                        2 -> primaryAddress = ProtoAdapter.STRING.decode(reader)
                        3 -> secondaryAddress = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> primaryPoiName = ProtoAdapter.STRING_VALUE.decode(reader)
                        5 -> secondaryPoiName = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NamedLocation(
                    location = location,
                    primaryAddress = primaryAddress,
                    secondaryAddress = secondaryAddress,
                    primaryPoiName = primaryPoiName,
                    secondaryPoiName = secondaryPoiName,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears unknownFields at this level and, through Location.ADAPTER.redact,
            // inside the nested location as well. The three wrapper strings go through
            // STRING_VALUE's redact only when they are non-null, and primaryAddress is copied over
            // unchanged.
            override fun redact(value: NamedLocation): NamedLocation = value.copy(
                location = value.location?.let(Location.ADAPTER::redact),
                secondaryAddress = value.secondaryAddress?.let(ProtoAdapter.STRING_VALUE::redact),
                primaryPoiName = value.primaryPoiName?.let(ProtoAdapter.STRING_VALUE::redact),
                secondaryPoiName = value.secondaryPoiName?.let(ProtoAdapter.STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
