/*
 * Holds one proto3 query message for the coupons of an offer, together with the ProtoAdapter that
 * sizes, encodes, decodes and redacts it. Every field defaults to its proto3 identity value (""
 * for strings, 0 for the count, null for nested messages and the timestamp). The adapter leaves
 * out any field still at that value, so a decoded message gets back the defaults for whatever was
 * absent. Bytes under tags the adapter does not know are kept in unknownFields and written back
 * out, so they survive a decode-then-encode round trip. equals, hashCode and copy all cover every
 * field plus those unknown bytes.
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
import java.time.Instant
import okio.ByteString

/**
 * Query for getting the available coupons for a certain offer.
 */
class GetCouponsForOffer(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "tripId",
        schemaIndex = 0
    )
    val trip_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "offerId",
        schemaIndex = 1
    )
    val offer_id: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "serviceAreaUuid",
        schemaIndex = 2
    )
    val service_area_uuid: String = "",
    @Deprecated(message = "passenger_count is deprecated")
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "passengerCount",
        schemaIndex = 3
    )
    val passenger_count: Int = 0,
    @field:WireField(
        tag = 7,
        adapter = "io.jallalio.protos.coupon.app.v2.PassengerInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "passengerInfo",
        schemaIndex = 4
    )
    val passenger_info: PassengerInfo? = null,
    @field:WireField(
        tag = 5,
        adapter = "io.jallalio.protos.coupon.app.v2.Money#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "offerPrice",
        schemaIndex = 5
    )
    val offer_price: Money? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "startOfPickupWindow",
        schemaIndex = 6
    )
    val start_of_pickup_window: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetCouponsForOffer, Nothing>(ADAPTER, unknownFields) {
    // The HIDDEN level makes newBuilder invisible to Kotlin callers, and calling it from elsewhere
    // throws AssertionError. Use copy to derive a changed message instead.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    // The raw unknownFields bytes are compared as well, so two messages whose known fields match
    // but which carried different unrecognised tags are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetCouponsForOffer) return false
        if (unknownFields != other.unknownFields) return false
        if (trip_id != other.trip_id) return false
        if (offer_id != other.offer_id) return false
        if (service_area_uuid != other.service_area_uuid) return false
        if (passenger_count != other.passenger_count) return false
        if (passenger_info != other.passenger_info) return false
        if (offer_price != other.offer_price) return false
        if (start_of_pickup_window != other.start_of_pickup_window) return false
        return true
    }

    // The result is cached in the inherited hashCode property, where 0 means "not yet computed". A
    // message whose combined hash really is 0 is therefore recomputed on every call. Each field is
    // folded in as result * 37 + fieldHash, and a null nested field contributes 0.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + trip_id.hashCode()
            result = result * 37 + offer_id.hashCode()
            result = result * 37 + service_area_uuid.hashCode()
            result = result * 37 + passenger_count.hashCode()
            result = result * 37 + (passenger_info?.hashCode() ?: 0)
            result = result * 37 + (offer_price?.hashCode() ?: 0)
            result = result * 37 + (start_of_pickup_window?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // String fields go through sanitize before printing. The three strings and passenger_count
    // always appear, even at their defaults, while the three nullable fields are listed only when
    // set.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """trip_id=${sanitize(trip_id)}"""
        result += """offer_id=${sanitize(offer_id)}"""
        result += """service_area_uuid=${sanitize(service_area_uuid)}"""
        result += """passenger_count=$passenger_count"""
        if (passenger_info != null) result += """passenger_info=$passenger_info"""
        if (offer_price != null) result += """offer_price=$offer_price"""
        if (start_of_pickup_window != null) result += """start_of_pickup_window=$start_of_pickup_window"""
        return result.joinToString(prefix = "GetCouponsForOffer{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps the current value, including unknownFields, so a copy still
    // carries the unrecognised tags of the original.
    fun copy(
        trip_id: String = this.trip_id,
        offer_id: String = this.offer_id,
        service_area_uuid: String = this.service_area_uuid,
        passenger_count: Int = this.passenger_count,
        passenger_info: PassengerInfo? = this.passenger_info,
        offer_price: Money? = this.offer_price,
        start_of_pickup_window: Instant? = this.start_of_pickup_window,
        unknownFields: ByteString = this.unknownFields
    ): GetCouponsForOffer = GetCouponsForOffer(trip_id, offer_id, service_area_uuid, passenger_count,
        passenger_info, offer_price, start_of_pickup_window, unknownFields)

    companion object {
        // The adapter uses LENGTH_DELIMITED because an embedded message is written as a
        // length-prefixed byte run. The type URL string identifies this message type, for example
        // when it is packed into an Any.
        @JvmField
        val ADAPTER: ProtoAdapter<GetCouponsForOffer> = object : ProtoAdapter<GetCouponsForOffer>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetCouponsForOffer::class, 
            "type.googleapis.com/coupon.app.v2.GetCouponsForOffer", 
            Syntax.PROTO_3, 
            null, 
            "coupon/app/v2/app.proto"
        ) {
            // This must skip exactly the same fields as both encode methods, or the length prefix
            // written for an embedded message would not match its bytes. For example, trip_id =
            // "ab" adds 1 key byte + 1 length byte + 2 data bytes = 4.
            override fun encodedSize(value: GetCouponsForOffer): Int {
                var size = value.unknownFields.size
                if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
                if (value.offer_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.offer_id)
                if (value.service_area_uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.service_area_uuid)
                if (value.passenger_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.passenger_count)
                if (value.offer_price != null) size += Money.ADAPTER.encodedSizeWithTag(5, value.offer_price)
                if (value.start_of_pickup_window != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.start_of_pickup_window)
                if (value.passenger_info != null) size += PassengerInfo.ADAPTER.encodedSizeWithTag(7, value.passenger_info)
                return size
            }

            // Fields are written in schema order, so tag 7 comes before tags 5 and 6, and unknown
            // bytes go last. Decoders take fields in any order, so the tag sequence does not
            // matter for reading.
            override fun encode(writer: ProtoWriter, value: GetCouponsForOffer) {
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
                if (value.offer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.offer_id)
                if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.service_area_uuid)
                if (value.passenger_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.passenger_count)
                if (value.passenger_info != null) PassengerInfo.ADAPTER.encodeWithTag(writer, 7, value.passenger_info)
                if (value.offer_price != null) Money.ADAPTER.encodeWithTag(writer, 5, value.offer_price)
                if (value.start_of_pickup_window != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.start_of_pickup_window)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds the output back to front, so the steps here run in the
            // exact reverse of the forward encode. The finished bytes then appear in the same
            // order the forward encoder produces.
            override fun encode(writer: ReverseProtoWriter, value: GetCouponsForOffer) {
                writer.writeBytes(value.unknownFields)
                if (value.start_of_pickup_window != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.start_of_pickup_window)
                if (value.offer_price != null) Money.ADAPTER.encodeWithTag(writer, 5, value.offer_price)
                if (value.passenger_info != null) PassengerInfo.ADAPTER.encodeWithTag(writer, 7, value.passenger_info)
                if (value.passenger_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.passenger_count)
                if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.service_area_uuid)
                if (value.offer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.offer_id)
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
            }

            // Each local starts at the same identity value as the constructor default, so a field
            // missing from the input matches a freshly built message. If a tag occurs more than
            // once, the last value read wins.
            override fun decode(reader: ProtoReader): GetCouponsForOffer {
                var trip_id: String = ""
                var offer_id: String = ""
                var service_area_uuid: String = ""
                var passenger_count: Int = 0
                var passenger_info: PassengerInfo? = null
                var offer_price: Money? = null
                var start_of_pickup_window: Instant? = null
                // The token marks where this message's bounds begin. It must be handed back to
                // endMessageAndGetUnknownFields to close the message and collect any skipped
                // bytes.
                val token = reader.beginMessage()
                // Read fields until the end of the message is reached.
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once the reader reaches the end of this message's bytes.
                    if (tag == -1) break
                    // Any tag not listed here is passed to readUnknownField, which stores it in
                    // the reader so that it ends up in unknownFields instead of being lost.
                    when (tag) {
                        1 -> trip_id = ProtoAdapter.STRING.decode(reader)
                        2 -> offer_id = ProtoAdapter.STRING.decode(reader)
                        3 -> service_area_uuid = ProtoAdapter.STRING.decode(reader)
                        4 -> passenger_count = ProtoAdapter.INT32.decode(reader)
                        5 -> offer_price = Money.ADAPTER.decode(reader)
                        6 -> start_of_pickup_window = ProtoAdapter.INSTANT.decode(reader)
                        7 -> passenger_info = PassengerInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return GetCouponsForOffer(
                    trip_id = trip_id,
                    offer_id = offer_id,
                    service_area_uuid = service_area_uuid,
                    passenger_count = passenger_count,
                    passenger_info = passenger_info,
                    offer_price = offer_price,
                    start_of_pickup_window = start_of_pickup_window,
                    unknownFields = unknownFields
                )
            }

            // The strings and passenger_count are copied through unchanged. The nested messages
            // and the timestamp are passed to their own adapters' redact, and unknownFields is
            // cleared, because unrecognised bytes cannot be inspected for sensitive content.
            override fun redact(value: GetCouponsForOffer): GetCouponsForOffer = value.copy(
                passenger_info = value.passenger_info?.let(PassengerInfo.ADAPTER::redact),
                offer_price = value.offer_price?.let(Money.ADAPTER::redact),
                start_of_pickup_window = value.start_of_pickup_window?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // The serialization version is fixed so that the serialized form stays stable across
        // builds of this class.
        private const val serialVersionUID: Long = 0L
    }
}
