/*
 * Wraps an optional TermsAndConditions message as field 1 of a proto3 response and supplies the
 * Wire adapter for it. Sizing, encoding, decoding and redaction delegate the nested value to
 * TermsAndConditions.ADAPTER, so the outer adapter only adds the tag and length framing for field
 * 1 and handles unknown fields. A null inner message is omitted on the wire, and decoding leaves
 * it null when tag 1 never appears.
 */
package io.jallalio.protos.customer.http.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Unlike a scalar field, the nested message uses null as its default, so OMIT_IDENTITY skips
 * writing it only when it is null; a present but empty TermsAndConditions is still written as
 * field 1.
 */
class TermsAndConditionsResponse(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.customer.http.v2.TermsAndConditions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val termsAndConditions: TermsAndConditions? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TermsAndConditionsResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TermsAndConditionsResponse) return false
    // Unknown bytes are compared before the nested message, and both must match for the two
    // responses to be equal.
    if (unknownFields != other.unknownFields) return false
    if (termsAndConditions != other.termsAndConditions) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 is treated as "not computed", so the nested message's hashCode, itself
    // cached, is consulted only on the first call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (termsAndConditions?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // When termsAndConditions is null the output is just the bare braces.
    if (termsAndConditions != null) result += """termsAndConditions=$termsAndConditions"""
    return result.joinToString(prefix = "TermsAndConditionsResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    termsAndConditions: TermsAndConditions? = this.termsAndConditions,
    unknownFields: ByteString = this.unknownFields
  ): TermsAndConditionsResponse = TermsAndConditionsResponse(termsAndConditions, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TermsAndConditionsResponse> = object :
        ProtoAdapter<TermsAndConditionsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TermsAndConditionsResponse::class, 
      "type.googleapis.com/customer.http.v2.TermsAndConditionsResponse", 
      PROTO_3, 
      null, 
      "customer/http/v2/customer.proto"
    ) {
      override fun encodedSize(value: TermsAndConditionsResponse): Int {
        // The nested size from encodedSizeWithTag already includes the tag and length prefix for
        // field 1, added on top of the unknown-byte count.
        var size = value.unknownFields.size
        if (value.termsAndConditions != null) size +=
            TermsAndConditions.ADAPTER.encodedSizeWithTag(1, value.termsAndConditions)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TermsAndConditionsResponse) {
        if (value.termsAndConditions != null) TermsAndConditions.ADAPTER.encodeWithTag(writer, 1,
            value.termsAndConditions)
        // Unknown bytes are written last to match encodedSize and the reverse writer's final byte
        // order.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TermsAndConditionsResponse) {
        // Written first because ReverseProtoWriter prepends, so these bytes end up after field 1
        // in the finished output.
        writer.writeBytes(value.unknownFields)
        if (value.termsAndConditions != null)
            TermsAndConditions.ADAPTER.encodeWithTag(writer, 1, value.termsAndConditions)
      }

      override fun decode(reader: ProtoReader): TermsAndConditionsResponse {
        var termsAndConditions: TermsAndConditions? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // The nested adapter reads only the length-delimited span of field 1; a second
            // occurrence of tag 1 replaces the first rather than merging with it.
            1 -> termsAndConditions = TermsAndConditions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Any tags other than 1 that the loop passed to readUnknownField come back here as a
        // ByteString.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return TermsAndConditionsResponse(
          termsAndConditions = termsAndConditions,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested message through its own adapter, so its redaction rules
      // apply inside; unknown bytes at this level are cleared.
      override fun redact(value: TermsAndConditionsResponse): TermsAndConditionsResponse =
          value.copy(
        termsAndConditions = value.termsAndConditions?.let(TermsAndConditions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
