/*
 * Models a proto3 response that declares no fields. Its only content is whatever unrecognized
 * fields arrive, stored as raw bytes. The ADAPTER's decode sends every tag into that byte store,
 * and both encoders write it back unchanged. So an instance encodes to exactly the bytes it was
 * decoded from, and to nothing when built with its default.
 */
package io.jallalio.protos.customer.http.v2

import com.squareup.wire.FieldEncoding.LENGTH_DELIMITED
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

public class DeleteCustomerProfileResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteCustomerProfileResponse, Nothing>(ADAPTER, unknownFields) {

  public fun copy(unknownFields: ByteString = this.unknownFields): DeleteCustomerProfileResponse =
      DeleteCustomerProfileResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteCustomerProfileResponse) return false
    // With no declared fields, two instances are equal exactly when their raw unknown bytes match.
    return unknownFields == other.unknownFields
  }

  /**
   * Unlike messages with fields, the hash is not cached and is recomputed from the bytes on each
   * call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The string is fixed and never shows the unknown bytes.
   */
  override fun toString(): String = "DeleteCustomerProfileResponse{}"

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteCustomerProfileResponse> = object :
        ProtoAdapter<DeleteCustomerProfileResponse>(
      LENGTH_DELIMITED,
      DeleteCustomerProfileResponse::class,
      "type.googleapis.com/customer.http.v2.DeleteCustomerProfileResponse",
      PROTO_3,
      null,
      "customer/http/v2/customer.proto"
    ) {
      override fun encodedSize(`value`: DeleteCustomerProfileResponse): Int {
        // The encoded size is just the length of the preserved unknown bytes, 0 for a default
        // instance.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeleteCustomerProfileResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DeleteCustomerProfileResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeleteCustomerProfileResponse {
        // Every tag is treated as unknown, so any field received is kept for re-encoding.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return DeleteCustomerProfileResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown bytes, leaving an instance that encodes to zero bytes.
      override fun redact(`value`: DeleteCustomerProfileResponse): DeleteCustomerProfileResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
