/*
 * Holds the scheduled pickup and delivery times of a trip, a count of waypoints before pickup and
 * two punctuality values, and converts them to and from protobuf bytes through the ADAPTER in its
 * companion object. Instances are immutable, and copy builds changed versions that keep any
 * unrecognised fields carried over from decoding. Encoding skips each field that still holds its
 * default (a null instant, a zero count or PUNCTUALITY_INVALID). Decoding fills those defaults
 * back in for absent tags, so a default value and a missing field cannot be told apart.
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
import java.time.Instant
import okio.ByteString

/**
 * describes the scheduled timings of a trip
 */
class Schedule(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        tag = 1,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val pickup: Instant? = null,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        tag = 2,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val delivery: Instant? = null,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "waypointsBeforePickup",
        tag = 3,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val waypoints_before_pickup: Int = 0,
    @field:WireField(
        adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.Punctuality#ADAPTER",
        jsonName = "pickupPunctuality",
        tag = 4,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val pickup_punctuality: Punctuality = Punctuality.PUNCTUALITY_INVALID,
    @field:WireField(
        adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.Punctuality#ADAPTER",
        jsonName = "deliveryPunctuality",
        tag = 5,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val delivery_punctuality: Punctuality = Punctuality.PUNCTUALITY_INVALID,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Schedule, Nothing>(ADAPTER, unknownFields) {
    /**
     * Two schedules are equal only when every field and the raw unknownFields bytes match. A
     * message decoded with extra unrecognised tags therefore differs from one built by hand with
     * the same known values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Schedule) return false
        if (unknownFields != other.unknownFields) return false
        if (pickup != other.pickup) return false
        if (delivery != other.delivery) return false
        if (waypoints_before_pickup != other.waypoints_before_pickup) return false
        if (pickup_punctuality != other.pickup_punctuality) return false
        if (delivery_punctuality != other.delivery_punctuality) return false
        return true
    }

    /**
     * Caches the hash in the inherited hashCode field, using 0 to mean not yet computed, so a hash
     * that is truly 0 is recomputed on each call. Each step multiplies by 37 and adds the next
     * field's hash, with a null instant counting as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (pickup?.hashCode() ?: 0)
            result = result * 37 + (delivery?.hashCode() ?: 0)
            result = result * 37 + waypoints_before_pickup.hashCode()
            result = result * 37 + pickup_punctuality.hashCode()
            result = result * 37 + delivery_punctuality.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null instants are left out of the text, while the count and both punctuality values are
     * always printed, even at their defaults; unknownFields never appear.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (pickup != null) result += """pickup=$pickup"""
        if (delivery != null) result += """delivery=$delivery"""
        result += """waypoints_before_pickup=$waypoints_before_pickup"""
        result += """pickup_punctuality=$pickup_punctuality"""
        result += """delivery_punctuality=$delivery_punctuality"""
        return result.joinToString(prefix = "Schedule{", separator = ", ", postfix = "}")
    }

    /**
     * Keeps this instance's unknownFields unless a new value is passed, so re-encoding a copy
     * still writes the unrecognised tags.
     */
    fun copy(
        pickup: Instant? = this.pickup,
        delivery: Instant? = this.delivery,
        waypoints_before_pickup: Int = this.waypoints_before_pickup,
        pickup_punctuality: Punctuality = this.pickup_punctuality,
        delivery_punctuality: Punctuality = this.delivery_punctuality,
        unknownFields: ByteString = this.unknownFields,
    ): Schedule = Schedule(pickup, delivery, waypoints_before_pickup, pickup_punctuality,
        delivery_punctuality, unknownFields)

    /**
     * No builder is available: the method is hidden from Kotlin callers and throws AssertionError
     * if reached, for example from Java.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw
            AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        // Single shared length-delimited proto3 adapter, passed to the Message constructor so
        // every Schedule is encoded and decoded through it.
        @JvmField
        val ADAPTER: ProtoAdapter<Schedule> = object : ProtoAdapter<Schedule>(
            FieldEncoding.LENGTH_DELIMITED,
            Schedule::class,
            "type.googleapis.com/belterix.tripinfo.pusher.v1.Schedule",
            Syntax.PROTO_3,
            null,
            "belterix/tripinfo/pusher/v1/tripinfo.proto"
        ) {
            // Must count exactly what encode writes, so it applies the same default checks. For
            // example, waypoints_before_pickup = 3 adds 2 bytes, one for tag 3 with the varint
            // wire type and one for the value, while 0 adds nothing.
            override fun encodedSize(`value`: Schedule): Int {
                var size = value.unknownFields.size
                if (value.pickup != null) size +=
                    ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.pickup)
                if (value.delivery != null) size +=
                    ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.delivery)
                if (value.waypoints_before_pickup != 0) size +=
                    ProtoAdapter.INT32.encodedSizeWithTag(3, value.waypoints_before_pickup)
                if (value.pickup_punctuality != Punctuality.PUNCTUALITY_INVALID) size +=
                    Punctuality.ADAPTER.encodedSizeWithTag(4, value.pickup_punctuality)
                if (value.delivery_punctuality != Punctuality.PUNCTUALITY_INVALID) size +=
                    Punctuality.ADAPTER.encodedSizeWithTag(5, value.delivery_punctuality)
                return size
            }

            // Writes fields in ascending tag order, skipping defaults, and appends the
            // unknownFields bytes last.
            override fun encode(writer: ProtoWriter, value: Schedule) {
                if (value.pickup != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.pickup)
                if (value.delivery != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.delivery)
                if (value.waypoints_before_pickup != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                    value.waypoints_before_pickup)
                if (value.pickup_punctuality != Punctuality.PUNCTUALITY_INVALID) Punctuality.ADAPTER.encodeWithTag(writer, 4, value.pickup_punctuality)
                if (value.delivery_punctuality != Punctuality.PUNCTUALITY_INVALID) Punctuality.ADAPTER.encodeWithTag(writer, 5, value.delivery_punctuality)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknownFields come first and
            // fields run from tag 5 down to 1. The finished bytes then read in the same order as
            // the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Schedule) {
                writer.writeBytes(value.unknownFields)
                if (value.delivery_punctuality != Punctuality.PUNCTUALITY_INVALID) Punctuality.ADAPTER.encodeWithTag(writer, 5, value.delivery_punctuality)
                if (value.pickup_punctuality != Punctuality.PUNCTUALITY_INVALID) Punctuality.ADAPTER.encodeWithTag(writer, 4, value.pickup_punctuality)
                if (value.waypoints_before_pickup != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                    value.waypoints_before_pickup)
                if (value.delivery != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.delivery)
                if (value.pickup != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.pickup)
            }

            // Starts every field at its default and overwrites it for each tag seen, so a missing
            // field keeps the default and a repeated tag keeps the last value.
            override fun decode(reader: ProtoReader): Schedule {
                var pickup: Instant? = null
                var delivery: Instant? = null
                var waypoints_before_pickup: Int = 0
                var pickup_punctuality: Punctuality = Punctuality.PUNCTUALITY_INVALID
                var delivery_punctuality: Punctuality = Punctuality.PUNCTUALITY_INVALID
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message's bytes are used up, which ends the
                    // loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> pickup = ProtoAdapter.INSTANT.decode(reader)
                        2 -> delivery = ProtoAdapter.INSTANT.decode(reader)
                        3 -> waypoints_before_pickup = ProtoAdapter.INT32.decode(reader)
                        // An enum number not known to Punctuality is not dropped. It is recorded
                        // as an unknown varint field under the same tag, so the field stays
                        // PUNCTUALITY_INVALID but re-encoding writes the original number back.
                        4 -> try {
                            pickup_punctuality = Punctuality.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> try {
                            delivery_punctuality = Punctuality.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Gathers the bytes of every unrecognised tag, including the unknown enum numbers
                // kept above, into the new message's unknownFields.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return Schedule(
                    pickup = pickup,
                    delivery = delivery,
                    waypoints_before_pickup = waypoints_before_pickup,
                    pickup_punctuality = pickup_punctuality,
                    delivery_punctuality = delivery_punctuality,
                    unknownFields = unknownFields
                )
            }

            // Passes each present instant through INSTANT.redact and discards unknownFields; the
            // count and both punctuality values are kept as they are.
            override fun redact(`value`: Schedule): Schedule = value.copy(
                pickup = value.pickup?.let { ProtoAdapter.INSTANT.redact(it) },
                delivery = value.delivery?.let { ProtoAdapter.INSTANT.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization version identifier for this class at 0.
        private const val serialVersionUID: Long = 0L
    }
}
