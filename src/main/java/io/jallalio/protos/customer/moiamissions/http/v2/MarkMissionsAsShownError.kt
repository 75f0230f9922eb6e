/*
 * Defines a proto3 error message that pairs an enum code with a text message, plus the Wire
 * adapter that sizes, writes, reads and redacts it. Instances are immutable, and copy builds
 * changed ones. Equality and the cached hash cover both fields and any unknown field bytes kept
 * from decoding. The encoders skip a field left at its default (CODE_INVALID or empty text), and
 * decode restores those defaults when a tag is absent. The nested Code enum has its own adapter,
 * which the message adapter uses for tag 1.
 */
package io.jallalio.protos.customer.moiamissions.http.v2

import com.squareup.wire.internal.sanitize
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField


import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import okio.ByteString

/**
 * Error message carrying a [Code] and a text message.
 */
class MarkMissionsAsShownError(
    @field:WireField(
        tag = 1,
        adapter = "io.jallalio.protos.customer.moiamissions.http.v2.MarkMissionsAsShownError${'$'}Code#ADAPTER",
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
) : Message<MarkMissionsAsShownError, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError. The HIDDEN deprecation keeps it out of Kotlin callers, so
     * changes go through copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Retained unknown bytes take part, so two instances with equal fields but different unknown
     * bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MarkMissionsAsShownError) return false
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    /**
     * The hash is stored in the inherited hashCode field, and zero there means not computed yet. A
     * hash that happens to be zero is therefore recomputed on each call, but the result stays the
     * same.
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

    /**
     * Both fields are always listed, even at their defaults.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """code=$code"""
        result += """message=${sanitize(message)}"""
        return result.joinToString(prefix = "MarkMissionsAsShownError{", separator = ", ", postfix =
                "}")
    }

    public fun copy(code: Code = this.code, message: String = this.message, unknownFields: ByteString
            = this.unknownFields): MarkMissionsAsShownError = MarkMissionsAsShownError(code, message,
            unknownFields)

    /**
     * Each constant carries its wire number. fromValue maps numbers back and returns null for
     * anything other than 0 or 1.
     */
    public enum class Code(
        override val `value`: Int,
    ) : WireEnum {
        CODE_INVALID(0),
        CODE_GENERAL_ERROR(1),
        ;

        public companion object {
            /**
             * CODE_INVALID is the identity value. fromValue delegates to Code.fromValue, so an
             * unmapped number reaches decode as EnumConstantNotFoundException.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
                Code::class,
                Syntax.PROTO_3,
                CODE_INVALID
            ) {
                override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
            }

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
        public val ADAPTER: ProtoAdapter<MarkMissionsAsShownError> = object : ProtoAdapter<MarkMissionsAsShownError>(
            FieldEncoding.LENGTH_DELIMITED, 
            MarkMissionsAsShownError::class, 
            "type.googleapis.com/customer.moiamissions.http.v2.MarkMissionsAsShownError", 
            Syntax.PROTO_3, 
            null, 
            "customer/moiamissions/http/v2/http.proto"
        ) {
            // Adds only the fields that encode actually writes. For example, CODE_GENERAL_ERROR
            // with empty text and no unknown bytes gives 2: one key byte for tag 1 plus one varint
            // byte for the value 1.
            override fun encodedSize(`value`: MarkMissionsAsShownError): Int {
                var size = value.unknownFields.size
                if (value.code != Code.CODE_INVALID) size += Code.ADAPTER.encodedSizeWithTag(1,
                        value.code)
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.message)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: MarkMissionsAsShownError) {
                if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1,
                        value.code)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer back to front. The steps therefore run in the
            // opposite order to the forward encode, so both produce the same byte layout.
            override fun encode(writer: ReverseProtoWriter, `value`: MarkMissionsAsShownError) {
                writer.writeBytes(value.unknownFields)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1,
                        value.code)
            }

            // Both fields start at their defaults, so a missing tag leaves the default. A repeated
            // tag overwrites the earlier one, so the last one read wins.
            override fun decode(reader: ProtoReader): MarkMissionsAsShownError {
                var code = Code.CODE_INVALID
                var message = ""
                val token = reader.beginMessage()
                loop@ while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break@loop
                        1 -> try {
                            code = Code.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // A code number outside 0 and 1 does not fail the decode. It is kept
                            // as a varint unknown field, and code keeps its prior value, so
                            // re-encoding writes the number back.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                        }
                        2 -> message = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return MarkMissionsAsShownError(
                    code = code,
                    message = message,
                    unknownFields = unknownFields,
                )
            }

            // Only the unknown bytes are dropped. Neither field is marked redacted, so code and
            // message are kept.
            override fun redact(`value`: MarkMissionsAsShownError): MarkMissionsAsShownError =
                    value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
