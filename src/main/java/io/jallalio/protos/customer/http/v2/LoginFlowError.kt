/*
 * Defines a proto3 message that carries an error code and a text message, along with the Wire
 * adapter that converts it to protobuf bytes and back. Code maps each wire integer to an enum
 * constant, and its adapter handles field 1 when the outer ADAPTER decodes. The outer ADAPTER's
 * encodedSize, encode and decode handle fields 1 and 2 and keep every other tag in unknownFields.
 * Instances are immutable: copy builds new ones, and equals, hashCode and toString cover code,
 * message and unknownFields.
 */
package io.jallalio.protos.customer.http.v2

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

/**
 * Both fields default to their proto3 zero values, CODE_INVALID and the empty string. These are
 * also the values the adapter leaves off the wire, so a decoded message that lacked a field equals
 * one built with the default.
 */
class LoginFlowError(
    @field:WireField(adapter = "io.jallalio.protos.customer.http.v2.LoginFlowError${'$'}Code#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val code: Code = Code.CODE_INVALID,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val message: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LoginFlowError, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each constant's integer is its wire number, and fromValue must list the same pairs. A number
     * added here without a matching branch there would fail enum lookup and be kept only as an
     * unknown field.
     */
    enum class Code(override val value: Int) : WireEnum {
        /**
         * Value 0 is the identity value: a code of CODE_INVALID is never written, and decode
         * yields it when tag 1 is absent.
         */
        CODE_INVALID(0),

        CODE_GENERAL_ERROR(1),

        CODE_INVALID_EMAIL_FORMAT(2),

        CODE_INVALID_NAME_FORMAT(3),

        CODE_CONFLICT(4),

        CODE_INVALID_EMAIL_MX(5),

        CODE_INVALID_EMAIL_TRANSIENT_BOUNCE(6),

        CODE_INVALID_EMAIL_PERMANENT_BOUNCE(7),

        CODE_INVALID_EMAIL_LIMIT(8),

        CODE_INVALID_VERIFICATION_CODE(9),

        CODE_VERIFICATION_REQUEST_LIMIT(10),

        CODE_EMAIL_ALREADY_VERIFIED(11),

        CODE_UNKNOWN_DEVICE(12),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
                Code::class,
                Syntax.PROTO_3,
                CODE_INVALID
            ) {
                // Delegates to fromValue; a null result makes decoding throw
                // EnumConstantNotFoundException, which the message decoder catches.
                override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): Code? = when (value) {
                0 -> CODE_INVALID
                1 -> CODE_GENERAL_ERROR
                2 -> CODE_INVALID_EMAIL_FORMAT
                3 -> CODE_INVALID_NAME_FORMAT
                4 -> CODE_CONFLICT
                5 -> CODE_INVALID_EMAIL_MX
                6 -> CODE_INVALID_EMAIL_TRANSIENT_BOUNCE
                7 -> CODE_INVALID_EMAIL_PERMANENT_BOUNCE
                8 -> CODE_INVALID_EMAIL_LIMIT
                9 -> CODE_INVALID_VERIFICATION_CODE
                10 -> CODE_VERIFICATION_REQUEST_LIMIT
                11 -> CODE_EMAIL_ALREADY_VERIFIED
                12 -> CODE_UNKNOWN_DEVICE
                else -> null
            }
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, because this message has no builder; callers use the constructor or copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LoginFlowError) return false
        // Two messages that differ only in unrecognised tags compare unequal, because
        // unknownFields takes part in equality.
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // The cache lives in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that really comes out as 0 is recomputed on every call.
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
        result += """message=${sanitize(message)}"""
        return result.joinToString(prefix = "LoginFlowError{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance; any argument not given keeps this object's value, including its
     * unknown fields.
     */
    fun copy(
        code: Code = this.code,
        message: String = this.message,
        unknownFields: ByteString = this.unknownFields,
    ): LoginFlowError = LoginFlowError(code, message, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LoginFlowError> = object : ProtoAdapter<LoginFlowError>(
            FieldEncoding.LENGTH_DELIMITED, 
            LoginFlowError::class, 
            "type.googleapis.com/customer.http.v2.LoginFlowError", 
            Syntax.PROTO_3, 
            null, 
            "customer/http/v2/customer.proto"
        ) {
            // Counts only fields that differ from their defaults. For example, CODE_CONFLICT costs
            // one tag byte plus one varint byte (2), and message "abc" costs a tag byte, a length
            // byte and 3 bytes (5). With no unknown fields, the total is 7.
            override fun encodedSize(`value`: LoginFlowError): Int {
                var size = value.unknownFields.size
                if (value.code != LoginFlowError.Code.CODE_INVALID) size += LoginFlowError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: LoginFlowError) {
                if (value.code != LoginFlowError.Code.CODE_INVALID) LoginFlowError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                // Unknown fields are written after the known ones, so re-encoding a decoded
                // message keeps the tags it did not recognise.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: LoginFlowError) {
                // ReverseProtoWriter fills its output from the end, so these steps run in the
                // opposite order to the forward encode to produce the same bytes.
                writer.writeBytes(value.unknownFields)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                if (value.code != LoginFlowError.Code.CODE_INVALID) LoginFlowError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
            }

            override fun decode(reader: ProtoReader): LoginFlowError {
                var code: LoginFlowError.Code = LoginFlowError.Code.CODE_INVALID
                var message: String = ""
                // forEachTag reads tags until the message ends and returns the bytes gathered for
                // the tags handled as unknown.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            code = LoginFlowError.Code.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown varint fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If a tag repeats, the later value overwrites the earlier one, for both
                        // code and message.
                        2 -> message = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LoginFlowError(
                    code = code,
                    message = message,
                    unknownFields = unknownFields
                )
            }

            // Drops only unknownFields; code and message are returned unchanged.
            override fun redact(`value`: LoginFlowError): LoginFlowError = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
