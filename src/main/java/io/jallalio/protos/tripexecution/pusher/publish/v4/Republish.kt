/*
 * Defines a proto3 message whose only field is an optional correlation id, together with the Wire
 * adapter that sizes, encodes, decodes and redacts it. The id uses the string wrapper adapter, so
 * null means absent while an empty string is still written under tag 1. encodedSize and both
 * encode methods share the same null check, and unrecognised tags are kept in unknownFields so
 * they can be re-encoded.
 */
package io.jallalio.protos.tripexecution.pusher.publish.v4

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

class Republish(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 0,
        jsonName = "correlationId"
    )
    val correlation_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Republish, Nothing>(ADAPTER, unknownFields) {

    /**
     * Equality covers the id and the retained unknown bytes, so two instances with the same id but
     * different unknown tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Republish) return false
        if (unknownFields != other.unknownFields) return false
        if (correlation_id != other.correlation_id) return false
        return true
    }

    /**
     * Computed once into the inherited cache field while it is 0: the unknownFields hash * 37,
     * plus the id's hash, or plus 0 when the id is null. A result of exactly 0 is recomputed on
     * each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (correlation_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * With no id set this yields Republish{}; with the id "x" it yields
     * Republish{correlation_id=x}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (correlation_id != null) result += """correlation_id=$correlation_id"""
        return result.joinToString(prefix = "Republish{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws and is hidden from Kotlin; copy is the way to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        correlation_id: String? = this.correlation_id,
        unknownFields: ByteString = this.unknownFields
    ): Republish = Republish(correlation_id, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Republish> = object : ProtoAdapter<Republish>(
            FieldEncoding.LENGTH_DELIMITED,
            Republish::class,
            "type.googleapis.com/tripexecution.pusher.publish.v4.Republish",
            PROTO_3,
            null,
            "tripexecution/pusher/publish/v4/publish.proto"
        ) {
            // Must match encode exactly: the unknown byte count, plus the tagged wrapper size only
            // when the id is non-null.
            override fun encodedSize(value: Republish): Int {
                var size = value.unknownFields.size
                if (value.correlation_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1,
                        value.correlation_id
                )
                return size
            }

            override fun encode(writer: ProtoWriter, value: Republish) {
                if (value.correlation_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                        1,
                        value.correlation_id
                )
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer emits fields back to front.
            override fun encode(writer: ReverseProtoWriter, value: Republish) {
                // Writing the unknown bytes first into the prepending writer leaves them after tag
                // 1 in the final output, which matches the forward encode order.
                writer.writeBytes(value.unknownFields)
                if (value.correlation_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                        1,
                        value.correlation_id
                )
            }

            // A repeat of tag 1 overwrites the earlier id, and other tags are kept as unknown
            // fields. A message with no tag 1 decodes with a null id.
            override fun decode(reader: ProtoReader): Republish {
                var correlation_id: String? = null
                val endMessageToken = reader.beginMessage()
                while (true) {
                    when (val nextTag = reader.nextTag()) {
                        -1 -> break
                        1 -> correlation_id = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(nextTag)
                    }
                }
                return Republish(
                    correlation_id = correlation_id,
                    unknownFields = reader.endMessageAndGetUnknownFields(endMessageToken)
                )
            }

            // Runs a set id through the wrapper adapter's redact, keeps a null id as null and
            // discards all unknown bytes.
            override fun redact(value: Republish): Republish = value.copy(
                correlation_id = value.correlation_id?.let(ProtoAdapter.STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
