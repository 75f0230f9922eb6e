/*
 * Represents a proto3 message with no declared fields. Its only state is the bytes of any fields
 * it does not recognise. The companion ADAPTER's size and encode methods deal with those bytes
 * alone. Decode keeps every tag it meets as unknown, and redact clears them.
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

class MessageUpToDate(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MessageUpToDate, Nothing>(ADAPTER, unknownFields) {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MessageUpToDate) return false
        // With no declared fields, equality depends only on the unknown bytes. Two instances built
        // with the defaults are equal.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike messages with fields, this hash is not cached. It is just the hash of the unknown
     * bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Unknown fields are not shown, so this text is the same for every instance.
     */
    override fun toString(): String = "MessageUpToDate{}"

    @Deprecated(
        "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * With no argument, this returns a new instance holding the same unknown bytes.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): MessageUpToDate = MessageUpToDate(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MessageUpToDate> = object :
                ProtoAdapter<MessageUpToDate>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    MessageUpToDate::class, 
                    "type.googleapis.com/tripexecution.pusher.getstoredmessages.v1.MessageUpToDate", 
                    PROTO_3, 
                    null, 
                    "tripexecution/pusher/getstoredmessages/v1/pusher_get_stored_messages.proto"
                ) {
            override fun encodedSize(value: MessageUpToDate): Int {
                // An instance with no unknown fields encodes to zero bytes.
                val size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: MessageUpToDate) {
                writer.writeBytes(value.unknownFields)
            }

            // There is only one part to write, so both writers produce the same bytes whatever the
            // order.
            override fun encode(writer: ReverseProtoWriter, value: MessageUpToDate) {
                writer.writeBytes(value.unknownFields)
            }

            // The message has no fields; every tag is kept as unknown.
            override fun decode(reader: ProtoReader): MessageUpToDate {
                val unknownFields = reader.forEachTag { tag ->
                    reader.readUnknownField(tag)
                }
                return MessageUpToDate(
                    unknownFields = unknownFields
                )
            }

            // Redaction discards every unknown field, leaving ByteString.EMPTY.
            override fun redact(value: MessageUpToDate): MessageUpToDate = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed version number for Java serialization of this class.
        private const val serialVersionUID: Long = 0L
    }
}
