/*
 * Carries an error as a numeric Code plus a text message, together with the Wire ProtoAdapter that
 * sizes, encodes, decodes and redacts it. Code is a nested WireEnum whose EnumAdapter maps wire
 * numbers to constants through fromValue. The message adapter calls that EnumAdapter for tag 1 and
 * keeps unlisted numbers as unknown fields. Default values (CODE_INVALID and an empty message) are
 * never written, and unknownFields carries undefined tags through a decode and encode round trip.
 */
package io.jallalio.protos.belterix.calculatedirections.v1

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
import com.squareup.wire.internal.sanitize

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import okio.ByteString

/**
 * code defaults to CODE_INVALID, whose number is 0. That is also what a missing tag 1 decodes to.
 */
class CalculateDirectionsError(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.belterix.calculatedirections.v1.CalculateDirectionsError${'$'}Code#ADAPTER",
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
) : Message<CalculateDirectionsError, Nothing>(ADAPTER, unknownFields) {

  /**
   * This method always throws and is hidden from Kotlin callers, so changes go through copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * unknownFields takes part in equality, so preserved bytes affect the result.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CalculateDirectionsError) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value 0 means "not computed yet", so a true hash of 0 is simply recomputed on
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
    // Both fields are always printed, even when they hold defaults. The message text goes through
    // sanitize.
    result += """code=$code"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "CalculateDirectionsError{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, including the preserved unknownFields.
   */
  fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): CalculateDirectionsError = CalculateDirectionsError(code, message, unknownFields)

  /**
   * value is the number sent on the wire for each constant.
   */
  enum class Code(
    override val value: Int,
  ) : WireEnum {
    CODE_INVALID(0),
    CODE_GENERAL_ERROR(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class, 
        PROTO_3, 
        CODE_INVALID
      ) {
        // This delegates to the companion lookup, so both paths share one number-to-constant
        // table.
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
    val ADAPTER: ProtoAdapter<CalculateDirectionsError> = object : ProtoAdapter<CalculateDirectionsError>(
      FieldEncoding.LENGTH_DELIMITED, 
      CalculateDirectionsError::class, 
      "type.googleapis.com/belterix.calculatedirections.v1.CalculateDirectionsError", 
      PROTO_3, 
      null, 
      "belterix/calculatedirections/v1/calculate_directions.proto"
    ) {
      // This uses the same skip tests as encode. For example, CODE_GENERAL_ERROR with an empty
      // message takes 1 key byte plus 1 varint byte, which is 2, plus unknownFields.size.
      override fun encodedSize(value: CalculateDirectionsError): Int {
        var size = value.unknownFields.size
        if (value.code != CalculateDirectionsError.Code.CODE_INVALID) size += CalculateDirectionsError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CalculateDirectionsError) {
        if (value.code != CalculateDirectionsError.Code.CODE_INVALID) CalculateDirectionsError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in the reverse of the forward encode's order, because
      // ReverseProtoWriter builds its output from the end.
      override fun encode(writer: ReverseProtoWriter, value: CalculateDirectionsError) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != CalculateDirectionsError.Code.CODE_INVALID) CalculateDirectionsError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): CalculateDirectionsError {
        // Both locals start at their defaults, and the last occurrence of a repeated tag wins.
        var code: CalculateDirectionsError.Code = CalculateDirectionsError.Code.CODE_INVALID
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the number has no Code constant, code stays at its previous value and the number
            // is kept as an unknown varint, so it is not lost on re-encode.
            1 -> try { code = CalculateDirectionsError.Code.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CalculateDirectionsError(
          code = code, 
          message = message, 
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped. The code and message pass through unchanged.
      override fun redact(value: CalculateDirectionsError): CalculateDirectionsError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
