/*
 * Models a request message holding a single token string and converts it to and from the protobuf
 * wire format through the Wire library. Its ADAPTER computes sizes, encodes forward or in reverse,
 * and decodes. equals and hashCode cover the token together with the preserved unknown bytes, and
 * toString prints the token through sanitize.
 */
package io.jallalio.protos.payment.paymentmethods.http.v1

import com.squareup.wire.internal.sanitize
import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField

/**
 * token uses proto3 identity omission: the empty string is the default and is never written. A
 * message with token "" therefore encodes to its unknown bytes alone and decodes back with token
 * "".
 */
class SetDefaultPaymentMethod(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val token: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SetDefaultPaymentMethod, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws. Use copy to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(token: String = this.token, unknownFields: ByteString = this.unknownFields):
      SetDefaultPaymentMethod = SetDefaultPaymentMethod(token, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetDefaultPaymentMethod) return false
    // Unknown bytes take part in equality, so they must match as well.
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Cached in the superclass field, where 0 means not yet computed, so a real hash of 0 is
    // recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + token.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The token is always printed, even when empty, and passes through sanitize first.
    result += """token=${sanitize(token)}"""
    return result.joinToString(prefix = "SetDefaultPaymentMethod{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetDefaultPaymentMethod> = object :
        ProtoAdapter<SetDefaultPaymentMethod>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetDefaultPaymentMethod::class, 
      "type.googleapis.com/payment.paymentmethods.http.v1.SetDefaultPaymentMethod", 
      PROTO_3, 
      null, 
      "payment/paymentmethods/http/v1/http.proto"
    ) {
      override fun encodedSize(value: SetDefaultPaymentMethod): Int {
        var size = value.unknownFields.size
        // This empty-string check must match the one in both encode methods, or the reported size
        // would differ from the bytes actually written.
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SetDefaultPaymentMethod) {
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SetDefaultPaymentMethod) {
        // Writing unknown bytes first to the reverse writer places them after tag 1 in the final
        // output.
        writer.writeBytes(value.unknownFields)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
      }

      override fun decode(reader: ProtoReader): SetDefaultPaymentMethod {
        var token: String = ""
        // Named messageToken so it does not clash with the decoded token. It must be passed to
        // endMessageAndGetUnknownFields to close the message.
        val messageToken = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A repeated tag 1 overwrites the earlier value. Any other tag is kept as an unknown
            // field.
            1 -> token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetDefaultPaymentMethod(
          token = token,
          unknownFields = reader.endMessageAndGetUnknownFields(messageToken)
        )
      }

      // Only the unknown bytes are dropped. The token is copied through unchanged.
      override fun redact(value: SetDefaultPaymentMethod): SetDefaultPaymentMethod =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
