/*
 * Pairs an enum code with a free-text message as a two-field proto3 message, code at tag 1 and
 * message at tag 2, and converts it to and from protobuf bytes. The nested Code enum maps wire
 * integers to constants through fromValue. Its EnumAdapter relies on fromValue and throws for
 * integers with no constant. The outer ADAPTER omits each field that holds its default,
 * CODE_INVALID or the empty string. On decode it turns an unrecognized code number into an unknown
 * field instead of failing, so the number survives re-encoding while code keeps its previous
 * value.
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
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Both fields default to their zero values, which are exactly the values the adapter leaves off
 * the wire, so a default instance encodes to only its unknown fields.
 */
class GetPackageOfferError(
    @field:WireField(
        adapter = "io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetPackageOfferError${'$'}Code#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1,
    )
    val code: Code = Code.CODE_INVALID,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2,
    )
    val message: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPackageOfferError, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError; hidden from Kotlin, where copy replaces it.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        code: Code = this.code,
        message: kotlin.String = this.message,
        unknownFields: ByteString = this.unknownFields,
    ): GetPackageOfferError = GetPackageOfferError(code, message, unknownFields)

    /**
     * unknownFields are compared first, so a message that kept an unrecognized code number is not
     * equal to one that did not, even if code and message match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetPackageOfferError) return false
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    /**
     * Memoized in the inherited hashCode field with 0 as the unset marker. The fields are folded
     * in declaration order with multiplier 37, after the unknown fields.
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
        result += """code=$code"""
        result += """message=${sanitize(message)}"""
        return result.joinToString(prefix = "GetPackageOfferError{", separator = ", ", postfix = "}")
    }

    /**
     * Each constant carries its protobuf integer in value; 0 is the proto3 default, so
     * CODE_INVALID is what a message without tag 1 decodes to.
     */
    public enum class Code(
        override val `value`: Int,
    ) : WireEnum {
        CODE_INVALID(0),
        CODE_PACKAGE_TYPE_ID_UNKNOWN(1),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>
                    (Code::class,Syntax.PROTO_3, CODE_INVALID) {
                // Returning null from fromValue makes the base EnumAdapter throw
                // EnumConstantNotFoundException, which decode catches.
                override fun fromValue(value: Int): Code? = Code.fromValue(value)
            }

            /**
             * Maps only 0 and 1; every other integer, including negatives, yields null.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): Code? = when (value) {
                0 -> CODE_INVALID
                1 -> CODE_PACKAGE_TYPE_ID_UNKNOWN
                else -> null
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<GetPackageOfferError> = object :
                ProtoAdapter<GetPackageOfferError>(
          FieldEncoding.LENGTH_DELIMITED,
          GetPackageOfferError::class,
          "type.googleapis.com/paymentpassenger.zenvomex.http.app.v2.GetPackageOfferError",
          Syntax.PROTO_3,
          null,
          "paymentpassenger/zenvomex/http/app/v2/http.proto"
        ) {
            override fun encodedSize(`value`: GetPackageOfferError): Int {
                var size = value.unknownFields.size
                // Example: code CODE_PACKAGE_TYPE_ID_UNKNOWN and message "no" with no unknown
                // fields. Tag 1 takes 1 key byte and 1 varint byte, and tag 2 takes 1 key, 1
                // length and 2 data bytes, for a total of 6.
                if (value.code != GetPackageOfferError.Code.CODE_INVALID) size += GetPackageOfferError.Code.ADAPTER.encodedSizeWithTag(1,
                        value.code)
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.message)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetPackageOfferError) {
                if (value.code != GetPackageOfferError.Code.CODE_INVALID) GetPackageOfferError.Code.ADAPTER.encodeWithTag(writer, 1,
                        value.code)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.message)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so writing unknown fields, then message, then code
            // yields code, message and unknown fields in that order, as the forward encode does.
            override fun encode(writer: ReverseProtoWriter, `value`: GetPackageOfferError) {
                writer.writeBytes(value.unknownFields)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.message)
                if (value.code != GetPackageOfferError.Code.CODE_INVALID) GetPackageOfferError.Code.ADAPTER.encodeWithTag(writer, 1,
                        value.code)
            }

            override fun decode(reader: ProtoReader): GetPackageOfferError {
                var code: GetPackageOfferError.Code = GetPackageOfferError.Code.CODE_INVALID
                var message: kotlin.String = ""
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                    // Example: a tag 1 carrying 7 leaves code at its earlier value and stores
                    // varint 7 under tag 1 among the unknown fields. If tag 1 appears twice, the
                    // last recognized value wins.
                    1 -> try {
                        code = GetPackageOfferError.Code.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        // Unrecognized enum values are kept as unknown fields.
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                    }
                    2 -> message = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return GetPackageOfferError(
                  code = code,
                  message = message,
                  unknownFields = unknownFields
                          )
            }

            // Keeps code and message and clears only the unknown fields, which also drops any
            // preserved unrecognized code number.
            override fun redact(`value`: GetPackageOfferError): GetPackageOfferError = value.copy(
                        unknownFields = ByteString.EMPTY)
                    }

        }
    }
