/*
 * GetBookingParametersError is a proto3 message that holds an error code and a free-text message,
 * and its companion ProtoAdapter sizes, encodes, decodes and redacts it. A field that equals its
 * default (CODE_INVALID or the empty string) is left out of the bytes, and decode restores it as
 * that default when its tag is absent. Unknown tags and unrecognized code numbers are kept in
 * unknownFields and written after the known fields, so they survive a decode and re-encode.
 * encodedSize has to count exactly the bytes that encode writes.
 */
package io.jallalio.protos.trip.bookingparameters.http.v2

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
import okio.ByteString

public class GetBookingParametersError(
  @field:WireField(adapter = "io.jallalio.protos.trip.bookingparameters.http.v2.GetBookingParametersError\$Code#ADAPTER", schemaIndex = 0, tag = 1, label = WireField.Label.OMIT_IDENTITY) public val code: Code = Code.CODE_INVALID,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, tag = 2, label = WireField.Label.OMIT_IDENTITY) public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBookingParametersError, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so instances are built with the constructor or with copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in the comparison, so two errors with the same code and message but
   * different retained unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBookingParametersError) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, and zero means not yet computed, so a value whose hash
   * really is 0 gets recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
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
    // Unlike code, the free-text message goes through sanitize before joining; both fields are
    // printed even when they hold defaults.
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "GetBookingParametersError{", separator = ", ", postfix = "}")
  }

  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): GetBookingParametersError = GetBookingParametersError(code, message, unknownFields)

  public enum class Code(
    public override val `value`: Int,
  ) : WireEnum {
    // CODE_INVALID is the proto3 default: decode yields it when tag 1 is missing, and encode never
    // writes it.
    CODE_INVALID(0),
    CODE_GENERAL_ERROR(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(Code::class, PROTO_3,
          CODE_INVALID) {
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
    public val ADAPTER: ProtoAdapter<GetBookingParametersError> = object :
        ProtoAdapter<GetBookingParametersError>(FieldEncoding.LENGTH_DELIMITED,
        GetBookingParametersError::class,
        "type.googleapis.com/trip.bookingparameters.http.v2.GetBookingParametersError", PROTO_3,
        null, "trip/bookingparameters/http/v2/http.proto") {
      public override fun encodedSize(`value`: GetBookingParametersError): Int {
        var size = value.unknownFields.size
        // For example, CODE_GENERAL_ERROR adds 2 bytes (1 tag byte plus 1 varint byte), and a
        // message "abc" adds 1 + 1 + 3 = 5 bytes.
        if (value.code != Code.CODE_INVALID) size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetBookingParametersError): Unit {
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing unknown fields first and then tags in
      // descending order gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetBookingParametersError)
          : Unit {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      public override fun decode(reader: ProtoReader): GetBookingParametersError {
        var code: Code = Code.CODE_INVALID
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              code = Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A number such as 7 is kept as an unknown varint under tag 1 while code stays
              // CODE_INVALID, so re-encoding writes 7 back out.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 appears more than once, each occurrence overwrites the last, so the final
            // one wins.
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBookingParametersError(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; code and message are kept because neither field is marked
      // redacted.
      public override fun redact(`value`: GetBookingParametersError): GetBookingParametersError =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
