/*
 * Wraps an optional MarketingPermissions as field 1 of a proto3 response message and serializes it
 * through its own ADAPTER. That adapter hands the nested value to MarketingPermissions.ADAPTER for
 * sizing, writing, reading and redaction. A null field is neither sized nor written, and decode
 * leaves it null when tag 1 is absent. Any other tag is kept as unknownFields and written back
 * after the field.
 */
package io.jallalio.protos.customer.http.v2

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel

/**
 * Because the field is nullable, an absent value and an all-default MarketingPermissions differ:
 * the latter is still written under tag 1 with a zero-length body, 2 bytes in all.
 */
public class MarketingPermissionsResponse(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.customer.http.v2.MarketingPermissions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val marketingPermissions: MarketingPermissions? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MarketingPermissionsResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The nested values are compared with MarketingPermissions.equals, which also compares their own
   * unknownFields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MarketingPermissionsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (marketingPermissions != other.marketingPermissions) return false
    return true
  }

  /**
   * A null field adds 0; a nonzero result is cached in the base class, while a result of 0 is
   * recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (marketingPermissions?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The field is left out when null, so an empty response prints as
    // MarketingPermissionsResponse{}.
    if (marketingPermissions != null) result += """marketingPermissions=$marketingPermissions"""
    return result.joinToString(prefix = "MarketingPermissionsResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    marketingPermissions: MarketingPermissions? = this.marketingPermissions,
    unknownFields: ByteString = this.unknownFields,
  ): MarketingPermissionsResponse = MarketingPermissionsResponse(marketingPermissions, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MarketingPermissionsResponse> = object :
        ProtoAdapter<MarketingPermissionsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      MarketingPermissionsResponse::class, 
      "type.googleapis.com/customer.http.v2.MarketingPermissionsResponse",
      Syntax.PROTO_3, 
      null, 
      "customer/http/v2/customer.proto"
    ) {
      // Adds the tag, the length prefix and the nested size: a nested message with only email set
      // to true is 2 bytes, so the field takes 1 tag byte, 1 length byte and 2 body bytes, 4 in
      // all.
      override fun encodedSize(value: MarketingPermissionsResponse): Int {
        var size = value.unknownFields.size
        if (value.marketingPermissions != null) size +=
            MarketingPermissions.ADAPTER.encodedSizeWithTag(1, value.marketingPermissions)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MarketingPermissionsResponse) {
        if (value.marketingPermissions != null) {
          MarketingPermissions.ADAPTER.encodeWithTag(writer, 1, value.marketingPermissions)
        }
        writer.writeBytes(value.unknownFields)
      }

      // In reverse order, unknownFields are written first and field 1 after them, so the final
      // bytes place the field before the unknown tags, as the forward encode does.
      override fun encode(writer: ReverseProtoWriter, value: MarketingPermissionsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.marketingPermissions != null) {
          MarketingPermissions.ADAPTER.encodeWithTag(writer, 1, value.marketingPermissions)
        }
      }

      // If tag 1 appears more than once, the later nested message replaces the earlier one rather
      // than merging into it.
      override fun decode(reader: ProtoReader): MarketingPermissionsResponse {
        var marketingPermissions: MarketingPermissions? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // -1 marks the end of the message.
          if (tag == -1) break
          when (tag) {
            1 -> marketingPermissions = MarketingPermissions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return MarketingPermissionsResponse(
          marketingPermissions = marketingPermissions,
          unknownFields = unknownFields
        )
      }

      // The nested message is redacted through its own adapter, and this message's unknownFields
      // are cleared as well.
      override fun redact(value: MarketingPermissionsResponse): MarketingPermissionsResponse =
          value.copy(
        marketingPermissions = value.marketingPermissions?.let(MarketingPermissions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
