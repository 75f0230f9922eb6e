/*
 * Holds price metadata as an immutable proto3 message and turns it into wire bytes and back
 * through the ADAPTER in its companion object. decode builds an instance from a ProtoReader.
 * encodedSize and both encode methods walk the same four fields with the same skip rules, so the
 * size they compute matches the bytes they write. Bytes under unrecognised tags travel in
 * unknownFields and are written back after the known fields. copy rebuilds an instance with
 * selected fields replaced, and redact relies on it.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

public class PriceMetadata(
    price_calculation_id: String? = null,
    coupons_allowed: Boolean = false,
    display_texts: Map<String, DisplayText> = emptyMap(),
    is_default_price: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PriceMetadata, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 uses the StringValue wrapper adapter, so null means absent on the wire and any
     * non-null value is written, even one equal to the proto3 default.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 0,
        jsonName = "priceCalculationId",
    )
    @kotlin.Deprecated(message = "price_calculation_id is deprecated")
    public val price_calculation_id: String? = price_calculation_id

    /**
     * OMIT_IDENTITY means false, the proto3 default, is never written, so a decoded message
     * without tag 2 reads back as false.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "couponsAllowed",
    )
    @kotlin.Deprecated(message = "coupons_allowed is deprecated")
    public val coupons_allowed: Boolean = coupons_allowed

    /**
     * Each map entry goes on the wire as its own tag-3 record, and an empty map writes no bytes.
     */
    @field:WireField(
        tag = 3,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.DisplayText#ADAPTER",
        schemaIndex = 2,
        jsonName = "displayTexts",
    )
    @kotlin.Deprecated(message = "display_texts is deprecated")
    public val display_texts: Map<String, DisplayText> = immutableCopyOf("display_texts", display_texts)

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isDefaultPrice",
    )
    public val is_default_price: Boolean = is_default_price

    @kotlin.Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        price_calculation_id: String? = this.price_calculation_id,
        coupons_allowed: Boolean = this.coupons_allowed,
        display_texts: Map<String, DisplayText> = this.display_texts,
        is_default_price: Boolean = this.is_default_price,
        unknownFields: ByteString = this.unknownFields,
    ): PriceMetadata = PriceMetadata(price_calculation_id, coupons_allowed, display_texts, is_default_price, unknownFields)

    /**
     * unknownFields is compared too, so two messages with equal known fields still differ if one
     * carried extra unrecognised tags.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PriceMetadata) return false
        if (unknownFields != other.unknownFields) return false
        if (price_calculation_id != other.price_calculation_id) return false
        if (coupons_allowed != other.coupons_allowed) return false
        if (display_texts != other.display_texts) return false
        if (is_default_price != other.is_default_price) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
     * message whose hash really is 0 recomputes on each call, which gives the same answer because
     * the fields never change.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (price_calculation_id?.hashCode() ?: 0)
            result = result * 37 + coupons_allowed.hashCode()
            result = result * 37 + display_texts.hashCode()
            result = result * 37 + is_default_price.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * A null id and an empty map are left out, but both booleans always appear, e.g.
     * PriceMetadata{coupons_allowed=false, is_default_price=true}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (price_calculation_id != null) result += """price_calculation_id=$price_calculation_id"""
        result += """coupons_allowed=$coupons_allowed"""
        if (display_texts.isNotEmpty()) result += """display_texts=$display_texts"""
        result += """is_default_price=$is_default_price"""
        return result.joinToString(prefix = "PriceMetadata{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PriceMetadata> = object : ProtoAdapter<PriceMetadata>(
            FieldEncoding.LENGTH_DELIMITED, 
            PriceMetadata::class, 
            "type.googleapis.com/trip.zalronor.http.v7.PriceMetadata", 
            PROTO_3, 
            null, 
            "trip/zalronor/http/v7/http.proto"
        ) {
            // Built on first use rather than when the companion initialises, then shared by
            // encodedSize, both encode methods and decode.
            private val display_textsAdapter: ProtoAdapter<Map<String, DisplayText>> by lazy { 
                ProtoAdapter.newMapAdapter(STRING, DisplayText.ADAPTER)
            }

            // Must count exactly what encode writes. Example: is_default_price = true adds 2
            // bytes, one key byte (4 shl 3 = 32) and one varint byte for true, while false adds
            // nothing.
            public override fun encodedSize(`value`: PriceMetadata): Int {
                var size = value.unknownFields.size
                if (value.price_calculation_id != null) size += STRING_VALUE.encodedSizeWithTag(1, value.price_calculation_id)
                if (value.coupons_allowed != false) size += BOOL.encodedSizeWithTag(2, value.coupons_allowed)
                size += display_textsAdapter.encodedSizeWithTag(3, value.display_texts)
                if (value.is_default_price != false) size += BOOL.encodedSizeWithTag(4, value.is_default_price)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: PriceMetadata) {
                if (value.price_calculation_id != null) STRING_VALUE.encodeWithTag(writer, 1, value.price_calculation_id)
                if (value.coupons_allowed != false) BOOL.encodeWithTag(writer, 2, value.coupons_allowed)
                display_textsAdapter.encodeWithTag(writer, 3, value.display_texts)
                if (value.is_default_price != false) BOOL.encodeWithTag(writer, 4, value.is_default_price)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields go in the opposite order
            // to the forward encode, starting with unknownFields, to yield the same byte sequence.
            public override fun encode(writer: ReverseProtoWriter, `value`: PriceMetadata) {
                writer.writeBytes(value.unknownFields)
                if (value.is_default_price != false) BOOL.encodeWithTag(writer, 4, value.is_default_price)
                display_textsAdapter.encodeWithTag(writer, 3, value.display_texts)
                if (value.coupons_allowed != false) BOOL.encodeWithTag(writer, 2, value.coupons_allowed)
                if (value.price_calculation_id != null) STRING_VALUE.encodeWithTag(writer, 1, value.price_calculation_id)
            }

            // Locals start at proto3 defaults, so tags missing from the input leave them as they
            // are, and forEachTag returns the unrecognised tags as a ByteString.
            public override fun decode(reader: ProtoReader): PriceMetadata {
                var price_calculation_id: String? = null
                var coupons_allowed: Boolean = false
                val display_texts = mutableMapOf<String, DisplayText>()
                var is_default_price: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a scalar tag repeats, the last occurrence wins.
                        1 -> price_calculation_id = STRING_VALUE.decode(reader)
                        2 -> coupons_allowed = BOOL.decode(reader)
                        // Each tag-3 record decodes to a one-entry map that is merged in, so a
                        // repeated key keeps the value read last.
                        3 -> display_texts.putAll(display_textsAdapter.decode(reader))
                        4 -> is_default_price = BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PriceMetadata(
                    price_calculation_id = price_calculation_id,
                    coupons_allowed = coupons_allowed,
                    display_texts = display_texts,
                    is_default_price = is_default_price,
                    unknownFields = unknownFields
                )
            }

            // Drops unknownFields and passes the id and every DisplayText through their adapters'
            // redact, while the two booleans are kept unchanged.
            public override fun redact(`value`: PriceMetadata): PriceMetadata = value.copy(
                price_calculation_id = value.price_calculation_id?.let(STRING_VALUE::redact),
                display_texts = value.display_texts.redactElements(DisplayText.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
