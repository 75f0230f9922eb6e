/*
 * Defines the cancel-trip error message, which holds a numeric error code and a text message and
 * is carried as a proto3 protobuf payload. Its companion ADAPTER turns instances to and from the
 * wire format: it writes only fields that differ from their defaults, and it reads tags in a loop,
 * filling in the code and message. Bytes for tags it does not know are kept in unknownFields, so a
 * decode followed by an encode passes them through unchanged. The nested Code enum has its own
 * adapter and a number-to-constant lookup, and the message adapter calls both.
 */
package io.jallalio.protos.triphandling.cancel.v6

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


import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import okio.ByteString

/**
 * Both fields use the OMIT_IDENTITY label. A code of CODE_INVALID or an empty message is the
 * proto3 default, is treated as absent, and is never written out.
 */
class CancelTripError(
  @field:WireField(
    schemaIndex = 0,
    tag = 1,
    adapter = "io.jallalio.protos.triphandling.cancel.v6.CancelTripError${'$'}Code#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val code: CancelTripError.Code = CancelTripError.Code.CODE_INVALID,
  @field:WireField(
    schemaIndex = 1,
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CancelTripError, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Calling this always throws AssertionError, and Kotlin callers cannot see it. Use copy to get a
   * changed instance instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancelTripError) return false
    // Two instances are equal only when their retained unknown bytes, code and message all match.
    // Unknown fields are compared first.
    val otherFields = unknownFields
    if (otherFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. If the
    // computed hash happens to be 0, it is recomputed on every call.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + code.hashCode()
    result = result * 37 + message.hashCode()
    hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += "code=$code"
    // The message text goes through sanitize before it is placed in the output string.
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "CancelTripError{", separator = ", ", postfix = "}")
  }

  public fun copy(
    code: CancelTripError.Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields
  ): CancelTripError = CancelTripError(code, message, unknownFields)

  public enum class Code(
    override val value: Int
  ) : WireEnum {
    // Value 0 is the proto3 default. The adapter uses it as the identity value, so it is never
    // written to the wire.
    CODE_INVALID(0),

    CODE_GENERAL_ERROR(1),

    CODE_TRIP_TO_CANCEL_NOT_FOUND(2),

    CODE_CANCEL_REJECTED(3),
    ;

    public companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class,
        PROTO_3,
        CODE_INVALID
      ) {
        public override fun fromValue(value: Int): CancelTripError.Code? = CancelTripError.Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): CancelTripError.Code? = when (value) {
        0 -> CODE_INVALID
        1 -> CODE_GENERAL_ERROR
        2 -> CODE_TRIP_TO_CANCEL_NOT_FOUND
        3 -> CODE_CANCEL_REJECTED
        else -> null
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<CancelTripError> = object : ProtoAdapter<CancelTripError>(
      FieldEncoding.LENGTH_DELIMITED,
      CancelTripError::class,
      "type.googleapis.com/tripexecution.triphandling.cancel.v6.CancelTripError",
      PROTO_3,
      null,
      "tripexecution/triphandling/cancel/v6/cancel.proto"
    ) {
      public override fun encodedSize(value: CancelTripError): Int {
        var result = 0
        // A field adds bytes only when it is not its default. For example, CODE_GENERAL_ERROR with
        // an empty message gives one key byte (8) plus one varint byte (1), which is 2, plus the
        // unknown bytes.
        if (value.code != CancelTripError.Code.CODE_INVALID) result += CancelTripError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        result += value.unknownFields.size
        return result
      }

      public override fun encode(writer: ProtoWriter, `value`: CancelTripError) {
        if (value.code != CancelTripError.Code.CODE_INVALID) CancelTripError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing unknown fields first, then tag
      // 2, then tag 1 gives output in tag order with unknown bytes last, the same as the forward
      // encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: CancelTripError) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != CancelTripError.Code.CODE_INVALID) CancelTripError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      public override fun decode(reader: ProtoReader): CancelTripError {
        var code: CancelTripError.Code = CancelTripError.Code.CODE_INVALID
        var message: String = ""
        val unknownFields = reader.beginMessage()
        LOOP@ while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break@LOOP
            // An enum number this code does not know is kept as an unknown varint under tag 1
            // instead of failing the decode. The code then stays CODE_INVALID, and the number is
            // written back out through unknownFields.
            1 -> try {
              code = CancelTripError.Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 appears more than once, each read overwrites the last, so the last value
            // wins.
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CancelTripError(
          code = code,
          message = message,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redaction drops only the retained unknown bytes. The code and message are kept as they
      // are.
      public override fun redact(`value`: CancelTripError): CancelTripError = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
