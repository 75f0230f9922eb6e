/*
 * Defines an immutable protobuf message for a mission's progress and the Wire adapter that
 * converts it to and from proto3 wire bytes. Values are built through the constructor or `copy`,
 * and both store defensive read-only copies of the three string-to-string maps. The companion
 * `ADAPTER` sizes, encodes (forward and reverse), decodes and redacts instances. Fields equal to
 * their proto3 identity value ("", 0, false, empty map, null) are left out of the encoding.
 * Unrecognised tags survive a decode/encode round trip through `unknownFields`.
 */
package io.jallalio.protos.customer.moiamissions.http.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.time.Instant
import kotlin.DeprecationLevel

/**
 * Scalar fields marked OMIT_IDENTITY are not written when they hold their default, so a decoded
 * message cannot tell "unset" from "set to 0/false/empty"; only the two nullable Instant fields
 * keep presence, with null meaning absent.
 */
class ProgressMission(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "missionId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1,
    )
    val mission_id: String = "",
    title: Map<String, String> = emptyMap(),
    subtitle: Map<String, String> = emptyMap(),
    description: Map<String, String> = emptyMap(),
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
        tag = 5,
    )
    val goal: Int = 0,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
        tag = 6,
    )
    val progress: Int = 0,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
        tag = 7,
    )
    val completed: Boolean = false,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "startDateTime",
        schemaIndex = 7,
        tag = 8,
    )
    val start_date_time: Instant? = null,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "endDateTime",
        schemaIndex = 8,
        tag = 9,
    )
    val end_date_time: Instant? = null,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
        tag = 10,
    )
    val available: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProgressMission, Nothing>(ADAPTER, unknownFields) {
    // The map properties are declared in the body, not the constructor, so that the constructor
    // argument can be copied before it is stored.
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        tag = 2,
    )
    // Copying here means later changes to a mutable map passed by the caller, such as the ones
    // `decode` builds, do not leak into this message; the first argument names the field for any
    // error the copy raises.
    val title: Map<String, String> = immutableCopyOf("title", title)

    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
        tag = 3,
    )
    val subtitle: Map<String, String> = immutableCopyOf("subtitle", subtitle)

    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
        tag = 4,
    )
    val description: Map<String, String> = immutableCopyOf("description", description)

    // Hidden from Kotlin and always throws, so callers must use `copy` to derive a changed
    // instance.
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProgressMission) return false
        // Unknown fields are part of equality, so two messages with identical known fields but
        // different unrecognised bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (mission_id != other.mission_id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (description != other.description) return false
        if (goal != other.goal) return false
        if (progress != other.progress) return false
        if (completed != other.completed) return false
        if (start_date_time != other.start_date_time) return false
        if (end_date_time != other.end_date_time) return false
        if (available != other.available) return false
        return true
    }

    // The result is cached in the inherited `hashCode` field, which is safe only because every
    // property is immutable.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero doubles as "not yet computed", so a message whose hash really comes out as 0 is
        // recomputed on every call.
        if (result != 0) return result
        // Each step multiplies by 37 and adds the next field, e.g. starting from 5 and adding 2
        // gives 5 * 37 + 2 = 187; field order therefore matters.
        result = unknownFields.hashCode()
        result = result * 37 + mission_id.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + subtitle.hashCode()
        result = result * 37 + description.hashCode()
        result = result * 37 + goal.hashCode()
        result = result * 37 + progress.hashCode()
        result = result * 37 + completed.hashCode()
        result = result * 37 + (start_date_time?.hashCode() ?: 0)
        result = result * 37 + (end_date_time?.hashCode() ?: 0)
        result = result * 37 + available.hashCode()
        hashCode = result
        return result
    }

    // Empty maps and null instants are omitted while scalars always appear, so a default instance
    // prints as ProgressMission{mission_id=, goal=0, progress=0, completed=false,
    // available=false}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the string field is passed through `sanitize`; map contents are printed as the maps
        // render themselves.
        result += """mission_id=${sanitize(mission_id)}"""
        if (title.isNotEmpty()) result += """title=$title"""
        if (subtitle.isNotEmpty()) result += """subtitle=$subtitle"""
        if (description.isNotEmpty()) result += """description=$description"""
        result += """goal=$goal"""
        result += """progress=$progress"""
        result += """completed=$completed"""
        if (start_date_time != null) result += """start_date_time=$start_date_time"""
        if (end_date_time != null) result += """end_date_time=$end_date_time"""
        result += """available=$available"""
        return result.joinToString(prefix = "ProgressMission{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value; the result goes back through the constructor,
    // so the maps are copied again.
    fun copy(
        mission_id: String = this.mission_id,
        title: Map<String, String> = this.title,
        subtitle: Map<String, String> = this.subtitle,
        description: Map<String, String> = this.description,
        goal: Int = this.goal,
        progress: Int = this.progress,
        completed: Boolean = this.completed,
        start_date_time: Instant? = this.start_date_time,
        end_date_time: Instant? = this.end_date_time,
        available: Boolean = this.available,
        unknownFields: ByteString = this.unknownFields,
    ): ProgressMission = ProgressMission(
        mission_id,
        title,
        subtitle,
        description,
        goal,
        progress,
        completed,
        start_date_time,
        end_date_time,
        available,
        unknownFields
    )

    companion object {
        // Exposed as a static field so Java callers can reach `ProgressMission.ADAPTER` directly.
        @JvmField
        val ADAPTER: ProtoAdapter<ProgressMission> = object : ProtoAdapter<ProgressMission>(
            FieldEncoding.LENGTH_DELIMITED, 
            ProgressMission::class, 
            "type.googleapis.com/customer.moiamissions.http.v2.ProgressMission", 
            PROTO_3, 
            null, 
            "customer/moiamissions/http/v2/http.proto"
        ) {
            // Created lazily on first use; each of the three map fields gets its own
            // string-to-string adapter instance.
            private val titleAdapter: ProtoAdapter<Map<String, String>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

            private val subtitleAdapter: ProtoAdapter<Map<String, String>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

            private val descriptionAdapter: ProtoAdapter<Map<String, String>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

            // Must count exactly the bytes `encode` writes, so its skip conditions mirror those in
            // `encode` line for line; a message with every field at its default has a size equal
            // to its unknown-field bytes alone.
            override fun encodedSize(value: ProgressMission): Int {
                var size = value.unknownFields.size
                    if (value.mission_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mission_id)
                    size += titleAdapter.encodedSizeWithTag(2, value.title)
                    size += subtitleAdapter.encodedSizeWithTag(3, value.subtitle)
                    size += descriptionAdapter.encodedSizeWithTag(4, value.description)
                    if (value.goal != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.goal)
                    if (value.progress != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.progress)
                    if (value.completed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.completed)
                    // The Instant fields are passed unguarded, since they have no identity value
                    // to compare against and their absence is expressed as null.
                    size += ProtoAdapter.INSTANT.encodedSizeWithTag(8, value.start_date_time)
                    size += ProtoAdapter.INSTANT.encodedSizeWithTag(9, value.end_date_time)
                    if (value.available != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.available)
                return size
            }

            // Fields are written in ascending tag order, with any unknown-field bytes appended
            // after them.
            override fun encode(writer: ProtoWriter, value: ProgressMission) {
                if (value.mission_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mission_id)
                titleAdapter.encodeWithTag(writer, 2, value.title)
                subtitleAdapter.encodeWithTag(writer, 3, value.subtitle)
                descriptionAdapter.encodeWithTag(writer, 4, value.description)
                if (value.goal != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.goal)
                if (value.progress != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.progress)
                if (value.completed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.completed)
                ProtoAdapter.INSTANT.encodeWithTag(writer, 8, value.start_date_time)
                ProtoAdapter.INSTANT.encodeWithTag(writer, 9, value.end_date_time)
                if (value.available != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.available)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer emits fields from the last tag to the first.
            override fun encode(writer: ReverseProtoWriter, value: ProgressMission) {
                // Writing unknown fields first here puts them last in the final output, matching
                // the layout `encode` produces.
                writer.writeBytes(value.unknownFields)
                if (value.available != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.available)
                ProtoAdapter.INSTANT.encodeWithTag(writer, 9, value.end_date_time)
                ProtoAdapter.INSTANT.encodeWithTag(writer, 8, value.start_date_time)
                if (value.completed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.completed)
                if (value.progress != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.progress)
                if (value.goal != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.goal)
                descriptionAdapter.encodeWithTag(writer, 4, value.description)
                subtitleAdapter.encodeWithTag(writer, 3, value.subtitle)
                titleAdapter.encodeWithTag(writer, 2, value.title)
                if (value.mission_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mission_id)
            }

            // Starts every field at its identity value so that tags missing from the input leave
            // defaults, which is how omitted proto3 fields are restored.
            override fun decode(reader: ProtoReader): ProgressMission {
                var missionId: String = ""
                val title = mutableMapOf<String, String>()
                val subtitle = mutableMapOf<String, String>()
                val description = mutableMapOf<String, String>()
                var goal: Int = 0
                var progress: Int = 0
                var completed: Boolean = false
                var startDateTime: Instant? = null
                var endDateTime: Instant? = null
                var available: Boolean = false
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // A tag of -1 marks the end of this message's bytes.
                    if (tag == -1) break
                    when (tag) {
                        // If a scalar tag appears more than once, the last value read wins.
                        1 -> missionId = ProtoAdapter.STRING.decode(reader)
                        // Each map entry arrives as its own tagged record, so entries are merged
                        // one by one; a repeated key keeps the value read last.
                        2 -> title.putAll(titleAdapter.decode(reader))
                        3 -> subtitle.putAll(subtitleAdapter.decode(reader))
                        4 -> description.putAll(descriptionAdapter.decode(reader))
                        5 -> goal = ProtoAdapter.INT32.decode(reader)
                        6 -> progress = ProtoAdapter.INT32.decode(reader)
                        7 -> completed = ProtoAdapter.BOOL.decode(reader)
                        8 -> startDateTime = ProtoAdapter.INSTANT.decode(reader)
                        9 -> endDateTime = ProtoAdapter.INSTANT.decode(reader)
                        10 -> available = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Bytes of every tag skipped by `readUnknownField` are collected here and stored
                // on the result, which lets `encode` write them back out.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return ProgressMission(
                    mission_id = missionId,
                    title = title,
                    subtitle = subtitle,
                    description = description,
                    goal = goal,
                    progress = progress,
                    completed = completed,
                    start_date_time = startDateTime,
                    end_date_time = endDateTime,
                    available = available,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with both instants passed through the Instant adapter's `redact` and
            // unknown fields dropped; the other fields carry no redaction marking and are kept as
            // they are.
            override fun redact(value: ProgressMission): ProgressMission = value.copy(
                start_date_time = value.start_date_time?.let(ProtoAdapter.INSTANT::redact),
                end_date_time = value.end_date_time?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the serialization version id used by Java serialization of this message.
        private const val serialVersionUID: Long = 0L
    }
}
