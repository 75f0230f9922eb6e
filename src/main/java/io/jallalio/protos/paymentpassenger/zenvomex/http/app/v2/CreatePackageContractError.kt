/*
 * Holds a proto3 error message that pairs a Code enum with a free-text message, along with the
 * enum's number lookup, its EnumAdapter, and a companion ProtoAdapter for sizing, encoding,
 * decoding and redaction. CODE_INVALID (0) is the default code and is never written, in the same
 * way that an empty message string is skipped. A code number the enum does not list does not make
 * decoding fail. Instead, the raw varint is kept in unknownFields so re-encoding writes it back,
 * while code keeps its prior value.
 */
package io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2

import com.squareup.wire.internal.sanitize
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
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class CreatePackageContractError(
    @field:WireField(
        tag = 1,
        adapter = "io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.CreatePackageContractError${'$'}Code#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val code: Code = Code.CODE_INVALID,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val message: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreatePackageContractError, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreatePackageContractError) return false
        // Comparing unknownFields means two errors that carry different unrecognized code numbers
        // are unequal, even though both have the same code here.
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached 0 means "not yet computed", so a true hash of 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + code.hashCode()
            result = result * 37 + message.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """code=$code"""
        result += """message=${sanitize(message)}"""
        return result.joinToString(prefix = "CreatePackageContractError{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Every call throws, so use copy to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    /**
     * Omitted arguments keep this instance's values.
     */
    fun copy(
        code: Code = this.code,
        message: String = this.message,
        unknownFields: ByteString = this.unknownFields,
    ): CreatePackageContractError = CreatePackageContractError(code, message, unknownFields)

    /**
     * Each constant's value is the number written on the wire for it.
     */
    enum class Code(
        override val `value`: Int,
    ) : WireEnum {
        CODE_INVALID(0),
        CODE_GENERAL_ERROR(1),
        CODE_PACKAGE_CONTRACT_PRESENT(2),
        CODE_PACKAGE_TYPE_ID_UNKNOWN(3),
        CODE_PENDING_PACKAGE_PAYMENT_PRESENT(4),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
                Code::class, 
                PROTO_3, 
                CODE_INVALID
            ) {
                // A null result from this lookup makes the adapter's decode throw
                // EnumConstantNotFoundException, which the message decoder below catches.
                override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): Code? = when (value) {
                0 -> CODE_INVALID
                1 -> CODE_GENERAL_ERROR
                2 -> CODE_PACKAGE_CONTRACT_PRESENT
                3 -> CODE_PACKAGE_TYPE_ID_UNKNOWN
                4 -> CODE_PENDING_PACKAGE_PAYMENT_PRESENT
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CreatePackageContractError> = object : ProtoAdapter<CreatePackageContractError>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreatePackageContractError::class, 
            "type.googleapis.com/paymentpassenger.zenvomex.http.app.v2.CreatePackageContractError", 
            PROTO_3, 
            null, 
            "paymentpassenger/zenvomex/http/app/v2/http.proto"
        ) {
            override fun encodedSize(value: CreatePackageContractError): Int {
                var size = value.unknownFields.size
                // For example, CODE_PACKAGE_TYPE_ID_UNKNOWN (3) adds 2 bytes: one tag byte and one
                // varint byte. CODE_INVALID adds nothing, and this must match the condition in
                // both encoders.
                if (value.code != CreatePackageContractError.Code.CODE_INVALID) size +=
                    CreatePackageContractError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CreatePackageContractError) {
                if (value.code != CreatePackageContractError.Code.CODE_INVALID)
                  CreatePackageContractError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CreatePackageContractError) {
                // Writing in reverse tag order, with unknown fields first, gives the reverse
                // writer the same final bytes as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                if (value.code != CreatePackageContractError.Code.CODE_INVALID)
                  CreatePackageContractError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
            }

            override fun decode(reader: ProtoReader): CreatePackageContractError {
                var code: CreatePackageContractError.Code = CreatePackageContractError.Code.CODE_INVALID
                var message: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 repeats, the last listed code wins. An unlisted number does not
                        // reset code, which keeps any earlier valid value or the CODE_INVALID
                        // default.
                        1 -> try {
                            code = CreatePackageContractError.Code.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The unknown number is kept as a varint on tag 1, so a value of 9
                            // stays in unknownFields and is re-emitted when encoding.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                        }
                        2 -> message = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreatePackageContractError(
                    code = code,
                    message = message,
                    unknownFields = unknownFields
                )
            }

            // Both code and message are kept, but clearing unknownFields also drops any
            // unrecognized code numbers kept during decode.
            override fun redact(value: CreatePackageContractError): CreatePackageContractError = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
