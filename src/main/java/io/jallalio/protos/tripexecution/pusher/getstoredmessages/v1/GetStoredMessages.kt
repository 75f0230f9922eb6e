/*
 * Holds a proto3 message whose one declared field is a repeated list of Topic records under tag 1,
 * along with the bytes of any fields it does not recognise. The companion ADAPTER converts between
 * this class and the wire format. Decode gathers each tag-1 record into a list and keeps every
 * other tag as unknown bytes. The two encode methods write the same parts in opposite orders to
 * suit a forward or a reverse writer. Instances are never changed after construction, so a changed
 * version is made with copy.
 */
package io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1

import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField


import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

import okio.ByteString

class GetStoredMessages(
    topics: List<Topic> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetStoredMessages, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        adapter = "io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.Topic#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
        tag = 1
    )
    /**
     * Field tag 1. The list passed in goes through immutableCopyOf before it is stored, and
     * equals, hashCode, toString and the adapter all read this stored property.
     */
    val topics: List<Topic> = immutableCopyOf("topics", topics)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetStoredMessages) return false
        if (unknownFields != other.unknownFields) return false
        // Both parts must match, so two messages with the same topics but different unrecognised
        // bytes are not equal.
        if (topics != other.topics) return false
        return true
    }

    // Cached in the base class; 0 means not computed yet.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            // Combines the parts as unknownFields.hashCode() * 37 + topics.hashCode(). For
            // example, hashes 2 and 5 give 79.
            result = unknownFields.hashCode()
            result = result * 37 +
                    topics.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-empty fields are listed, so a message with no topics prints as
        // GetStoredMessages{}.
        if (topics.isNotEmpty()) result += "topics=$topics"
        return result.joinToString(prefix = "GetStoredMessages{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This always throws. The HIDDEN level keeps it out of reach of Kotlin callers, who use copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Builds a new instance and reuses this one's values for any argument left out. For example,
     * copy(topics = emptyList()) keeps the current unknownFields.
     */
    fun copy(
        topics: List<Topic> = this.topics,
        unknownFields: ByteString = this.unknownFields
    ): GetStoredMessages = GetStoredMessages(topics, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetStoredMessages> = object :
                ProtoAdapter<GetStoredMessages>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    GetStoredMessages::class, 
                    "type.googleapis.com/tripexecution.pusher.getstoredmessages.v1.GetStoredMessages", 
                    PROTO_3, 
                    null, 
                    "tripexecution/pusher/getstoredmessages/v1/pusher_get_stored_messages.proto"
                ) {
            override fun encodedSize(value: GetStoredMessages): Int {
                // The size is the unknown bytes plus the tagged, length-prefixed encoding of each
                // topic. An empty list adds nothing.
                var size = value.unknownFields.size
                size += Topic.ADAPTER.asRepeated().encodedSizeWithTag(1, value.topics)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetStoredMessages) {
                // The known field is written first and the unknown bytes after it.
                Topic.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.topics)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetStoredMessages) {
                // ReverseProtoWriter builds its output from the end backwards. Writing the unknown
                // bytes first here places them after the topics, which is the same byte order the
                // forward encode produces.
                writer.writeBytes(value.unknownFields)
                Topic.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.topics)
            }

            override fun decode(reader: ProtoReader): GetStoredMessages {
                val topics = mutableListOf<Topic>()
                // forEachTag reads until this message ends. It returns the bytes that
                // readUnknownField gathered, and those become the unknown fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence of tag 1 appends one Topic, so the list keeps the order
                        // of the records in the input.
                        1 -> topics.add(Topic.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetStoredMessages(
                    topics = topics,
                    unknownFields = unknownFields
                )
            }

            // Each topic is redacted through Topic's adapter. Unknown fields become ByteString.EMPTY because
            // their contents can't be checked field by field.
            override fun redact(value: GetStoredMessages): GetStoredMessages = value.copy(
                topics = value.topics.redactElements( Topic.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
