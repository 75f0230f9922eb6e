/*
 * Defines an immutable protocol-buffer message that holds a trip identifier and a
 * positive-or-negative flag, with a companion adapter that sizes, writes, reads and redacts it in
 * proto3 wire format. A field equal to its default (empty string or false) is left off the wire
 * and comes back as that default on decode, so an explicit default cannot be told apart from an
 * absent field. Tags the adapter does not recognize are kept in unknownFields and written after
 * the known fields, so unrecognized data passes through a decode and re-encode unchanged.
 */
package io.jallalio.protos.customer.telvozo.http.v2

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

import kotlin.jvm.JvmField

/**
 * Both fields default to their proto3 identity values, so a message built with no arguments
 * encodes to zero bytes.
 */
class CreateFeedback(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "tripId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val trip_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val positive: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateFeedback, Nothing>(ADAPTER, unknownFields) {

    /**
     * Returns a new instance instead of mutating this one; any argument left out keeps this
     * instance's value, unknown fields included.
     */
    fun copy(
        trip_id: String = this.trip_id,
        positive: Boolean = this.positive,
        unknownFields: ByteString = this.unknownFields
    ): CreateFeedback = CreateFeedback(trip_id, positive, unknownFields)

    /**
     * Unknown fields are compared too, so two messages with the same trip_id and flag still differ
     * if only one carries unrecognized tags from decoding.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateFeedback) return false
        if (unknownFields != other.unknownFields) return false
        if (trip_id != other.trip_id) return false
        if (positive != other.positive) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
     * message whose real hash is 0 is recomputed on each call and gets the same result, because
     * the fields are immutable.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding, so the order of the
            // fields changes the result.
            result = result * 37 + trip_id.hashCode()
            result = result * 37 + positive.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only trip_id is passed through sanitize; the Boolean prints as true or false.
        result += """trip_id=${sanitize(trip_id)}"""
        result += """positive=$positive"""
        return result.joinToString(prefix = "CreateFeedback{", separator = ", ", postfix = "}")
    }

    
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CreateFeedback> = object : ProtoAdapter<CreateFeedback>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateFeedback::class, 
            "type.googleapis.com/customer.telvozo.http.v2.CreateFeedback", 
            PROTO_3, 
            null, 
            "customer/telvozo/http/v2/http.proto"
        ) {
            // This must match both encode overloads byte for byte. For example, trip_id "ab" with
            // positive true costs 1 tag + 1 length + 2 chars = 4, plus 1 tag + 1 value = 2, so 6
            // bytes in all.
            override fun encodedSize(value: CreateFeedback): Int {
                var size = value.unknownFields.size
                if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
                if (value.positive != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.positive)
                return size
            }

            // Known fields are written in ascending tag order, then the preserved unknown bytes
            // are written as they are.
            override fun encode(writer: ProtoWriter, value: CreateFeedback) {
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
                if (value.positive != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.positive)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes the fields in reverse order.
            override fun encode(writer: ReverseProtoWriter, value: CreateFeedback) {
                // Unknown bytes are written first so that, once the buffer is reversed, they land
                // after tags 1 and 2, as in the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.positive != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.positive)
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
            }

            // Locals start at the defaults, so a missing tag decodes as an empty string or false;
            // if a tag repeats, the last value read wins.
            override fun decode(reader: ProtoReader): CreateFeedback {
                var trip_id: String = ""
                var positive: Boolean = false
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields to
                // collect whatever readUnknownField skipped.
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> trip_id = ProtoAdapter.STRING.decode(reader)
                        2 -> positive = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateFeedback(
                    trip_id = trip_id,
                    positive = positive,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Only unknown fields are dropped; trip_id and positive are kept as they are.
            override fun redact(value: CreateFeedback): CreateFeedback = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This throws on every call, so copy is the way to derive a changed message.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
