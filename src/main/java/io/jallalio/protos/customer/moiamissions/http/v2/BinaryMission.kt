/*
 * Holds one mission as an immutable proto3 message: an id, three string-to-string maps, two flags
 * and optional start and end instants. Every constructor path copies the maps into read-only
 * copies. Equality, hashing and text output cover all of these fields, and equality and hashing
 * also cover the raw unknown-field bytes. The companion ADAPTER does the wire work: encodedSize
 * and both encode methods skip the same default-valued fields, decode rebuilds a message tag by
 * tag, and redact clears unknown fields.
 */
package io.jallalio.protos.customer.moiamissions.http.v2

import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.immutableCopyOf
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
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

/**
 * The second type argument is Nothing, so this message has no builder type; build values with the
 * constructor and change them with copy.
 */
class BinaryMission : Message<BinaryMission, Nothing> {
    /**
     * Because of OMIT_IDENTITY, an empty id is never written, which matches the `!= ""` checks in
     * the adapter.
     */
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, tag = 1, jsonName = "missionId", label = WireField.Label.OMIT_IDENTITY)
    val mission_id: String

    /**
     * Each map is written as repeated entries under its tag; equality compares the maps by
     * content, not by entry order.
     */
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, tag = 2)
    val title: Map<String, String>

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2, tag = 3)
    val subtitle: Map<String, String>

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3, tag = 4)
    val description: Map<String, String>

    /**
     * A false value is not written, so after decoding, false and absent look the same; the same
     * holds for available.
     */
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 4, tag = 7, label = WireField.Label.OMIT_IDENTITY)
    val completed: Boolean

    /**
     * This field has no OMIT_IDENTITY label; null means absent, and the encode calls pass null
     * straight to INSTANT, which then writes nothing.
     */
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INSTANT", schemaIndex = 5, tag = 8, jsonName = "startDateTime")
    val start_date_time: Instant?

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INSTANT", schemaIndex = 6, tag = 9, jsonName = "endDateTime")
    val end_date_time: Instant?

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 7, tag = 10, label = WireField.Label.OMIT_IDENTITY)
    val available: Boolean

    // Parameterless constructor for Java callers; all fields take their defaults.
    constructor() : this(mission_id = "")

    /**
     * Both the adapter's decode and copy end up here, so every instance holds copied maps and
     * later changes to a caller's map do not reach the message.
     */
    constructor(
        mission_id: String = "",
        title: Map<String, String> = mapOf(),
        subtitle: Map<String, String> = mapOf(),
        description: Map<String, String> = mapOf(),
        completed: Boolean = false,
        start_date_time: Instant? = null,
        end_date_time: Instant? = null,
        available: Boolean = false,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : super(ADAPTER, unknownFields) {
        this.mission_id = mission_id
        // The field name is the first argument so that any failure report from the copy can name
        // the map.
        this.title = immutableCopyOf("title", title)
        this.subtitle = immutableCopyOf("subtitle", subtitle)
        this.description = immutableCopyOf("description", description)
        this.completed = completed
        this.start_date_time = start_date_time
        this.end_date_time = end_date_time
        this.available = available
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and always throws; call copy to derive a changed message.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields are compared first, so two messages with equal known fields but different
     * unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BinaryMission) return false
        if (unknownFields != other.unknownFields) return false
        if (mission_id != other.mission_id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (description != other.description) return false
        if (completed != other.completed) return false
        if (start_date_time != other.start_date_time) return false
        if (end_date_time != other.end_date_time) return false
        if (available != other.available) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, and 0 means not yet computed. A message whose real
     * hash is 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash; a null
            // instant adds 0.
            result = result * 37 + mission_id.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + subtitle.hashCode()
            result = result * 37 + description.hashCode()
            result = result * 37 + completed.hashCode()
            result = result * 37 + (start_date_time?.hashCode() ?: 0)
            result = result * 37 + (end_date_time?.hashCode() ?: 0)
            result = result * 37 + available.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Id, completed and available are always printed. Maps are printed only when non-empty and
     * instants only when non-null. Unknown fields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "mission_id=${sanitize(mission_id)}"
        if (title.isNotEmpty()) result += "title=$title"
        if (subtitle.isNotEmpty()) result += "subtitle=$subtitle"
        if (description.isNotEmpty()) result += "description=$description"
        result += "completed=$completed"
        if (start_date_time != null) result += "start_date_time=$start_date_time"
        if (end_date_time != null) result += "end_date_time=$end_date_time"
        result += "available=$available"
        return result.joinToString(prefix = "BinaryMission{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, and the result goes through the constructor, so
     * the maps are copied again.
     */
    fun copy(
        mission_id: String = this.mission_id,
        title: Map<String, String> = this.title,
        subtitle: Map<String, String> = this.subtitle,
        description: Map<String, String> = this.description,
        completed: Boolean = this.completed,
        start_date_time: Instant? = this.start_date_time,
        end_date_time: Instant? = this.end_date_time,
        available: Boolean = this.available,
        unknownFields: ByteString = this.unknownFields,
    ): BinaryMission = BinaryMission(mission_id, title, subtitle, description, completed, start_date_time, end_date_time, available, unknownFields)

    companion object {
        // Pins the Java serialization version of the message.
        private const val serialVersionUID: Long = 0L

        // Passed to the superclass by every constructor. It names the type URL, proto3 syntax and
        // the .proto path used for reflection and JSON.
        @JvmField
        val ADAPTER: ProtoAdapter<BinaryMission> = object : ProtoAdapter<BinaryMission>(
            FieldEncoding.LENGTH_DELIMITED,
            BinaryMission::class,
            "type.googleapis.com/customer.moiamissions.http.v2.BinaryMission",
            Syntax.PROTO_3,
            null,
            "customer/moiamissions/http/v2/http.proto"
        ) {
            // The three map adapters have the same shape but are separate instances. Each is built
            // lazily on first use.
            private val titleAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(STRING, STRING)
            }

            private val subtitleAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(STRING, STRING)
            }

            private val descriptionAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(STRING, STRING)
            }

            // This must agree byte for byte with encode: the same skip conditions apply, and
            // unknown fields are counted because encode appends them. A default message with no
            // unknown bytes sizes to 0.
            override fun encodedSize(value: BinaryMission): Int {
                var size = value.unknownFields.size
                // The `!= ""` check follows the OMIT_IDENTITY rule on mission_id; the boolean
                // checks below do the same for completed and available.
                if (value.mission_id != "") size += STRING.encodedSizeWithTag(1, value.mission_id)
                size += titleAdapter.encodedSizeWithTag(2, value.title)
                size += subtitleAdapter.encodedSizeWithTag(3, value.subtitle)
                size += descriptionAdapter.encodedSizeWithTag(4, value.description)
                if (value.completed) size += BOOL.encodedSizeWithTag(7, value.completed)
                size += INSTANT.encodedSizeWithTag(8, value.start_date_time)
                size += INSTANT.encodedSizeWithTag(9, value.end_date_time)
                if (value.available) size += BOOL.encodedSizeWithTag(10, value.available)
                return size
            }

            // Writes the fields in tag order 1 to 10, then the preserved unknown bytes at the end.
            override fun encode(writer: ProtoWriter, value: BinaryMission) {
                if (value.mission_id != "") STRING.encodeWithTag(writer, 1, value.mission_id)
                titleAdapter.encodeWithTag(writer, 2, value.title)
                subtitleAdapter.encodeWithTag(writer, 3, value.subtitle)
                descriptionAdapter.encodeWithTag(writer, 4, value.description)
                if (value.completed) BOOL.encodeWithTag(writer, 7, value.completed)
                INSTANT.encodeWithTag(writer, 8, value.start_date_time)
                INSTANT.encodeWithTag(writer, 9, value.end_date_time)
                if (value.available) BOOL.encodeWithTag(writer, 10, value.available)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the calls run in the opposite
            // order to produce the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: BinaryMission) {
                writer.writeBytes(value.unknownFields)
                if (value.available) BOOL.encodeWithTag(writer, 10, value.available)
                INSTANT.encodeWithTag(writer, 9, value.end_date_time)
                INSTANT.encodeWithTag(writer, 8, value.start_date_time)
                if (value.completed) BOOL.encodeWithTag(writer, 7, value.completed)
                descriptionAdapter.encodeWithTag(writer, 4, value.description)
                subtitleAdapter.encodeWithTag(writer, 3, value.subtitle)
                titleAdapter.encodeWithTag(writer, 2, value.title)
                if (value.mission_id != "") STRING.encodeWithTag(writer, 1, value.mission_id)
            }

            // Locals start at the proto3 defaults, so fields that encode skipped decode back to
            // the same values.
            override fun decode(reader: ProtoReader): BinaryMission {
                var missionId: String = ""
                val title = mutableMapOf<String, String>()
                val subtitle = mutableMapOf<String, String>()
                val description = mutableMapOf<String, String>()
                var completed: Boolean = false
                var startDateTime: Instant? = null
                var endDateTime: Instant? = null
                var available: Boolean = false
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields to
                // close this message and collect what readUnknownField kept.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // Any tag not matched here is kept through readUnknownField, so a re-encode
                    // writes it back out.
                    when (tag) {
                        // If a scalar tag repeats, the last value read wins.
                        1 -> missionId = STRING.decode(reader)
                        // Map entries build up across repeated tags, and a key seen again replaces
                        // the earlier value.
                        2 -> title.putAll(titleAdapter.decode(reader))
                        3 -> subtitle.putAll(subtitleAdapter.decode(reader))
                        4 -> description.putAll(descriptionAdapter.decode(reader))
                        7 -> completed = BOOL.decode(reader)
                        8 -> startDateTime = INSTANT.decode(reader)
                        9 -> endDateTime = INSTANT.decode(reader)
                        10 -> available = BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // The constructor copies the mutable maps, so the decoded message does not share
                // them.
                return BinaryMission(
                    missionId,
                    title,
                    subtitle,
                    description,
                    completed,
                    startDateTime,
                    endDateTime,
                    available,
                    unknownFields
                )
            }

            // Keeps id, maps and flags. Each non-null instant is passed to INSTANT.redact, null
            // stays null, and unknown fields become empty.
            override fun redact(value: BinaryMission): BinaryMission = value.copy(
                start_date_time = value.start_date_time?.let{
                    ProtoAdapter.INSTANT.redact(it)
                },
                end_date_time = value.end_date_time?.let{
                    ProtoAdapter.INSTANT.redact(it)
                },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
