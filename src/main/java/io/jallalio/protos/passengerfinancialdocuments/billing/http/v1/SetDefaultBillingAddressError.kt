/*
 * Defines an error reply that carries a `Code` enum and a text message, along with its protobuf
 * adapter. Both fields follow proto3 identity rules: `INVALID` and the empty string are never
 * written, and they come back as the defaults when absent. The nested `Code` enum has its own
 * `EnumAdapter`, which the message adapter uses for tag 1. During decoding, an enum number with no
 * matching constant is kept as an unknown varint, so it is re-emitted on encode rather than lost.
 */
package io.jallalio.protos.passengerfinancialdocuments.billing.http.v1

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
import listutil.StringFieldAppender
import okio.ByteString

/**
 * The defaults `INVALID` and "" are the proto3 identity values. `OMIT_IDENTITY` means they are
 * never serialized, so decoding an empty byte array gives exactly this default instance.
 */
class SetDefaultBillingAddressError(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.SetDefaultBillingAddressError${'$'}Code#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val code: Code = Code.INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SetDefaultBillingAddressError, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetDefaultBillingAddressError) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // `code` and `message` are non-null, so they are hashed directly with no null branch.
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // `code` is always printed, even when it is `INVALID`.
    result += """code=$code"""
    // The message goes through `sanitize` before being handed to `StringFieldAppender`, rather
    // than being interpolated raw.
    StringFieldAppender.addField("message=", sanitize(message), result)
    return result.joinToString(prefix = "SetDefaultBillingAddressError{", separator = ", ", postfix = "}")
  }

  fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields
  ): SetDefaultBillingAddressError = SetDefaultBillingAddressError(code, message, unknownFields)

  enum class Code(
    override val value: Int
  ) : WireEnum {
    // Number 0 is the proto3 default and the identity value that encoding skips.
    INVALID(0),

    NOT_FOUND(1);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class,
        PROTO_3,
        Code.INVALID
      ) {
        // `EnumAdapter` calls this while decoding. A null result makes decoding throw
        // `EnumConstantNotFoundException`, which the message adapter catches.
        override fun fromValue(value: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Code? = when (value) {
        0 -> INVALID
        1 -> NOT_FOUND
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetDefaultBillingAddressError> = object : ProtoAdapter<SetDefaultBillingAddressError>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetDefaultBillingAddressError::class, 
      "type.googleapis.com/passengerfinancialdocuments.billing.http.v1.SetDefaultBillingAddressError", 
      PROTO_3, 
      null, 
      "passengerfinancialdocuments/billing/http/v1/http.proto"
    ) {
      override fun encodedSize(value: SetDefaultBillingAddressError): Int {
        var size = value.unknownFields.size
        // Size counts only fields that differ from their identity value, which matches what
        // `encode` writes.
        if (value.code != SetDefaultBillingAddressError.Code.INVALID) size += SetDefaultBillingAddressError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SetDefaultBillingAddressError) {
        if (value.code != SetDefaultBillingAddressError.Code.INVALID) SetDefaultBillingAddressError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SetDefaultBillingAddressError) {
        writer.writeBytes(value.unknownFields)
        // The fields are written in reverse (unknowns, then tag 2, then tag 1) so the
        // back-to-front writer produces tag 1, tag 2, unknowns.
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != SetDefaultBillingAddressError.Code.INVALID) SetDefaultBillingAddressError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): SetDefaultBillingAddressError {
        var code: SetDefaultBillingAddressError.Code = SetDefaultBillingAddressError.Code.INVALID
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For an unrecognized number, say 5, the adapter throws. The catch records 5 as a
            // varint unknown field under tag 1 and leaves `code` at its prior value (`INVALID` if
            // tag 1 was not seen before). The 5 is then written back out through `unknownFields`.
            1 -> try {
              code = SetDefaultBillingAddressError.Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetDefaultBillingAddressError(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; `code` and `message` are kept as they are.
      override fun redact(value: SetDefaultBillingAddressError): SetDefaultBillingAddressError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
