/*
 * Holds a proto3 error reply made of an enum code and a text message, together with the Wire
 * ProtoAdapter that sizes, encodes, decodes and redacts it. A field equal to its default
 * (CODE_INVALID or the empty string) is left off the wire and comes back as that default on
 * decode, so a default instance encodes to nothing but its unknown fields. Unrecognised tags and
 * unknown enum numbers are kept in unknownFields and written back after the known fields, so they
 * survive a decode and re-encode. The nested Code enum has its own adapter, which maps wire
 * numbers through fromValue.
 */
package io.jallalio.protos.coupon.app.v2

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

@Deprecated(
  message = "CalculateReductionError is deprecated",
)
/**
 * The parameter defaults are the proto3 zero values, which the adapter treats as absent.
 */
public class CalculateReductionError(
  code: Code = Code.CODE_INVALID,
  message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CalculateReductionError, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.coupon.app.v2.CalculateReductionError${'$'}Code#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @Deprecated(
    message = "code is deprecated",
  )
  public val code: Code = code

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @Deprecated(
    message = "message is deprecated",
  )
  public val message: String = message

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, because Kotlin callers build changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): CalculateReductionError = CalculateReductionError(code, message, unknownFields)

  /**
   * Preserved unknown bytes take part in equality, so two messages with the same code and message
   * but different unknown fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CalculateReductionError) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means it has not been computed yet, so a hash
    // that really works out to 0 is recomputed on every call. The cache stays valid because every
    // field is a val.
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
    return result.joinToString(prefix = "CalculateReductionError{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Code is deprecated",
  )
  /**
   * Each constant carries its wire number, and 0 is the proto3 default.
   */
  public enum class Code(
    override val `value`: Int,
  ) : WireEnum {
    CODE_INVALID(0),
    CODE_GENERAL_ERROR(1),
    CODE_COUPON_NOT_FOUND(2),
    CODE_COUPON_NOT_VALID_YET(3),
    CODE_COUPON_NOT_VALID_ANYMORE(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class,
        PROTO_3,
        CODE_INVALID
      ) {
        // This delegates to the companion fromValue, so the adapter and Java callers share one
        // mapping.
        override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = when (value) {
        0 -> CODE_INVALID
        1 -> CODE_GENERAL_ERROR
        2 -> CODE_COUPON_NOT_FOUND
        3 -> CODE_COUPON_NOT_VALID_YET
        4 -> CODE_COUPON_NOT_VALID_ANYMORE
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CalculateReductionError> = object :
        ProtoAdapter<CalculateReductionError>(
      FieldEncoding.LENGTH_DELIMITED, 
      CalculateReductionError::class, 
      "type.googleapis.com/coupon.app.v2.CalculateReductionError", 
      PROTO_3, 
      null, 
      "coupon/app/v2/app.proto"
    ) {
      override fun encodedSize(`value`: CalculateReductionError): Int {
        var size = value.unknownFields.size
        // These skip rules must match encode, or a length prefix computed from this size would be
        // wrong. For example, CODE_COUPON_NOT_FOUND costs one tag byte plus a one-byte varint 2,
        // which is 2 bytes.
        if (value.code != CalculateReductionError.Code.CODE_INVALID) size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CalculateReductionError) {
        // Known fields go out in tag order, followed by the preserved unknown bytes.
        if (value.code != CalculateReductionError.Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so the steps run in reverse to give the
      // same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CalculateReductionError) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != CalculateReductionError.Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): CalculateReductionError {
        // These are preset to the defaults, so a field missing from the input keeps its default.
        var code: CalculateReductionError.Code = CalculateReductionError.Code.CODE_INVALID
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> try {
              code = Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unknown number, for example 7, is kept as a varint unknown field under tag 1,
              // and code keeps its earlier value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CalculateReductionError(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes and keeps code and message unchanged.
      override fun redact(`value`: CalculateReductionError): CalculateReductionError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
