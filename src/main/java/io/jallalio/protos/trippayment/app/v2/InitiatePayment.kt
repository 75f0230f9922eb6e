/*
 * Defines a proto3 request message with a trip id, a service area id, an optional price, optional
 * signed price data, a payment method packed as an AnyMessage and an optional billing address id,
 * plus the adapter that converts it to and from bytes. Instances are immutable, and changes go
 * through copy, which builds a new instance. The companion ADAPTER does all the wire work:
 * encodedSize and both encode methods skip fields that hold their default, decode rebuilds an
 * instance tag by tag, and redact produces a reduced copy. Tags that decode does not recognise are
 * kept in unknownFields and written back out on encode, so they survive a round trip.
 */
package io.jallalio.protos.trippayment.app.v2

import com.squareup.wire.internal.sanitize
import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField


import okio.ByteString

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

/**
 * trip_id and service_area_uuid use OMIT_IDENTITY, so an empty string is never written and an
 * absent field decodes back to an empty string. signed_price_data and billing_address_id use the
 * STRING_VALUE wrapper adapter, so null (absent) stays distinct from an empty string.
 */
class InitiatePayment(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "tripId",
        schemaIndex = 0
    )
    val trip_id: String = "",

    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 2,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "serviceAreaUuid",
        schemaIndex = 1
    )
    val service_area_uuid: String = "",

    @field:WireField(
        adapter = "io.jallalio.protos.trippayment.app.v2.Money#ADAPTER",
        tag = 3,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "effectivePrice",
        schemaIndex = 2
    )
    val effective_price: Money? = null,

    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        tag = 4,
        jsonName = "signedPriceData",
        schemaIndex = 3
    )
    val signed_price_data: String? = null,

    @field:WireField(
        adapter = "com.squareup.wire.AnyMessage#ADAPTER",
        tag = 5,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "paymentMethodSelection",
        schemaIndex = 4
    )
    val payment_method_selection: AnyMessage? = null,

    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        tag = 6,
        jsonName = "billingAddressId",
        schemaIndex = 5
    )
    val billing_address_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InitiatePayment, Nothing>(ADAPTER, unknownFields)
{
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Hidden from Kotlin callers and always throws, so new values must come from the constructor
    // or copy.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Each parameter defaults to the current value, so copy(trip_id = "t2") replaces only the trip
    // id and keeps every other field, including unknownFields.
    fun copy(
        trip_id: String = this.trip_id,
        service_area_uuid: String = this.service_area_uuid,
        effective_price: Money? = this.effective_price,
        signed_price_data: String? = this.signed_price_data,
        payment_method_selection: AnyMessage? = this.payment_method_selection,
        billing_address_id: String? = this.billing_address_id,
        unknownFields: ByteString = this.unknownFields
    ): InitiatePayment = InitiatePayment(trip_id, service_area_uuid, effective_price,
            signed_price_data, payment_method_selection, billing_address_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InitiatePayment) return false
        // Unknown bytes take part in equality, so two messages with the same known fields but
        // different unknownFields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (trip_id != other.trip_id) return false
        if (service_area_uuid != other.service_area_uuid) return false
        if (effective_price != other.effective_price) return false
        if (signed_price_data != other.signed_price_data) return false
        if (payment_method_selection != other.payment_method_selection) return false
        if (billing_address_id != other.billing_address_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose hash really comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next field, and null
            // fields add 0.
            result = result * 37 + trip_id.hashCode()
            result = result * 37 + service_area_uuid.hashCode()
            result = result * 37 + (effective_price?.hashCode() ?: 0)
            result = result * 37 + (signed_price_data?.hashCode() ?: 0)
            result = result * 37 + (payment_method_selection?.hashCode() ?: 0)
            result = result * 37 + (billing_address_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The two plain strings go through sanitize, while nullable fields are printed as they are
        // and left out entirely when null.
        result += """trip_id=${sanitize(trip_id)}"""
        result += """service_area_uuid=${sanitize(service_area_uuid)}"""
        if (effective_price != null) result += """effective_price=$effective_price"""
        if (signed_price_data != null) result += """signed_price_data=$signed_price_data"""
        if (payment_method_selection != null) result +=
                """payment_method_selection=$payment_method_selection"""
        if (billing_address_id != null) result += """billing_address_id=$billing_address_id"""
        return result.joinToString(prefix="InitiatePayment{", separator=", ", postfix="}")
    }

    companion object {
        /**
         * LENGTH_DELIMITED lets this message be nested in other messages, and the type URL
         * identifies it when it is packed into an AnyMessage.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<InitiatePayment> = object : ProtoAdapter<InitiatePayment>(
            FieldEncoding.LENGTH_DELIMITED,
            InitiatePayment::class,
            "type.googleapis.com/trippayment.app.v2.InitiatePayment",
            Syntax.PROTO_3,
            null,
            "trippayment/app/v2/initiate_payment.proto"
        ) {
            // This must count exactly what encode writes, using the same skip conditions, or a
            // length prefix computed from it will not match the bytes written.
            override fun encodedSize(value: InitiatePayment): Int {
                var size = value.unknownFields.size
                if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.trip_id)
                if (value.service_area_uuid != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.service_area_uuid)
                if (value.effective_price != null) size +=
                        Money.ADAPTER.encodedSizeWithTag(3, value.effective_price)
                if (value.signed_price_data != null) size +=
                        ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.signed_price_data)
                if (value.payment_method_selection != null) size +=
                        AnyMessage.ADAPTER.encodedSizeWithTag(5, value.payment_method_selection)
                if (value.billing_address_id != null) size +=
                        ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.billing_address_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: InitiatePayment) {
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.trip_id)
                if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.service_area_uuid)
                if (value.effective_price != null) Money.ADAPTER.encodeWithTag(writer, 3,
                        value.effective_price)
                if (value.signed_price_data != null)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
                        value.signed_price_data)
                if (value.payment_method_selection != null)
                        AnyMessage.ADAPTER.encodeWithTag(writer, 5,
                        value.payment_method_selection)
                if (value.billing_address_id != null)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
                        value.billing_address_id)
                // Unknown fields are appended after all known fields, preserving bytes this
                // adapter could not interpret.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so everything is written
            // in reverse: unknownFields first and tag 1 last. The result has the same byte order
            // as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: InitiatePayment) {
                writer.writeBytes(value.unknownFields)
                if (value.billing_address_id != null)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
                        value.billing_address_id)
                if (value.payment_method_selection != null)
                        AnyMessage.ADAPTER.encodeWithTag(writer, 5,
                        value.payment_method_selection)
                if (value.signed_price_data != null)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
                        value.signed_price_data)
                if (value.effective_price != null) Money.ADAPTER.encodeWithTag(writer, 3,
                        value.effective_price)
                if (value.service_area_uuid != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.service_area_uuid)
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
            }

            override fun decode(reader: ProtoReader): InitiatePayment {
                var trip_id: String = ""
                var service_area_uuid: String = ""
                var effective_price: Money? = null
                var signed_price_data: String? = null
                var payment_method_selection: AnyMessage? = null
                var billing_address_id: String? = null
                // forEachTag calls the block once per tag until the message ends and returns the
                // bytes collected by readUnknownField. If a tag appears twice, the later value
                // replaces the earlier one, because each branch simply assigns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> trip_id = ProtoAdapter.STRING.decode(reader)
                        2 -> service_area_uuid = ProtoAdapter.STRING.decode(reader)
                        3 -> effective_price = Money.ADAPTER.decode(reader)
                        4 -> signed_price_data = ProtoAdapter.STRING_VALUE.decode(reader)
                        5 -> payment_method_selection = AnyMessage.ADAPTER.decode(reader)
                        6 -> billing_address_id = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InitiatePayment(
                    trip_id = trip_id,
                    service_area_uuid = service_area_uuid,
                    effective_price = effective_price,
                    signed_price_data = signed_price_data,
                    payment_method_selection = payment_method_selection,
                    billing_address_id = billing_address_id,
                    unknownFields = unknownFields
                )
            }

            // Message-typed and wrapper fields are passed through their own adapter's redact when
            // present, and unknownFields are dropped. trip_id and service_area_uuid are copied
            // unchanged.
            override fun redact(value: InitiatePayment): InitiatePayment = value.copy(
                effective_price = value.effective_price?.let(Money.ADAPTER::redact),
                signed_price_data = value.signed_price_data?.let(ProtoAdapter.STRING_VALUE::redact),
                payment_method_selection =
                        value.payment_method_selection?.let(AnyMessage.ADAPTER::redact),
                billing_address_id =
                        value.billing_address_id?.let(ProtoAdapter.STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
