/*
 * Models a proto3 response that holds at most one nested profile message under field tag 1, and
 * keeps any unrecognized fields as raw bytes so a decode followed by an encode does not lose them.
 * The companion ADAPTER handles all wire work: size calculation, the forward and reverse encoders,
 * decoding and redaction. Each of them skips the profile when it is null, so an absent profile
 * adds no bytes. Equality, hashing and copy all take unknownFields into account as well as the
 * profile.
 */
package io.jallalio.protos.customer.http.v2

import com.squareup.wire.FieldEncoding.LENGTH_DELIMITED
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

public class CustomerProfileResponse(
  @field:WireField(
    adapter =
        "io.jallalio.protos.customer.http.v2.CustomerProfile#ADAPTER", label =
        OMIT_IDENTITY, schemaIndex = 0, tag = 1)
  public val customerProfile: CustomerProfile? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CustomerProfileResponse, Nothing>(ADAPTER, unknownFields) {

  /**
   * Builds a new instance; any argument left out keeps this instance's value, so copy() alone
   * gives an equal but separate object.
   */
  public fun copy(customerProfile: CustomerProfile? = this.customerProfile, unknownFields: ByteString = this.unknownFields): CustomerProfileResponse = CustomerProfileResponse(customerProfile, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomerProfileResponse) return false
    // Raw unknown bytes are part of equality, so two responses with equal profiles but different
    // unparsed data are not equal.
    return unknownFields == other.unknownFields && customerProfile == other.customerProfile
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, and 0 means it has not been computed yet. For
    // example, an unknownFields hash of 5 and a profile hash of 2 give 5*37+2 = 187.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (customerProfile?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null profile is left out entirely, which gives "CustomerProfileResponse{}".
    if (customerProfile != null) {
      result += """customerProfile=$customerProfile"""
    }
    return result.joinToString(", ", "CustomerProfileResponse{", "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CustomerProfileResponse> = object :
        ProtoAdapter<CustomerProfileResponse>(
      LENGTH_DELIMITED,
      CustomerProfileResponse::class,
      "type.googleapis.com/customer.http.v2.CustomerProfileResponse",
      PROTO_3,
      null,
      "customer/http/v2/customer.proto"
    ) {
      override fun encodedSize(`value`: CustomerProfileResponse): Int {
        // The size starts from the preserved unknown bytes, because both encoders write them back
        // out.
        var size = value.unknownFields.size
        if (value.customerProfile != null) size += CustomerProfile.ADAPTER.encodedSizeWithTag(1,
            value.customerProfile)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CustomerProfileResponse) {
        if (value.customerProfile != null) CustomerProfile.ADAPTER.encodeWithTag(writer, 1,
            value.customerProfile)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknownFields first places
      // them after field 1, the same byte order the forward encoder produces.
      override fun encode(writer: ReverseProtoWriter, `value`: CustomerProfileResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.customerProfile != null) CustomerProfile.ADAPTER.encodeWithTag(writer, 1,
            value.customerProfile)
      }

      override fun decode(reader: ProtoReader): CustomerProfileResponse {
        var customerProfile: CustomerProfile? = null
        // forEachTag reads tags until the message ends and returns the unknown fields it
        // collected. If tag 1 appears more than once, each decode replaces the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> customerProfile = CustomerProfile.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CustomerProfileResponse(
          customerProfile = customerProfile,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested profile through its own adapter and drops all unknown bytes; a null
      // profile stays null.
      override fun redact(`value`: CustomerProfileResponse): CustomerProfileResponse = value.copy(
        customerProfile = value.customerProfile?.let(CustomerProfile.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
