/*
 * Represents an error reply made of a numeric Code and a text message as a proto3 message,
 * converted to and from protobuf bytes by the companion ADAPTER. Code defaults to CODE_INVALID
 * (wire number 0) and message to an empty string, and the adapter omits both defaults when sizing
 * and writing. When decoding, an enum number that Code does not list is kept as an unknown varint
 * field instead of failing, so re-encoding writes it back. Code.fromValue is the single mapping
 * from wire numbers to constants, and the enum adapter delegates to it.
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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Immutable message. Tag 1 carries the enum through Code.ADAPTER, and tag 2 carries the text.
 */
class UpdatePhoneNumberError(
  @WireField(
    adapter = "io.jallalio.protos.customer.http.v2.UpdatePhoneNumberError${'$'}Code#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1,
  )
  val code: Code = Code.CODE_INVALID,
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    tag = 2,
  )
  val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdatePhoneNumberError, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws and is hidden from Kotlin, so changed instances come from copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unrecognised tags count toward equality, so a message carrying an unknown enum number differs
   * from one without it.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdatePhoneNumberError) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and 0 means "not yet computed", so it is computed
   * lazily and then reused.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both fields are always printed, with the message passed through sanitize, while unknownFields
   * are left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "code=$code"
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "UpdatePhoneNumberError{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep their current values, unknownFields included.
   */
  fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): UpdatePhoneNumberError = UpdatePhoneNumberError(code, message, unknownFields)

  companion object {
    // LENGTH_DELIMITED lets the message be nested, and the type URL identifies it inside an Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdatePhoneNumberError> = object : ProtoAdapter<UpdatePhoneNumberError>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdatePhoneNumberError::class, 
      "type.googleapis.com/customer.http.v2.UpdatePhoneNumberError", 
      Syntax.PROTO_3, 
      null, 
      "customer/http/v2/customer.proto"
    ) {
      // Must skip the same defaults as both encode methods. Example: code=CODE_GENERAL_ERROR with
      // an empty message gives one tag byte plus one varint byte, for 2 in total.
      override fun encodedSize(`value`: UpdatePhoneNumberError): Int {
        var size = value.unknownFields.size
        if (value.code != UpdatePhoneNumberError.Code.CODE_INVALID) size +=
            UpdatePhoneNumberError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdatePhoneNumberError) {
        if (value.code != UpdatePhoneNumberError.Code.CODE_INVALID) UpdatePhoneNumberError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The writer fills output from the end, so message is written before code here. The bytes
      // still come out as tag 1, then tag 2, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: UpdatePhoneNumberError) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != UpdatePhoneNumberError.Code.CODE_INVALID) UpdatePhoneNumberError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      // Fields missing from the input keep their defaults, and tags other than 1 and 2 are
      // gathered into unknownFields.
      override fun decode(reader: ProtoReader): UpdatePhoneNumberError {
        var code: UpdatePhoneNumberError.Code = UpdatePhoneNumberError.Code.CODE_INVALID
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Example: a varint 7 under tag 1 has no constant, so the adapter throws. The number 7
            // is then stored as an unknown tag-1 varint, and code keeps its previous value.
            1 -> try {
              code = UpdatePhoneNumberError.Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdatePhoneNumberError(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared. Code and message are kept as they are.
      override fun redact(`value`: UpdatePhoneNumberError): UpdatePhoneNumberError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Each constant's value is the number written on the wire.
   */
  public enum class Code(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Number 0 is the proto3 default. The adapter uses it as its identity value, so it is never
     * written.
     */
    CODE_INVALID(0),
    CODE_GENERAL_ERROR(1),
    CODE_INVALID_PHONE_NUMBER_FORMAT(2),
    CODE_VERIFICATION_CODE_REQUEST_LIMIT(3),
    CODE_COUNTRY_NOT_SUPPORTED(4),
    ;

    companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class, 
        Syntax.PROTO_3, 
        CODE_INVALID
      ) {
        // Returning null here is what makes the adapter throw EnumConstantNotFoundException, which
        // decode catches.
        override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = when (value) {
        0 -> CODE_INVALID
        1 -> CODE_GENERAL_ERROR
        2 -> CODE_INVALID_PHONE_NUMBER_FORMAT
        3 -> CODE_VERIFICATION_CODE_REQUEST_LIMIT
        4 -> CODE_COUNTRY_NOT_SUPPORTED
        else -> null
      }
    }
  }
}
