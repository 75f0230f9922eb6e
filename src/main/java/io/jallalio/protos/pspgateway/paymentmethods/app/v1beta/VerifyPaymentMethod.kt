/*
 * Models a proto3 message whose only field, tag 1, holds an optional AnyMessage, and converts it
 * to and from protobuf bytes through the companion ADAPTER. Decoding reads tags from a ProtoReader
 * and keeps any tag it does not know as raw unknownFields bytes, so encoding writes them back
 * unchanged after the known field. Equality and hashing cover both the reply and those bytes, and
 * the hash is computed once and then cached in the base class. Redaction passes the reply through
 * AnyMessage's own redact and drops the unknown bytes.
 */
package io.jallalio.protos.pspgateway.paymentmethods.app.v1beta

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

public class VerifyPaymentMethod(
  @field:WireField(
    adapter = "com.squareup.wire.AnyMessage#ADAPTER",
    tag = 1,
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "verificationReply",
  )
  public val verification_reply: AnyMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VerifyPaymentMethod, Nothing>(ADAPTER, unknownFields) {
  /**
   * Retained unknown bytes count too, so two messages with equal replies but different
   * unrecognised tags are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerifyPaymentMethod) return false
    return unknownFields == other.unknownFields &&
            verification_reply == other.verification_reply
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the hash as not yet cached; a hash whose real value is 0 is simply recomputed on
    // each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // With no reply this adds 0, so the result is the unknown bytes' hash times 37.
      result = result * 37 + (verification_reply?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null reply is skipped, so an empty message prints as VerifyPaymentMethod{}.
    if (verification_reply != null) result +=
        """verification_reply=$verification_reply"""
    return result.joinToString(prefix = "VerifyPaymentMethod{", separator = ", ", postfix = "}")
  }

  public fun copy(verification_reply: AnyMessage? = this.verification_reply, unknownFields: ByteString =
      this.unknownFields): VerifyPaymentMethod =
      VerifyPaymentMethod(verification_reply, unknownFields)

  /**
   * Kotlin callers cannot see this method, and a call from Java throws AssertionError, so changes
   * go through copy.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VerifyPaymentMethod> = object :
        ProtoAdapter<VerifyPaymentMethod>(
      FieldEncoding.LENGTH_DELIMITED, 
      VerifyPaymentMethod::class, 
      "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.VerifyPaymentMethod", 
      PROTO_3, 
      null, 
      "pspgateway/paymentmethods/app/v1beta/app.proto"
    ) {
      override fun encodedSize(`value`: VerifyPaymentMethod): Int {
        // A null reply adds nothing, so a message with no reply and no unknown bytes encodes to 0
        // bytes.
        var size = value.unknownFields.size
        if (value.verification_reply != null) size +=
            AnyMessage.ADAPTER.encodedSizeWithTag(1, value.verification_reply)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VerifyPaymentMethod) {
        if (value.verification_reply != null) AnyMessage.ADAPTER.encodeWithTag(writer, 1,
            value.verification_reply)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so these steps run in reverse order to
      // produce the same bytes as the forward encode: field 1 first, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: VerifyPaymentMethod) {
        writer.writeBytes(value.unknownFields)
        if (value.verification_reply != null) AnyMessage.ADAPTER.encodeWithTag(writer, 1,
            value.verification_reply)
      }

      override fun decode(reader: ProtoReader): VerifyPaymentMethod {
        var verification_reply: AnyMessage? = null
        // The token from beginMessage has to be passed to endMessageAndGetUnknownFields, which
        // returns the bytes of every tag skipped by readUnknownField.
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If tag 1 appears more than once, the last occurrence wins.
            1 -> verification_reply = AnyMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerifyPaymentMethod(
          verification_reply = verification_reply,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // The reply's own redaction runs, and unrecognised bytes are cleared because their content
      // cannot be inspected.
      override fun redact(`value`: VerifyPaymentMethod): VerifyPaymentMethod = value.copy(
        verification_reply = value.verification_reply?.let(AnyMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: kotlin.Long = 0L
  }
}
