/*
 * Holds a proto3 message carrying a repeated list of TopicResult records under tag 1, plus any
 * unrecognised field bytes. Its companion ADAPTER sizes, writes, reads and redacts it by passing
 * each element to TopicResult.ADAPTER. Decode builds the list in input order and saves every other
 * tag as unknown bytes. The two encode methods order their writes so that forward and reverse
 * writers produce the same bytes. The class exposes no setters, and copy makes altered instances.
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

class GetStoredMessagesResult(
    topic_results: List<TopicResult> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetStoredMessagesResult, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        adapter = "io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.TopicResult#ADAPTER",
        jsonName = "topicResults",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
        tag = 1
    )
    /**
     * Field tag 1. Its jsonName is topicResults, so JSON uses the camel-case name while Kotlin
     * keeps topic_results. The passed list goes through immutableCopyOf before it is stored.
     */
    val topic_results: List<TopicResult> = immutableCopyOf("topic_results", topic_results)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetStoredMessagesResult) return false
        // Unknown bytes take part in equality, so decoded messages that differ only in
        // unrecognised fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (topic_results != other.topic_results) return false
        return true
    }

    // Cached in the base class; 0 means not computed yet.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            // The result is unknownFields.hashCode() * 37 + topic_results.hashCode(). For example,
            // 3 and 4 give 115.
            result = unknownFields.hashCode()
            result = result * 37 +
                    topic_results.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, and the output is then just GetStoredMessagesResult{}.
        if (topic_results.isNotEmpty()) result += "topic_results=$topic_results"
        return result.joinToString(prefix = "GetStoredMessagesResult{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This always throws an AssertionError. It is hidden from Kotlin, where copy takes its place.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any argument not given keeps this instance's value. For example, copy(unknownFields =
     * ByteString.EMPTY) keeps the same topic_results.
     */
    fun copy(
        topic_results: List<TopicResult> = this.topic_results,
        unknownFields: ByteString = this.unknownFields
    ): GetStoredMessagesResult = GetStoredMessagesResult(topic_results, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetStoredMessagesResult> = object :
                ProtoAdapter<GetStoredMessagesResult>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    GetStoredMessagesResult::class, 
                    "type.googleapis.com/tripexecution.pusher.getstoredmessages.v1.GetStoredMessagesResult", 
                    PROTO_3, 
                    null, 
                    "tripexecution/pusher/getstoredmessages/v1/pusher_get_stored_messages.proto"
                ) {
            override fun encodedSize(value: GetStoredMessagesResult): Int {
                // Starts from the raw unknown byte count and adds each result's tag, length prefix
                // and body. No results add zero.
                var size = value.unknownFields.size
                size += TopicResult.ADAPTER.asRepeated().encodedSizeWithTag(1, value.topic_results)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetStoredMessagesResult) {
                // The forward writer appends in call order, so tag-1 records come before the
                // unknown bytes.
                TopicResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.topic_results)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetStoredMessagesResult) {
                // The reverse writer prepends, so this order is the mirror of the forward encode
                // and yields identical output.
                writer.writeBytes(value.unknownFields)
                TopicResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.topic_results)
            }

            override fun decode(reader: ProtoReader): GetStoredMessagesResult {
                val topic_results = mutableListOf<TopicResult>()
                // forEachTag consumes tags until this message ends and returns whatever
                // readUnknownField collected.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag appends another element rather than replacing the earlier
                        // one.
                        1 -> topic_results.add(TopicResult.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetStoredMessagesResult(
                    topic_results = topic_results,
                    unknownFields = unknownFields
                )
            }

            // Every result is passed through TopicResult's redaction. Unknown fields are swapped
            // for ByteString.EMPTY since nothing in them can be redacted selectively.
            override fun redact(value: GetStoredMessagesResult): GetStoredMessagesResult = value.copy(
                topic_results = value.topic_results.redactElements( TopicResult.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
