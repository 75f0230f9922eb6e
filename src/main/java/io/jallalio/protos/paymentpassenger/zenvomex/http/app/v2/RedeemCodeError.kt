/*
 * Models an error reply with a Code enum and a message string, and converts it to and from
 * protobuf proto3 bytes through the companion ADAPTER. Code maps each constant to a wire integer
 * and has its own EnumAdapter. The message adapter writes code under tag 1 and message under tag
 * 2, skipping each field when it holds its default. Decoding keeps any enum number this Code does
 * not know, and any unknown tag, in unknownFields, so re-encoding reproduces them.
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
import okio.ByteString

public class RedeemCodeError(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.RedeemCodeError${'$'}Code#ADAPTER",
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
) : Message<RedeemCodeError, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): RedeemCodeError = RedeemCodeError(code, message, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RedeemCodeError) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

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

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The enum name is printed as is, while message goes through sanitize.
    result += """code=$code"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "RedeemCodeError{", separator = ", ", postfix = "}")
  }

  public enum class Code(
    override val value: Int,
  ) : WireEnum {
    CODE_INVALID(0),
    CODE_GENERAL_ERROR(1),
    CODE_PACKAGE_CONTRACT_PRESENT(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class, 
        PROTO_3, 
        CODE_INVALID
      ) {
        // Delegates to fromValue; CODE_INVALID is passed as the proto3 identity value.
        override fun fromValue(value: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): Code? = when (value) {
        0 -> CODE_INVALID
        1 -> CODE_GENERAL_ERROR
        2 -> CODE_PACKAGE_CONTRACT_PRESENT
        else -> null
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<RedeemCodeError> = object : ProtoAdapter<RedeemCodeError>(
      FieldEncoding.LENGTH_DELIMITED, 
      RedeemCodeError::class, 
      "type.googleapis.com/paymentpassenger.zenvomex.http.app.v2.RedeemCodeError", 
      PROTO_3, 
      null, 
      "paymentpassenger/zenvomex/http/app/v2/http.proto"
    ) {
      override fun encodedSize(value: RedeemCodeError): Int {
        var size = value.unknownFields.size
        // CODE_INVALID is value 0, the proto3 default, so it is not written. CODE_GENERAL_ERROR
        // costs two bytes: key 8 and varint 1.
        if (value.code != Code.CODE_INVALID) size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RedeemCodeError) {
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RedeemCodeError) {
        writer.writeBytes(value.unknownFields)
        // Message is written before code because the reverse writer prepends. This leaves code
        // ahead of message in the final bytes, the same order the forward encode uses.
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): RedeemCodeError {
        var code: Code = Code.CODE_INVALID
        var message: String = ""
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // An unrecognised number such as 7 leaves code at its earlier value and is stored as a
            // varint unknown field under tag 1, so it is written back on encode.
            1 -> try {
              code = Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RedeemCodeError(
          code = code,
          message = message,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Keeps code and message; only unknown fields, including retained unrecognised enum numbers,
      // are removed.
      override fun redact(value: RedeemCodeError): RedeemCodeError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
