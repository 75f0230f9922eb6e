/*
 * Holds a price, a signature string, optional price metadata, a repeated list of price parts and
 * an optional discounted price as one immutable proto3 message. The companion ADAPTER converts the
 * message to and from the protobuf wire format. Decoding loops over tags until the message ends,
 * and tags it does not recognize are kept as raw bytes in unknownFields, which encoding writes
 * back out. equals and hashCode cover all five fields plus unknownFields, and the hash is cached
 * after its first computation. Redaction redacts each nested message through that message's own
 * adapter and drops the unknown bytes.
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
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Fields labelled OMIT_IDENTITY are left off the wire when they hold their default, null or an
 * empty string. price_parts is a plain constructor parameter so that the class body can store a
 * copy of it.
 */
class SignedPrice(
    @field:WireField(
        tag = 1,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.Price#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val price: Price? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val signature: String = "",
    @field:WireField(
        tag = 3,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.PriceMetadata#ADAPTER",
        jsonName = "priceMetadata",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val price_metadata: PriceMetadata? = null,
    price_parts: List<PricePart> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.Price#ADAPTER",
        jsonName = "discountedPrice",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val discounted_price: Price? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SignedPrice, Nothing>(ADAPTER, unknownFields) {
    /**
     * The repeated tag-4 annotation sits on the body property, not on the constructor parameter,
     * because only the property holds the stored list. In JSON the field appears under the name
     * veldeVia rather than priceParts.
     */
    @field:WireField(
        tag = 4,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.PricePart#ADAPTER",
        jsonName = "veldeVia",
        schemaIndex = 3,
        label = WireField.Label.REPEATED,
    )
    /**
     * immutableCopyOf stores an unmodifiable copy, so the message cannot be changed through the
     * list the caller passed in. The string argument names the field in any error it raises.
     */
    val price_parts: List<PricePart> = immutableCopyOf("price_parts", price_parts)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This always throws, so code that needs a changed message must use copy instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Each argument defaults to the current value, so only the fields named at the call change.
     * The new price_parts list goes through the constructor again and is copied there.
     */
    fun copy(
        price: Price? = this.price,
        signature: String = this.signature,
        price_metadata: PriceMetadata? = this.price_metadata,
        price_parts: List<PricePart> = this.price_parts,
        discounted_price: Price? = this.discounted_price,
        unknownFields: ByteString = this.unknownFields
    ): SignedPrice = SignedPrice(price, signature, price_metadata, price_parts, discounted_price,
        unknownFields)

    /**
     * Two messages that differ only in unknownFields are not equal, because the raw unknown bytes
     * are compared like any other field.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SignedPrice) return false
        if (unknownFields != other.unknownFields) return false
        if (price != other.price) return false
        if (signature != other.signature) return false
        if (price_metadata != other.price_metadata) return false
        if (price_parts != other.price_parts) return false
        if (discounted_price != other.discounted_price) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode field inherited from Message holds 0 until the hash is first computed. If
        // the real hash happens to be 0, the loop below runs again on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with 0
            // for a null field. For example, a running value of 2 followed by a null price gives
            // 74.
            result = result * 37 + (price?.hashCode() ?: 0)
            result = result * 37 + signature.hashCode()
            result = result * 37 + (price_metadata?.hashCode() ?: 0)
            result = result * 37 + price_parts.hashCode()
            result = result * 37 + (discounted_price?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null and empty fields are skipped, but signature is always printed after sanitize. A message
     * holding only the signature x prints SignedPrice{signature=x}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (price != null) result += """price=$price"""
        result += """signature=${sanitize(signature)}"""
        if (price_metadata != null) result += """price_metadata=$price_metadata"""
        if (price_parts.isNotEmpty()) result += """price_parts=$price_parts"""
        if (discounted_price != null) result += """discounted_price=$discounted_price"""
        return result.joinToString(prefix = "SignedPrice{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * The adapter uses LENGTH_DELIMITED encoding, so this message is written as a
         * length-prefixed field when nested inside another message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SignedPrice> = object : ProtoAdapter<SignedPrice>(
            FieldEncoding.LENGTH_DELIMITED, 
            SignedPrice::class, 
            "type.googleapis.com/trip.zalronor.http.v7.SignedPrice", 
            PROTO_3, 
            null, 
            "trip/zalronor/http/v7/http.proto"
        ) {
            // This applies the same skip rules as encode so that the size it reports matches the
            // bytes actually written. The repeated adapter adds nothing when price_parts is empty.
            override fun encodedSize(value: SignedPrice): Int {
                var size = value.unknownFields.size
                if (value.price != null) size += Price.ADAPTER.encodedSizeWithTag(1, value.price)
                if (value.signature != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.signature)
                if (value.price_metadata != null) size += PriceMetadata.ADAPTER.encodedSizeWithTag(3, value.price_metadata)
                size += PricePart.ADAPTER.asRepeated().encodedSizeWithTag(4, value.price_parts)
                if (value.discounted_price != null) size += Price.ADAPTER.encodedSizeWithTag(5, value.discounted_price)
                return size
            }

            // ReverseProtoWriter fills its buffer from the end toward the front. Writing
            // unknownFields first and then tags 5 down to 1 therefore produces the same byte order
            // as the forward encode below.
            override fun encode(writer: ReverseProtoWriter, value: SignedPrice) {
                writer.writeBytes(value.unknownFields)
                if (value.discounted_price != null) Price.ADAPTER.encodeWithTag(writer, 5, value.discounted_price)
                PricePart.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.price_parts)
                if (value.price_metadata != null) PriceMetadata.ADAPTER.encodeWithTag(writer, 3, value.price_metadata)
                if (value.signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.signature)
                if (value.price != null) Price.ADAPTER.encodeWithTag(writer, 1, value.price)
            }

            override fun encode(writer: ProtoWriter, value: SignedPrice) {
                if (value.price != null) Price.ADAPTER.encodeWithTag(writer, 1, value.price)
                if (value.signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.signature)
                if (value.price_metadata != null) PriceMetadata.ADAPTER.encodeWithTag(writer, 3, value.price_metadata)
                PricePart.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.price_parts)
                if (value.discounted_price != null) Price.ADAPTER.encodeWithTag(writer, 5, value.discounted_price)
                // Unknown fields go last, after every known tag, so fields read from unknown tags
                // are re-emitted unchanged.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SignedPrice {
                var price: Price? = null
                var signature: String = ""
                var price_metadata: PriceMetadata? = null
                val price_parts = mutableListOf<PricePart>()
                var discounted_price: Price? = null
                // The position returned here must be passed to endMessageAndGetUnknownFields to
                // collect the skipped bytes.
                val startPosition = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // A singular tag that appears more than once overwrites the earlier value,
                        // so the last occurrence wins.
                        1 -> price = Price.ADAPTER.decode(reader)
                        2 -> signature = ProtoAdapter.STRING.decode(reader)
                        3 -> price_metadata = PriceMetadata.ADAPTER.decode(reader)
                        // Each tag-4 record adds one element, so the list keeps the order in which
                        // the elements appear on the wire.
                        4 -> price_parts.add(PricePart.ADAPTER.decode(reader))
                        5 -> discounted_price = Price.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SignedPrice(
                    price = price,
                    signature = signature,
                    price_metadata = price_metadata,
                    price_parts = price_parts,
                    discounted_price = discounted_price,
                    unknownFields = reader.endMessageAndGetUnknownFields(startPosition)
                )
            }

            // Only nested messages and unknownFields change here; signature is kept as it is.
            override fun redact(value: SignedPrice): SignedPrice = value.copy(
                price = value.price?.let(Price.ADAPTER::redact),
                price_metadata = value.price_metadata?.let(PriceMetadata.ADAPTER::redact),
                price_parts = value.price_parts.redactElements(PricePart.ADAPTER),
                discounted_price = value.discounted_price?.let(Price.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * The serialization version is fixed at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
