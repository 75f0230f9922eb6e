/*
 * Carries the result of a billing-address lookup: an optional default address id and a list of
 * BillingAddress messages, converted to and from protobuf binary by the companion ADAPTER. The id
 * uses the string wrapper adapter, so null means absent while an empty string is still written.
 * The list is encoded as one tag-2 entry per element through BillingAddress.ADAPTER. Decoding
 * gathers both fields into locals and then builds a single instance whose unknownFields hold any
 * unrecognised tags. redact rebuilds an instance through copy.
 */
package io.jallalio.protos.passengerfinancialdocuments.billing.http.v1

import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

class GetBillingAddressesResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "defaultBillingAddressId",
    schemaIndex = 0
  )
  public val default_billing_address_id: String? = null,
  billing_addresses: List<BillingAddress> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBillingAddressesResult, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.BillingAddress#ADAPTER",
    jsonName = "billingAddresses",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * The constructor parameter of the same name reaches this property only through immutableCopyOf,
   * so the stored list is whatever that call returns, not the argument itself.
   */
  public val billing_addresses: List<BillingAddress> = immutableCopyOf("billing_addresses", billing_addresses)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    default_billing_address_id: String? = this.default_billing_address_id,
    billing_addresses: List<BillingAddress> = this.billing_addresses,
    unknownFields: ByteString = this.unknownFields,
  ): GetBillingAddressesResult = GetBillingAddressesResult(default_billing_address_id,
      billing_addresses, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBillingAddressesResult) return false
    // unknownFields count toward equality. The address lists compare element by element in order,
    // so the same addresses in another order are unequal.
    if (unknownFields != other.unknownFields) return false
    if (default_billing_address_id != other.default_billing_address_id) return false
    if (billing_addresses != other.billing_addresses) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Kotlin's hashCode on a null String? returns 0, so a missing id contributes 0 before the
      // next multiply by 37.
      result = result * 37 + default_billing_address_id.hashCode()
      result = result * 37 + billing_addresses.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null id and an empty list are left out, so an instance with neither prints as
    // GetBillingAddressesResult{}.
    if (default_billing_address_id != null) result +=
        """default_billing_address_id=$default_billing_address_id"""
    if (billing_addresses.isNotEmpty()) result += """billing_addresses=${billing_addresses}"""
    return result.joinToString(prefix = "GetBillingAddressesResult{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetBillingAddressesResult> = object : ProtoAdapter<GetBillingAddressesResult>(
      FieldEncoding.LENGTH_DELIMITED,
      GetBillingAddressesResult::class,
      "type.googleapis.com/passengerfinancialdocuments.billing.http.v1.GetBillingAddressesResult",
      Syntax.PROTO_3,
      null,
      "passengerfinancialdocuments/billing/http/v1/http.proto"
    ) {
      override fun encodedSize(`value`: GetBillingAddressesResult): Int {
        var size = value.unknownFields.size
        if (value.default_billing_address_id != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.default_billing_address_id)
        // Added with no check because each element becomes its own tag-2 entry, so an empty list
        // adds nothing.
        size += BillingAddress.ADAPTER.asRepeated().encodedSizeWithTag(2, value.billing_addresses)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetBillingAddressesResult) {
        if (value.default_billing_address_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
            1, value.default_billing_address_id)
        BillingAddress.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.billing_addresses)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetBillingAddressesResult) {
        // The order is reversed from the forward encoder (unknownFields, then the list, then the
        // id) because the reverse writer places later writes in front of earlier ones.
        writer.writeBytes(value.unknownFields)
        BillingAddress.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.billing_addresses)
        if (value.default_billing_address_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
            1, value.default_billing_address_id)
      }

      override fun decode(reader: ProtoReader): GetBillingAddressesResult {
        var default_billing_address_id: String? = null
        val billing_addresses = mutableListOf<BillingAddress>()
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // A repeated tag 1 overwrites the earlier id, while each tag 2 appends, so the
            // addresses keep the order in which they were read.
            1 -> default_billing_address_id = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> billing_addresses.add(BillingAddress.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list is passed in and goes through immutableCopyOf inside the constructor
        // before being stored.
        return GetBillingAddressesResult(
          default_billing_address_id = default_billing_address_id,
          billing_addresses = billing_addresses,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // The id goes through STRING_VALUE.redact and the addresses through redactElements with
      // BillingAddress.ADAPTER; unknownFields becomes ByteString.EMPTY.
      override fun redact(`value`: GetBillingAddressesResult): GetBillingAddressesResult = value.copy(
        default_billing_address_id = value.default_billing_address_id?.let(ProtoAdapter.STRING_VALUE::redact),
        billing_addresses = value.billing_addresses.redactElements( BillingAddress.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
