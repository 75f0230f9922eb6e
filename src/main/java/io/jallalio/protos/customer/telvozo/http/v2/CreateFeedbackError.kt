/*
 * Models an error reply that carries a numeric code and a text message, with a nested enum for the
 * codes and an adapter for proto3 encoding. Decoding starts from CODE_INVALID and an empty string
 * and overwrites them as tags 1 and 2 arrive; encoding leaves out either field while it holds its
 * default. A code number the enum does not list is not turned into a constant. It is stored among
 * the unknown fields instead, so it survives a decode and re-encode while code itself stays
 * CODE_INVALID.
 */
package io.jallalio.protos.customer.telvozo.http.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * CODE_INVALID is the zero value and counts as absent, so an explicit 0 and a missing code decode
 * the same way.
 */
class CreateFeedbackError(
    @field:WireField(
        tag = 1,
        adapter = "io.jallalio.protos.customer.telvozo.http.v2.CreateFeedbackError${'$'}Code#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val code: Code = Code.CODE_INVALID,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val message: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateFeedbackError, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builds a new instance and carries the unknown fields over unless they are replaced; redact
     * relies on that to clear them.
     */
    fun copy(
        code: Code = this.code,
        message: String = this.message,
        unknownFields: ByteString = this.unknownFields
    ): CreateFeedbackError = CreateFeedbackError(code, message, unknownFields)

    /**
     * An unlisted code decoded into unknownFields makes messages unequal through the unknownFields
     * check, since code is CODE_INVALID on both.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateFeedbackError) return false
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    /**
     * The hash is cached lazily in the inherited field and built from the same fields that equals
     * compares, so equal messages hash equally.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + code.hashCode()
            result = result * 37 + message.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The code prints by its enum name; only the free-text message goes through sanitize.
        result += """code=$code"""
        result += """message=${sanitize(message)}"""
        return result.joinToString(prefix = "CreateFeedbackError{", separator = ", ", postfix =
                "}")
    }

    /**
     * Each constant carries the integer written on the wire; the constant names are never encoded.
     */
    enum class Code(
        override val value: Int
    ) : WireEnum {
        CODE_INVALID(0),
        CODE_GENERAL_ERROR(1);

        companion object {
            /**
             * CODE_INVALID is passed as the identity value that the adapter treats as the default.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
                Code::class, 
                PROTO_3,
                CODE_INVALID
            ) {
                // This delegates to the companion lookup; a null result is what makes the
                // adapter's decode throw EnumConstantNotFoundException for unlisted numbers.
                override fun fromValue(value: Int): Code? = Code.fromValue(value)
            }

            // Returns null for values this version does not know.
            @JvmStatic
            fun fromValue(value: Int): Code? = when (value) {
                // For example, 1 maps to CODE_GENERAL_ERROR and 2 maps to null.
                0 -> CODE_INVALID
                1 -> CODE_GENERAL_ERROR
                else -> null
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CreateFeedbackError> = object : ProtoAdapter<CreateFeedbackError>
            (
            FieldEncoding.LENGTH_DELIMITED, 
            CreateFeedbackError::class, 
            "type.googleapis.com/customer.telvozo.http.v2.CreateFeedbackError", 
            PROTO_3, 
            null, 
            "customer/telvozo/http/v2/http.proto"
        ) {
            // This mirrors encode. For example, CODE_GENERAL_ERROR with message "x" costs 1 tag +
            // 1 varint = 2, plus 1 tag + 1 length + 1 char = 3, so 5 bytes in all.
            override fun encodedSize(value: CreateFeedbackError): Int {
                var size = value.unknownFields.size
                if (value.code != CreateFeedbackError.Code.CODE_INVALID) size +=
                        CreateFeedbackError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CreateFeedbackError) {
                // The order here sets the forward wire order; the reverse encoder below must list
                // the fields in the opposite sequence.
                if (value.code != CreateFeedbackError.Code.CODE_INVALID) CreateFeedbackError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes the fields in reverse order.
            override fun encode(writer: ReverseProtoWriter, value: CreateFeedbackError) {
                // Written first so that it ends up last after the reversal, matching the forward
                // encoder.
                writer.writeBytes(value.unknownFields)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                if (value.code != CreateFeedbackError.Code.CODE_INVALID) CreateFeedbackError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
            }

            override fun decode(reader: ProtoReader): CreateFeedbackError {
                var code: CreateFeedbackError.Code = CreateFeedbackError.Code.CODE_INVALID
                var message: String = ""
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // The enum adapter reads the varint before it throws, so the caught
                        // exception still holds the raw number to record.
                        1 -> try {
                            code = CreateFeedbackError.Code.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> message = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Unknown fields, including any unlisted code recorded above, are gathered here
                // once the tag loop ends.
                return CreateFeedbackError(
                    code = code,
                    message = message,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Clearing unknown fields also discards any unlisted code saved there, so the result's
            // code reads as CODE_INVALID.
            override fun redact(value: CreateFeedbackError): CreateFeedbackError = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This throws on every call; use copy to derive a changed error.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
