/*
 * Wraps one optional BillingAddress as the body of a proto3 create message and supplies its codec.
 * The companion ADAPTER hands the nested value to BillingAddress.ADAPTER for sizing, writing,
 * reading and redaction, so any change to that codec carries through here. equals, hashCode and
 * toString follow the same pattern as BillingAddress.
 */
package io.jallalio.protos.passengerfinancialdocuments.billing.http.v1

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
 * billing_address is null when absent. A non-null address with every field at its default is still
 * a distinct value and is sent.
 */
class CreateBillingAddress(
  @field:WireField(
    adapter = "io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.BillingAddress#ADAPTER",
    jsonName = "billingAddress",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1
  )
  val billing_address: BillingAddress? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateBillingAddress, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Omitted arguments keep their current values, unknownFields included.
   */
  fun copy(billing_address: BillingAddress? = this.billing_address, unknownFields: ByteString = this.unknownFields):
      CreateBillingAddress = CreateBillingAddress(billing_address, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateBillingAddress) return false
    if (unknownFields != other.unknownFields) return false
    if (billing_address != other.billing_address) return false
    return true
  }

  /**
   * Cached like BillingAddress.hashCode, with 0 meaning not computed. A null address contributes 0
   * after the unknownFields hash is multiplied by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (billing_address?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The nested address is rendered through BillingAddress.toString, so its sanitize rules apply;
    // a null address gives CreateBillingAddress{}.
    if (billing_address != null) result += """billing_address=$billing_address"""
    return result.joinToString(prefix = "CreateBillingAddress{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateBillingAddress> = object : ProtoAdapter<CreateBillingAddress>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateBillingAddress::class, 
      "type.googleapis.com/passengerfinancialdocuments.billing.http.v1.CreateBillingAddress", 
      PROTO_3, 
      null, 
      "passengerfinancialdocuments/billing/http/v1/http.proto"
    ) {
      // Example: a non-null BillingAddress with all defaults and no unknown fields adds 2 bytes,
      // one for the tag-1 key and one for the zero length. That keeps it distinct from null, which
      // adds nothing.
      override fun encodedSize(`value`: CreateBillingAddress): Int {
        var size = value.unknownFields.size
        if (value.billing_address != null) size += BillingAddress.ADAPTER.encodedSizeWithTag(1, value.billing_address)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateBillingAddress) {
        if (value.billing_address != null) BillingAddress.ADAPTER.encodeWithTag(writer, 1, value.billing_address)
        writer.writeBytes(value.unknownFields)
      }

      // unknownFields are written first so that, with the reverse writer, they end up after field
      // 1, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateBillingAddress) {
        writer.writeBytes(value.unknownFields)
        if (value.billing_address != null) BillingAddress.ADAPTER.encodeWithTag(writer, 1, value.billing_address)
      }

      override fun decode(reader: ProtoReader): CreateBillingAddress {
        var billing_address: BillingAddress? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A repeated tag 1 replaces the earlier address rather than merging with it.
            1 -> billing_address = BillingAddress.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return CreateBillingAddress(billing_address = billing_address, unknownFields = unknownFields)
      }

      // Redacts the nested address with BillingAddress.ADAPTER.redact, which also clears that
      // address's unknownFields, and drops this message's own unknownFields.
      override fun redact(`value`: CreateBillingAddress): CreateBillingAddress = value.copy(
        billing_address = value.billing_address?.let{ BillingAddress.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
