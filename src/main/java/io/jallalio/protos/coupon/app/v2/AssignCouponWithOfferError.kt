/*
 * Proto3 Wire message for a failed attempt to assign a coupon with an offer. It holds an error
 * code and a message text. Fields equal to their defaults (CODE_INVALID, empty string) are left
 * off the wire. Unknown tags and unrecognised enum numbers are kept in unknownFields, so
 * re-encoding writes them back. The hash is cached once computed.
 */
package io.jallalio.protos.coupon.app.v2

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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Both fields default to their proto3 zero values, so a decoded message missing either field
 * equals one built without it.
 */
public class AssignCouponWithOfferError(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.coupon.app.v2.AssignCouponWithOfferError${'$'}Code#ADAPTER",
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
) : Message<AssignCouponWithOfferError, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; use copy to change a value.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AssignCouponWithOfferError) return false
    // Retained unknown bytes count toward equality, so matching code and message alone are not
    // enough.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty, so a hash that really computes to zero is recomputed on every
    // call.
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
    result += """code=$code"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix =
        "AssignCouponWithOfferError{", separator = ", ", postfix = "}")
  }

  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): AssignCouponWithOfferError = AssignCouponWithOfferError(code, message, unknownFields)

  public enum class Code(
    override val `value`: Int,
  ) : WireEnum {
    // Zero is the default and is never encoded, so a missing code decodes as CODE_INVALID.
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
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class,
        PROTO_3,
        CODE_INVALID
      ) {
        public override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = when (value) {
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

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AssignCouponWithOfferError> = object :
        ProtoAdapter<AssignCouponWithOfferError>(
      FieldEncoding.LENGTH_DELIMITED, 
      AssignCouponWithOfferError::class, 
      "type.googleapis.com/coupon.app.v2.AssignCouponWithOfferError", 
      PROTO_3, 
      null, 
      "coupon/app/v2/app.proto"
    ) {
      public override fun encodedSize(`value`: AssignCouponWithOfferError): Int {
        var size = value.unknownFields.size
        // Example: CODE_COUPON_EXPIRED with an empty message adds two bytes, one for the tag and
        // one for the value 4. The empty message adds nothing.
        if (value.code != AssignCouponWithOfferError.Code.CODE_INVALID) size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AssignCouponWithOfferError): Unit {
        if (value.code != AssignCouponWithOfferError.Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: AssignCouponWithOfferError):
          Unit {
        // The reverse writer fills from the end, so writing the fields in the opposite order to
        // encode above produces the same bytes: tag 1, then tag 2, then the unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != AssignCouponWithOfferError.Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      public override fun decode(reader: ProtoReader): AssignCouponWithOfferError {
        var code: Code = AssignCouponWithOfferError.Code.CODE_INVALID
        var message: String = ""
        // The bytes of every tag routed to readUnknownField or addUnknownField are collected and
        // returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              code = Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unknown code number, for example 9, is kept as a varint unknown field, and code
              // stays CODE_INVALID.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AssignCouponWithOfferError(code, message, unknownFields)
      }

      // Redaction only drops unknownFields and keeps code and message unchanged.
      public override fun redact(`value`: AssignCouponWithOfferError): AssignCouponWithOfferError =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
