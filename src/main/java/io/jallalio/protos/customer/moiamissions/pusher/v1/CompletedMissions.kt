/*
 * Holds an ordered list of Mission messages as protobuf field 1 and converts it to and from the
 * proto3 wire format through ADAPTER. Decoding builds a new instance from reader input and keeps
 * fields with other tags as raw unknownFields bytes. Encoding writes the list and then those
 * bytes. Mission.ADAPTER encodes and decodes each element, so this message only frames the list.
 * Instances change only by building new ones, through copy or by decoding.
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
import com.squareup.wire.`internal`.redactElements
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Wire message carrying a list of completed missions.
 */
public class CompletedMissions(
    completed_missions: List<Mission> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CompletedMissions, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "io.jallalio.protos.customer.moiamissions.pusher.v1.Mission#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "completedMissions",
        schemaIndex = 0,
    )
    /**
     * immutableCopyOf builds this list from the constructor argument. An empty list writes nothing
     * for field 1, so an empty field and an absent one decode the same.
     */
    public val completed_missions: List<Mission> = immutableCopyOf("completed_missions", completed_missions)

    public fun copy(
        completed_missions: List<Mission> = this.completed_missions,
        unknownFields: ByteString = this.unknownFields,
    ): CompletedMissions = CompletedMissions(completed_missions, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CompletedMissions) return false
        // Unknown fields take part in equality, so two messages with the same missions but
        // different unrecognised bytes are not equal.
        if (this.unknownFields != other.unknownFields) return false
        if (completed_missions != other.completed_missions) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cached hash as not yet computed. The hash mixes unknown fields and the
        // list as u*37+l, so u=1 and l=2 give 39, which is stored in super.hashCode for later
        // calls.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + completed_missions.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (completed_missions.isNotEmpty()) result += """completed_missions=$completed_missions"""
        return result.joinToString(prefix = "CompletedMissions{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CompletedMissions> = object :
            ProtoAdapter<CompletedMissions>(
                FieldEncoding.LENGTH_DELIMITED,
                CompletedMissions::class,
                "type.googleapis.com/customer.moiamissions.pusher.v1.CompletedMissions",
                PROTO_3,
                null,
                "customer/moiamissions/pusher/v1/pusher.proto"
            ) {
            // This must count exactly the bytes that encode writes: the unknown bytes plus, for
            // each mission, its tag, length and body.
            public override fun encodedSize(value: CompletedMissions): Int {
                var size = value.unknownFields.size
                size += Mission.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.completed_missions)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: CompletedMissions) {
                Mission.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.completed_missions)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its output from the end, so the unknown bytes are written
            // first here to land after field 1. This gives the same byte order as the forward
            // encode.
            public override fun encode(writer: ReverseProtoWriter, value: CompletedMissions) {
                writer.writeBytes(value.unknownFields)
                Mission.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.completed_missions)
            }

            public override fun decode(reader: ProtoReader): CompletedMissions {
                val completed_missions = mutableListOf<Mission>()
                val unknownFields = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message. Each tag-1 record adds one
                    // Mission in arrival order, and other tags are kept as unknown bytes.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> completed_missions += Mission.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CompletedMissions(
                    completed_missions = completed_missions,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Redaction drops all unknown bytes and hands each mission to the redact of
            // Mission.ADAPTER through redactElements.
            public override fun redact(value: CompletedMissions): CompletedMissions = value.copy(
                completed_missions = value.completed_missions.redactElements(Mission.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
