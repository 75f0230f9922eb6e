/*
 * Models an error message holding a reason from the Code enum, a free-text message and any bytes
 * the decoder did not recognise. The companion ADAPTER converts instances to and from protobuf
 * bytes in proto3 form, so CODE_INVALID and an empty message are never written and come back as
 * those same defaults. Code.ADAPTER maps enum numbers to constants in both directions. decode
 * keeps numbers it cannot map as unknown fields, so they survive a round trip. Instances are
 * immutable: copy builds changed versions, and hashCode caches its result.
 */
package io.jallalio.protos.paymentpassenger.tippayment.http.app.v1

import com.squareup.wire.internal.sanitize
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


import okio.ByteString

/**
 * Both fields default to their proto3 zero values, which are also what decode yields when a tag is
 * absent, so a default-constructed instance encodes to zero bytes.
 */
class VerificationAbortedError(
  @field:WireField(
    adapter =
        "io.jallalio.protos.paymentpassenger.tippayment.http.app.v1.VerificationAbortedError${'$'}Code#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1,
  )
  val code: Code = Code.CODE_INVALID,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    tag = 2,
  )
  val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VerificationAbortedError, Nothing>(ADAPTER, unknownFields) {
  enum class Code(
    override val value: Int,
  ) : WireEnum {
    CODE_INVALID(0),
    CODE_CUSTOMER_UNKNOWN(1),
    CODE_TRIP_UNKNOWN(2),
    CODE_ILLEGAL_STATE(3),
    CODE_INQUIRY_UNKNOWN(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Code> =
          object : EnumAdapter<Code>(
            Code::class, Syntax.PROTO_3, CODE_INVALID) {
            override fun fromValue(value: Int) = Code.fromValue(value)
          }

      /**
       * Returns null for any number outside 0 to 4. The enum adapter turns that null into an
       * EnumConstantNotFoundException, which decode below catches.
       */
      @JvmStatic
      public fun fromValue(value: Int): Code? {
        return when (value) {
          0 -> CODE_INVALID
          1 -> CODE_CUSTOMER_UNKNOWN
          2 -> CODE_TRIP_UNKNOWN
          3 -> CODE_ILLEGAL_STATE
          4 -> CODE_INQUIRY_UNKNOWN
          else -> null
        }
      }
    }
  }

  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): VerificationAbortedError = VerificationAbortedError(code, message, unknownFields)

  /**
   * Always throws, so a changed instance has to be made through copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerificationAbortedError) return false
    // Unknown fields take part in equality, so two messages with the same code and message but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed, so a message whose
   * hash works out to exactly 0 is recomputed on each call.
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
    // Only the message text goes through sanitize; the code prints as its constant name, for
    // example code=CODE_TRIP_UNKNOWN.
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "VerificationAbortedError{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VerificationAbortedError> = object :
        ProtoAdapter<VerificationAbortedError>(
      FieldEncoding.LENGTH_DELIMITED, 
      VerificationAbortedError::class, 
      "type.googleapis.com/paymentpassenger.tippayment.http.app.v1.VerificationAbortedError", 
      Syntax.PROTO_3, 
      null, 
      "paymentpassenger/tippayment/http/app/v1/http.proto"
    ) {
      // Must apply the same omission tests as encode so that the size matches the bytes written:
      // with CODE_INVALID and an empty message, the size is just the unknown-field length.
      override fun encodedSize(`value`: VerificationAbortedError): Int {
        var size = value.unknownFields.size
        if (value.code != Code.CODE_INVALID) size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VerificationAbortedError) {
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields go in last to first (unknown bytes, then
      // tag 2, then tag 1), giving the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: VerificationAbortedError) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): VerificationAbortedError {
        var code: Code = Code.CODE_INVALID
        var message: String = ""
        // forEachTag runs the block once per field in stream order and returns the collected
        // unknown bytes; a tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unmapped number, say 9, leaves code at its previous value and is stored as a
            // varint unknown field under tag 1, so re-encoding still emits 9.
            1 -> try {
              code = Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerificationAbortedError(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      @Suppress("ReplaceNotNullAssertionWithElvisReturn")
      override fun redact(`value`: VerificationAbortedError): VerificationAbortedError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
