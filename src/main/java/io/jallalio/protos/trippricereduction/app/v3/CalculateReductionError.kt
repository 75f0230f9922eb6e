/*
 * Carries an error reply made of an enumerated code and a message text, encoded as a proto3
 * message through the companion ADAPTER. The nested Code enum maps wire integers to constants
 * through fromValue, and its own EnumAdapter reads and writes tag 1 for the outer adapter. Both
 * defaults, CODE_INVALID and the empty string, are left off the wire by encodedSize and both
 * encode methods. A default-valued error therefore encodes to just its unknown bytes. Decoding
 * keeps unrecognised tags, and also unrecognised code numbers, in unknownFields so they survive a
 * round trip.
 */
package io.jallalio.protos.trippricereduction.app.v3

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

class CalculateReductionError(
    @field:WireField(
        tag = 1,
        adapter =
                "io.jallalio.protos.trippricereduction.app.v3.CalculateReductionError${'$'}Code#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val code: Code = Code.CODE_INVALID,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val message: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CalculateReductionError, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CalculateReductionError) return false
    return unknownFields == other.unknownFields
        && code == other.code
        && message == other.message
  }

  override fun hashCode(): Int {
    // Same lazy hash scheme as elsewhere: zero means unset, so a real zero hash is recomputed on
    // each call.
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
    // Both fields are always printed, even at their defaults; the message text passes through
    // sanitize first.
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "CalculateReductionError{", separator = ", ", postfix = "}")
  }

  fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields
  ): CalculateReductionError = CalculateReductionError(code, message, unknownFields)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each constant's value is its number on the wire, and fromValue must list every constant, or
   * that number decodes as unknown.
   */
  enum class Code(
    override val value: Int
  ) : WireEnum {
    CODE_INVALID(0),
    CODE_GENERAL_ERROR(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class,
        PROTO_3,
        Code.CODE_INVALID
      ) {
        override fun fromValue(value: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Code? = when (value) {
        0 -> CODE_INVALID
        1 -> CODE_GENERAL_ERROR
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CalculateReductionError> = object :
        ProtoAdapter<CalculateReductionError>(
      FieldEncoding.LENGTH_DELIMITED, 
      CalculateReductionError::class, 
      "type.googleapis.com/trippricereduction.app.v3.CalculateReductionError", 
      PROTO_3, 
      null, 
      "trippricereduction/app/v3/app.proto"
    ) {
      override fun decode(reader: ProtoReader): CalculateReductionError {
        var code: Code = Code.CODE_INVALID
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised code number such as 7 does not fail decoding. code stays
            // CODE_INVALID and 7 is stored as a varint unknown field under tag 1. When the message
            // is encoded again, CODE_INVALID is skipped but the unknown bytes still write 7 back.
            1 -> try {
              code = Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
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

      override fun encodedSize(value: CalculateReductionError): Int {
        var result = value.unknownFields.size
        if (value.code != Code.CODE_INVALID) result += Code.ADAPTER.encodedSizeWithTag(1,
            value.code)
        if (value.message != "") result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return result
      }

      override fun encode(writer: ProtoWriter, value: CalculateReductionError) {
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer: the steps run in the opposite order to the forward encode (unknown bytes,
      // then tag 2, then tag 1) so the resulting bytes match.
      override fun encode(writer: ReverseProtoWriter, value: CalculateReductionError) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      // Only the unknown bytes are removed; code and message are kept, because neither field's
      // annotation marks it as redacted.
      override fun redact(value: CalculateReductionError): CalculateReductionError =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
