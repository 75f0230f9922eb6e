/*
 * Defines the protocol-buffer message that carries a trip-request error: an error code, a
 * human-readable message and an optional payload with extra detail. The payload wraps at most one
 * of two detail messages, one giving the next start of service and one listing alternative times
 * with localized title and description maps. Each message class holds immutable values and a
 * companion ADAPTER that computes size, encodes (forward or reverse), decodes and redacts. The
 * outer ADAPTER delegates to the nested adapters, so one call to RequestTripError.ADAPTER walks
 * the whole tree. The Code enum and its adapter map wire integers to constants, and unrecognized
 * numbers survive decoding as unknown fields.
 */
package io.jallalio.protos.trip.zalronor.http.v7

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * In proto3 style, code and message use their identity values (CODE_INVALID and the empty string)
 * to mean "not set", and such values are left off the wire; unknownFields holds bytes for tags
 * this class does not recognize, so they can be written back out unchanged.
 */
class RequestTripError(
    @field:WireField(
        tag = 1,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.RequestTripError${'$'}Code#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val code: Code = Code.CODE_INVALID,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val message: String = "",
    @field:WireField(
        tag = 3,
        adapter = "io.jallalio.protos.trip.zalronor.http.v7.RequestTripError${'$'}TripErrorPayload#ADAPTER",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val payload: TripErrorPayload? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RequestTripError, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builds a new instance rather than changing this one; any argument left out keeps the current
     * value, including unknownFields, so a copy re-encodes to the same extra bytes.
     */
    fun copy(
        code: Code = this.code,
        message: String = this.message,
        payload: TripErrorPayload? = this.payload,
        unknownFields: ByteString = this.unknownFields,
    ): RequestTripError = RequestTripError(code, message, payload, unknownFields)

    /**
     * Two errors are equal only when all three fields and the retained unknown bytes match, so
     * messages decoded from inputs that differ only in unrecognized tags compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RequestTripError) return false
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (payload != other.payload) return false
        return true
    }

    /**
     * Computes the hash once and caches it in the hashCode field inherited from Message, where 0
     * means "not yet computed"; a message whose hash really comes out as 0 is simply recomputed on
     * every call, which is harmless because the fields never change.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, so
            // field order matters; a null payload contributes 0.
            result = result * 37 + code.hashCode()
            result = result * 37 + message.hashCode()
            result = result * 37 + (payload?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Prints code and message always but payload only when present, giving for example
     * RequestTripError{code=CODE_TOO_LATE, message=..., payload=...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """code=$code"""
        // The message goes through sanitize before being joined, so separator or brace characters
        // inside it do not break the printed layout.
        result += """message=${sanitize(message)}"""
        if (payload != null) result += """payload=$payload"""
        return result.joinToString(prefix = "RequestTripError{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers and always throws; instances are built through the constructor or
     * copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * alternative_times, title and description arrive as plain constructor parameters and are
     * stored in the read-only properties below after passing through immutableCopyOf, while
     * trip_id is stored directly.
     */
    class AlternativeTimesPayload(
        alternative_times: List<Instant> = emptyList(),
        title: Map<String, String> = emptyMap(),
        description: Map<String, String> = emptyMap(),
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "tripId",
            schemaIndex = 3,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val trip_id: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<AlternativeTimesPayload, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
            jsonName = "alternativeTimes",
            schemaIndex = 0,
            label = WireField.Label.REPEATED,
        )
        // Repeated field with tag 1; the label REPEATED means every element is written with its
        // own tag, and an empty list writes nothing.
        val alternative_times: List<Instant> = immutableCopyOf("alternative_times", alternative_times)

        @field:WireField(
            tag = 2,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1,
        )
        // Map field with tag 2, a string-to-string map whose entries are each encoded as a
        // separate tagged entry; an empty map contributes no bytes.
        val title: Map<String, String> = immutableCopyOf("title", title)

        @field:WireField(
            tag = 3,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 2,
        )
        val description: Map<String, String> = immutableCopyOf("description", description)

        // Passing one of the collection parameters runs it through immutableCopyOf again in the
        // constructor, the same as a newly built instance.
        fun copy(
            alternative_times: List<Instant> = this.alternative_times,
            title: Map<String, String> = this.title,
            description: Map<String, String> = this.description,
            trip_id: String = this.trip_id,
            unknownFields: ByteString = this.unknownFields,
        ): AlternativeTimesPayload = AlternativeTimesPayload(alternative_times, title, description,
                trip_id, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is AlternativeTimesPayload) return false
            if (unknownFields != other.unknownFields) return false
            if (alternative_times != other.alternative_times) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (trip_id != other.trip_id) return false
            return true
        }

        // Same caching scheme as the outer hashCode, folding the list, both maps and trip_id in
        // that order.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + alternative_times.hashCode()
                result = result * 37 + title.hashCode()
                result = result * 37 + description.hashCode()
                result = result * 37 + trip_id.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Empty collections are left out of the printout, but trip_id is always printed, even
            // when it is the empty string.
            if (alternative_times.isNotEmpty()) result += """alternative_times=$alternative_times"""
            if (title.isNotEmpty()) result += """title=$title"""
            if (description.isNotEmpty()) result += """description=$description"""
            result += """trip_id=${sanitize(trip_id)}"""
            return result.joinToString(prefix = "AlternativeTimesPayload{", separator = ", ", postfix
                    = "}")
        }

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<AlternativeTimesPayload> = object :
                    ProtoAdapter<AlternativeTimesPayload>(
                FieldEncoding.LENGTH_DELIMITED, 
                AlternativeTimesPayload::class, 
                "type.googleapis.com/trip.zalronor.http.v7.RequestTripError.AlternativeTimesPayload",
                PROTO_3, 
                null, 
                "trip/zalronor/http/v7/http.proto"
            ) {
                // Both map adapters are created lazily on first use and then reused for every
                // size, encode and decode call; title and description share the same key and value
                // types but each keeps its own instance.
                private val titleAdapter: ProtoAdapter<Map<String, String>> by lazy {
                    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
                }

                private val descriptionAdapter: ProtoAdapter<Map<String, String>> by lazy {
                    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
                }

                // Must agree byte-for-byte with what encode writes, because length-delimited
                // framing around this message uses this number as the prefix.
                override fun encodedSize(value: AlternativeTimesPayload): Int {
                    var size = value.unknownFields.size
                    // The repeated adapter sums the tagged size of each Instant, so a list of
                    // three times costs three tag-plus-length-plus-body entries, and an empty list
                    // adds 0.
                    size += ProtoAdapter.INSTANT.asRepeated().encodedSizeWithTag(1,
                        value.alternative_times)
                    size += titleAdapter.encodedSizeWithTag(2, value.title)
                    size += descriptionAdapter.encodedSizeWithTag(3, value.description)
                    // trip_id is counted only when non-empty, matching the same check in both
                    // encode methods; an empty trip_id therefore round-trips as absent.
                    if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                        value.trip_id)
                    return size
                }

                // Writes fields in ascending tag order 1 to 4 and then the retained unknown bytes,
                // so recognized fields always precede re-emitted unknown ones.
                override fun encode(writer: ProtoWriter, value: AlternativeTimesPayload) {
                    ProtoAdapter.INSTANT.asRepeated().encodeWithTag(writer, 1,
                        value.alternative_times)
                    titleAdapter.encodeWithTag(writer, 2, value.title)
                    descriptionAdapter.encodeWithTag(writer, 3, value.description)
                    if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.trip_id)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer takes the fields in descending tag order.
                override fun encode(writer: ReverseProtoWriter, value: AlternativeTimesPayload) {
                    // Unknown bytes are written first here because this writer fills its buffer
                    // from the end, which places them last in the finished output, the same layout
                    // the forward encode produces.
                    writer.writeBytes(value.unknownFields)
                    if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.trip_id)
                    descriptionAdapter.encodeWithTag(writer, 3, value.description)
                    titleAdapter.encodeWithTag(writer, 2, value.title)
                    ProtoAdapter.INSTANT.asRepeated().encodeWithTag(writer, 1, value.alternative_times)
                }

                // Collects fields into mutable locals while iterating over tags, then builds one
                // immutable instance; forEachTag returns whatever bytes readUnknownField captured
                // for unrecognized tags.
                override fun decode(reader: ProtoReader): AlternativeTimesPayload {
                    val alternative_times = mutableListOf<Instant>()
                    val title = mutableMapOf<String, String>()
                    val description = mutableMapOf<String, String>()
                    var trip_id = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each occurrence of tag 1 decodes one Instant and appends it, so
                            // elements keep their wire order.
                            1 -> alternative_times.add(ProtoAdapter.INSTANT.decode(reader))
                            // Each occurrence of tag 2 decodes one map entry, and putAll merges
                            // it; when the same key appears twice, the later value replaces the
                            // earlier one.
                            2 -> title.putAll(titleAdapter.decode(reader))
                            3 -> description.putAll(descriptionAdapter.decode(reader))
                            // A repeated tag 4 overwrites the earlier value, so the last trip_id
                            // on the wire wins.
                            4 -> trip_id = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return AlternativeTimesPayload(
                        alternative_times = alternative_times,
                        title = title,
                        description = description,
                        trip_id = trip_id,
                        unknownFields = unknownFields
                    )
                }

                // Redaction runs every Instant through the INSTANT adapter's redact and drops the
                // unknown bytes; title, description and trip_id are carried over as they are.
                override fun redact(value: AlternativeTimesPayload): AlternativeTimesPayload =
                        value.copy(alternative_times =
                        value.alternative_times.redactElements(ProtoAdapter.INSTANT), unknownFields =
                        ByteString.EMPTY)
            }

            // Message instances are serializable, and this fixed value keeps the serialized form
            // stable.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * next_start_of_service is nullable, and null means the field is absent on the wire; there is
     * no identity Instant to compare against.
     */
    class NotWithinServiceHoursPayload(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "nextStartOfService",
        )
        val next_start_of_service: Instant? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<NotWithinServiceHoursPayload, Nothing>(ADAPTER, unknownFields) {
        /**
         * Omitted arguments keep the current values, so copy() with no arguments yields an equal
         * but distinct instance.
         */
        fun copy(next_start_of_service: Instant? = this.next_start_of_service, unknownFields:
                ByteString = this.unknownFields): NotWithinServiceHoursPayload =
                NotWithinServiceHoursPayload(next_start_of_service, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is NotWithinServiceHoursPayload) return false
            if (unknownFields != other.unknownFields) return false
            if (next_start_of_service != other.next_start_of_service) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // A null instant adds 0, so for an instance with no instant the hash is just the
                // unknown-bytes hash times 37.
                result = result * 37 + (next_start_of_service?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // With no instant set the output is the bare NotWithinServiceHoursPayload{}.
            if (next_start_of_service != null) result += """next_start_of_service=$next_start_of_service"""
            return result.joinToString(prefix = "NotWithinServiceHoursPayload{", separator = ", ",
                    postfix = "}")
        }

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<NotWithinServiceHoursPayload> = object :
                    ProtoAdapter<NotWithinServiceHoursPayload>(
                FieldEncoding.LENGTH_DELIMITED, 
                NotWithinServiceHoursPayload::class, 
                "type.googleapis.com/trip.zalronor.http.v7.RequestTripError.NotWithinServiceHoursPayload",
                PROTO_3, 
                null, 
                "trip/zalronor/http/v7/http.proto"
            ) {
                // Only the unknown bytes count when the instant is null, so an empty instance with
                // no unknown bytes has size 0.
                override fun encodedSize(value: NotWithinServiceHoursPayload): Int {
                    var size = value.unknownFields.size
                    if (value.next_start_of_service != null) size +=
                            ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.next_start_of_service)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: NotWithinServiceHoursPayload) {
                    if (value.next_start_of_service != null)
                            ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.next_start_of_service)
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown bytes first, then tag 1, giving the same final order as the forward
                // encode.
                override fun encode(writer: ReverseProtoWriter, value: NotWithinServiceHoursPayload) {
                    writer.writeBytes(value.unknownFields)
                    if (value.next_start_of_service != null)
                            ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.next_start_of_service)
                }

                override fun decode(reader: ProtoReader): NotWithinServiceHoursPayload {
                    var next_start_of_service: Instant? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A repeated tag 1 replaces the earlier value, so the last instant
                            // read is kept.
                            1 -> next_start_of_service = ProtoAdapter.INSTANT.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return NotWithinServiceHoursPayload(
                        next_start_of_service = next_start_of_service,
                        unknownFields = unknownFields
                    )
                }

                // Redacts the instant through the INSTANT adapter when present, keeps null as
                // null, and drops unknown bytes.
                override fun redact(value: NotWithinServiceHoursPayload):
                        NotWithinServiceHoursPayload = value.copy(
                    next_start_of_service = value.next_start_of_service?.let(ProtoAdapter.INSTANT::redact),
                    unknownFields = ByteString.EMPTY)
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Holds a oneof named payload: at most one of the two detail messages may be set, and an
     * instance with neither set is allowed.
     */
    class TripErrorPayload(
        @field:WireField(
            tag = 1,
            adapter = "io.jallalio.protos.trip.zalronor.http.v7.RequestTripError${'$'}NotWithinServiceHoursPayload#ADAPTER",
            schemaIndex = 0,
            oneofName = "payload",
            jsonName = "notWithinServiceHoursPayload",
        )
        val not_within_service_hours_payload: NotWithinServiceHoursPayload? = null,
        @field:WireField(
            tag = 2,
            adapter = "io.jallalio.protos.trip.zalronor.http.v7.RequestTripError${'$'}AlternativeTimesPayload#ADAPTER",
            schemaIndex = 1,
            oneofName = "payload",
            jsonName = "alternativeTimesPayload",
        )
        val alternative_times_payload: AlternativeTimesPayload? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TripErrorPayload, Nothing>(ADAPTER, unknownFields) {
        init {
            // Enforced on every construction, including copy and decode; countNonNull returns how
            // many of its arguments are non-null, so passing both payloads throws
            // IllegalArgumentException with the message below.
            require(countNonNull(not_within_service_hours_payload, alternative_times_payload) <= 1) {
                "At most one of not_within_service_hours_payload, alternative_times_payload may be non-null"
            }
        }

        fun copy(
            not_within_service_hours_payload: NotWithinServiceHoursPayload? = this.not_within_service_hours_payload,
            alternative_times_payload: AlternativeTimesPayload? = this.alternative_times_payload,
            unknownFields: ByteString = this.unknownFields,
        ): TripErrorPayload = TripErrorPayload(not_within_service_hours_payload, alternative_times_payload,
                unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TripErrorPayload) return false
            if (unknownFields != other.unknownFields) return false
            if (not_within_service_hours_payload != other.not_within_service_hours_payload) return false
            if (alternative_times_payload != other.alternative_times_payload) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (not_within_service_hours_payload?.hashCode() ?: 0)
                result = result * 37 + (alternative_times_payload?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (not_within_service_hours_payload != null) result +=
                    """not_within_service_hours_payload=$not_within_service_hours_payload"""
            if (alternative_times_payload != null) result +=
                    """alternative_times_payload=$alternative_times_payload"""
            return result.joinToString(prefix = "TripErrorPayload{", separator = ", ", postfix = "}")
        }

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TripErrorPayload> = object :
                    ProtoAdapter<TripErrorPayload>(
                FieldEncoding.LENGTH_DELIMITED, 
                TripErrorPayload::class, 
                "type.googleapis.com/trip.zalronor.http.v7.RequestTripError.TripErrorPayload",
                PROTO_3, 
                null, 
                "trip/zalronor/http/v7/http.proto"
            ) {
                override fun encodedSize(value: TripErrorPayload): Int {
                    var size = value.unknownFields.size
                    // No null checks are needed here: the ADAPTER's encodedSizeWithTag returns 0
                    // for a null value, so only the one set branch of the oneof adds bytes.
                    size += NotWithinServiceHoursPayload.ADAPTER.encodedSizeWithTag(1,
                        value.not_within_service_hours_payload)
                    size += AlternativeTimesPayload.ADAPTER.encodedSizeWithTag(2,
                        value.alternative_times_payload)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TripErrorPayload) {
                    // The nested adapter writes nothing for a null value, so at most one of these
                    // two calls produces output, as the oneof check guarantees.
                    NotWithinServiceHoursPayload.ADAPTER.encodeWithTag(writer, 1,
                        value.not_within_service_hours_payload)
                    AlternativeTimesPayload.ADAPTER.encodeWithTag(writer, 2,
                        value.alternative_times_payload)
                    writer.writeBytes(value.unknownFields)
                }

                // Tag 2 is written before tag 1 because this writer builds the output back to
                // front.
                override fun encode(writer: ReverseProtoWriter, value: TripErrorPayload) {
                    writer.writeBytes(value.unknownFields)
                    AlternativeTimesPayload.ADAPTER.encodeWithTag(writer, 2,
                        value.alternative_times_payload)
                    NotWithinServiceHoursPayload.ADAPTER.encodeWithTag(writer, 1,
                        value.not_within_service_hours_payload)
                }

                // Each branch decodes a full nested message from its length-delimited bytes; if
                // the same tag appears twice, the later message replaces the earlier one.
                override fun decode(reader: ProtoReader): TripErrorPayload {
                    var not_within_service_hours_payload: NotWithinServiceHoursPayload? = null
                    var alternative_times_payload: AlternativeTimesPayload? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> not_within_service_hours_payload =
                                    NotWithinServiceHoursPayload.ADAPTER.decode(reader)
                            2 -> alternative_times_payload =
                                    AlternativeTimesPayload.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TripErrorPayload(
                        not_within_service_hours_payload = not_within_service_hours_payload,
                        alternative_times_payload = alternative_times_payload,
                        unknownFields = unknownFields
                    )
                }

                // Redacts whichever branch is set through its own adapter, which in turn redacts
                // its instants and drops its unknown bytes, and clears the unknown bytes at this
                // level too.
                override fun redact(value: TripErrorPayload): TripErrorPayload = value.copy(
                    not_within_service_hours_payload =
                            value.not_within_service_hours_payload?.let(NotWithinServiceHoursPayload.ADAPTER::redact),
                    alternative_times_payload =
                            value.alternative_times_payload?.let(AlternativeTimesPayload.ADAPTER::redact), 
                            unknownFields = ByteString.EMPTY)
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Each constant carries the integer written on the wire as value; 0 is the proto3 default, so
     * CODE_INVALID doubles as "no code set".
     */
    enum class Code(
        override val value: Int,
    ) : WireEnum {
        CODE_INVALID(0),
        CODE_GENERAL_ERROR(1),
        CODE_NOT_WITHIN_SERVICE_HOURS(2),
        CODE_NOT_WITHIN_SEATS_RANGE(3),
        CODE_NOT_WITHIN_SERVICE_AREA(4),
        CODE_NO_PICKUP_STOPS_NEAR(5),
        CODE_NO_DELIVERY_STOPS_NEAR(6),
        CODE_NO_PICKUP_AND_DELIVERY_STOPS_NEAR(7),
        CODE_WALK_IS_FASTER(8),
        CODE_KILL_SWITCH_ACTIVE(9),
        CODE_CONFLICTING_PREBOOKING(10),
        CODE_TOO_CLOSE_BEFORE_PREBOOKING(11),
        CODE_EXCEEDS_SERVICE_HOURS(12),
        CODE_TOO_EARLY(13),
        CODE_TOO_LATE(14),
        CODE_TOO_CLOSE_AFTER_PREBOOKING(15),
        CODE_BUCKET_FULL(16),
        CODE_SERVICE_HOURS_ENDING_SOON(17),
        CODE_SERVICE_HOURS_JUST_STARTED(18),
        ;

        companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
                Code::class, 
                PROTO_3, 
                Code.CODE_INVALID
            ) {
                override fun fromValue(value: Int): Code? = Code.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(value: Int): Code? = when (value) {
                0 -> CODE_INVALID
                1 -> CODE_GENERAL_ERROR
                2 -> CODE_NOT_WITHIN_SERVICE_HOURS
                3 -> CODE_NOT_WITHIN_SEATS_RANGE
                4 -> CODE_NOT_WITHIN_SERVICE_AREA
                5 -> CODE_NO_PICKUP_STOPS_NEAR
                6 -> CODE_NO_DELIVERY_STOPS_NEAR
                7 -> CODE_NO_PICKUP_AND_DELIVERY_STOPS_NEAR
                8 -> CODE_WALK_IS_FASTER
                9 -> CODE_KILL_SWITCH_ACTIVE
                10 -> CODE_CONFLICTING_PREBOOKING
                11 -> CODE_TOO_CLOSE_BEFORE_PREBOOKING
                12 -> CODE_EXCEEDS_SERVICE_HOURS
                13 -> CODE_TOO_EARLY
                14 -> CODE_TOO_LATE
                15 -> CODE_TOO_CLOSE_AFTER_PREBOOKING
                16 -> CODE_BUCKET_FULL
                17 -> CODE_SERVICE_HOURS_ENDING_SOON
                18 -> CODE_SERVICE_HOURS_JUST_STARTED
                else -> null
            }
        }
    }

    companion object {
        /**
         * Top-level adapter for the whole error message; it calls the Code, STRING and
         * TripErrorPayload adapters for tags 1, 2 and 3.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<RequestTripError> = object :
                ProtoAdapter<RequestTripError>(
            FieldEncoding.LENGTH_DELIMITED, 
            RequestTripError::class, 
            "type.googleapis.com/trip.zalronor.http.v7.RequestTripError", 
            PROTO_3, 
            null, 
            "trip/zalronor/http/v7/http.proto"
        ) {
            // Each field is counted only under the same condition that encode uses to write it, so
            // an error with CODE_INVALID, an empty message and no payload measures just its
            // unknown bytes.
            override fun encodedSize(value: RequestTripError): Int {
                var size = value.unknownFields.size
                if (value.code != Code.CODE_INVALID) size += Code.ADAPTER.encodedSizeWithTag(1,
                    value.code)
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                    value.message)
                if (value.payload != null) size += TripErrorPayload.ADAPTER.encodedSizeWithTag(3,
                    value.payload)
                return size
            }

            // Writes tags 1, 2 and 3 in ascending order, skipping identity values, then the
            // unknown bytes.
            override fun encode(writer: ProtoWriter, value: RequestTripError) {
                if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                if (value.payload != null) TripErrorPayload.ADAPTER.encodeWithTag(writer, 3, value.payload)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse order of the forward encode: unknown bytes, then tags 3, 2 and 1, which
            // yields the same byte layout once this back-to-front writer finishes.
            override fun encode(writer: ReverseProtoWriter, value: RequestTripError) {
                writer.writeBytes(value.unknownFields)
                if (value.payload != null) TripErrorPayload.ADAPTER.encodeWithTag(writer, 3, value.payload)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
            }

            // Starts every field at its identity value, so tags missing from the input leave
            // CODE_INVALID, an empty message and a null payload.
            override fun decode(reader: ProtoReader): RequestTripError {
                var code: Code = Code.CODE_INVALID
                var message: String = ""
                var payload: TripErrorPayload? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When tag 1 holds an integer fromValue cannot map, such as 42, code keeps
                        // its earlier value (CODE_INVALID if first), and 42 is stored under tag 1;
                        // re-encoding then skips code as the identity value but writes the stored
                        // 42 from the unknown bytes, so the number survives a round trip.
                        1 -> try {
                            code = Code.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag 2 overwrites the earlier message, so the last one read is
                        // kept.
                        2 -> message = ProtoAdapter.STRING.decode(reader)
                        // The nested decode enforces the oneof rule when it builds the
                        // TripErrorPayload.
                        3 -> payload = TripErrorPayload.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RequestTripError(
                    code = code,
                    message = message,
                    payload = payload,
                    unknownFields = unknownFields
                )
            }

            // code and message pass through unchanged; only the payload is redacted down through
            // its nested adapters, and the unknown bytes, which could hold anything, are dropped.
            override fun redact(value: RequestTripError): RequestTripError = value.copy(
                payload = value.payload?.let(TripErrorPayload.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization identifier for this Serializable message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
