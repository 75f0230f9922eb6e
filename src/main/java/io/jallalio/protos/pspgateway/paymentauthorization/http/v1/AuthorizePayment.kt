/*
 * Models a request message with two plain strings, an optional string carried as a protobuf
 * StringValue wrapper and an optional Any payload, and supplies its protobuf encoding through the
 * companion ADAPTER. The plain strings follow proto3 rules: an empty string is left off the wire
 * and decodes back as empty. The two nullable fields track presence instead, so null means the
 * field was absent, while an empty external token is still written. decode fills locals with
 * defaults, overwrites them tag by tag and builds one immutable instance. copy, equals, hashCode,
 * toString and redact all work over the same four fields plus unknownFields.
 */
package io.jallalio.protos.pspgateway.paymentauthorization.http.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField


import okio.ByteString

/**
 * payment_method_external_token goes through the StringValue wrapper adapter, so it travels as a
 * nested message and "" stays distinct from null. verification_capability is an AnyMessage,
 * holding a type URL and the packed bytes of another message.
 */
class AuthorizePayment(
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "paymentId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1,
  )
  val payment_id: String = "",
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "paymentMethodToken",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    tag = 2,
  )
  val payment_method_token: String = "",
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "paymentMethodExternalToken",
    schemaIndex = 2,
    tag = 3,
  )
  val payment_method_external_token: String? = null,
  @field:WireField(
    adapter = "com.squareup.wire.AnyMessage#ADAPTER",
    jsonName = "verificationCapability",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
    tag = 4,
  )
  val verification_capability: AnyMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AuthorizePayment, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    payment_id: String = this.payment_id,
    payment_method_token: String = this.payment_method_token,
    payment_method_external_token: String? = this.payment_method_external_token,
    verification_capability: AnyMessage? = this.verification_capability,
    unknownFields: ByteString = this.unknownFields,
  ): AuthorizePayment = AuthorizePayment(payment_id, payment_method_token,
      payment_method_external_token, verification_capability, unknownFields)

  /**
   * Always throws, so a changed instance has to be made through copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AuthorizePayment) return false
    // Unknown fields are compared first, so instances differing only in unrecognised bytes are
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (payment_id != other.payment_id) return false
    if (payment_method_token != other.payment_method_token) return false
    if (payment_method_external_token != other.payment_method_external_token) return false
    if (verification_capability != other.verification_capability) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + payment_id.hashCode()
      result = result * 37 + payment_method_token.hashCode()
      // Calling hashCode on a null value of a nullable type gives 0 in Kotlin, so an absent
      // optional field contributes only the multiply by 37.
      result = result * 37 + payment_method_external_token.hashCode()
      result = result * 37 + verification_capability.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """payment_id=${sanitize(payment_id)}"""
    result += """payment_method_token=${sanitize(payment_method_token)}"""
    // Optional fields appear only when non-null and are printed as they are. With both null, the
    // output is just AuthorizePayment{payment_id=..., payment_method_token=...}.
    if (payment_method_external_token != null) result +=
        """payment_method_external_token=$payment_method_external_token"""
    if (verification_capability != null) result +=
        """verification_capability=$verification_capability"""
    return result.joinToString(prefix = "AuthorizePayment{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AuthorizePayment> = object :
        ProtoAdapter<AuthorizePayment>(
      FieldEncoding.LENGTH_DELIMITED, 
      AuthorizePayment::class, 
      "type.googleapis.com/pspgateway.paymentauthorization.http.v1.AuthorizePayment", 
      Syntax.PROTO_3, 
      null, 
      "pspgateway/paymentauthorization/http/v1/http.proto"
    ) {
      override fun encodedSize(`value`: AuthorizePayment): Int {
        var size = value.unknownFields.size
        if (value.payment_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.payment_id)
        if (value.payment_method_token != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.payment_method_token)
        // The test is against null, not empty: an external token of "" still adds a tag 3 entry,
        // while a payment_id of "" adds nothing.
        if (value.payment_method_external_token != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.payment_method_external_token)
        if (value.verification_capability != null) size +=
            AnyMessage.ADAPTER.encodedSizeWithTag(4, value.verification_capability)
        return size
      }

      // Fields go out in tag order 1 to 4, followed by the unknown bytes. encodedSize above
      // repeats each presence test so that the declared length matches what is written here.
      override fun encode(writer: ProtoWriter, `value`: AuthorizePayment) {
        if (value.payment_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
        if (value.payment_method_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.payment_method_token)
        if (value.payment_method_external_token != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.payment_method_external_token)
        if (value.verification_capability != null) AnyMessage.ADAPTER.encodeWithTag(writer, 4,
            value.verification_capability)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in the opposite order, unknown bytes first and tag 1 last, because the reverse
      // writer prepends; the finished bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AuthorizePayment) {
        writer.writeBytes(value.unknownFields)
        if (value.verification_capability != null) AnyMessage.ADAPTER.encodeWithTag(writer, 4,
            value.verification_capability)
        if (value.payment_method_external_token != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.payment_method_external_token)
        if (value.payment_method_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.payment_method_token)
        if (value.payment_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
      }

      override fun decode(reader: ProtoReader): AuthorizePayment {
        var payment_id: String = ""
        var payment_method_token: String = ""
        var payment_method_external_token: String? = null
        var verification_capability: AnyMessage? = null
        // Tags missing from the input leave the defaults set above, so an empty byte stream
        // decodes to two empty strings and two nulls; a tag repeated in the stream keeps the last
        // value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_id = ProtoAdapter.STRING.decode(reader)
            2 -> payment_method_token = ProtoAdapter.STRING.decode(reader)
            3 -> payment_method_external_token = ProtoAdapter.STRING_VALUE.decode(reader)
            // The Any payload is decoded as a type URL plus raw bytes; its inner message is not
            // unpacked here.
            4 -> verification_capability = AnyMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AuthorizePayment(
          payment_id = payment_id,
          payment_method_token = payment_method_token,
          payment_method_external_token = payment_method_external_token,
          verification_capability = verification_capability,
          unknownFields = unknownFields
        )
      }

      @Suppress("ReplaceNotNullAssertionWithElvisReturn")
      override fun redact(`value`: AuthorizePayment): AuthorizePayment = value.copy(
        payment_method_external_token = value.payment_method_external_token?.let { it -> ProtoAdapter.STRING_VALUE.redact(it)  },
        verification_capability = value.verification_capability?.let { it -> AnyMessage.ADAPTER.redact(it)  },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
