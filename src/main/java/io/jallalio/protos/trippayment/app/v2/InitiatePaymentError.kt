/*
 * Defines a proto3 error message made of a Code enum and a text message, with an adapter for each.
 * CODE_INVALID, numbered 0, is the default code; encode never writes it, and decode yields it when
 * tag 1 is missing. During decode, an enum number that fromValue does not recognise is stored as
 * an unknown varint field rather than making decode fail. The message adapter delegates tag 1 to
 * Code.ADAPTER and tag 2 to the string adapter.
 */
package io.jallalio.protos.trippayment.app.v2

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


import okio.ByteString

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Both fields use OMIT_IDENTITY, so CODE_INVALID and an empty message are never written and come
 * back as those same defaults when absent.
 */
class InitiatePaymentError(
    @field:WireField(
        adapter = "io.jallalio.protos.trippayment.app.v2.InitiatePaymentError${'$'}Code#ADAPTER",
        tag = 1,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val code: InitiatePaymentError.Code = InitiatePaymentError.Code.CODE_INVALID,

    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 2,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val message: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InitiatePaymentError, Nothing>(ADAPTER, unknownFields)
{
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Parameters default to the current values, so copy(message = "x") keeps code and
     * unknownFields.
     */
    fun copy(
        code: InitiatePaymentError.Code = this.code,
        message: String = this.message,
        unknownFields: ByteString = this.unknownFields
    ): InitiatePaymentError = InitiatePaymentError(code, message, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InitiatePaymentError) return false
        // unknownFields are compared too, so a message that carries an unrecognised code number
        // differs from one that does not.
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed once and cached, with 0 meaning not yet computed, using the same 37-based
        // mixing as the other messages.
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
        result += """code=$code"""
        // Only the free-text message is sanitized; code prints as the enum constant's name.
        result += """message=${sanitize(message)}"""
        return result.joinToString(prefix="InitiatePaymentError{", separator=", ", postfix="}")
    }

    /**
     * value is the number written on the wire for each constant.
     */
    enum class Code(
        override val value: Int
    ) : WireEnum {
        CODE_INVALID(0),

        CODE_INVALID_REQUEST(1);

        companion object {
            /**
             * CODE_INVALID is passed as the identity value, the one that proto3 leaves out when
             * encoding.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<InitiatePaymentError.Code> = object :
                    EnumAdapter<InitiatePaymentError.Code>(
                InitiatePaymentError.Code::class,
                Syntax.PROTO_3,
                CODE_INVALID
            ) {
                override fun fromValue(value: Int): InitiatePaymentError.Code? =
                        InitiatePaymentError.Code.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): InitiatePaymentError.Code? = when (value) {
                0 -> CODE_INVALID
                1 -> CODE_INVALID_REQUEST
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InitiatePaymentError> = object :
                ProtoAdapter<InitiatePaymentError>(
            FieldEncoding.LENGTH_DELIMITED,
            InitiatePaymentError::class,
            "type.googleapis.com/trippayment.app.v2.InitiatePaymentError",
            Syntax.PROTO_3,
            null,
            "trippayment/app/v2/initiate_payment.proto"
        ) {
            override fun encodedSize(value: InitiatePaymentError): Int {
                var size = value.unknownFields.size
                // The skip condition matches both encode methods, so the computed size equals the
                // bytes written.
                if (value.code != InitiatePaymentError.Code.CODE_INVALID) size +=
                        InitiatePaymentError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
                if (value.message != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                return size
            }

            override fun encode(writer: ProtoWriter, value: InitiatePaymentError) {
                if (value.code != InitiatePaymentError.Code.CODE_INVALID)
                        InitiatePaymentError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                writer.writeBytes(value.unknownFields)
            }

            // Written in reverse because the writer fills its buffer from the end: unknownFields
            // first, then tag 2, then tag 1.
            override fun encode(writer: ReverseProtoWriter, value: InitiatePaymentError) {
                writer.writeBytes(value.unknownFields)
                if (value.message != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                if (value.code != InitiatePaymentError.Code.CODE_INVALID)
                        InitiatePaymentError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
            }

            override fun decode(reader: ProtoReader): InitiatePaymentError {
                var code: InitiatePaymentError.Code = InitiatePaymentError.Code.CODE_INVALID
                var message: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If the number has no constant, for example 7, code stays CODE_INVALID
                        // and 7 is stored under tag 1 as a varint in unknownFields, so a later
                        // encode writes it back unchanged.
                        1 -> try {
                            code = InitiatePaymentError.Code.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> message = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InitiatePaymentError(
                    code = code,
                    message = message,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are dropped; code and message are kept as they are, which also
            // discards any unrecognised code number held there.
            override fun redact(value: InitiatePaymentError): InitiatePaymentError =
                    value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
