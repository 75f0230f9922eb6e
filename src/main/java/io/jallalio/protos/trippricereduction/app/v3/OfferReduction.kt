/*
 * Holds one offer's price reduction as an immutable proto3 message and converts it to and from
 * protobuf bytes through the ADAPTER in its companion object. Decoding reads fields by tag into
 * local variables and then builds the object with the primary constructor, which copies
 * price_parts into an immutable list. Encoding leaves out any field still at its default value, so
 * encodedSize and both encode overloads must use the same skip rules, or the computed length would
 * not match the bytes written. Tags the decoder does not recognise are kept as unknownFields and
 * written back out, so they survive a decode and encode round trip.
 */
package io.jallalio.protos.trippricereduction.app.v3

import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.DeprecationLevel

/**
 * Each property carries its proto tag in its WireField annotation, and OMIT_IDENTITY marks fields
 * that are left off the wire when they equal their default of "", false or null.
 */
class OfferReduction(
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName =  "offerId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
        val offer_id: String = "",
        @field:WireField(adapter = "io.jallalio.protos.trippricereduction.app.v3.Money#ADAPTER", jsonName =  "offerPrice", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
        val offer_price: Money? = null,
        price_parts: List<PricePart> = emptyList(),
        @field:WireField(adapter = "io.jallalio.protos.trippricereduction.app.v3.PackagePromo#ADAPTER", jsonName =  "packagePromo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
        val package_promo: PackagePromo? = null,
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName =  "couponOfferable", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
        val coupon_offerable: Boolean = false,
        @field:WireField(adapter = "io.jallalio.protos.trippricereduction.app.v3.Money#ADAPTER", jsonName =  "totalDiscount", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 6)
        val total_discount: Money? = null,
        @field:WireField(adapter = "io.jallalio.protos.trippricereduction.app.v3.Money#ADAPTER", jsonName =  "effectivePrice", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6, tag = 7)
        val effective_price: Money? = null,
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName =  "signedPriceData", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7, tag = 8)
        val signed_price_data: String = "",
        unknownFields: ByteString = ByteString.EMPTY
) : Message<OfferReduction, Nothing>(ADAPTER, unknownFields) {
    // Declared in the body rather than in the constructor so the incoming list can be copied with
    // immutableCopyOf, and later changes to the caller's list do not show through this message.
    @field:WireField(adapter = "io.jallalio.protos.trippricereduction.app.v3.PricePart#ADAPTER", jsonName =  "veldeVia", label = WireField.Label.REPEATED, schemaIndex = 2, tag = 3)
    val price_parts: List<PricePart> = immutableCopyOf("price_parts", price_parts)

    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    // Always throws, and the HIDDEN level keeps Kotlin code from calling it, so Kotlin callers
    // build new values with the constructor or copy instead.
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // Retained unknown bytes count toward equality, so two messages with the same known fields but
    // different unknownFields are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OfferReduction) return false
        if (unknownFields != other.unknownFields) return false
        if (offer_id != other.offer_id) return false
        if (offer_price != other.offer_price) return false
        if (price_parts != other.price_parts) return false
        if (package_promo != other.package_promo) return false
        if (coupon_offerable != other.coupon_offerable) return false
        if (total_discount != other.total_discount) return false
        if (effective_price != other.effective_price) return false
        if (signed_price_data != other.signed_price_data) return false
        return true
    }

    // super.hashCode serves as a cache in which 0 means not yet computed. Each field is folded in
    // with a factor of 37: starting from h0 = unknownFields.hashCode(), the next step is h0 * 37 +
    // offer_id.hashCode(), and so on. A total that happens to be 0 is simply recomputed on each
    // call, with the same result.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + offer_id.hashCode()
            result = result * 37 + (offer_price?.hashCode() ?: 0)
            result = result * 37 + price_parts.hashCode()
            result = result * 37 + (package_promo?.hashCode() ?: 0)
            result = result * 37 + coupon_offerable.hashCode()
            result = result * 37 + (total_discount?.hashCode() ?: 0)
            result = result * 37 + (effective_price?.hashCode() ?: 0)
            result = result * 37 + signed_price_data.hashCode()
            super.hashCode = result
        }
        return result
    }

    // offer_id, coupon_offerable and signed_price_data are always printed, while null messages and
    // an empty price_parts are skipped. Strings pass through sanitize, and unknownFields are never
    // shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """offer_id=${sanitize(offer_id)}"""
        if (offer_price != null) result += """offer_price=$offer_price"""
        if (price_parts.isNotEmpty()) result += """price_parts=$price_parts"""
        if (package_promo != null) result += """package_promo=$package_promo"""
        result += """coupon_offerable=$coupon_offerable"""
        if (total_discount != null) result += """total_discount=$total_discount"""
        if (effective_price != null) result += """effective_price=$effective_price"""
        result += """signed_price_data=${sanitize(signed_price_data)}"""
        return result.joinToString(prefix = "OfferReduction{", separator = ", ", postfix = "}")
    }

    // The result goes back through the primary constructor, so the price_parts list is copied
    // again into a new immutable list rather than shared with the caller.
    fun copy(
            offer_id: String = this.offer_id,
            offer_price: Money? = this.offer_price,
            price_parts: List<PricePart> = this.price_parts,
            package_promo: PackagePromo? = this.package_promo,
            coupon_offerable: Boolean = this.coupon_offerable,
            total_discount: Money? = this.total_discount,
            effective_price: Money? = this.effective_price,
            signed_price_data: String = this.signed_price_data,
            unknownFields: ByteString = this.unknownFields
    ): OfferReduction = OfferReduction(offer_id, offer_price, price_parts, package_promo, coupon_offerable, total_discount, effective_price, signed_price_data, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OfferReduction> = object : ProtoAdapter<OfferReduction>(FieldEncoding.LENGTH_DELIMITED, OfferReduction::class, "type.googleapis.com/trippricereduction.app.v3.OfferReduction", Syntax.PROTO_3, null, "trippricereduction/app/v3/app.proto") {
            // Adds up the tag, length and payload of each field that encode will actually write,
            // plus the raw size of unknownFields. For example, offer_id "ab" adds 4 bytes: one key
            // byte for tag 1, one length byte and two payload bytes.
            override fun encodedSize(value: OfferReduction): Int {
                var size = value.unknownFields.size
                if (value.offer_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.offer_id)
                if (value.offer_price != null) size += Money.ADAPTER.encodedSizeWithTag(2, value.offer_price)
                // No guard is needed here because the repeated adapter adds nothing for an empty
                // list.
                size += PricePart.ADAPTER.asRepeated().encodedSizeWithTag(3, value.price_parts)
                if (value.package_promo != null) size += PackagePromo.ADAPTER.encodedSizeWithTag(4, value.package_promo)
                if (value.coupon_offerable) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.coupon_offerable)
                if (value.total_discount != null) size += Money.ADAPTER.encodedSizeWithTag(6, value.total_discount)
                if (value.effective_price != null) size += Money.ADAPTER.encodedSizeWithTag(7, value.effective_price)
                if (value.signed_price_data != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.signed_price_data)
                return size
            }

            // Writes the known fields in ascending tag order and appends the unknown bytes last,
            // under the same skip conditions that encodedSize counts.
            override fun encode(writer: ProtoWriter, value: OfferReduction) {
                if (value.offer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.offer_id)
                if (value.offer_price != null) Money.ADAPTER.encodeWithTag(writer, 2, value.offer_price)
                PricePart.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.price_parts)
                if (value.package_promo != null) PackagePromo.ADAPTER.encodeWithTag(writer, 4, value.package_promo)
                if (value.coupon_offerable) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.coupon_offerable)
                if (value.total_discount != null) Money.ADAPTER.encodeWithTag(writer, 6, value.total_discount)
                if (value.effective_price != null) Money.ADAPTER.encodeWithTag(writer, 7, value.effective_price)
                if (value.signed_price_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.signed_price_data)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes unknown fields first and the known fields in descending tag order.
            override fun encode(writer: ReverseProtoWriter, value: OfferReduction) {
                // ReverseProtoWriter fills its buffer from the end backwards. Writing the unknown
                // bytes first and the tags from high to low therefore yields the same byte layout
                // as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.signed_price_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.signed_price_data)
                if (value.effective_price != null) Money.ADAPTER.encodeWithTag(writer, 7, value.effective_price)
                if (value.total_discount != null) Money.ADAPTER.encodeWithTag(writer, 6, value.total_discount)
                if (value.coupon_offerable) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.coupon_offerable)
                if (value.package_promo != null) PackagePromo.ADAPTER.encodeWithTag(writer, 4, value.package_promo)
                PricePart.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.price_parts)
                if (value.offer_price != null) Money.ADAPTER.encodeWithTag(writer, 2, value.offer_price)
                if (value.offer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.offer_id)
            }

            // Each local starts at its proto3 default, so absent fields decode to "", false or
            // null. For a scalar or message tag that appears twice, the second value replaces the
            // first, while each tag-3 occurrence appends one PricePart; two tag-3 entries give a
            // two-element list.
            override fun decode(reader: ProtoReader): OfferReduction {
                val price_parts = mutableListOf<PricePart>()
                val token = reader.beginMessage()
                var offer_id: String = ""
                var offer_price: Money? = null
                var package_promo: PackagePromo? = null
                var coupon_offerable: Boolean = false
                var total_discount: Money? = null
                var effective_price: Money? = null
                var signed_price_data: String = ""
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        1 -> offer_id = ProtoAdapter.STRING.decode(reader)
                        2 -> offer_price = Money.ADAPTER.decode(reader)
                        3 -> price_parts.add(PricePart.ADAPTER.decode(reader))
                        4 -> package_promo = PackagePromo.ADAPTER.decode(reader)
                        5 -> coupon_offerable = ProtoAdapter.BOOL.decode(reader)
                        6 -> total_discount = Money.ADAPTER.decode(reader)
                        7 -> effective_price = Money.ADAPTER.decode(reader)
                        8 -> signed_price_data = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage must be passed back here to close the same nesting
                // level it opened.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return OfferReduction(offer_id, offer_price, price_parts, package_promo, coupon_offerable, total_discount, effective_price, signed_price_data, unknownFields)
            }

            // Produces a copy in which every nested message is passed through its own adapter's
            // redact and unknownFields are dropped. The string and boolean fields are kept
            // unchanged, because none of them is marked for redaction here.
            override fun redact(value: OfferReduction): OfferReduction = value.copy(
                    offer_price = value.offer_price?.let(Money.ADAPTER::redact),
                    price_parts = value.price_parts.redactElements( PricePart.ADAPTER),
                    package_promo = value.package_promo?.let(PackagePromo.ADAPTER::redact),
                    total_discount = value.total_discount?.let(Money.ADAPTER::redact),
                    effective_price = value.effective_price?.let(Money.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        // Fixed at 0 so the serialized class identity stays stable for Java serialization of this
        // message.
        private const val serialVersionUID: Long = 0L
    }
}
