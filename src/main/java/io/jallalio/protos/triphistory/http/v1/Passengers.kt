/*
 * Models two proto3 int32 counts, adults and infants, as an immutable message and turns it into
 * and out of protobuf bytes through the ADAPTER in the companion object. Encoding writes a field
 * only when it is nonzero, so a value with both counts at zero encodes to just its retained
 * unknown bytes, and decoding brings any missing field back as zero. Tags other than 1 and 2
 * survive a decode as unknownFields, which equals, hashCode and copy all carry along.
 */
package io.jallalio.protos.triphistory.http.v1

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
 * The number of passengers by type
 */
class Passengers(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val adults: Int = 0,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val infants: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Passengers, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Passengers> = object : ProtoAdapter<Passengers>(
            FieldEncoding.LENGTH_DELIMITED, 
            Passengers::class, 
            "type.googleapis.com/triphistory.http.v1.Passengers", 
            Syntax.PROTO_3, 
            null, 
            "triphistory/http/v1/http.proto"
        ) {
            // This total must equal what either encode writes. For adults=2 and infants=0 it is 2
            // plus the unknown bytes: one key byte for tag 1 and one varint byte for the 2. A
            // negative count costs ten value bytes, since int32 is sign-extended to 64 bits.
            override fun encodedSize(value: Passengers): Int {
                var size = value.unknownFields.size
                if (value.adults != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.adults)
                if (value.infants != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.infants)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Passengers) {
                if (value.adults != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.adults)
                if (value.infants != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.infants)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run opposite to the
            // forward encode to give the same bytes: unknown fields come last and adults come
            // first.
            override fun encode(writer: ReverseProtoWriter, value: Passengers) {
                writer.writeBytes(value.unknownFields)
                if (value.infants != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.infants)
                if (value.adults != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.adults)
            }

            // A repeated tag overwrites the earlier value, so the last one wins. nextTag returns
            // -1 at the end of this message, and the token from beginMessage must be handed back
            // to collect the skipped unknown bytes.
            override fun decode(reader: ProtoReader): Passengers {
                val token = reader.beginMessage()
                var adults = 0
                var infants = 0
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> adults = (ProtoAdapter.INT32.decode(reader) as Number).toInt()
                        2 -> infants = (ProtoAdapter.INT32.decode(reader) as Number).toInt()
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Passengers(adults, infants, reader.endMessageAndGetUnknownFields(token))
            }

            // Keeps both counts and clears only the retained unknown bytes.
            override fun redact(value: Passengers) = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers and always throws; build values with the constructor or copy
     * instead.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Passengers) return false
        if (unknownFields != other.unknownFields) return false
        if (adults != other.adults) return false
        if (infants != other.infants) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * result that happens to be 0 is recomputed on every call. It folds in unknownFields, then
     * adults, then infants, multiplying by 37 between steps.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + adults.hashCode()
            result = result * 37 + infants.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Leaves out unknownFields, so two unequal values can print the same, e.g.
     * Passengers{adults=2, infants=1}.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        result += "adults=${adults}"
        result += "infants=${infants}"
        return result.joinToString(prefix = "Passengers{", separator = ", ", postfix = "}")
    }

    fun copy(
        adults: Int = this.adults,
        infants: Int = this.infants,
        unknownFields: ByteString = this.unknownFields
    ): Passengers = Passengers(adults, infants, unknownFields)
}
