/*
 * Defines a message with no declared fields, with an adapter whose only job is to carry unknown
 * fields through. Decoding treats every tag as unknown and keeps its bytes, so fields from a newer
 * sender are preserved and written back out by either encoder. Two instances are equal only when
 * those preserved bytes match, and the hash is taken from the same bytes.
 */
package io.jallalio.protos.customer.telvozo.http.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3

import okio.ByteString

import kotlin.jvm.JvmField

class CreateFeedbackResult(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateFeedbackResult, Nothing>(ADAPTER, unknownFields) {

    /**
     * The unknown-field payload is the only state there is to copy.
     */
    fun copy(unknownFields: ByteString = this.unknownFields):
            CreateFeedbackResult = CreateFeedbackResult(unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateFeedbackResult) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * This is computed on each call rather than cached, since the unknown-field bytes are the
     * whole state.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * No fields are listed, so this prints CreateFeedbackResult{} even when unknown fields are
     * present.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "CreateFeedbackResult{", separator = ", ", postfix =
                "}")
    }

    
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CreateFeedbackResult> = object : ProtoAdapter<CreateFeedbackResult>
            (
            FieldEncoding.LENGTH_DELIMITED, 
            CreateFeedbackResult::class, 
            "type.googleapis.com/customer.telvozo.http.v2.CreateFeedbackResult", 
            PROTO_3, 
            null, 
            "customer/telvozo/http/v2/http.proto"
        ) {
            // The size is just the unknown-field length, so a freshly built instance encodes to
            // zero bytes.
            override fun encodedSize(value: CreateFeedbackResult): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: CreateFeedbackResult) {
                writer.writeBytes(value.unknownFields)
            }

            // With a single block of bytes there is no field order to reverse, so this writes the
            // same bytes as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: CreateFeedbackResult) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): CreateFeedbackResult {
                val unknownFields = reader.beginMessage()
                while (true) {
                    // Every tag other than the end marker goes to readUnknownField, because no
                    // field numbers are declared.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateFeedbackResult(
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Redacting yields an instance equal to one built with no arguments.
            override fun redact(value: CreateFeedbackResult): CreateFeedbackResult = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
