/*
 * Holds four seat counts (plain, child, wheelchair and booster) and converts them to and from
 * protobuf bytes through the companion ADAPTER. Each count defaults to 0. Encoding skips any count
 * that is 0 and decoding restores 0 for an absent tag, so zero and missing are the same on the
 * wire. Unrecognised tags read during decoding are kept in unknownFields and written back on
 * encode, and redact clears only those.
 */
package io.jallalio.protos.belterix.tripinfo.pusher.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * describes the number of seats in each category
 */
class SeatInfo(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        tag = 1,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val seats: Int = 0,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "childSeats",
        tag = 2,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val child_seats: Int = 0,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        tag = 3,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val wheelchairs: Int = 0,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "boosterSeats",
        tag = 4,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val booster_seats: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SeatInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Equality also compares the raw unknownFields bytes, so identical counts with different
     * unrecognised tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SeatInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (seats != other.seats) return false
        if (child_seats != other.child_seats) return false
        if (wheelchairs != other.wheelchairs) return false
        if (booster_seats != other.booster_seats) return false
        return true
    }

    /**
     * Caches the hash in the inherited hashCode field with 0 meaning not computed, so a true hash
     * of 0 is recomputed on each call. Each count is folded in as result * 37 + value.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + seats.hashCode()
            result = result * 37 + child_seats.hashCode()
            result = result * 37 + wheelchairs.hashCode()
            result = result * 37 + booster_seats.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * All four counts are always printed, zeros included; unknownFields are not shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """seats=$seats"""
        result += """child_seats=$child_seats"""
        result += """wheelchairs=$wheelchairs"""
        result += """booster_seats=$booster_seats"""
        return result.joinToString(prefix = "SeatInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Carries over unknownFields unless they are replaced, which keeps unrecognised tags through
     * later encoding.
     */
    fun copy(
        seats: Int = this.seats,
        child_seats: Int = this.child_seats,
        wheelchairs: Int = this.wheelchairs,
        booster_seats: Int = this.booster_seats,
        unknownFields: ByteString = this.unknownFields,
    ): SeatInfo = SeatInfo(seats, child_seats, wheelchairs, booster_seats, unknownFields)

    /**
     * Hidden from Kotlin and throws AssertionError if called, since this class has no builder.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw
            AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        // Shared adapter handed to the Message constructor, so every SeatInfo is serialised
        // through it.
        @JvmField
        val ADAPTER: ProtoAdapter<SeatInfo> = object : ProtoAdapter<SeatInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            SeatInfo::class,
            "type.googleapis.com/belterix.tripinfo.pusher.v1.SeatInfo",
            Syntax.PROTO_3,
            null,
            "belterix/tripinfo/pusher/v1/tripinfo.proto"
        ) {
            // Uses the same nonzero checks as encode so the size matches the bytes written. For
            // example, seats = 2 with the rest 0 gives 2 bytes, one for tag 1 and one for the
            // value. A negative count is written as a 10-byte varint and so adds 11.
            override fun encodedSize(`value`: SeatInfo): Int {
                var size = value.unknownFields.size
                if (value.seats != 0) size +=
                    ProtoAdapter.INT32.encodedSizeWithTag(1, value.seats)
                if (value.child_seats != 0) size +=
                    ProtoAdapter.INT32.encodedSizeWithTag(2, value.child_seats)
                if (value.wheelchairs != 0) size +=
                    ProtoAdapter.INT32.encodedSizeWithTag(3, value.wheelchairs)
                if (value.booster_seats != 0) size +=
                    ProtoAdapter.INT32.encodedSizeWithTag(4, value.booster_seats)
                return size
            }

            // Writes nonzero counts in tag order 1 to 4, then the unknownFields bytes.
            override fun encode(writer: ProtoWriter, value: SeatInfo) {
                if (value.seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.seats)
                if (value.child_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                    value.child_seats)
                if (value.wheelchairs != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                    value.wheelchairs)
                if (value.booster_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
                    value.booster_seats)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds from the end, so unknownFields go first and tags run from
            // 4 down to 1. This gives the same final order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SeatInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.booster_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
                    value.booster_seats)
                if (value.wheelchairs != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                    value.wheelchairs)
                if (value.child_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                    value.child_seats)
                if (value.seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.seats)
            }

            // Counts start at 0 and each tag overwrites its count, so a repeated tag keeps its
            // last value. nextTag returning -1 ends the loop, and any other tag is stored as an
            // unknown field.
            override fun decode(reader: ProtoReader): SeatInfo {
                var seats: Int = 0
                var child_seats: Int = 0
                var wheelchairs: Int = 0
                var booster_seats: Int = 0
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> seats = ProtoAdapter.INT32.decode(reader)
                        2 -> child_seats = ProtoAdapter.INT32.decode(reader)
                        3 -> wheelchairs = ProtoAdapter.INT32.decode(reader)
                        4 -> booster_seats = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return SeatInfo(
                    seats = seats,
                    child_seats = child_seats,
                    wheelchairs = wheelchairs,
                    booster_seats = booster_seats,
                    unknownFields = unknownFields
                )
            }

            // No count is treated as sensitive, so only unknownFields are cleared.
            override fun redact(`value`: SeatInfo): SeatInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization version identifier for this class at 0.
        private const val serialVersionUID: Long = 0L
    }
}
