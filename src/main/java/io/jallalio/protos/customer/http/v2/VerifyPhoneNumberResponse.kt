/*
 * Holds a protobuf message with one optional customer profile, and keeps unrecognized fields as
 * raw bytes so that they survive a decode and re-encode. The companion ADAPTER does all the wire
 * work: it sizes, writes, reads and redacts values, and hands the nested profile to
 * CustomerProfile.ADAPTER under field tag 1. Equality, hashing and copy all take both the profile
 * and the unknown bytes into account. Instances are built through the constructor or copy, since
 * no builder is offered.
 */
package io.jallalio.protos.customer.http.v2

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

public class VerifyPhoneNumberResponse(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.customer.http.v2.CustomerProfile#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val customerProfile: CustomerProfile? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VerifyPhoneNumberResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is hidden from Kotlin callers, so copy is the way to derive a changed
   * instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerifyPhoneNumberResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (customerProfile != other.customerProfile) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed, so a value whose
   * real hash is 0 is recomputed on every call; with a null profile the result is
   * unknownFields.hashCode() * 37.
   */
  override fun hashCode(): Int {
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
    // A null profile is left out, so an empty message prints as VerifyPhoneNumberResponse{}.
    if (customerProfile != null) result += """customerProfile=$customerProfile"""
    return result.joinToString(prefix = "VerifyPhoneNumberResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(customerProfile: CustomerProfile? = this.customerProfile, unknownFields: ByteString =
      this.unknownFields): VerifyPhoneNumberResponse = VerifyPhoneNumberResponse(customerProfile,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VerifyPhoneNumberResponse> = object : ProtoAdapter<VerifyPhoneNumberResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      VerifyPhoneNumberResponse::class, 
      "type.googleapis.com/customer.http.v2.VerifyPhoneNumberResponse", 
      Syntax.PROTO_3, 
      null, 
      "customer/http/v2/customer.proto"
    ) {
      override fun encodedSize(`value`: VerifyPhoneNumberResponse): Int {
        var size = value.unknownFields.size
        if (value.customerProfile != null) size +=
            CustomerProfile.ADAPTER.encodedSizeWithTag(1, value.customerProfile)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VerifyPhoneNumberResponse) {
        if (value.customerProfile != null) CustomerProfile.ADAPTER.encodeWithTag(writer, 1,
            value.customerProfile)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the unknown bytes go first here to
      // come out after the profile, the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: VerifyPhoneNumberResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.customerProfile != null) CustomerProfile.ADAPTER.encodeWithTag(writer, 1,
            value.customerProfile)
      }

      // forEachTag reads to the end of the message and returns whatever readUnknownField
      // collected; a repeated tag 1 replaces the earlier profile.
      override fun decode(reader: ProtoReader): VerifyPhoneNumberResponse {
        var customerProfile: CustomerProfile? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> customerProfile = CustomerProfile.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerifyPhoneNumberResponse(
          customerProfile = customerProfile,
          unknownFields = unknownFields
        )
      }

      // Unknown bytes are cleared, and a present profile is redacted by its own adapter; null
      // stays null.
      override fun redact(`value`: VerifyPhoneNumberResponse): VerifyPhoneNumberResponse = value.copy(
        customerProfile = value.customerProfile?.let(CustomerProfile.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
