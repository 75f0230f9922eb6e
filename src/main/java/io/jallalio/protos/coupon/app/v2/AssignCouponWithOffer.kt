/*
 * Holds one protobuf message with four coupon/trip/offer/area strings, an int count, two nested
 * messages and a timestamp, and converts it to and from bytes through the companion ADAPTER.
 * Encoding takes one of two paths, a forward ProtoWriter or a ReverseProtoWriter, and both apply
 * the same rule: a field at its default ("" , 0 or null) is not written. Decoding reads tags until
 * the end of the message, so a field that is absent or at its default decodes to the same value.
 * Tags that are not recognised are kept as raw unknownFields bytes and written back out on
 * re-encode.
 */
package io.jallalio.protos.coupon.app.v2

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.time.Instant

/**
 * Immutable value whose properties match wire tags 1 to 8, with passenger_info on tag 8 but
 * declared sixth, so declaration order and tag order differ; passenger_count is marked deprecated
 * but is still encoded, decoded, compared and hashed like every other field.
 */
class AssignCouponWithOffer(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "couponCode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1,
    )
    val coupon_code: String = "",
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "tripId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2,
    )
    val trip_id: String = "",
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "offerId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        tag = 3,
    )
    val offer_id: String = "",
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "serviceAreaUuid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        tag = 4,
    )
    val service_area_uuid: String = "",
    @Deprecated(
        message = "passenger_count is deprecated",
    )
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "passengerCount",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
        tag = 5,
    )
    val passenger_count: Int = 0,
    @field:WireField(
        adapter = "io.jallalio.protos.coupon.app.v2.PassengerInfo#ADAPTER",
        jsonName = "passengerInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
        tag = 8,
    )
    val passenger_info: PassengerInfo? = null,
    @field:WireField(
        adapter = "io.jallalio.protos.coupon.app.v2.Money#ADAPTER",
        jsonName = "offerPrice",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
        tag = 6,
    )
    val offer_price: Money? = null,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "startOfPickupWindow",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
        tag = 7,
    )
    val start_of_pickup_window: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AssignCouponWithOffer, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Always throws AssertionError, so no builder can be obtained from this class, and the HIDDEN
    // level keeps it out of Kotlin callers; use copy instead.
    override fun newBuilder(): Nothing = throw AssertionError(
    	"Builders are deprecated and only available in a javaInterop build; " +
    		"see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    // Each argument defaults to the current value, including unknownFields, so copy(trip_id =
    // "T2") changes only that field and keeps any unrecognised bytes for the next encode.
    fun copy(
        coupon_code: String = this.coupon_code,
        trip_id: String = this.trip_id,
        offer_id: String = this.offer_id,
        service_area_uuid: String = this.service_area_uuid,
        passenger_count: Int = this.passenger_count,
        passenger_info: PassengerInfo? = this.passenger_info,
        offer_price: Money? = this.offer_price,
        start_of_pickup_window: Instant? = this.start_of_pickup_window,
        unknownFields: ByteString = this.unknownFields,
    ): AssignCouponWithOffer = AssignCouponWithOffer(coupon_code, trip_id, offer_id, service_area_uuid,
            passenger_count, passenger_info, offer_price, start_of_pickup_window, unknownFields)

    // Every field is compared, unknownFields included, so two messages that differ only in
    // unrecognised bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AssignCouponWithOffer) return false
        if (unknownFields != other.unknownFields) return false
        if (coupon_code != other.coupon_code) return false
        if (trip_id != other.trip_id) return false
        if (offer_id != other.offer_id) return false
        if (service_area_uuid != other.service_area_uuid) return false
        if (passenger_count != other.passenger_count) return false
        if (passenger_info != other.passenger_info) return false
        if (offer_price != other.offer_price) return false
        if (start_of_pickup_window != other.start_of_pickup_window) return false
        return true
    }

    // The hash is cached in the inherited hashCode slot, with 0 meaning "not yet computed"; a
    // message whose real hash works out to 0 is therefore recomputed on every call, which gives
    // the same result.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field, so the order
            // of fields changes the result; null nested fields add 0.
            result = result * 37 + coupon_code.hashCode()
            result = result * 37 + trip_id.hashCode()
            result = result * 37 + offer_id.hashCode()
            result = result * 37 + service_area_uuid.hashCode()
            result = result * 37 + passenger_count.hashCode()
            result = result * 37 + (passenger_info?.hashCode() ?: 0)
            result = result * 37 + (offer_price?.hashCode() ?: 0)
            result = result * 37 + (start_of_pickup_window?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // String fields go through sanitize and are always shown, even when empty; the count is always
    // shown; the three nullable fields are listed only when set, e.g.
    // AssignCouponWithOffer{coupon_code=..., trip_id=..., offer_id=..., service_area_uuid=...,
    // passenger_count=0}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """coupon_code=${sanitize(coupon_code)}"""
        result += """trip_id=${sanitize(trip_id)}"""
        result += """offer_id=${sanitize(offer_id)}"""
        result += """service_area_uuid=${sanitize(service_area_uuid)}"""
        result += """passenger_count=$passenger_count"""
        if (passenger_info != null) result += """passenger_info=$passenger_info"""
        if (offer_price != null) result += """offer_price=$offer_price"""
        if (start_of_pickup_window != null) result += """start_of_pickup_window=$start_of_pickup_window"""
        return result.joinToString(prefix = "AssignCouponWithOffer{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * Single adapter shared by the constructor's Message base and by other messages that embed
         * this one; LENGTH_DELIMITED means it is written as a length-prefixed field whenever it is
         * nested.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<AssignCouponWithOffer> = object :
                ProtoAdapter<AssignCouponWithOffer>(
            FieldEncoding.LENGTH_DELIMITED, 
            AssignCouponWithOffer::class, 
            "type.googleapis.com/coupon.app.v2.AssignCouponWithOffer", 
            Syntax.PROTO_3, 
            null, 
            "coupon/app/v2/app.proto"
        ) {
            // Must add up exactly the bytes that encode would write, so the two guards have to
            // stay in step; for example coupon_code "AB" adds 4 bytes (tag 1, length 1, two
            // characters) and passenger_count 5 adds 2 bytes, while "" and 0 add nothing.
            override fun encodedSize(`value`: AssignCouponWithOffer): Int {
                var size = value.unknownFields.size
                if (value.coupon_code != "") size += 
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_code)
                if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.trip_id)
                if (value.offer_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.offer_id)
                if (value.service_area_uuid != "") size += 
                        ProtoAdapter.STRING.encodedSizeWithTag(4, value.service_area_uuid)
                if (value.passenger_count != 0) size += 
                        ProtoAdapter.INT32.encodedSizeWithTag(5, value.passenger_count)
                if (value.passenger_info != null) size += 
                        PassengerInfo.ADAPTER.encodedSizeWithTag(8, value.passenger_info)
                // passenger_info with tag 8 is counted before offer_price with tag 6, which
                // follows declaration order rather than tag number; the size is the same either
                // way.
                if (value.offer_price != null) size += Money.ADAPTER.encodedSizeWithTag(6,
                        value.offer_price)
                if (value.start_of_pickup_window != null) size += 
                        ProtoAdapter.INSTANT.encodedSizeWithTag(7, value.start_of_pickup_window)
                return size
            }

            // Writes fields in declaration order (tags 1, 2, 3, 4, 5, 8, 6, 7) and appends the
            // unknown bytes last, so unrecognised fields come after all known ones.
            override fun encode(writer: ProtoWriter, `value`: AssignCouponWithOffer) {
                if (value.coupon_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_code)
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trip_id)
                if (value.offer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.offer_id)
                if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.service_area_uuid)
                if (value.passenger_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.passenger_count)
                if (value.passenger_info != null) PassengerInfo.ADAPTER.encodeWithTag(writer, 8,
                        value.passenger_info)
                if (value.offer_price != null) Money.ADAPTER.encodeWithTag(writer, 6, value.offer_price)
                if (value.start_of_pickup_window != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7,
                        value.start_of_pickup_window)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its output from the end backwards, so steps run in the
            // exact reverse of the forward encode to produce the same byte order.
            override fun encode(writer: ReverseProtoWriter, `value`: AssignCouponWithOffer) {
                // Written first here so that it ends up last, matching where the forward encode
                // puts the unknown bytes.
                writer.writeBytes(value.unknownFields)
                if (value.start_of_pickup_window != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7,
                        value.start_of_pickup_window)
                if (value.offer_price != null) Money.ADAPTER.encodeWithTag(writer, 6, value.offer_price)
                if (value.passenger_info != null) PassengerInfo.ADAPTER.encodeWithTag(writer, 8,
                        value.passenger_info)
                if (value.passenger_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.passenger_count)
                if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.service_area_uuid)
                if (value.offer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.offer_id)
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trip_id)
                if (value.coupon_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_code)
            }

            // Locals start at the defaults the encoder omits, so any tag missing from the input
            // leaves its field at "", 0 or null.
            override fun decode(reader: ProtoReader): AssignCouponWithOffer {
                var coupon_code: String = ""
                var trip_id: String = ""
                var offer_id: String = ""
                var service_area_uuid: String = ""
                var passenger_count: Int = 0
                var passenger_info: PassengerInfo? = null
                var offer_price: Money? = null
                var start_of_pickup_window: Instant? = null
                val token = reader.beginMessage()
                while (true) {
                    // A tag that appears more than once is assigned again, so the last occurrence
                    // wins, and a nested message read later replaces the earlier one rather than
                    // being merged with it; nextTag returns -1 at the end of this message, and any
                    // other tag is passed to readUnknownField so that it is kept.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> coupon_code = ProtoAdapter.STRING.decode(reader)
                        2 -> trip_id = ProtoAdapter.STRING.decode(reader)
                        3 -> offer_id = ProtoAdapter.STRING.decode(reader)
                        4 -> service_area_uuid = ProtoAdapter.STRING.decode(reader)
                        5 -> passenger_count = ProtoAdapter.INT32.decode(reader)
                        8 -> passenger_info = PassengerInfo.ADAPTER.decode(reader)
                        6 -> offer_price = Money.ADAPTER.decode(reader)
                        7 -> start_of_pickup_window = ProtoAdapter.INSTANT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown fields come from reader.endMessageAndGetUnknownFields(token), which is paired with the
                // reader.beginMessage() call made before the loop.
                return AssignCouponWithOffer(
                    coupon_code = coupon_code,
                    trip_id = trip_id,
                    offer_id = offer_id,
                    service_area_uuid = service_area_uuid,
                    passenger_count = passenger_count,
                    passenger_info = passenger_info,
                    offer_price = offer_price,
                    start_of_pickup_window = start_of_pickup_window,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the three nested or timestamp fields are passed to their own adapters' redact,
            // and the unknown bytes are dropped; the strings and passenger_count are copied
            // unchanged.
            override fun redact(`value`: AssignCouponWithOffer): AssignCouponWithOffer = 
                    value.copy(
                passenger_info = value.passenger_info?.let(PassengerInfo.ADAPTER::redact),
                offer_price = value.offer_price?.let(Money.ADAPTER::redact),
                start_of_pickup_window = value.start_of_pickup_window?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the serial version for Java serialization of this message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
