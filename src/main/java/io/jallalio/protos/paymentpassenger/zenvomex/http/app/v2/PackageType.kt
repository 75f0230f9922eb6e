/*
 * Defines an immutable proto3 message holding an id, a list of service area strings, two uint32
 * values and an optional nested Money price, plus the adapter that encodes and decodes it. The
 * companion ADAPTER is handed to the Message base class and serves size, encode, decode and
 * redact. Its methods must agree on tags 1–5 and on which defaults are skipped. The list is the
 * only repeated field: it is written element by element and rebuilt by appending during decode.
 * Unrecognised tags are kept in unknownFields and written after the known fields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * service_area_uuids is a plain constructor parameter, not a property; the annotated property in
 * the body stores it. The singular fields use OMIT_IDENTITY, so an empty string, 0 or null is not
 * written and comes back as the same default.
 */
class PackageType(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val id: String = "",
    service_area_uuids: List<String> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "reductionPercentage",
        schemaIndex = 2
    )
    public val reduction_percentage: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "durationDays",
        schemaIndex = 3
    )
    public val duration_days: Int = 0,
    @field:WireField(
        tag = 5,
        adapter = "io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.Money#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    public val price: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PackageType, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 2 sits on this body property, which stores the list returned by immutableCopyOf rather
     * than the argument itself. REPEATED means zero or more tag-2 entries on the wire.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "serviceAreaUuids",
        schemaIndex = 1
    )
    public val service_area_uuids: List<String> = immutableCopyOf("service_area_uuids",
        service_area_uuids)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin and always throws AssertionError; use copy to change values.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields are compared first. The list is compared element by element in order, so the
     * same ids in a different order make the messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PackageType) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (service_area_uuids != other.service_area_uuids) return false
        if (reduction_percentage != other.reduction_percentage) return false
        if (duration_days != other.duration_days) return false
        if (price != other.price) return false
        return true
    }

    /**
     * Cached in the base class's hashCode field, where 0 means not computed, so a real hash of 0
     * is recomputed on every call. Each field is folded in as result * 37 + its hash; a null price
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + service_area_uuids.hashCode()
            result = result * 37 + reduction_percentage.hashCode()
            result = result * 37 + duration_days.hashCode()
            result = result * 37 + (price?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * service_area_uuids appears only when non-empty and price only when non-null; id,
     * reduction_percentage and duration_days always appear, and string values pass through
     * sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        if (service_area_uuids.isNotEmpty()) result +=
                """service_area_uuids=${sanitize(service_area_uuids)}"""
        result += """reduction_percentage=$reduction_percentage"""
        result += """duration_days=$duration_days"""
        if (price != null) result += """price=$price"""
        return result.joinToString(prefix = "PackageType{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep every current value, unknownFields included; a list passed here goes through
     * the constructor and immutableCopyOf again.
     */
    fun copy(
        id: String = this.id,
        service_area_uuids: List<String> = this.service_area_uuids,
        reduction_percentage: Int = this.reduction_percentage,
        duration_days: Int = this.duration_days,
        price: Money? = this.price,
        unknownFields: ByteString = this.unknownFields
    ): PackageType = PackageType(id, service_area_uuids, reduction_percentage, duration_days, price,
        unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // Length-delimited so the message can be nested inside another; the type URL, proto3
        // syntax, null identity and source .proto path follow.
        @JvmField
        val ADAPTER: ProtoAdapter<PackageType> = object : ProtoAdapter<PackageType>(
            FieldEncoding.LENGTH_DELIMITED,
            PackageType::class,
            "type.googleapis.com/paymentpassenger.zenvomex.http.app.v2.PackageType",
            Syntax.PROTO_3,
            null,
            "paymentpassenger/zenvomex/http/app/v2/http.proto"
        ) {
            // Must match encode field for field. The list is counted with no default check because
            // an empty list adds nothing. Strings are not packed, so each element costs its own
            // key and length: ["a","b"] adds (1 + 1 + 1) × 2 = 6 bytes.
            override fun encodedSize(`value`: PackageType): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2,
                        value.service_area_uuids)
                if (value.reduction_percentage != 0) size +=
                        ProtoAdapter.UINT32.encodedSizeWithTag(3, value.reduction_percentage)
                if (value.duration_days != 0) size +=
                        ProtoAdapter.UINT32.encodedSizeWithTag(4, value.duration_days)
                if (value.price != null) size += Money.ADAPTER.encodedSizeWithTag(5, value.price)
                return size
            }

            // Writes tags 1 to 5 in order, with each list element as a separate tag-2 record in
            // list order, then the unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: PackageType): Unit {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.service_area_uuids)
                if (value.reduction_percentage != 0) ProtoAdapter.UINT32.encodeWithTag(writer,
                        3, value.reduction_percentage)
                if (value.duration_days != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4,
                        value.duration_days)
                if (value.price != null) Money.ADAPTER.encodeWithTag(writer, 5, value.price)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer gets the fields from last to first.
            override fun encode(writer: ReverseProtoWriter, `value`: PackageType): Unit {
                // Unknown bytes go first and id goes last, so the finished buffer has the same
                // field order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.price != null) Money.ADAPTER.encodeWithTag(writer, 5, value.price)
                if (value.duration_days != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4,
                        value.duration_days)
                if (value.reduction_percentage != 0) ProtoAdapter.UINT32.encodeWithTag(writer,
                        3, value.reduction_percentage)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.service_area_uuids)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Absent tags leave the defaults. Each tag 2 appends one string, so the list follows
            // wire order, while a repeated tag 1, 3, 4 or 5 keeps only the last value. -1 from
            // nextTag ends the message; other tags are held by readUnknownField and collected by
            // endMessageAndGetUnknownFields.
            override fun decode(reader: ProtoReader): PackageType {
                var id: String = ""
                val service_area_uuids = mutableListOf<String>()
                var reduction_percentage: Int = 0
                var duration_days: Int = 0
                var price: Money? = null
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> service_area_uuids.add(ProtoAdapter.STRING.decode(reader))
                        3 -> reduction_percentage = ProtoAdapter.UINT32.decode(reader)
                        4 -> duration_days = ProtoAdapter.UINT32.decode(reader)
                        5 -> price = Money.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PackageType(
                    id = id,
                    service_area_uuids = service_area_uuids,
                    reduction_percentage = reduction_percentage,
                    duration_days = duration_days,
                    price = price,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Drops unknown fields and replaces a non-null price with the result of
            // Money.ADAPTER's redact; id, the list and both integers are kept unchanged.
            override fun redact(`value`: PackageType): PackageType = value.copy(
                price = value.price?.let(Money.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
