/*
 * Describes one mission by a string id and three string-to-string maps, and converts it to and
 * from proto3 bytes through ADAPTER. The id is field 1 and is written only when it is non-empty.
 * The title, completion text and motivation text maps are fields 2 to 4, each handled by its own
 * lazily built map adapter inside ADAPTER. Decoding merges map entries as they arrive and keeps
 * unrecognised tags as unknownFields, which encoding writes back after the declared fields.
 * CompletedMissions carries a list of these and relies on ADAPTER for each element.
 */
package io.jallalio.protos.customer.moiamissions.pusher.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Wire message describing a mission by its id, title and texts, each text map keyed by string.
 */
public class Mission(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "missionId",
        schemaIndex = 0,
    )
    public val mission_id: String = "",
    title: Map<String, String> = emptyMap(),
    completion_text: Map<String, String> = emptyMap(),
    motivation_text: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Mission, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    /**
     * Map fields have no default label. An empty map writes no entries, so an absent field and an
     * empty one decode the same.
     */
    public val title: Map<String, String> = immutableCopyOf("title", title)

    @field:WireField(
        tag = 3,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "completionText",
        schemaIndex = 2,
    )
    public val completion_text: Map<String, String> = immutableCopyOf("completion_text", completion_text)

    @field:WireField(
        tag = 4,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "motivationText",
        schemaIndex = 3,
    )
    public val motivation_text: Map<String, String> = immutableCopyOf("motivation_text", motivation_text)

    /**
     * copy keeps every field that is not passed, including unknownFields. redact uses it to clear
     * only the unknown bytes.
     */
    public fun copy(
        mission_id: String = this.mission_id,
        title: Map<String, String> = this.title,
        completion_text: Map<String, String> = this.completion_text,
        motivation_text: Map<String, String> = this.motivation_text,
        unknownFields: ByteString = this.unknownFields,
    ): Mission = Mission(mission_id, title, completion_text, motivation_text, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Mission) return false
        // Unknown bytes are compared first, then each declared field. Map equality ignores entry
        // order.
        if (this.unknownFields != other.unknownFields) return false
        if (mission_id != other.mission_id) return false
        if (title != other.title) return false
        if (completion_text != other.completion_text) return false
        if (motivation_text != other.motivation_text) return false
        return true
    }

    /**
     * Zero means the hash is not yet computed. The five parts are then folded with factor 37 in
     * declaration order, unknown fields first, and the result is cached in super.hashCode.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + mission_id.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + completion_text.hashCode()
            result = result * 37 + motivation_text.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // mission_id is always listed, even when empty, and is passed through sanitize. The maps
        // appear only when they are non-empty.
        result += """mission_id=${sanitize(mission_id)}"""
        if (title.isNotEmpty()) result += """title=$title"""
        if (completion_text.isNotEmpty()) result += """completion_text=$completion_text"""
        if (motivation_text.isNotEmpty()) result += """motivation_text=$motivation_text"""
        return result.joinToString(prefix = "Mission{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws; Kotlin callers change a Mission through copy.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Mission> = object : ProtoAdapter<Mission>(
            FieldEncoding.LENGTH_DELIMITED,
            Mission::class,
            "type.googleapis.com/customer.moiamissions.pusher.v1.Mission",
            PROTO_3,
            null,
            "customer/moiamissions/pusher/v1/pusher.proto"
        ) {
            // Each map field has its own adapter, built from two STRING adapters on first use and
            // then reused for every later message.
            private val titleAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(STRING, STRING)
            }

            private val completion_textAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(STRING, STRING)
            }

            private val motivation_textAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(STRING, STRING)
            }

            // This must count exactly the bytes the forward encode writes. When the id is at its
            // default, that field adds nothing to the size.
            public override fun encodedSize(value: Mission): Int {
                var size = value.unknownFields.size
                if (value.mission_id != "") size += STRING.encodedSizeWithTag(1, value.mission_id)
                size += titleAdapter.encodedSizeWithTag(2, value.title)
                size += completion_textAdapter.encodedSizeWithTag(3, value.completion_text)
                size += motivation_textAdapter.encodedSizeWithTag(4, value.motivation_text)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: Mission) {
                if (value.mission_id != "") STRING.encodeWithTag(writer, 1, value.mission_id)
                titleAdapter.encodeWithTag(writer, 2, value.title)
                completion_textAdapter.encodeWithTag(writer, 3, value.completion_text)
                motivation_textAdapter.encodeWithTag(writer, 4, value.motivation_text)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writing runs the fields from last to first and puts the unknown bytes first.
            // The final order is therefore id, title, completion text, motivation text, then
            // unknown bytes, as in the forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: Mission) {
                writer.writeBytes(value.unknownFields)
                motivation_textAdapter.encodeWithTag(writer, 4, value.motivation_text)
                completion_textAdapter.encodeWithTag(writer, 3, value.completion_text)
                titleAdapter.encodeWithTag(writer, 2, value.title)
                if (value.mission_id != "") STRING.encodeWithTag(writer, 1, value.mission_id)
            }

            public override fun decode(reader: ProtoReader): Mission {
                // Fields start at their proto3 defaults, so a message with no tag 1 decodes with
                // the default id.
                var mission_id: String = ""
                val title = mutableMapOf<String, String>()
                val completion_text = mutableMapOf<String, String>()
                val motivation_text = mutableMapOf<String, String>()
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If tag 1 appears more than once, the last value wins.
                        1 -> mission_id = STRING.decode(reader)
                        // Each map record decodes to its entries, and putAll merges them. A
                        // repeated key keeps the later value: entries for key k with values a then
                        // b leave k=b.
                        2 -> title.putAll(titleAdapter.decode(reader))
                        3 -> completion_text.putAll(completion_textAdapter.decode(reader))
                        4 -> motivation_text.putAll(motivation_textAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Mission(
                    mission_id = mission_id,
                    title = title,
                    completion_text = completion_text,
                    motivation_text = motivation_text,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Redaction keeps the id and all three maps unchanged and removes only the unknown
            // bytes.
            public override fun redact(value: Mission): Mission = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
