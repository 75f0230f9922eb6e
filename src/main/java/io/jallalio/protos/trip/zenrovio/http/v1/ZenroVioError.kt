/*
 * Describes an error as a proto3 message with a Code enum and a free-text message, and converts it
 * to and from protobuf bytes through the companion ADAPTER. Code maps each constant to its wire
 * number, 0 to 2, and back, and its EnumAdapter uses NONE as the default. Values at their defaults
 * (NONE and "") are skipped on encode and restored on decode from the starting values, so
 * encodedSize and both encode methods must use the same checks. A code number outside 0 to 2 is
 * not turned into a constant: decode leaves code as it was and keeps the raw number among the
 * unknown fields.
 */
package io.jallalio.protos.trip.zenrovio.http.v1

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
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class ZenroVioError public constructor(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.trip.zenrovio.http.v1.ZenroVioError${'$'}Code#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val code: Code = Code.NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZenroVioError, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZenroVioError) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      // Fields fold in declaration order: ((hash of unknownFields × 37) + hash of code) × 37 +
      // hash of message, cached in super.hashCode.
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are printed even at their defaults, so ZenroVioError() shows code=NONE.
    result += """code=$code"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "ZenroVioError{", separator = ", ", postfix = "}")
  }

  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): ZenroVioError = ZenroVioError(code, message, unknownFields)

  /**
   * Each constant carries the number written on the wire; the adapter encodes value, and fromValue
   * maps a number back to a constant.
   */
  public enum class Code(
    override val `value`: Int,
  ) : WireEnum {
    // NONE(0) is the proto3 default, the value that encode leaves out and that decode starts from.
    NONE(0),
    GENERAL_ERROR(1),
    ADDRESS_NOT_FOUND(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(Code::class,
          Syntax.PROTO_3, Code.NONE) {
        // A null here makes decode throw EnumConstantNotFoundException for unlisted numbers, which
        // the message decoder catches.
        public override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = when (value) {
        0 -> NONE
        1 -> GENERAL_ERROR
        2 -> ADDRESS_NOT_FOUND
        else -> null
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ZenroVioError> = object : ProtoAdapter<ZenroVioError>(
      FieldEncoding.LENGTH_DELIMITED,
      ZenroVioError::class,
      "type.googleapis.com/trip.zenrovio.http.v1.ZenroVioError",
      Syntax.PROTO_3,
      null,
      "trip/zenrovio/http/v1/http.proto"
    ) {
      public override fun encodedSize(`value`: ZenroVioError): Int {
        var size = value.unknownFields.size
        // Both fields are skipped at their defaults (NONE and ""). ZenroVioError()
        // therefore encodes to only its unknown fields, 0 bytes when there are none.
        if (value.code != ZenroVioError.Code.NONE) size +=
            ZenroVioError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
        // Example: a 5-character ASCII message adds 7 bytes, made up of 1 tag byte, 1 length byte
        // and 5 bytes of text.
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ZenroVioError): Unit {
        // Code (tag 1) is written before message (tag 2), then the unknown bytes.
        if (value.code != ZenroVioError.Code.NONE)
            ZenroVioError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ZenroVioError): Unit {
        writer.writeBytes(value.unknownFields)
        // The reverse writer builds backwards, so message is written before code to leave the
        // finished bytes in the order code, message, unknown fields, the same as the forward
        // encode.
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != ZenroVioError.Code.NONE)
            ZenroVioError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      public override fun decode(reader: ProtoReader): ZenroVioError {
        var code: ZenroVioError.Code = ZenroVioError.Code.NONE
        val token = reader.beginMessage()
        var message: String = ""
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Without this catch, an unlisted code number would abort the whole decode; here code
            // keeps its earlier value and the number survives to be written back by encode.
            1 -> try {
              code = ZenroVioError.Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unknown enum value is kept as an unknown field.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A later tag-2 record overwrites an earlier one.
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ZenroVioError(
          code = code,
          message = message,
          unknownFields = unknownFields,
        )
      }

      // code and message stay; only the unknown bytes are cleared, including any unlisted code
      // numbers kept by decode.
      public override fun redact(`value`: ZenroVioError): ZenroVioError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
