/*
 * PricePart is an immutable proto3 message holding two string-to-string maps, an optional Money, a
 * discount flag and an optional nested CouponType, with any bytes it could not parse kept in
 * unknownFields. Its companion ADAPTER moves instances to and from the wire: encodedSize, the
 * forward and reverse encode methods, decode and redact must agree on tags 1 to 5, and fields at
 * their default value are left out of the output. The nested CouponType follows the same pattern
 * with one string field and its own adapter, which PricePart's adapter calls for tag 5. Changes go
 * through copy, which builds a new instance, so equals and the cached hashCode stay valid.
 */
package io.jallalio.protos.trippricereduction.app.v3

import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

/**
 * Each argument defaults to its proto3 default, so PricePart() gives an empty message whose
 * encoded size is zero.
 */
class PricePart(
    title: Map<String, String> = emptyMap(),
    description: Map<String, String> = emptyMap(),
    price: Money? = null,
    is_discount: Boolean = false,
    coupon_type: CouponType? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PricePart, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        tag = 1,
    )
    /**
     * Copies the caller's map into a read-only one, so later changes to the map that was passed in
     * do not show up in this message.
     */
    val title: Map<String, String> = immutableCopyOf("title", title)

    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        tag = 2,
    )
    val description: Map<String, String> = immutableCopyOf("description",
        description)

    @field:WireField(
        adapter = "io.jallalio.protos.trippricereduction.app.v3.Money#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        tag = 3,
    )
    /**
     * Null means no price; the adapter writes tag 3 only when this is not null.
     */
    val price: Money? = price

    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        tag = 4,
        jsonName = "isDiscount",
    )
    /**
     * The adapter writes false as nothing at all and decodes a missing tag 4 back to false, so the
     * value round-trips either way.
     */
    val is_discount: Boolean = is_discount

    @field:WireField(
        adapter = "io.jallalio.protos.trippricereduction.app.v3.PricePart${'$'}CouponType#ADAPTER",
        schemaIndex = 4,
        tag = 5,
        oneofName = "price_part_type",
        jsonName = "couponType",
    )
    /**
     * Member of the price_part_type oneof and not marked OMIT_IDENTITY; the adapter hands the
     * nullable value to CouponType.ADAPTER, whose tag methods skip null.
     */
    val coupon_type: CouponType? = coupon_type

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers and throws an AssertionError if reached; use copy to change
     * fields.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new PricePart, so the receiver and its cached hashCode are never changed; any
     * argument left out keeps the receiver's value.
     */
    fun copy(
        title: Map<String, String> = this.title,
        description: Map<String, String> = this.description,
        price: Money? = this.price,
        is_discount: Boolean = this.is_discount,
        coupon_type: CouponType? = this.coupon_type,
        unknownFields: ByteString = this.unknownFields,
    ): PricePart = PricePart(title, description, price, is_discount, coupon_type, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PricePart) return false
        // unknownFields is compared first, so two messages with the same known fields but
        // different unparsed bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (price != other.price) return false
        if (is_discount != other.is_discount) return false
        if (coupon_type != other.coupon_type) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the cache field inherited from Message; 0 means not yet computed, so a
        // combined hash that really is 0 gets recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, so
            // field order changes the result; null price or coupon_type adds 0.
            result = result * 37 + title.hashCode()
            result = result * 37 + description.hashCode()
            result = result * 37 + (price?.hashCode() ?: 0)
            result = result * 37 + is_discount.hashCode()
            result = result * 37 + (coupon_type?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty maps and null fields are left out, but is_discount is printed every time, so a
        // default instance prints as PricePart{is_discount=false}.
        if (title.isNotEmpty()) result += """title=${title}"""
        if (description.isNotEmpty()) result += """description=${description}"""
        if (price != null) result += """price=$price"""
        result += """is_discount=$is_discount"""
        if (coupon_type != null) result += """coupon_type=$coupon_type"""
        return result
            .joinToString(
                prefix = "PricePart{",
                separator = ", ",
                postfix = "}",
            )
    }

    /**
     * Nested message with a single string coupon_id; in PricePart it is carried under tag 5.
     */
    class CouponType(
        coupon_id: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<CouponType, Nothing>(CouponType.ADAPTER, unknownFields) {
        @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
            tag = 1,
            jsonName = "couponId",
        )
        val coupon_id: String = coupon_id

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        /**
         * Same hidden builder stub as in PricePart; use copy instead.
         */
        override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(coupon_id: String = this.coupon_id, unknownFields: ByteString = this.unknownFields):
            CouponType =
            CouponType(coupon_id, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CouponType) return false
            if (unknownFields != other.unknownFields) return false
            if (coupon_id != other.coupon_id) return false
            return true
        }

        /**
         * Cached the same way as PricePart.hashCode: a stored 0 forces a recompute.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + coupon_id.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // coupon_id goes through sanitize before printing, unlike the parent's maps, and is
            // shown even when empty, giving CouponType{coupon_id=} for the default.
            result += """coupon_id=${sanitize(coupon_id)}"""
            return result
                .joinToString(
                    prefix = "CouponType{",
                    separator = ", ",
                    postfix = "}",
                )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<CouponType> = object : ProtoAdapter<CouponType>(
                FieldEncoding.LENGTH_DELIMITED,
                CouponType::class,
                "type.googleapis.com/trippricereduction.app.v3.PricePart.CouponType",
                Syntax.PROTO_3,
                null,
                "trippricereduction/app/v3/app.proto",
            ) {
                override fun encodedSize(value: CouponType): Int {
                    var size = value.unknownFields.size
                    // An empty coupon_id adds no bytes, matching encode, which also skips it, and
                    // decode, which turns a missing tag 1 back into "".
                    if (value.coupon_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_id)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: CouponType) {
                    if (value.coupon_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_id)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds its output from the end backwards, so unknownFields
                // are written first here to end up after tag 1, the same byte order as the forward
                // encode.
                override fun encode(writer: ReverseProtoWriter, value: CouponType) {
                    writer.writeBytes(value.unknownFields)
                    if (value.coupon_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_id)
                }

                override fun decode(reader: ProtoReader): CouponType {
                    val unknownFields = reader.beginMessage()
                    // Starts at the proto3 default; if tag 1 appears more than once, the last
                    // value read wins.
                    var coupon_id: String = ""
                    while (true) {
                        val tag = reader.nextTag()
                        when (tag) {
                            -1 -> break
                            1 -> coupon_id = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CouponType(
                        coupon_id = coupon_id,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields),
                    )
                }

                // Only unknownFields are dropped; coupon_id is returned unchanged.
                override fun redact(value: CouponType): CouponType = value.copy(
                    unknownFields = ByteString.EMPTY,
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PricePart> = object : ProtoAdapter<PricePart>(
            FieldEncoding.LENGTH_DELIMITED,
            PricePart::class,
            "type.googleapis.com/trippricereduction.app.v3.PricePart",
            Syntax.PROTO_3,
            null,
            "trippricereduction/app/v3/app.proto",
        ) {
            /** lazy delegate pattern, value computed only at first call */
            private val titleAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }
            // Separate adapter instance for tag 2, built the same way as titleAdapter.
            private val descriptionAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            override fun encodedSize(value: PricePart): Int {
                var size = value.unknownFields.size
                // Called even for empty maps; each entry is sized as its own tag-1 record, so an
                // empty map adds no bytes.
                size += titleAdapter.encodedSizeWithTag(1, value.title)
                size += descriptionAdapter.encodedSizeWithTag(2, value.description)
                if (value.price != null) size += Money.ADAPTER.encodedSizeWithTag(3, value.price)
                if (value.is_discount) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
                    value.is_discount)
                // No null check here because CouponType.ADAPTER.encodedSizeWithTag returns 0 for
                // null, and encode skips null the same way.
                size += CouponType.ADAPTER.encodedSizeWithTag(5, value.coupon_type)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PricePart) {
                titleAdapter.encodeWithTag(writer, 1, value.title)
                descriptionAdapter.encodeWithTag(writer, 2, value.description)
                if (value.price != null) Money.ADAPTER.encodeWithTag(writer, 3, value.price)
                if (value.is_discount) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_discount)
                CouponType.ADAPTER.encodeWithTag(writer, 5, value.coupon_type)
                writer.writeBytes(value.unknownFields)
            }

            // Same fields as the forward encode but in the opposite order, tag 5 down to tag 1
            // after unknownFields, so that reading the built output front to back gives tags 1 to
            // 5 and then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: PricePart) {
                writer.writeBytes(value.unknownFields)
                CouponType.ADAPTER.encodeWithTag(writer, 5, value.coupon_type)
                if (value.is_discount) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_discount)
                if (value.price != null) Money.ADAPTER.encodeWithTag(writer, 3, value.price)
                descriptionAdapter.encodeWithTag(writer, 2, value.description)
                titleAdapter.encodeWithTag(writer, 1, value.title)
            }

            override fun decode(reader: ProtoReader): PricePart {
                // Maps are built up across records: each tag-1 or tag-2 record decodes one entry,
                // and += adds it, so a repeated key keeps the value read last.
                val title = mutableMapOf<String, String>()
                val description = mutableMapOf<String, String>()
                val unknownFields = reader.beginMessage()
                // Scalar and message fields start at their defaults and are simply replaced if
                // their tag appears again, so the last price or coupon_type read is kept.
                var price: Money? = null
                var is_discount: Boolean = false
                var coupon_type: CouponType? = null
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        1 -> title += titleAdapter.decode(reader)
                        2 -> description += descriptionAdapter.decode(reader)
                        // A price record replaces any earlier one instead of merging into it.
                        3 -> price = Money.ADAPTER.decode(reader)
                        4 -> is_discount = ProtoAdapter.BOOL.decode(reader)
                        5 -> coupon_type = CouponType.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PricePart(
                    title = title,
                    description = description,
                    price = price,
                    is_discount = is_discount,
                    coupon_type = coupon_type,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields),
                )
            }

            // Redacts the nested price and coupon_type through their own adapters and drops
            // unknownFields; the title and description maps and is_discount are kept unchanged.
            override fun redact(value: PricePart): PricePart = value.copy(
                price = value.price?.let(Money.ADAPTER::redact),
                coupon_type = value.coupon_type?.let(CouponType.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        /**
         * Fixed at 0 for Java serialization of the companion's enclosing message type.
         */
        private const val serialVersionUID: Long = 0L
    }
}
