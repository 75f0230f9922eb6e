/*
 * Holds an error reply made of an enum code and a text message, and its companion ADAPTER converts
 * it to and from protobuf bytes. Fields equal to their defaults (Code.NONE and the empty string)
 * are left out when sizing and encoding, and decoding starts from those same defaults. Any tags
 * the reader does not recognise are kept as unknownFields and written back unchanged. Code has
 * only NONE, so a nonzero code read from the wire is kept as an unknown varint field while code
 * stays NONE.
 */
package io.jallalio.protos.triphistory.http.v1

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


import okio.ByteString

public class TripHistoryError(
  @field:WireField(
    adapter = "io.jallalio.protos.triphistory.http.v1.TripHistoryError${'$'}Code#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1
  )
  public val code: Code = Code.NONE,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    tag = 2
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TripHistoryError, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new instance that keeps every field not passed in, unknownFields included.
   */
  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): TripHistoryError = TripHistoryError(code, message, unknownFields)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * This always throws and is hidden from Kotlin callers, so copy is the only way to derive a
   * changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are part of equality, so two errors with the same code and message but different
   * leftover bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TripHistoryError) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, where 0 means not yet computed. A hash that really
   * works out to 0 is therefore recomputed on each call.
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
    result += """code=$code"""
    // The message text goes through sanitize before it is placed in the string; code is printed as
    // is.
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "TripHistoryError{", separator = ", ", postfix = "}")
  }

  public enum class Code(
    override val `value`: Int,
  ) : WireEnum {
    NONE(0),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object :
          EnumAdapter<Code>(Code::class, PROTO_3, NONE) {
        override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = when (value) {
        // Every value except 0 maps to null. For example, 5 gives null, which makes the enum
        // adapter throw when decoding.
        0 -> NONE
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TripHistoryError> = object :
        ProtoAdapter<TripHistoryError>(
      FieldEncoding.LENGTH_DELIMITED, 
      TripHistoryError::class, 
      "type.googleapis.com/triphistory.http.v1.TripHistoryError", 
      PROTO_3, 
      null, 
      "triphistory/http/v1/http.proto"
    ) {
      // Only present fields are counted. For example, code NONE and message "hi" give 1 key byte +
      // 1 length byte + 2 bytes = 4, plus the unknownFields size.
      override fun encodedSize(`value`: TripHistoryError): Int {
        var size = value.unknownFields.size
        if (value.code != TripHistoryError.Code.NONE) size += TripHistoryError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TripHistoryError) {
        if (value.code != TripHistoryError.Code.NONE) TripHistoryError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from back to front, so the steps run in the opposite
      // order to the forward encode to produce the same byte layout.
      override fun encode(writer: ReverseProtoWriter, `value`: TripHistoryError) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != TripHistoryError.Code.NONE) TripHistoryError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): TripHistoryError {
        var code: TripHistoryError.Code = TripHistoryError.Code.NONE
        var message: String = ""
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> try {
              code = TripHistoryError.Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised enum number is kept as an unknown field instead of being dropped,
              // so re-encoding keeps it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 appears more than once, the last value read replaces the earlier ones.
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TripHistoryError(
          code = code,
          message = message,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redaction removes only the unknown fields; code and message are kept as they are.
      override fun redact(`value`: TripHistoryError): TripHistoryError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
