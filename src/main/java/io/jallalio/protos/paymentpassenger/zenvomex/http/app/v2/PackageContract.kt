/*
 * Defines an immutable proto3 message with four fields and the adapter that converts it to and
 * from wire bytes. The fields are an id string, a uint32 reduction percentage, an optional Instant
 * and a time zone string. The companion ADAPTER is handed to the Message base class, so size,
 * encoding, decoding and redaction all go through it. encodedSize, both encode methods and decode
 * must agree on tags 1–4 and on which default values are skipped, or length prefixes and round
 * trips break. Tags this code does not recognise are kept in unknownFields and written after the
 * known fields.
 */
package io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.time.Instant
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each annotation's tag must match the numbers used in the adapter below. OMIT_IDENTITY means a
 * default value (empty string, 0 or null) is not written, so after decoding it cannot be told
 * apart from an absent field.
 */
class PackageContract(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "reductionPercentage",
        schemaIndex = 1
    )
    public val reduction_percentage: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "validUntil",
        schemaIndex = 2
    )
    public val valid_until: Instant? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "timeZoneId",
        schemaIndex = 3
    )
    public val time_zone_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PackageContract, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers and always throws AssertionError; produce changed values with
     * copy instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields are compared first, so two messages with equal known fields but different
     * unread bytes from decoding are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PackageContract) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (reduction_percentage != other.reduction_percentage) return false
        if (valid_until != other.valid_until) return false
        if (time_zone_id != other.time_zone_id) return false
        return true
    }

    /**
     * The result is cached in the base class's hashCode field, where 0 means not yet computed, so
     * a hash that really is 0 is recomputed on every call. Each field is folded in as result * 37
     * + its hash, starting from the unknown fields' hash; a null valid_until adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + reduction_percentage.hashCode()
            result = result * 37 + (valid_until?.hashCode() ?: 0)
            result = result * 37 + time_zone_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * valid_until is left out when null, while the other three fields always appear even at their
     * defaults; string values pass through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """reduction_percentage=$reduction_percentage"""
        if (valid_until != null) result += """valid_until=$valid_until"""
        result += """time_zone_id=${sanitize(time_zone_id)}"""
        return result.joinToString(prefix = "PackageContract{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, unknownFields included, so copy(id = "x")
     * keeps any decoded unknown bytes; redact relies on this to change only two fields.
     */
    fun copy(
        id: String = this.id,
        reduction_percentage: Int = this.reduction_percentage,
        valid_until: Instant? = this.valid_until,
        time_zone_id: String = this.time_zone_id,
        unknownFields: ByteString = this.unknownFields
    ): PackageContract = PackageContract(id, reduction_percentage, valid_until, time_zone_id,
        unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // The constructor arguments give a length-delimited encoding, as for any nested message,
        // then the Kotlin class, the type URL, proto3 syntax, no identity value and the source
        // .proto path.
        @JvmField
        val ADAPTER: ProtoAdapter<PackageContract> = object : ProtoAdapter<PackageContract>(
            FieldEncoding.LENGTH_DELIMITED,
            PackageContract::class,
            "type.googleapis.com/paymentpassenger.zenvomex.http.app.v2.PackageContract",
            Syntax.PROTO_3,
            null,
            "paymentpassenger/zenvomex/http/app/v2/http.proto"
        ) {
            // Must mirror encode exactly, with the same default checks deciding which fields
            // count. Example: id "ab" with every other field at its default gives 1 key byte + 1
            // length byte + 2 data bytes = 4, plus the size of any unknown bytes.
            override fun encodedSize(`value`: PackageContract): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.reduction_percentage != 0) size +=
                        ProtoAdapter.UINT32.encodedSizeWithTag(2, value.reduction_percentage)
                if (value.valid_until != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3,
                        value.valid_until)
                if (value.time_zone_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                        value.time_zone_id)
                return size
            }

            // Fields are written in tag order, each skipped at its default, and unknown bytes are
            // appended last so re-encoding a decoded message keeps them.
            override fun encode(writer: ProtoWriter, `value`: PackageContract): Unit {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.reduction_percentage != 0) ProtoAdapter.UINT32.encodeWithTag(writer,
                        2, value.reduction_percentage)
                if (value.valid_until != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
                        value.valid_until)
                if (value.time_zone_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.time_zone_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer gets the fields from last to first.
            override fun encode(writer: ReverseProtoWriter, `value`: PackageContract): Unit {
                // Unknown bytes are written first here so that they end up after all known fields,
                // matching the byte order of the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.time_zone_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.time_zone_id)
                if (value.valid_until != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
                        value.valid_until)
                if (value.reduction_percentage != 0) ProtoAdapter.UINT32.encodeWithTag(writer,
                        2, value.reduction_percentage)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Each local starts at its default, so an absent tag leaves the default, and a tag
            // seen twice keeps the last value read. nextTag returns -1 at the end of this
            // message's bytes; any other tag goes to readUnknownField so that
            // endMessageAndGetUnknownFields can return it.
            override fun decode(reader: ProtoReader): PackageContract {
                var id: String = ""
                var reduction_percentage: Int = 0
                var valid_until: Instant? = null
                var time_zone_id: String = ""
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> reduction_percentage = ProtoAdapter.UINT32.decode(reader)
                        3 -> valid_until = ProtoAdapter.INSTANT.decode(reader)
                        4 -> time_zone_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PackageContract(
                    id = id,
                    reduction_percentage = reduction_percentage,
                    valid_until = valid_until,
                    time_zone_id = time_zone_id,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Clears unknown fields and passes a non-null valid_until through the INSTANT
            // adapter's redact; id, reduction_percentage and time_zone_id are kept unchanged.
            override fun redact(`value`: PackageContract): PackageContract = value.copy(
                valid_until = value.valid_until?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
