/*
 * Holds one trip request as an immutable value and converts it to and from the protobuf wire
 * format through the companion ADAPTER. Callers build an instance with the constructor or copy.
 * The init block then rejects having both selected-time fields set. ADAPTER sizes, writes and
 * reads the nine tagged fields, and it also produces redacted copies. Tags it does not recognize
 * are carried in unknownFields, so they survive a decode-then-encode round trip and take part in
 * equality.
 */
package io.jallalio.protos.trip.zalronor.http.v7

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import java.time.Instant

/**
 * This is a proto3 message for trip/zalronor/http/v7/http.proto. Field tags 1 to 9 are the wire
 * contract, so renumbering any of them breaks already encoded data.
 */
class TripRequest(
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
        jsonName = "serviceAreaUuid",
        schemaIndex = 1
    )
    val service_area_uuid: String = "",
    @field:WireField(
        tag = 3,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.NamedLocation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val origin: NamedLocation? = null,
    @field:WireField(
        tag = 4,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.NamedLocation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val destination: NamedLocation? = null,
    @field:WireField(
        tag = 5,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.SeatInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "seatInfo",
        schemaIndex = 4
    )
    val seat_info: SeatInfo? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestTime",
        schemaIndex = 5
    )
    val request_time: Instant? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "extendedWalkingTime",
        schemaIndex = 6
    )
    val extended_walking_time: Boolean = false,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        oneofName = "selected_time",
        jsonName = "selectedDeparture",
        schemaIndex = 7
    )
    val selected_departure: Instant? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        oneofName = "selected_time",
        jsonName = "selectedArrival",
        schemaIndex = 8
    )
    val selected_arrival: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TripRequest, Nothing>(ADAPTER, unknownFields) {
    // The constructor, copy, decode and redact all run this check, so no instance can hold both
    // members of the selected_time oneof.
    init {
        // countNonNull counts the non-null arguments. A count of 2 fails require with an
        // IllegalArgumentException, so decoding bytes that carry both tag 8 and tag 9 throws
        // instead of returning a message.
        require(countNonNull(selected_departure, selected_arrival) <= 1) {
            "At most one of selected_departure, selected_arrival may be non-null"
        }
    }

    // HIDDEN makes the override invisible to Kotlin callers, so they cannot compile a call to it;
    // copy is the way to derive a changed instance.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two requests are equal only when all nine fields and the retained unknown bytes match, so
    // identical known fields with different unknown tags compare unequal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TripRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (trip_id != other.trip_id) return false
        if (service_area_uuid != other.service_area_uuid) return false
        if (origin != other.origin) return false
        if (destination != other.destination) return false
        if (seat_info != other.seat_info) return false
        if (request_time != other.request_time) return false
        if (extended_walking_time != other.extended_walking_time) return false
        if (selected_departure != other.selected_departure) return false
        if (selected_arrival != other.selected_arrival) return false
        return true
    }

    // The hash is computed once and stored in the inherited hashCode slot, which is safe because
    // every field is a val. If the mixed result happens to be 0, it looks uncomputed and is
    // rebuilt on each call.
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with 0
            // for a null field. Reordering these lines changes every hash, though not correctness.
            result = result * 37 + trip_id.hashCode()
            result = result * 37 + service_area_uuid.hashCode()
            result = result * 37 + (origin?.hashCode() ?: 0)
            result = result * 37 + (destination?.hashCode() ?: 0)
            result = result * 37 + (seat_info?.hashCode() ?: 0)
            result = result * 37 + (request_time?.hashCode() ?: 0)
            result = result * 37 + extended_walking_time.hashCode()
            result = result * 37 + (selected_departure?.hashCode() ?: 0)
            result = result * 37 + (selected_arrival?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Empty strings and the false boolean are still printed, but null fields are left out. A
    // default instance therefore prints as TripRequest{trip_id=…, service_area_uuid=…,
    // extended_walking_time=false}.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The string fields go through sanitize before they are printed; the other fields rely on
        // their own toString.
        result += """trip_id=${sanitize(trip_id)}"""
        result += """service_area_uuid=${sanitize(service_area_uuid)}"""
        if (origin != null) result += """origin=$origin"""
        if (destination != null) result += """destination=$destination"""
        if (seat_info != null) result += """seat_info=$seat_info"""
        if (request_time != null) result += """request_time=$request_time"""
        result += """extended_walking_time=$extended_walking_time"""
        if (selected_departure != null) result += """selected_departure=$selected_departure"""
        if (selected_arrival != null) result += """selected_arrival=$selected_arrival"""
        return result.joinToString(prefix = "TripRequest{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so callers name only what changes. Because the
    // result goes through the constructor, a copy that sets selected_departure on an instance that
    // already has selected_arrival throws unless selected_arrival = null is also passed.
    public fun copy(
        trip_id: String = this.trip_id,
        service_area_uuid: String = this.service_area_uuid,
        origin: NamedLocation? = this.origin,
        destination: NamedLocation? = this.destination,
        seat_info: SeatInfo? = this.seat_info,
        request_time: Instant? = this.request_time,
        extended_walking_time: Boolean = this.extended_walking_time,
        selected_departure: Instant? = this.selected_departure,
        selected_arrival: Instant? = this.selected_arrival,
        unknownFields: ByteString = this.unknownFields
    ): TripRequest = TripRequest(trip_id, service_area_uuid, origin, destination, seat_info, request_time,
            extended_walking_time, selected_departure, selected_arrival, unknownFields)

    // ADAPTER is the single codec for this type. The Message superclass receives it in the
    // constructor, and other messages can nest this one by referring to it.
    public companion object {
        // JvmField exposes ADAPTER as a static field so Java callers can reach it without going
        // through Companion.
        @JvmField
        public val ADAPTER: ProtoAdapter<TripRequest> = object : ProtoAdapter<TripRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            TripRequest::class, 
            "type.googleapis.com/trip.zalronor.http.v7.TripRequest", 
            PROTO_3, 
            null, 
            "trip/zalronor/http/v7/http.proto"
        ) {
            // The size must agree byte for byte with what both encode overloads write, because an
            // enclosing message uses it as this message's length prefix. Any condition added here
            // has to be mirrored in encode and in the reverse encode.
            public override fun encodedSize(value: TripRequest): Int {
                var size = value.unknownFields.size
                // For proto3 fields that omit identity values, an empty string or a false boolean
                // is left off the wire entirely. A trip_id of "" therefore adds nothing, and it
                // decodes back as "".
                if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
                if (value.service_area_uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.service_area_uuid)
                if (value.origin != null) size += NamedLocation.ADAPTER.encodedSizeWithTag(3, value.origin)
                if (value.destination != null) size += NamedLocation.ADAPTER.encodedSizeWithTag(4,
                        value.destination)
                if (value.seat_info != null) size += SeatInfo.ADAPTER.encodedSizeWithTag(5, value.seat_info)
                if (value.request_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6,
                        value.request_time)
                if (value.extended_walking_time != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(7, value.extended_walking_time)
                // Tags 8 and 9 have no identity check because they are oneof members. A present
                // Instant is counted even when it equals the epoch, so the receiver can tell which
                // member was chosen.
                size += ProtoAdapter.INSTANT.encodedSizeWithTag(8, value.selected_departure)
                size += ProtoAdapter.INSTANT.encodedSizeWithTag(9, value.selected_arrival)
                return size
            }

            // Fields are written in ascending tag order and the unknown bytes are appended last,
            // using the same skip rules as encodedSize.
            public override fun encode(writer: ProtoWriter, value: TripRequest) {
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
                if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.service_area_uuid)
                if (value.origin != null) NamedLocation.ADAPTER.encodeWithTag(writer, 3, value.origin)
                if (value.destination != null) NamedLocation.ADAPTER.encodeWithTag(writer, 4,
                        value.destination)
                if (value.seat_info != null) SeatInfo.ADAPTER.encodeWithTag(writer, 5, value.seat_info)
                if (value.request_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6,
                        value.request_time)
                if (value.extended_walking_time != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
                        value.extended_walking_time)
                // Neither oneof member is guarded here; the init check ensures that at most one of
                // them is non-null.
                ProtoAdapter.INSTANT.encodeWithTag(writer, 8, value.selected_departure)
                ProtoAdapter.INSTANT.encodeWithTag(writer, 9, value.selected_arrival)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are emitted from tag 9
            // down to tag 1 with the unknown bytes first. The finished bytes then have the same
            // order as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: TripRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INSTANT.encodeWithTag(writer, 9, value.selected_arrival)
                ProtoAdapter.INSTANT.encodeWithTag(writer, 8, value.selected_departure)
                if (value.extended_walking_time != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
                        value.extended_walking_time)
                if (value.request_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6,
                        value.request_time)
                if (value.seat_info != null) SeatInfo.ADAPTER.encodeWithTag(writer, 5, value.seat_info)
                if (value.destination != null) NamedLocation.ADAPTER.encodeWithTag(writer, 4,
                        value.destination)
                if (value.origin != null) NamedLocation.ADAPTER.encodeWithTag(writer, 3, value.origin)
                if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.service_area_uuid)
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
            }

            // Each local starts at the constructor default, so a tag missing from the input yields
            // exactly the value the constructor would have given. For example, input holding only
            // tag 7 = true decodes to empty strings, null locations and times, and
            // extended_walking_time = true.
            public override fun decode(reader: ProtoReader): TripRequest {
                var trip_id: String = ""
                var service_area_uuid: String = ""
                var origin: NamedLocation? = null
                var destination: NamedLocation? = null
                var seat_info: SeatInfo? = null
                var request_time: Instant? = null
                var extended_walking_time: Boolean = false
                var selected_departure: Instant? = null
                var selected_arrival: Instant? = null
                // forEachTag calls the block once per field in the input and returns the bytes
                // gathered by readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag that appears more than once is simply reassigned, so its last
                        // occurrence wins. This applies to the nested message tags 3 to 5 as well;
                        // they are not merged.
                        1 -> trip_id = ProtoAdapter.STRING.decode(reader)
                        2 -> service_area_uuid = ProtoAdapter.STRING.decode(reader)
                        3 -> origin = NamedLocation.ADAPTER.decode(reader)
                        4 -> destination = NamedLocation.ADAPTER.decode(reader)
                        5 -> seat_info = SeatInfo.ADAPTER.decode(reader)
                        6 -> request_time = ProtoAdapter.INSTANT.decode(reader)
                        7 -> extended_walking_time = ProtoAdapter.BOOL.decode(reader)
                        8 -> selected_departure = ProtoAdapter.INSTANT.decode(reader)
                        // Unrecognized tags are not dropped. The else branch records them in
                        // unknownFields so that re-encoding writes them back unchanged.
                        9 -> selected_arrival = ProtoAdapter.INSTANT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The init check runs again here, which is where input carrying both tag 8 and tag
                // 9 is rejected.
                return TripRequest(
                    trip_id = trip_id,
                    service_area_uuid = service_area_uuid,
                    origin = origin,
                    destination = destination,
                    seat_info = seat_info,
                    request_time = request_time,
                    extended_walking_time = extended_walking_time,
                    selected_departure = selected_departure,
                    selected_arrival = selected_arrival,
                    unknownFields = unknownFields
                )
            }

            // redact passes the nested locations, the seat info and all three Instants through
            // their own adapters' redact and drops all unknown bytes. The two strings and the
            // boolean are copied unchanged. Because it uses copy, the oneof rule still holds in
            // the result.
            public override fun redact(value: TripRequest): TripRequest = value.copy(
                origin = value.origin?.let(NamedLocation.ADAPTER::redact),
                destination = value.destination?.let(NamedLocation.ADAPTER::redact),
                seat_info = value.seat_info?.let(SeatInfo.ADAPTER::redact),
                request_time = value.request_time?.let(ProtoAdapter.INSTANT::redact),
                selected_departure = value.selected_departure?.let(ProtoAdapter.INSTANT::redact),
                selected_arrival = value.selected_arrival?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Message instances are Java-serializable, and this value fixes the serial version used
        // for that form.
        private const val serialVersionUID: Long = 0L
    }
}
