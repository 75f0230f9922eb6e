/*
 * Defines the request message that wraps one optional `BillingAddress`, together with its protobuf
 * adapter. The nested address is written and read as a length-delimited field under tag 1 by
 * delegating to `BillingAddress.ADAPTER`. Equality, hashing and printing defer to the nested
 * object, and unknown tags are kept so they survive a decode–encode round trip. Redaction is
 * passed down into the nested address.
 */
package io.jallalio.protos.passengerfinancialdocuments.billing.http.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

class UpdateBillingAddress(
  billing_address: BillingAddress? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateBillingAddress, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.BillingAddress#ADAPTER",
    jsonName = "billingAddress",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * Null means no address was sent. Encoding skips the field when it is null, and decoding leaves
   * it null when tag 1 is missing.
   */
  val billing_address: BillingAddress? = billing_address

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateBillingAddress) return false
    if (unknownFields != other.unknownFields) return false
    // The nested address is compared using `BillingAddress`'s own `equals`.
    if (billing_address != other.billing_address) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A missing address adds 0, so the hash then depends only on the unknown fields.
      result = result * 37 + (billing_address?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (billing_address != null) result += """billing_address=$billing_address"""
    return result.joinToString(prefix = "UpdateBillingAddress{", separator = ", ", postfix = "}")
  }

  fun copy(
    billing_address: BillingAddress? = this.billing_address,
    unknownFields: ByteString = this.unknownFields
  ): UpdateBillingAddress = UpdateBillingAddress(billing_address, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateBillingAddress> = object : ProtoAdapter<UpdateBillingAddress>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateBillingAddress::class, 
      "type.googleapis.com/passengerfinancialdocuments.billing.http.v1.UpdateBillingAddress", 
      PROTO_3, 
      null, 
      "passengerfinancialdocuments/billing/http/v1/http.proto"
    ) {
      override fun encodedSize(value: UpdateBillingAddress): Int {
        var size = value.unknownFields.size
        // `encodedSizeWithTag` counts the tag, the length prefix and the nested address's bytes.
        if (value.billing_address != null) size += BillingAddress.ADAPTER.encodedSizeWithTag(1, value.billing_address)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateBillingAddress) {
        if (value.billing_address != null) BillingAddress.ADAPTER.encodeWithTag(writer, 1, value.billing_address)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UpdateBillingAddress) {
        writer.writeBytes(value.unknownFields)
        // The order is reversed for the back-to-front writer, so the bytes come out as tag 1
        // followed by the unknowns.
        if (value.billing_address != null) BillingAddress.ADAPTER.encodeWithTag(writer, 1, value.billing_address)
      }

      override fun decode(reader: ProtoReader): UpdateBillingAddress {
        var billing_address: BillingAddress? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The nested decoder reads just the length-delimited bytes of this field. When tag 1
            // repeats, the last address read is kept.
            1 -> billing_address = BillingAddress.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateBillingAddress(
          billing_address = billing_address,
          unknownFields = unknownFields
        )
      }

      // A present address is redacted by `BillingAddress.ADAPTER`, and this message's unknown
      // fields are dropped.
      override fun redact(value: UpdateBillingAddress): UpdateBillingAddress = value.copy(
        billing_address = value.billing_address?.let(BillingAddress.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
