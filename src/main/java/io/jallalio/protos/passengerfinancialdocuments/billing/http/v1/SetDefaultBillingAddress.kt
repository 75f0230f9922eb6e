/*
 * Defines the request message that names one billing address by id, and how it is turned into
 * protobuf bytes and back. The class holds an optional id plus any unrecognized bytes. The
 * companion `ADAPTER` does the sizing, writing, reading and redaction. Instances are immutable:
 * `copy` builds a new one, and `decode` builds one from a reader. Unknown fields read in are kept
 * and written back out, so a round trip does not lose tags this class does not know.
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

class SetDefaultBillingAddress(
  billing_address_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SetDefaultBillingAddress, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "billingAddressId",
    schemaIndex = 0,
  )
  /**
   * Stored through the `STRING_VALUE` wrapper adapter, so null means the field is absent, which is
   * different from an empty string.
   */
  val billing_address_id: String? = billing_address_id

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Every call throws, and the `HIDDEN` level keeps Kotlin callers from seeing it. Use `copy` to
   * change a value.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetDefaultBillingAddress) return false
    // Two messages that differ only in unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (billing_address_id != other.billing_address_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in `super.hashCode`, where 0 means "not computed yet"; a hash that really
    // works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (billing_address_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so an instance with no id prints as
    // `SetDefaultBillingAddress{}`.
    if (billing_address_id != null) result += """billing_address_id=$billing_address_id"""
    return result.joinToString(prefix = "SetDefaultBillingAddress{", separator = ", ", postfix = "}")
  }

  fun copy(
    billing_address_id: String? = this.billing_address_id,
    unknownFields: ByteString = this.unknownFields
  ): SetDefaultBillingAddress = SetDefaultBillingAddress(billing_address_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetDefaultBillingAddress> = object : ProtoAdapter<SetDefaultBillingAddress>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetDefaultBillingAddress::class, 
      "type.googleapis.com/passengerfinancialdocuments.billing.http.v1.SetDefaultBillingAddress", 
      PROTO_3, 
      null, 
      "passengerfinancialdocuments/billing/http/v1/http.proto"
    ) {
      override fun encodedSize(value: SetDefaultBillingAddress): Int {
        // The size starts from the unknown bytes because both `encode` overloads write them back.
        var size = value.unknownFields.size
        if (value.billing_address_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.billing_address_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SetDefaultBillingAddress) {
        if (value.billing_address_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.billing_address_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SetDefaultBillingAddress) {
        // `ReverseProtoWriter` fills its buffer from back to front, so the steps run in reverse
        // and give the same byte order as the forward `encode`.
        writer.writeBytes(value.unknownFields)
        if (value.billing_address_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.billing_address_id)
      }

      override fun decode(reader: ProtoReader): SetDefaultBillingAddress {
        var billing_address_id: String? = null
        // `forEachTag` reads until the message ends and returns the bytes collected by
        // `readUnknownField`. If tag 1 appears more than once, the last value read is kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> billing_address_id = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetDefaultBillingAddress(
          billing_address_id = billing_address_id,
          unknownFields = unknownFields
        )
      }

      // A present id goes through the wrapper adapter's `redact`, and all unknown fields are
      // dropped.
      override fun redact(value: SetDefaultBillingAddress): SetDefaultBillingAddress = value.copy(
        billing_address_id = value.billing_address_id?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
