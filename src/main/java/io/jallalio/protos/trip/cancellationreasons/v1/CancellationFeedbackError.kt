/*
 * Holds a failure result, made of a numeric code and a text message, as a proto3 message, and its
 * companion ADAPTER converts it to and from wire bytes. encodedSize and both encode methods must
 * skip a field under the same default-value test, so the size they report matches the bytes
 * written. A code number the enum does not know is kept in unknownFields when decoding, so
 * encoding the message again writes it back. Apart from the cached hash, instances never change.
 */
package io.jallalio.protos.trip.cancellationreasons.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Both fields default to their proto3 identity values, and OMIT_IDENTITY means those defaults are
 * never written. So bytes with neither field present decode to a message equal to
 * CancellationFeedbackError().
 */
class CancellationFeedbackError(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.trip.cancellationreasons.v1.CancellationFeedbackError${'$'}Code#ADAPTER",
    schemaIndex = 0,
    label = OMIT_IDENTITY,
  )
  public val code: Code = Code.CODE_INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = OMIT_IDENTITY,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CancellationFeedbackError, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): CancellationFeedbackError = CancellationFeedbackError(code, message, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancellationFeedbackError) return false
    // Preserved unknown bytes count toward equality, so equal code and message alone are not
    // enough.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash and uses 0 to mean not yet computed. A hash that really
    // equals 0 is therefore recomputed on every call.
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
    // The message text passes through sanitize before printing. The enum prints by its constant
    // name.
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "CancellationFeedbackError{", separator = ", ", postfix =
        "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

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
        PROTO_3,
        CODE_INVALID
      ) {
        // Lookups go to Code.fromValue. A null result makes the enum adapter throw
        // EnumConstantNotFoundException, which decode below catches.
        override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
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
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<CancellationFeedbackError> = object :
        ProtoAdapter<CancellationFeedbackError>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancellationFeedbackError::class, 
      "type.googleapis.com/trip.cancellationreasons.v1.CancellationFeedbackError", 
      PROTO_3, 
      null, 
      "trip/cancellationreasons/v1/result.proto"
    ) {
      override fun encodedSize(`value`: CancellationFeedbackError): Int {
        var size = value.unknownFields.size
        // Worked size: CODE_GENERAL_ERROR costs one key byte plus one varint byte, 2 in all. A
        // message of "ab" costs a key byte, a length byte and two bytes, 4 in all. Defaults cost
        // 0.
        if (value.code != Code.CODE_INVALID) size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CancellationFeedbackError) {
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so it writes fields in the opposite
      // order. The bytes still read tag 1, then tag 2, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: CancellationFeedbackError) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): CancellationFeedbackError {
        var code: Code = Code.CODE_INVALID
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised number leaves code at CODE_INVALID and is stored as a varint unknown
            // field under tag 1.
            1 -> try {
              code = Code.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag overwrites the earlier value, so the last one read wins.
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CancellationFeedbackError(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps code and message and drops only the unknown bytes.
      override fun redact(`value`: CancellationFeedbackError): CancellationFeedbackError =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
