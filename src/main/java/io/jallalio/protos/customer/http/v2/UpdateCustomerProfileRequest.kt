/*
 * Carries an optional CustomerProfile as field 1 of a proto3 request message and provides the Wire
 * adapter that serializes it. The adapter delegates the profile's size, encoding, decoding and
 * redaction to CustomerProfile.ADAPTER, adds only the field-1 framing, and preserves unrecognized
 * tags as unknown bytes. Instances are immutable, and equality and hashing include those unknown
 * bytes.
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
 * A null profile is the default and is left off the wire, so a request decoded from bytes without
 * tag 1 has a null customerProfile rather than an empty one.
 */
class UpdateCustomerProfileRequest(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.customer.http.v2.CustomerProfile#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val customerProfile: CustomerProfile? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateCustomerProfileRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateCustomerProfileRequest) return false
    // Comparing unknown fields first means requests that differ only in bytes this schema does not
    // know are still unequal.
    if (unknownFields != other.unknownFields) return false
    if (customerProfile != other.customerProfile) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and stored in the inherited cache; since instances are immutable,
    // the stored value stays valid.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (customerProfile?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a present profile is listed, formatted with its own toString.
    if (customerProfile != null) result += """customerProfile=$customerProfile"""
    return result.joinToString(prefix = "UpdateCustomerProfileRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * Omitted arguments keep the current values, including unknown bytes; pass ByteString.EMPTY to
   * drop them.
   */
  fun copy(
    customerProfile: CustomerProfile? = this.customerProfile,
    unknownFields: ByteString = this.unknownFields
  ): UpdateCustomerProfileRequest = UpdateCustomerProfileRequest(customerProfile, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateCustomerProfileRequest> = object :
        ProtoAdapter<UpdateCustomerProfileRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateCustomerProfileRequest::class, 
      "type.googleapis.com/customer.http.v2.UpdateCustomerProfileRequest", 
      PROTO_3, 
      null, 
      "customer/http/v2/customer.proto"
    ) {
      override fun encodedSize(value: UpdateCustomerProfileRequest): Int {
        // Sizes must agree with both encode methods, so the unknown bytes are counted even though
        // they come last in the output.
        var size = value.unknownFields.size
        if (value.customerProfile != null) size +=
            CustomerProfile.ADAPTER.encodedSizeWithTag(1, value.customerProfile)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateCustomerProfileRequest) {
        if (value.customerProfile != null) CustomerProfile.ADAPTER.encodeWithTag(writer, 1,
            value.customerProfile)
        // Writing unknowns after field 1 keeps tags this schema does not recognize when a decoded
        // request is encoded again.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UpdateCustomerProfileRequest) {
        // With the back-to-front writer, unknown bytes go in first so that they end up last, after
        // the profile.
        writer.writeBytes(value.unknownFields)
        if (value.customerProfile != null) CustomerProfile.ADAPTER.encodeWithTag(writer, 1,
            value.customerProfile)
      }

      override fun decode(reader: ProtoReader): UpdateCustomerProfileRequest {
        var customerProfile: CustomerProfile? = null
        // Everything read between beginMessage and endMessageAndGetUnknownFields belongs to this
        // request; the profile's own nested tags are consumed by its adapter.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // If tag 1 appears twice, the second decoded profile replaces the first.
            1 -> customerProfile = CustomerProfile.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return UpdateCustomerProfileRequest(
          customerProfile = customerProfile,
          unknownFields = unknownFields
        )
      }

      // The profile is redacted by its own adapter when present and stays null otherwise; unknown
      // bytes are removed because they cannot be checked.
      override fun redact(value: UpdateCustomerProfileRequest): UpdateCustomerProfileRequest =
          value.copy(
        customerProfile = value.customerProfile?.let(CustomerProfile.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
