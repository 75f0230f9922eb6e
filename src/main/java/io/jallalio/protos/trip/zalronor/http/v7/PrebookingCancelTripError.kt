/*
 * Describes why cancelling a prebooked trip failed: a numeric Code plus a free text message, in a
 * proto3 message whose companion ADAPTER handles the binary format. The nested Code enum has its
 * own adapter, which the message adapter calls for field 1. Numbers the enum does not know are
 * kept as unknown varint data instead of failing the decode. Fields at their defaults,
 * CODE_INVALID and the empty string, are left out of the encoded bytes and restored by decode, so
 * a default message survives a round trip as an equal value.
 */
package io.jallalio.protos.trip.zalronor.http.v7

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
import kotlin.Deprecated
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

public class PrebookingCancelTripError(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.trip.zalronor.http.v7.PrebookingCancelTripError${'$'}Code#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val code: Code = Code.CODE_INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrebookingCancelTripError, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; use copy to derive changed instances.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes take part in equality, so two errors with the same code and message but
   * different unrecognised fields are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrebookingCancelTripError) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  /**
   * Computed once and stored in the base class field; a result of 0 cannot be told apart from not
   * yet computed, so it is then recomputed on each call.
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

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the message text goes through sanitize; the enum prints as its constant name.
    result += """code=$code"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "PrebookingCancelTripError{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): PrebookingCancelTripError = PrebookingCancelTripError(code, message, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrebookingCancelTripError> = object :
        ProtoAdapter<PrebookingCancelTripError>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrebookingCancelTripError::class, 
      "type.googleapis.com/trip.zalronor.http.v7.PrebookingCancelTripError", 
      PROTO_3, 
      null, 
      "trip/zalronor/http/v7/http.proto"
    ) {
      public override fun encodedSize(`value`: PrebookingCancelTripError): Int {
        var size = value.unknownFields.size
        // Example: CODE_NOT_FOUND with message "gone" costs 1 tag byte and 1 varint byte for value
        // 2, then 1 tag, 1 length and 4 data bytes, 8 bytes in all.
        if (value.code != PrebookingCancelTripError.Code.CODE_INVALID) size +=
            PrebookingCancelTripError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PrebookingCancelTripError) {
        if (value.code != PrebookingCancelTripError.Code.CODE_INVALID)
            PrebookingCancelTripError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The steps are reversed against the forward encode because this writer prepends, so both
      // yield code, then message, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: PrebookingCancelTripError) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != PrebookingCancelTripError.Code.CODE_INVALID)
            PrebookingCancelTripError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      public override fun decode(reader: ProtoReader): PrebookingCancelTripError {
        var code: PrebookingCancelTripError.Code = PrebookingCancelTripError.Code.CODE_INVALID
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number outside the enum throws EnumConstantNotFoundException. It is caught and
            // stored as a varint unknown field under tag 1, so code keeps its earlier value
            // (CODE_INVALID unless an earlier tag 1 decoded) and re-encoding still emits the
            // number. Example: value 7 leaves code at CODE_INVALID and puts 7 in unknownFields.
            1 -> try {
              code = PrebookingCancelTripError.Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PrebookingCancelTripError(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Keeps code and message and clears only unknown fields, which also drops any unrecognised
      // enum numbers saved during decode.
      public override fun redact(`value`: PrebookingCancelTripError): PrebookingCancelTripError =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Failure kinds with their wire numbers; value is what gets encoded, and 0 doubles as the unset
   * default.
   */
  public enum class Code(
    override val `value`: Int,
  ) : WireEnum {
    CODE_INVALID(0),
    
    CODE_GENERAL_ERROR(1),
    
    CODE_NOT_FOUND(2),
    
    CODE_CANCELLATION_REJECTED(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PrebookingCancelTripError.Code> = object :
          EnumAdapter<PrebookingCancelTripError.Code>(
        PrebookingCancelTripError.Code::class, 
        PROTO_3, 
        PrebookingCancelTripError.Code.CODE_INVALID
      ) {
        // Delegates to the companion lookup; a null result here is what leads the adapter to throw
        // the exception caught in decode.
        protected override fun fromValue(`value`: Int): PrebookingCancelTripError.Code? =
            PrebookingCancelTripError.Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): PrebookingCancelTripError.Code? = when (value) {
        0 -> CODE_INVALID
        1 -> CODE_GENERAL_ERROR
        2 -> CODE_NOT_FOUND
        3 -> CODE_CANCELLATION_REJECTED
        else -> null
      }
    }
  }
}
