/*
 * Carries an error result made of an enum code (tag 1) and a free-text message (tag 2), plus
 * preserved unknown fields, as an immutable Wire message. The nested Code enum maps wire integers
 * to constants, and the outer ADAPTER uses Code's adapter for tag 1. The zero constant
 * CODE_INVALID is the default and is never written, so a missing code decodes as CODE_INVALID,
 * just as an empty message is skipped. An integer with no matching constant is not lost: decode
 * moves it into unknownFields, and re-encoding restores it.
 */
package io.jallalio.protos.coupon.app.v2

import com.squareup.wire.internal.sanitize
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding.LENGTH_DELIMITED
import com.squareup.wire.FieldEncoding.VARINT
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

public class AssignCouponError(
  @field:WireField(
      tag = 1,
      adapter = "io.jallalio.protos.coupon.app.v2.AssignCouponError${'$'}Code#ADAPTER",
      schemaIndex = 0,
      label = OMIT_IDENTITY,
  )
  val code: Code = Code.CODE_INVALID,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
      label = OMIT_IDENTITY,
  )
  val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AssignCouponError, Nothing>(ADAPTER, unknownFields) {

    /**
     * Each constant's value is its protobuf number. fromValue below must list the same pairs,
     * because EnumAdapter decodes through it.
     */
    public enum class Code(
        override val value: Int,
    ) : WireEnum {
        CODE_INVALID(0),
        CODE_GENERAL_ERROR(1),
        CODE_COUPON_CODE_INVALID(2),
        CODE_COUPON_ASSIGNMENT_LIMIT_REACHED(3),
        CODE_COUPON_EXPIRED(4),
        CODE_COUPON_ALREADY_ASSIGNED_TO_OTHER(5),
        CODE_COUPON_ALREADY_ASSIGNED_TO_CUSTOMER(6),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(Code::class, PROTO_3, CODE_INVALID) {
                override fun fromValue(value: Int): AssignCouponError.Code? = AssignCouponError.Code.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): AssignCouponError.Code? = when (value) {
                0 -> CODE_INVALID
                1 -> CODE_GENERAL_ERROR
                2 -> CODE_COUPON_CODE_INVALID
                3 -> CODE_COUPON_ASSIGNMENT_LIMIT_REACHED
                4 -> CODE_COUPON_EXPIRED
                5 -> CODE_COUPON_ALREADY_ASSIGNED_TO_OTHER
                6 -> CODE_COUPON_ALREADY_ASSIGNED_TO_CUSTOMER
                else -> null
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AssignCouponError) return false
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Enum hashCode comes from java.lang.Enum and is identity-based, so this hash is
            // stable only within one running process.
            result = result * 37 + code.hashCode()
            result = result * 37 + message.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The enum is printed by its constant name without sanitizing, while message goes through
        // sanitize.
        result += """code=$code"""
        result += """message=${sanitize(message)}"""
        return result.joinToString(prefix = "AssignCouponError{", separator = ", ", postfix = "}")
    }

    /**
     * @suppress
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        code: Code = this.code,
        message: String = this.message,
        unknownFields: ByteString = this.unknownFields,
    ): AssignCouponError = AssignCouponError(code, message, unknownFields)

    public companion object {
    	@JvmField
        public val ADAPTER: ProtoAdapter<AssignCouponError> = object : ProtoAdapter<AssignCouponError>(
            LENGTH_DELIMITED, 
            AssignCouponError::class, 
            "type.googleapis.com/coupon.app.v2.AssignCouponError", 
            PROTO_3, 
            null, 
            "coupon/app/v2/app.proto"
        ) {
            override fun encodedSize(value: AssignCouponError): Int {
                var size = value.unknownFields.size
                // The check is against CODE_INVALID, the identity value that proto3 omits, in the
                // same way the string check is against an empty string.
                if (value.code != AssignCouponError.Code.CODE_INVALID) size += AssignCouponError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AssignCouponError) {
                if (value.code != AssignCouponError.Code.CODE_INVALID) AssignCouponError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: AssignCouponError) {
                writer.writeBytes(value.unknownFields)
                // The message is written before the code because the reverse writer prepends; the
                // bytes come out as tag 1, tag 2, then unknown fields.
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                if (value.code != AssignCouponError.Code.CODE_INVALID) AssignCouponError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
            }

            override fun decode(reader: ProtoReader): AssignCouponError {
                var code: AssignCouponError.Code = AssignCouponError.Code.CODE_INVALID
                var message: String = ""
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Example: a peer sends code 9. The adapter throws, and the catch records
                        // tag 1 with varint 9 as an unknown field. code stays CODE_INVALID, and
                        // because CODE_INVALID is skipped on encode, the stored 9 is what gets
                        // written back.
                        1 -> try {
                            code = AssignCouponError.Code.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, VARINT, e.value.toLong())
                        }
                        2 -> message = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AssignCouponError(
                    code = code,
                    message = message,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction clears only unknown fields, which also discards any unrecognised code
            // number that decode kept there.
            override fun redact(value: AssignCouponError): AssignCouponError = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
