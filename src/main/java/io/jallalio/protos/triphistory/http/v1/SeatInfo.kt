/*
 * Counts three kinds of seating, seats, childSeats and wheelchairs, as proto3 int32 fields with
 * tags 1 to 3, and converts them to and from protobuf bytes through the companion ADAPTER. Every
 * field defaults to zero, is written only when nonzero and comes back as zero when absent, so zero
 * and missing cannot be told apart on the wire. Unknown tags are kept as unknownFields and carried
 * through equals, hashCode and copy.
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
 * Details about the seats
 */
class SeatInfo(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val seats: Int = 0,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val childSeats: Int = 0,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val wheelchairs: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SeatInfo, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SeatInfo> = object : ProtoAdapter<SeatInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            SeatInfo::class, 
            "type.googleapis.com/triphistory.http.v1.SeatInfo", 
            Syntax.PROTO_3, 
            null, 
            "triphistory/http/v1/http.proto"
        ) {
            // For seats=4, childSeats=1 and wheelchairs=0 this is 4 plus the unknown bytes: a key
            // byte and a one-byte varint for each nonzero field. Values from 128 take two varint
            // bytes, and negatives take ten. The total must match both encode methods.
            override fun encodedSize(value: SeatInfo): Int {
                var size = value.unknownFields.size
                if (value.seats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.seats)
                if (value.childSeats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.childSeats)
                if (value.wheelchairs != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.wheelchairs)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SeatInfo) {
                if (value.seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.seats)
                if (value.childSeats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.childSeats)
                if (value.wheelchairs != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.wheelchairs)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so this runs tags 3, 2, 1 after the unknown bytes to
            // end up with the same order as the forward encode: tag 1 first, unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: SeatInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.wheelchairs != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.wheelchairs)
                if (value.childSeats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.childSeats)
                if (value.seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.seats)
            }

            // Each known tag overwrites its local, so a repeated tag keeps the last value, and
            // fields may arrive in any order. The token from beginMessage must be passed back to
            // end the message and collect the skipped unknown bytes.
            override fun decode(reader: ProtoReader): SeatInfo {
                val token = reader.beginMessage()
                var seats = 0
                var childSeats = 0
                var wheelchairs = 0
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> seats = (ProtoAdapter.INT32.decode(reader) as Number).toInt()
                        2 -> childSeats = (ProtoAdapter.INT32.decode(reader) as Number).toInt()
                        3 -> wheelchairs = (ProtoAdapter.INT32.decode(reader) as Number).toInt()
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SeatInfo(seats, childSeats, wheelchairs, reader.endMessageAndGetUnknownFields(token))
            }

            // Keeps all three counts and clears only unknownFields.
            override fun redact(value: SeatInfo) = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin and always throws; construct a new value or call copy.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * All three counts and the unknown bytes must match, so the same counts with different
     * retained bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SeatInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (seats != other.seats) return false
        if (childSeats != other.childSeats) return false
        if (wheelchairs != other.wheelchairs) return false
        return true
    }

    /**
     * Computed once and cached in the inherited hashCode field, with 0 as the unset marker:
     * ((unknown hash * 37 + seats) * 37 + childSeats) * 37 + wheelchairs, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + seats.hashCode()
            result = result * 37 + childSeats.hashCode()
            result = result * 37 + wheelchairs.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Prints the three counts, e.g. SeatInfo{seats=4, childSeats=1, wheelchairs=0}, and omits
     * unknownFields.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        result += "seats=${seats}"
        result += "childSeats=${childSeats}"
        result += "wheelchairs=${wheelchairs}"
        return result.joinToString(prefix = "SeatInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps its current value, including unknownFields.
     */
    fun copy(
        seats: Int = this.seats,
        childSeats: Int = this.childSeats,
        wheelchairs: Int = this.wheelchairs,
        unknownFields: ByteString = this.unknownFields
    ): SeatInfo = SeatInfo(seats, childSeats, wheelchairs, unknownFields)
}
