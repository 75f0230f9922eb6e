/*
 * Holds an error result made of a Code and a message string, and converts it to and from protobuf
 * bytes. Both fields follow proto3 rules and are left out of the encoding while they hold their
 * defaults, CODE_INVALID and the empty string. The companion ADAPTER, passed to the Message base
 * class, handles sizing, forward and reverse encoding, decoding and redaction, and all of these
 * must agree on tags 1 and 2. Code has its own EnumAdapter, and decode turns an enum number that
 * Code cannot map into an unknown field instead of failing.
 */
package io.jallalio.protos.customer.telvozo.http.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class UpdateFeedbackError(
    @field:WireField(
        tag = 1,
        adapter = "io.jallalio.protos.customer.telvozo.http.v2.UpdateFeedbackError${'$'}Code#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val code: Code = Code.CODE_INVALID,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val message: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : @Suppress("DEPRECATION") Message<UpdateFeedbackError, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin callers; copy() is the way to change
     * fields.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        code: Code = this.code,
        message: String = this.message,
        unknownFields: ByteString = this.unknownFields,
    ): UpdateFeedbackError = UpdateFeedbackError(code, message, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateFeedbackError) return false
        // Unknown bytes take part in equality, so equal code and message with different preserved
        // unknown fields still compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    public override fun hashCode(): Int {
        // A cached value of 0 means not yet computed, so a real hash of 0 is computed again on
        // each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + code.hashCode()
            result = result * 37 + message.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are always printed, even at their defaults; only message passes through
        // sanitize.
        result += """code=$code"""
        result += """message=${sanitize(message)}"""
        return result.joinToString(prefix = "UpdateFeedbackError{", separator = ", ", postfix = "}")
    }

    /**
     * Each constant carries its wire number in value; CODE_INVALID (0) is the proto3 default, so
     * the adapter below never writes it.
     */
    public enum class Code(
        override val `value`: Int,
    ) : WireEnum {
        CODE_INVALID(0),
        CODE_GENERAL_ERROR(1),
        ;

        public companion object {
            /**
             * The adapter maps wire numbers through Code.fromValue and treats CODE_INVALID as the
             * default; a number with no constant raises EnumConstantNotFoundException during
             * decode.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
                Code::class,
                PROTO_3,
                Code.CODE_INVALID
            ) {
                public override fun fromValue(`value`: Int): Code? = Code.fromValue(`value`)
            }

            /**
             * Maps only 0 and 1; any other number, such as 2, gives null.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): Code? = when (value) {
                0 -> CODE_INVALID
                1 -> CODE_GENERAL_ERROR
                else -> null
            }
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<UpdateFeedbackError> = object :
            ProtoAdapter<UpdateFeedbackError>(
            FieldEncoding.LENGTH_DELIMITED, 
            UpdateFeedbackError::class, 
            "type.googleapis.com/customer.telvozo.http.v2.UpdateFeedbackError", 
            PROTO_3, 
            null, 
            "customer/telvozo/http/v2/http.proto"
        ) {
            public override fun encodedSize(`value`: UpdateFeedbackError): Int {
                var size = value.unknownFields.size
                // Example: CODE_GENERAL_ERROR adds 2 bytes (tag byte and varint 1) and message
                // "oops" adds 6 (tag, length, 4 bytes), for 8 in total with no unknown fields.
                if (value.code != UpdateFeedbackError.Code.CODE_INVALID) size +=
                        UpdateFeedbackError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.message)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: UpdateFeedbackError) {
                if (value.code != UpdateFeedbackError.Code.CODE_INVALID)
                        UpdateFeedbackError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: UpdateFeedbackError) {
                // Fields are written in reverse order because the writer fills from the end; the
                // result matches the forward encode: tag 1, tag 2, then unknown fields.
                writer.writeBytes(value.unknownFields)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                if (value.code != UpdateFeedbackError.Code.CODE_INVALID)
                        UpdateFeedbackError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
            }

            public override fun decode(reader: ProtoReader): UpdateFeedbackError {
                // Locals start at the defaults, so an absent tag leaves code at CODE_INVALID and
                // message empty.
                var code: Code = Code.CODE_INVALID
                var message: String = ""
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    // Example: a tag-1 value of 2 has no constant, so code keeps whatever it held
                    // and varint 2 under tag 1 goes into unknownFields, which a later encode
                    // writes back out.
                    1 -> try {
                        code = UpdateFeedbackError.Code.ADAPTER.decode(reader)
                        }
                        catch (e: EnumConstantNotFoundException) {
                            // Keep an unrecognised enum value as an unknown field
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                        }
                    2 -> message = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return UpdateFeedbackError(
                    code = code,
                    message = message,
                    unknownFields = unknownFields
                )
            }

            // Only unknown fields are dropped; code and message are kept as they are.
            public override fun redact(`value`: UpdateFeedbackError): UpdateFeedbackError =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed Java serialization version id.
         */
        private const val serialVersionUID: Long = 0L
    }
}
