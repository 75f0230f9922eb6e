/*
 * Holds one price part as an immutable proto3 message: an enum type, an optional nested Price and
 * a discount flag, with ADAPTER turning it into wire bytes and back. decode starts from defaults
 * and overwrites them tag by tag. The size and encode methods skip each field still at its
 * default. Unrecognised tags, and enum numbers PriceType lacks, are kept in unknownFields and
 * written back after the known fields.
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
import kotlin.jvm.JvmField
import okio.ByteString

public class PricePart(
    type: PriceType = PriceType.PRICE_TYPE_INVALID,
    price: Price? = null,
    is_discount: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PricePart, Nothing>(ADAPTER, unknownFields) {
    /**
     * PRICE_TYPE_INVALID is the default, so it is never written and is what a decoded message
     * holds when tag 1 is missing.
     */
    @field:WireField(
        tag = 1,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.PriceType#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val type: PriceType = type

    /**
     * null marks the nested Price as absent, and any non-null Price is written, even one whose own
     * fields are all defaults.
     */
    @field:WireField(
        tag = 2,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.Price#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val price: Price? = price

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isDiscount",
    )
    public val is_discount: Boolean = is_discount

    @kotlin.Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        type: PriceType = this.type,
        price: Price? = this.price,
        is_discount: Boolean = this.is_discount,
        unknownFields: ByteString = this.unknownFields,
    ): PricePart = PricePart(type, price, is_discount, unknownFields)

    /**
     * unknownFields is checked first, then each known field with ==, so price is compared through
     * Price's own equals.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PricePart) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (price != other.price) return false
        if (is_discount != other.is_discount) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, with 0 meaning not computed. Kotlin's hashCode on
     * the nullable price gives 0 for null, so an absent price adds only the multiply by 37.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + price.hashCode()
            result = result * 37 + is_discount.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * type and is_discount always print and a null price is left out, e.g.
     * PricePart{type=PRICE_TYPE_INVALID, is_discount=false}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """type=$type"""
        if (price != null) result += """price=$price"""
        result += """is_discount=$is_discount"""
        return result.joinToString(prefix = "PricePart{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PricePart> = object : ProtoAdapter<PricePart>(
            FieldEncoding.LENGTH_DELIMITED, 
            PricePart::class, 
            "type.googleapis.com/trip.zalronor.http.v7.PricePart", 
            PROTO_3, 
            null, 
            "trip/zalronor/http/v7/http.proto"
        ) {
            // Example: is_discount = true adds 2 bytes, key 3 shl 3 = 24 in one byte plus the
            // value byte, while a non-default type adds key byte 8 plus the varint of its number.
            public override fun encodedSize(`value`: PricePart): Int {
                var size = value.unknownFields.size
                if (value.type != PriceType.PRICE_TYPE_INVALID) size += PriceType.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.price != null) size += Price.ADAPTER.encodedSizeWithTag(2, value.price)
                if (value.is_discount != false) size += BOOL.encodedSizeWithTag(3, value.is_discount)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: PricePart) {
                if (value.type != PriceType.PRICE_TYPE_INVALID) PriceType.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.price != null) Price.ADAPTER.encodeWithTag(writer, 2, value.price)
                if (value.is_discount != false) BOOL.encodeWithTag(writer, 3, value.is_discount)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in reverse of the forward encode because ReverseProtoWriter prepends, and
            // unknownFields are written first so they end up last.
            public override fun encode(writer: ReverseProtoWriter, `value`: PricePart) {
                writer.writeBytes(value.unknownFields)
                if (value.is_discount != false) BOOL.encodeWithTag(writer, 3, value.is_discount)
                if (value.price != null) Price.ADAPTER.encodeWithTag(writer, 2, value.price)
                if (value.type != PriceType.PRICE_TYPE_INVALID) PriceType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            public override fun decode(reader: ProtoReader): PricePart {
                var type: PriceType = PriceType.PRICE_TYPE_INVALID
                var price: Price? = null
                var is_discount: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A number missing from PriceType throws. The catch stores it as a varint
                        // unknown field under tag 1 so re-encoding keeps it, and type stays at the
                        // last value read, or INVALID if none.
                        1 -> try {
                            type = PriceType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag 2 replaces the earlier Price rather than merging with it.
                        2 -> price = Price.ADAPTER.decode(reader)
                        3 -> is_discount = BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PricePart(
                    type = type,
                    price = price,
                    is_discount = is_discount,
                    unknownFields = unknownFields
                )
            }

            // Only the nested Price is redacted and unknown fields are dropped, while type and
            // is_discount pass through unchanged.
            public override fun redact(`value`: PricePart): PricePart = value.copy(
                price = value.price?.let(Price.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
