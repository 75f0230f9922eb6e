/*
 * Defines the error reply for fetching payment methods: a code from a closed set plus a free-text
 * message, with a Wire ProtoAdapter that turns it into protobuf bytes and back. Fields left at
 * their defaults (CODE_INVALID and an empty message) are never written, so a default instance
 * encodes only its unknown fields. Decoding keeps unrecognised tags, and code numbers outside the
 * enum, in unknownFields. Encode writes those bytes back out, so they survive a round trip.
 * equals, hashCode and toString all work from the same two fields plus the unknown bytes.
 */
package io.jallalio.protos.pspgateway.paymentmethods.app.v1beta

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
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Both fields use OMIT_IDENTITY: a code of CODE_INVALID or an empty message counts as unset and is
 * left out of the encoding, so after decoding an unset field and one set to its default cannot be
 * told apart.
 */
class GetPaymentMethodsError(
  @field:WireField(
    adapter = "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.GetPaymentMethodsError${'$'}Code#ADAPTER",
    schemaIndex = 0,
    tag = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val code: Code = Code.CODE_INVALID,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    tag = 2,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPaymentMethodsError, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers; any call that still reaches it, such as one from Java, fails with
   * AssertionError because no builder exists here.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance; omitted arguments keep this instance's values, including its unknown
   * bytes.
   */
  public fun copy(code: Code = this.code, message: String = this.message, unknownFields: ByteString
      = this.unknownFields): GetPaymentMethodsError = GetPaymentMethodsError(code, message, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPaymentMethodsError) return false
    // Unknown bytes take part in equality, so two errors with the same code and message but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the Message base field, where 0 means not yet computed, so a hash that
    // really works out to 0 is recomputed on every call.
    var result = super.hashCode ?: 0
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
    // Both fields are printed even at their defaults; only the message text goes through sanitize.
    return result.joinToString(prefix = "GetPaymentMethodsError{", separator = ", ", postfix = "}")
  }

  public enum class Code(
    override val `value`: Int,
  ) : WireEnum {
    CODE_INVALID(0),
    CODE_GENERAL_ERROR(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class,
        Syntax.PROTO_3,
        CODE_INVALID
      ) {
        // Delegates to fromValue; a null result for an unlisted number is what makes decoding
        // throw EnumConstantNotFoundException, which is caught at tag 1 in decode below.
        public override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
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
    public val ADAPTER: ProtoAdapter<GetPaymentMethodsError> = object :
        ProtoAdapter<GetPaymentMethodsError>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPaymentMethodsError::class, 
      "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.GetPaymentMethodsError", 
      Syntax.PROTO_3, 
      null, 
      "pspgateway/paymentmethods/app/v1beta/app.proto"
    ) {
      public override fun encodedSize(`value`: GetPaymentMethodsError): Int {
        var size = value.unknownFields.size
        // Example: code CODE_GENERAL_ERROR adds 2 bytes (one key byte for tag 1, one varint byte
        // for 1), and a message "abc" adds 5 (key byte, length byte 3, then three bytes).
        if (value.code != Code.CODE_INVALID) size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetPaymentMethodsError) {
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in reverse with unknown
      // bytes first; the result matches the forward encode, which gives tag 1, tag 2, then unknown
      // fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetPaymentMethodsError) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      public override fun decode(reader: ProtoReader): GetPaymentMethodsError {
        var code: Code = Code.CODE_INVALID
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              code = Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unlisted code number, e.g. 5, leaves code at CODE_INVALID and is stored as an
              // unknown varint under tag 1, so it is written out again on encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPaymentMethodsError(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; code and message are kept unchanged.
      public override fun redact(`value`: GetPaymentMethodsError): GetPaymentMethodsError =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
