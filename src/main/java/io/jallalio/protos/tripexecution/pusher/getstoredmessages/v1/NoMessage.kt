/*
 * Describes a proto3 message that declares no fields and carries only the unrecognised bytes read
 * into it. The companion ADAPTER sizes and writes those bytes and nothing else. Decode files every
 * incoming tag as unknown, and redact empties them. Equality, hashing and copy all depend on that
 * single unknownFields value.
 */
package io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

import okio.ByteString

class NoMessage(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NoMessage, Nothing>(ADAPTER, unknownFields) {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NoMessage) return false
        // Only the unknown bytes are compared. Default instances are therefore equal to each
        // other.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Computed on every call from the unknown bytes, with no caching through the base class.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The result is constant and never lists unknown content.
     */
    override fun toString(): String = "NoMessage{}"

    @Deprecated(
        "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Calling it with no argument gives a fresh instance that keeps the same unknown bytes.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): NoMessage = NoMessage(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NoMessage> = object :
                ProtoAdapter<NoMessage>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    NoMessage::class, 
                    "type.googleapis.com/tripexecution.pusher.getstoredmessages.v1.NoMessage", 
                    PROTO_3, 
                    null, 
                    "tripexecution/pusher/getstoredmessages/v1/pusher_get_stored_messages.proto"
                ) {
            override fun encodedSize(value: NoMessage): Int {
                // The size equals the unknown byte count, so an empty instance has size 0.
                val size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: NoMessage) {
                // Writing the unknown bytes is the whole encoding. Any order issue between forward
                // and reverse writers cannot arise.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: NoMessage) {
                writer.writeBytes(value.unknownFields)
            }

            // The message has no fields; every tag is kept as unknown.
            override fun decode(reader: ProtoReader): NoMessage {
                val unknownFields = reader.forEachTag { tag ->
                    reader.readUnknownField(tag)
                }
                return NoMessage(
                    unknownFields = unknownFields
                )
            }

            // All unknown content is dropped on redaction, and ByteString.EMPTY takes its place.
            override fun redact(value: NoMessage): NoMessage = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serialization version for this class.
        private const val serialVersionUID: Long = 0L
    }
}
