/*
 * Models a boarding authentication failure as a Code under tag 1 and a text message under tag 2,
 * encoded and decoded as proto3 by the companion ADAPTER. Values at their identity, CODE_INVALID
 * and the empty string, are left off the wire, and decode starts from those same values, so a
 * round trip gives an equal object. The encoders and encodedSize must skip the same fields, or the
 * length written by an enclosing message would not match the bytes. A code number outside 0 to 3
 * is not turned into a constant but kept in unknownFields.
 */
package io.jallalio.protos.trip.boardingauthentication.v1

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

public class SimpleBoardingAuthenticationError(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.trip.boardingauthentication.v1.SimpleBoardingAuthenticationError${'$'}Code#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val code: Code = Code.CODE_INVALID,
  message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SimpleBoardingAuthenticationError, Nothing>(ADAPTER, unknownFields) {
  /**
   * message is a plain constructor parameter copied into this property, so the tag 2 annotation
   * sits on this field, while code carries its annotation on the constructor property.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val message: String = message

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; use copy to change fields.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): SimpleBoardingAuthenticationError = SimpleBoardingAuthenticationError(code, message, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SimpleBoardingAuthenticationError) return false
    // Unread tag bytes count toward equality as well as the two fields.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the result in the base message; a result of 0 means it is computed again on the next
    // call.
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
    return result.joinToString(prefix = "SimpleBoardingAuthenticationError{", separator = ", ", postfix = "}")
  }

  public enum class Code(
    override val value: Int,
  ) : WireEnum {
    /**
     * fromValue maps each number explicitly, so reordering these constants does not change their
     * wire values.
     */
    CODE_INVALID(0),
    SERVER_ERROR(1),
    NOT_FOUND(2),
    IO_ERROR(3),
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
      public fun fromValue(`value`: Int): Code? = when (`value`) {
        0 -> CODE_INVALID
        1 -> SERVER_ERROR
        2 -> NOT_FOUND
        3 -> IO_ERROR
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SimpleBoardingAuthenticationError> = object : ProtoAdapter<SimpleBoardingAuthenticationError>(
      FieldEncoding.LENGTH_DELIMITED, 
      SimpleBoardingAuthenticationError::class, 
      "type.googleapis.com/trip.boardingauthentication.v1.SimpleBoardingAuthenticationError", 
      PROTO_3, 
      null, 
      "trip/boardingauthentication/v1/http.proto"
    ) {
      public override fun encodedSize(`value`: SimpleBoardingAuthenticationError): Int {
        var size = value.unknownFields.size
        // IO_ERROR adds 2 bytes: one key byte for tag 1 and one byte for the varint 3.
        if (value.code != Code.CODE_INVALID) size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SimpleBoardingAuthenticationError): Unit {
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so fields are added last-to-first. The finished bytes read
      // code, then message, then unknown bytes, as the forward encode writes them.
      public override fun encode(writer: ReverseProtoWriter, `value`: SimpleBoardingAuthenticationError): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      public override fun decode(reader: ProtoReader): SimpleBoardingAuthenticationError {
        var code: Code = Code.CODE_INVALID
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For a wire value of 9, code stays CODE_INVALID and 9 is stored as a varint under tag
            // 1, so encode writes it back through unknownFields.
            1 -> try { code = Code.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException)
                { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            // A second tag 2 overwrites the first message read.
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SimpleBoardingAuthenticationError(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; code and message survive redaction.
      public override fun redact(`value`: SimpleBoardingAuthenticationError): SimpleBoardingAuthenticationError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
