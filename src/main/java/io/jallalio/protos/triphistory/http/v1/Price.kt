/*
 * Pairs an amount and a currency, both kept as plain proto3 strings with no parsing or validation,
 * and converts them to and from protobuf bytes through the companion ADAPTER. A field is written
 * only when it is not the empty string, and a decode that sees neither tag leaves both empty.
 * Unrecognized tags are kept as unknownFields and take part in equals, hashCode and copy but not
 * in toString.
 */
package io.jallalio.protos.triphistory.http.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * A monetary amount paired with a currency
 */
class Price(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val amount: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val currency: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Price, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Price> = object : ProtoAdapter<Price>(
            FieldEncoding.LENGTH_DELIMITED, 
            Price::class, 
            "type.googleapis.com/triphistory.http.v1.Price", 
            Syntax.PROTO_3, 
            null, 
            "triphistory/http/v1/http.proto"
        ) {
            // Each present string costs one key byte, a varint length and its UTF-8 bytes. Amount
            // "12.50" and currency "EUR" give 1+1+5 plus 1+1+3, so 12 bytes before unknown fields.
            // This total has to match what encode writes.
            override fun encodedSize(value: Price): Int {
                var size = value.unknownFields.size
                if (value.amount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.amount)
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Price) {
                if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.amount)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front, so currency goes before amount here, and the resulting bytes
            // match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Price) {
                writer.writeBytes(value.unknownFields)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.amount)
            }

            // The last occurrence of a repeated tag wins. The token from beginMessage is required
            // to end the message and collect the skipped unknown bytes.
            override fun decode(reader: ProtoReader): Price {
                val token = reader.beginMessage()
                var amount = ""
                var currency = ""
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> amount = ProtoAdapter.STRING.decode(reader)
                        2 -> currency = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Price(amount, currency, reader.endMessageAndGetUnknownFields(token))
            }

            // Only unknownFields are dropped; amount and currency are kept.
            override fun redact(value: Price) = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden and always throws AssertionError; use the constructor or copy.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Strings are compared by content, so separate instances with the same text and the same
     * unknown bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Price) return false
        if (unknownFields != other.unknownFields) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where 0 marks it as not computed. Combines
     * unknownFields, amount and currency with a factor of 37 at each step.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + currency.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Each string goes through sanitize before being joined into Price{amount=..., currency=...};
     * unknownFields are not printed.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        result += "amount=${sanitize(amount)}"
        result += "currency=${sanitize(currency)}"
        return result.joinToString(prefix = "Price{", separator = ", ", postfix = "}")
    }

    fun copy(
        amount: String = this.amount,
        currency: String = this.currency,
        unknownFields: ByteString = this.unknownFields
    ): Price = Price(amount, currency, unknownFields)
}
