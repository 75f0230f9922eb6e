/*
 * Wraps the billing address produced by a successful creation in an immutable proto3 message,
 * paired with the ProtoAdapter that sizes, encodes, decodes and redacts it. The address is
 * optional: null is not written, and decoding leaves it null when tag 1 is absent. Nested
 * encoding, decoding and redaction are handed to BillingAddress.ADAPTER. Unrecognised tags are
 * kept as raw bytes in unknownFields, and hashCode caches its result because the fields cannot
 * change.
 */
package io.jallalio.protos.passengerfinancialdocuments.billing.http.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

import kotlin.DeprecationLevel

/**
 * Result of creating a new billing address.
 */
public class CreateBillingAddressResult(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.BillingAddress#ADAPTER",
    jsonName = "createdBillingAddress",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val created_billing_address: BillingAddress? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateBillingAddressResult, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is hidden from Kotlin, so new values are made through copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateBillingAddressResult) return false
    // Unknown bytes are part of equality, and the address comparison relies on
    // BillingAddress.equals.
    if (unknownFields != other.unknownFields) return false
    if (created_billing_address != other.created_billing_address) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 counts as not computed, and a null address adds 0 to the sum.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (created_billing_address?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A result with no address prints as "CreateBillingAddressResult{}".
    if (created_billing_address != null) result += """created_billing_address=$created_billing_address"""
    return result.joinToString(prefix = "CreateBillingAddressResult{", separator = ", ", postfix =
        "}")
  }

  public fun copy(created_billing_address: BillingAddress? = this.created_billing_address,
      unknownFields: ByteString = this.unknownFields): CreateBillingAddressResult =
      CreateBillingAddressResult(created_billing_address, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateBillingAddressResult> = object :
        ProtoAdapter<CreateBillingAddressResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateBillingAddressResult::class, 
      "type.googleapis.com/passengerfinancialdocuments.billing.http.v1.CreateBillingAddressResult",
      Syntax.PROTO_3, 
      null, 
      "passengerfinancialdocuments/billing/http/v1/http.proto"
    ) {
      override fun encodedSize(`value`: CreateBillingAddressResult): Int {
        var size = value.unknownFields.size
        // Only a present address adds bytes, matching the null check in both encode methods, so an
        // empty result sizes to its unknown bytes alone.
        if (value.created_billing_address != null) size +=
            BillingAddress.ADAPTER.encodedSizeWithTag(1, value.created_billing_address)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateBillingAddressResult) {
        if (value.created_billing_address != null) BillingAddress.ADAPTER.encodeWithTag(writer, 1,
            value.created_billing_address)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreateBillingAddressResult) {
        // The reverse writer works from the end of the buffer, so the unknown bytes come first
        // here but end up after field 1 in the output.
        writer.writeBytes(value.unknownFields)
        if (value.created_billing_address != null) BillingAddress.ADAPTER.encodeWithTag(writer, 1,
            value.created_billing_address)
      }

      override fun decode(reader: ProtoReader): CreateBillingAddressResult {
        var created_billing_address: BillingAddress? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 replaces the address read before it, so the last one wins.
            1 -> created_billing_address = BillingAddress.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateBillingAddressResult(
          created_billing_address = created_billing_address,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested address through its own adapter, keeps null as null, and drops the
      // unknown bytes.
      override fun redact(`value`: CreateBillingAddressResult): CreateBillingAddressResult =
          value.copy(
        created_billing_address = value.created_billing_address?.let(BillingAddress.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
