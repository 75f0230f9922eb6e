/*
 * Models one proto3 message, RequestTripResult, and its nested DisplayInfo as immutable Kotlin
 * values. Each type has a ProtoAdapter in its companion that sizes, encodes, decodes and redacts
 * it. The constructor passes every list and map field through immutableCopyOf, and copy() builds
 * new instances through that same constructor. The outer adapter hands nested values to the
 * TripRequest, Offer, LowPriceNotification and DisplayInfo adapters, so DisplayInfo.ADAPTER takes
 * part in every encode and decode of a RequestTripResult. Bytes under tags the decoder does not
 * know are kept in unknownFields and written back on encode, while redact drops them.
 */
package io.jallalio.protos.trip.zalronor.http.v7

import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Holds a trip request, three lists of offers, an optional autonomous offer, display hints, a
 * prebooking flag and an optional low-price notice. Fields labelled OMIT_IDENTITY are left off the
 * wire when they hold their default, null or false. low_price has no label but carries the oneof
 * name price_notification. Tag numbers do not follow declaration order: display_info is tag 4 but
 * has schemaIndex 5, after autonomous_offer (tag 5) and wheelchair_offers (tag 6).
 */
public class RequestTripResult(
    @field:WireField(
        tag = 1,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.TripRequest#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "tripRequest"
    )
    public val trip_request: io.jallalio.protos.trip.zalronor.http.v7.TripRequest? = null,
    offers: List<io.jallalio.protos.trip.zalronor.http.v7.Offer> = emptyList(),
    express_offers: List<io.jallalio.protos.trip.zalronor.http.v7.Offer> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.Offer#ADAPTER",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "autonomousOffer"
    )
    public val autonomous_offer: io.jallalio.protos.trip.zalronor.http.v7.Offer? = null,
    wheelchair_offers: List<io.jallalio.protos.trip.zalronor.http.v7.Offer> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter =
        "io.jallalio.protos.trip.zalronor.http.v7.RequestTripResult${'$'}DisplayInfo#ADAPTER",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "displayInfo"
    )
    public val display_info: io.jallalio.protos.trip.zalronor.http.v7.RequestTripResult.DisplayInfo?
    = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 6,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isPrebooking"
    )
    public val is_prebooking: Boolean = false,
    @field:WireField(
        tag = 8,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.LowPriceNotification#ADAPTER",
        oneofName = "price_notification",
        schemaIndex = 7
    )
    public val low_price: io.jallalio.protos.trip.zalronor.http.v7.LowPriceNotification? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RequestTripResult, Nothing>(ADAPTER, unknownFields) {
    // The three repeated fields are declared in the class body, not in the constructor, so their
    // values can pass through immutableCopyOf. The constructor parameters with the same names are
    // plain arguments, not properties.
    @field:WireField(
        tag = 2,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.Offer#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.REPEATED
    )
    // The first argument to immutableCopyOf is the field's own name. Unlike the other two lists,
    // this annotation has no jsonName, because the field name has no underscore to turn into
    // camelCase.
    public val offers: List<io.jallalio.protos.trip.zalronor.http.v7.Offer> =
        immutableCopyOf("offers", offers)

    @field:WireField(
        tag = 3,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.Offer#ADAPTER",
        schemaIndex = 2,
        label = WireField.Label.REPEATED,
        jsonName = "expressOffers"
    )
    public val express_offers: List<io.jallalio.protos.trip.zalronor.http.v7.Offer> =
        immutableCopyOf("express_offers", express_offers)

    // Tag 6 has schemaIndex 4. The encoders write fields in schemaIndex order, so this list is
    // written before display_info even though display_info has the lower tag.
    @field:WireField(
        tag = 6,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.Offer#ADAPTER",
        schemaIndex = 4,
        label = WireField.Label.REPEATED,
        jsonName = "wheelchairOffers"
    )
    public val wheelchair_offers: List<io.jallalio.protos.trip.zalronor.http.v7.Offer> =
        immutableCopyOf("wheelchair_offers", wheelchair_offers)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Kotlin callers cannot see this override. A Java caller who reaches it gets an
    // AssertionError, so instances are changed only by building new ones through copy() or the
    // constructor.
    override fun newBuilder(): Nothing = throw
    AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    // Each parameter defaults to the current value, so copy(is_prebooking = true) keeps every
    // other field, unknownFields included. Any list passed in goes back through the constructor
    // and therefore through immutableCopyOf again.
    public fun copy(
        trip_request: io.jallalio.protos.trip.zalronor.http.v7.TripRequest? = this.trip_request,
        offers: List<io.jallalio.protos.trip.zalronor.http.v7.Offer> =
        this.offers,
        express_offers: List<io.jallalio.protos.trip.zalronor.http.v7.Offer> =
        this.express_offers,
        autonomous_offer: io.jallalio.protos.trip.zalronor.http.v7.Offer? =
        this.autonomous_offer,
        wheelchair_offers: List<io.jallalio.protos.trip.zalronor.http.v7.Offer> =
        this.wheelchair_offers,
        display_info: io.jallalio.protos.trip.zalronor.http.v7.RequestTripResult.DisplayInfo? =
        this.display_info,
        is_prebooking: Boolean = this.is_prebooking,
        low_price: io.jallalio.protos.trip.zalronor.http.v7.LowPriceNotification? =
        this.low_price,
        unknownFields: ByteString = this.unknownFields
    ): io.jallalio.protos.trip.zalronor.http.v7.RequestTripResult =
        RequestTripResult(trip_request, offers, express_offers, autonomous_offer, wheelchair_offers,
        display_info, is_prebooking, low_price, unknownFields)

    // Two results are equal only when their unknownFields bytes match and all eight declared
    // fields match. Lists compare element by element in order, so the same offers in a different
    // order make two results unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RequestTripResult) return false
        if (unknownFields != other.unknownFields) return false
        if (trip_request != other.trip_request) return false
        if (offers != other.offers) return false
        if (express_offers != other.express_offers) return false
        if (autonomous_offer != other.autonomous_offer) return false
        if (wheelchair_offers != other.wheelchair_offers) return false
        if (display_info != other.display_info) return false
        if (is_prebooking != other.is_prebooking) return false
        if (low_price != other.low_price) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode field comes from Message and starts at 0, which means "not computed yet".
        // The first call folds each field in with multiplier 37 and stores the result. If the
        // folded value happens to be 0, the stored 0 still reads as "not computed", so the work is
        // repeated on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (trip_request?.hashCode() ?: 0)
            result = result * 37 + offers.hashCode()
            result = result * 37 + express_offers.hashCode()
            result = result * 37 + (autonomous_offer?.hashCode() ?: 0)
            result = result * 37 + wheelchair_offers.hashCode()
            result = result * 37 + (display_info?.hashCode() ?: 0)
            // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping only
            // is_prebooking changes the result at this step by 6. The next step multiplies by 37,
            // so the two final hashes differ by 222.
            result = result * 37 + is_prebooking.hashCode()
            result = result * 37 + (low_price?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Null messages and empty lists are left out, but is_prebooking is always printed.
    // RequestTripResult() with all defaults therefore renders as
    // RequestTripResult{is_prebooking=false}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (trip_request != null) result += """trip_request=$trip_request"""
        if (offers.isNotEmpty()) result += """offers=$offers"""
        if (express_offers.isNotEmpty()) result += """express_offers=$express_offers"""
        if (autonomous_offer != null) result += """autonomous_offer=$autonomous_offer"""
        if (wheelchair_offers.isNotEmpty()) result += """wheelchair_offers=$wheelchair_offers"""
        if (display_info != null) result += """display_info=$display_info"""
        result += """is_prebooking=$is_prebooking"""
        if (low_price != null) result += """low_price=$low_price"""
        return result.joinToString(prefix = "RequestTripResult{", separator = ", ", postfix = "}")
    }

    // Display hints for a result: a hide_offers flag, a string-keyed map of DisplayText entries
    // and an optional image_url. image_url uses the STRING_VALUE adapter and has no OMIT_IDENTITY
    // label, so null means absent and any non-null string is written.
    public class DisplayInfo(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "hideOffers"
        )
        public val hide_offers: Boolean = false,
        display_texts: Map<String, io.jallalio.protos.trip.zalronor.http.v7.DisplayText> =
            emptyMap(),
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            schemaIndex = 2,
            jsonName = "imageUrl"
        )
        public val image_url: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<DisplayInfo, Nothing>(ADAPTER, unknownFields) {
        /**
         * The map is declared in the body for the same reason as the outer lists: so its value can
         * pass through immutableCopyOf. Keys use the STRING adapter and values use
         * DisplayText.ADAPTER.
         */
        @field:WireField(
            tag = 2,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "io.jallalio.protos.trip.zalronor.http.v7.DisplayText#ADAPTER",
            schemaIndex = 1,
            jsonName = "displayTexts"
        )
        public val display_texts: Map<String,
        io.jallalio.protos.trip.zalronor.http.v7.DisplayText> =
            immutableCopyOf("display_texts", display_texts)

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Defaults keep every current value, unknownFields included. A map passed in is wrapped
         * again by the constructor.
         */
        public fun copy(
            hide_offers: Boolean = this.hide_offers,
            display_texts: Map<String, io.jallalio.protos.trip.zalronor.http.v7.DisplayText> =
            this.display_texts,
            image_url: String? = this.image_url,
            unknownFields: ByteString = this.unknownFields
        ): io.jallalio.protos.trip.zalronor.http.v7.RequestTripResult.DisplayInfo =
            DisplayInfo(hide_offers, display_texts, image_url, unknownFields)

        /**
         * Map equality ignores entry order, so two instances whose display_texts were filled in
         * different orders still compare equal when all other fields match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is DisplayInfo) return false
            if (unknownFields != other.unknownFields) return false
            if (hide_offers != other.hide_offers) return false
            if (display_texts != other.display_texts) return false
            if (image_url != other.image_url) return false
            return true
        }

        /**
         * Uses the same cache-on-first-call scheme as the outer hashCode. A hash of 0 is not
         * cached in effect and is recomputed on each call.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + hide_offers.hashCode()
                result = result * 37 + display_texts.hashCode()
                result = result * 37 + (image_url?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * hide_offers is always printed and the other fields only when set, so DisplayInfo()
         * renders as DisplayInfo{hide_offers=false}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """hide_offers=$hide_offers"""
            if (display_texts.isNotEmpty()) result += """display_texts=$display_texts"""
            if (image_url != null) result += """image_url=$image_url"""
            return result.joinToString(prefix = "DisplayInfo{", separator = ", ", postfix = "}")
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<DisplayInfo> = object : ProtoAdapter<DisplayInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                DisplayInfo::class,
                "type.googleapis.com/trip.zalronor.http.v7.RequestTripResult.DisplayInfo",
                Syntax.PROTO_3,
                null,
                "trip/zalronor/http/v7/http.proto"
            ) {
                // The map adapter is built on first use from the STRING key adapter and
                // DisplayText.ADAPTER. That delay means DisplayText.ADAPTER is not read while this
                // companion is being set up.
                private val display_textsAdapter: ProtoAdapter<Map<String,
                io.jallalio.protos.trip.zalronor.http.v7.DisplayText>> by lazy {
                    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING,
                    io.jallalio.protos.trip.zalronor.http.v7.DisplayText.ADAPTER)
                }

                // Starts with the raw unknown bytes and adds each field with its tag. For
                // hide_offers = true alone, with no other fields and no unknowns, the total is 2:
                // one tag byte for field 1 and one varint byte for the value. An empty map adds
                // nothing, because each entry is written as its own tag-2 record.
                override fun encodedSize(value: DisplayInfo): Int {
                    var size = value.unknownFields.size
                    if (value.hide_offers != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
                        value.hide_offers)
                    size += display_textsAdapter.encodedSizeWithTag(2, value.display_texts)
                    if (value.image_url != null) size +=
                    ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.image_url)
                    return size
                }

                // Writes tags 1, 2 and 3 and then the unknown bytes. encodedSize must count
                // exactly what this writes, because an enclosing message uses that number as this
                // message's length prefix.
                override fun encode(writer: ProtoWriter, value: DisplayInfo) {
                    if (value.hide_offers != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                        value.hide_offers)
                    display_textsAdapter.encodeWithTag(writer, 2, value.display_texts)
                    if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
                        value.image_url)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so calling the fields in
                // reverse order, with unknownFields first, produces the same byte sequence as the
                // forward encode.
                override fun encode(writer: ReverseProtoWriter, value: DisplayInfo) {
                    writer.writeBytes(value.unknownFields)
                    if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
                        value.image_url)
                    display_textsAdapter.encodeWithTag(writer, 2, value.display_texts)
                    if (value.hide_offers != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                        value.hide_offers)
                }

                // Fields start at their proto3 defaults and are set only by tags that appear. A
                // repeated tag 1 or tag 3 keeps the last value read.
                override fun decode(reader: ProtoReader): DisplayInfo {
                    var hide_offers: Boolean = false
                    val display_texts = mutableMapOf<String,
                    io.jallalio.protos.trip.zalronor.http.v7.DisplayText>()
                    var image_url: String? = null
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> hide_offers = ProtoAdapter.BOOL.decode(reader)
                            // Each tag-2 record decodes to one entry and is merged in with putAll,
                            // so a later record with an existing key replaces the earlier value.
                            2 -> display_texts.putAll(display_textsAdapter.decode(reader))
                            3 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The unknown bytes are collected only after the loop has reached the end
                    // marker, -1. endMessageAndGetUnknownFields must pair with the beginMessage
                    // token taken before the loop.
                    return RequestTripResult.DisplayInfo(
                        hide_offers = hide_offers,
                        display_texts = display_texts,
                        image_url = image_url,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }

                // Each DisplayText value is redacted through its own adapter and image_url is
                // passed through STRING_VALUE.redact. hide_offers is kept as is, and unknown bytes
                // are dropped.
                override fun redact(value: DisplayInfo): DisplayInfo =
                    value.copy(
                    display_texts = value.display_texts.redactElements(
                    io.jallalio.protos.trip.zalronor.http.v7.DisplayText.ADAPTER),
                image_url = value.image_url?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                    unknownFields = ByteString.EMPTY)
            }

            /**
             * Fixed serial version for Java serialization of DisplayInfo instances.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    public companion object {
        /**
         * Adapter for the outer message, reachable from Java as a static field. Other adapters
         * refer to it by the string path named in WireField annotations.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<RequestTripResult> = object : ProtoAdapter<RequestTripResult>(
            FieldEncoding.LENGTH_DELIMITED,
            RequestTripResult::class,
            "type.googleapis.com/trip.zalronor.http.v7.RequestTripResult",
            Syntax.PROTO_3,
            null,
            "trip/zalronor/http/v7/http.proto"
        ) {
            // Adds the unknown byte count plus each field that will actually be written. Null
            // messages and a false is_prebooking add nothing, matching the checks in both encode
            // methods.
            override fun encodedSize(value: RequestTripResult): Int {
                var size = value.unknownFields.size
                if (value.trip_request != null)
                    size += io.jallalio.protos.trip.zalronor.http.v7.TripRequest.ADAPTER.encodedSizeWithTag(1, value.trip_request)
                // asRepeated writes every element as its own tag-2 record with its own length
                // prefix, unpacked, so an empty list contributes 0.
                size += io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.asRepeated().encodedSizeWithTag(2, value.offers)
                size += io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.asRepeated().encodedSizeWithTag(3, value.express_offers)
                if (value.autonomous_offer != null)
                    size += io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.encodedSizeWithTag(5, value.autonomous_offer)
                size += io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.asRepeated().encodedSizeWithTag(6, value.wheelchair_offers)
                if (value.display_info != null)
                    size += io.jallalio.protos.trip.zalronor.http.v7.RequestTripResult.DisplayInfo.ADAPTER.encodedSizeWithTag(4, value.display_info)
                if (value.is_prebooking != false)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_prebooking)
                // low_price is sized without a null check. The adapter's tag methods count and
                // write nothing for a null value, so the oneof adds 0 bytes when it is unset.
                size +=
                    io.jallalio.protos.trip.zalronor.http.v7.LowPriceNotification.ADAPTER.encodedSizeWithTag(8, value.low_price)
                return size
            }

            // Writes fields in schemaIndex order: 1, 2, 3, 5, 6, 4, 7, 8. The decoder accepts tags
            // in any order, so this order matters only for byte-for-byte output and must match the
            // reverse encoder.
            override fun encode(writer: ProtoWriter, value: RequestTripResult) {
                if (value.trip_request != null)
                    io.jallalio.protos.trip.zalronor.http.v7.TripRequest.ADAPTER.encodeWithTag(writer, 1, value.trip_request)
                io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.offers)
                io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.express_offers)
                if (value.autonomous_offer != null)
                    io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.encodeWithTag(writer, 5, value.autonomous_offer)
                io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.wheelchair_offers)
                if (value.display_info != null)
                    io.jallalio.protos.trip.zalronor.http.v7.RequestTripResult.DisplayInfo.ADAPTER.encodeWithTag(writer, 4, value.display_info)
                if (value.is_prebooking != false)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_prebooking)
                // No null check is needed here, for the same reason as in encodedSize: a null
                // low_price writes nothing.
                io.jallalio.protos.trip.zalronor.http.v7.LowPriceNotification.ADAPTER.encodeWithTag(writer, 8, value.low_price)
                writer.writeBytes(value.unknownFields)
            }

            // The exact mirror of the forward encode: unknown bytes first, then 8, 7, 4, 6, 5, 3,
            // 2, 1. Because the reverse writer prepends, the final bytes match the forward order.
            override fun encode(writer: ReverseProtoWriter, value: RequestTripResult) {
                writer.writeBytes(value.unknownFields)
                io.jallalio.protos.trip.zalronor.http.v7.LowPriceNotification.ADAPTER.encodeWithTag(writer, 8, value.low_price)
                if (value.is_prebooking != false)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_prebooking)
                if (value.display_info != null)
                    io.jallalio.protos.trip.zalronor.http.v7.RequestTripResult.DisplayInfo.ADAPTER.encodeWithTag(writer, 4, value.display_info)
                io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.wheelchair_offers)
                if (value.autonomous_offer != null)
                    io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.encodeWithTag(writer, 5, value.autonomous_offer)
                io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.express_offers)
                io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.offers)
                if (value.trip_request != null)
                    io.jallalio.protos.trip.zalronor.http.v7.TripRequest.ADAPTER.encodeWithTag(writer, 1, value.trip_request)
            }

            // Lists start empty and singular fields start at null or false. A field absent from
            // the input keeps its default, which matches what the encoders omit.
            override fun decode(reader: ProtoReader): RequestTripResult {
                var trip_request: io.jallalio.protos.trip.zalronor.http.v7.TripRequest? = null
                val offers = mutableListOf<io.jallalio.protos.trip.zalronor.http.v7.Offer>()
                val express_offers = mutableListOf<io.jallalio.protos.trip.zalronor.http.v7.Offer>()
                var autonomous_offer: io.jallalio.protos.trip.zalronor.http.v7.Offer? = null
                val wheelchair_offers = mutableListOf<io.jallalio.protos.trip.zalronor.http.v7.Offer>()
                var display_info: io.jallalio.protos.trip.zalronor.http.v7.RequestTripResult.DisplayInfo?
                = null
                var is_prebooking: Boolean = false
                var low_price: io.jallalio.protos.trip.zalronor.http.v7.LowPriceNotification? = null
                // unknownFields is taken before the loop and handed to reader.endMessageAndGetUnknownFields after it. Both
                // calls must stay around the loop.
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A second tag-1 record replaces the first rather than merging with it.
                        // The same holds for tags 4, 5, 7 and 8.
                        1 -> trip_request =
                            io.jallalio.protos.trip.zalronor.http.v7.TripRequest.ADAPTER.decode(reader)
                        // Repeated records are appended in arrival order. Tag 2, 3 and 6 records
                        // may interleave freely, and each list keeps its own order.
                        2 -> offers.add(io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.decode(reader))
                        3 ->
                            express_offers.add(io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.decode(reader))
                        4 -> display_info =
                            io.jallalio.protos.trip.zalronor.http.v7.RequestTripResult.DisplayInfo.ADAPTER.decode(reader)
                        5 -> autonomous_offer =
                            io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.decode(reader)
                        6 ->
                            wheelchair_offers.add(io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.decode(reader))
                        // A wire value for is_prebooking simply overwrites the default. An input
                        // that omits tag 7 leaves it false.
                        7 -> is_prebooking = ProtoAdapter.BOOL.decode(reader)
                        8 -> low_price =
                            io.jallalio.protos.trip.zalronor.http.v7.LowPriceNotification.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists are handed to the constructor, which wraps them with
                // immutableCopyOf before they become the message's fields.
                return RequestTripResult(
                    trip_request = trip_request,
                    offers = offers,
                    express_offers = express_offers,
                    autonomous_offer = autonomous_offer,
                    wheelchair_offers = wheelchair_offers,
                    display_info = display_info,
                    is_prebooking = is_prebooking,
                    low_price = low_price,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Nested messages and list elements are redacted by their own adapters, and null
            // fields stay null. is_prebooking is kept, and unknownFields is cleared so no unparsed
            // bytes survive redaction.
            override fun redact(value: RequestTripResult): RequestTripResult =
                value.copy(
                    trip_request =
                    value.trip_request?.let { io.jallalio.protos.trip.zalronor.http.v7.TripRequest.ADAPTER.redact(it) },
                    offers = value.offers.redactElements(
                    io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER),
                    express_offers = value.express_offers.redactElements(
                    io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER),
                    autonomous_offer =
                    value.autonomous_offer?.let { io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER.redact(it) },
                    wheelchair_offers = value.wheelchair_offers.redactElements(
                    io.jallalio.protos.trip.zalronor.http.v7.Offer.ADAPTER),
                    display_info =
                    value.display_info?.let { io.jallalio.protos.trip.zalronor.http.v7.RequestTripResult.DisplayInfo.ADAPTER.redact(it) },
                    low_price =
                    value.low_price?.let { io.jallalio.protos.trip.zalronor.http.v7.LowPriceNotification.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY)
        }

        /**
         * Fixed serial version for Java serialization of RequestTripResult instances.
         */
        private const val serialVersionUID: Long = 0L
    }
}
