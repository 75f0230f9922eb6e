/*
 * GetLoginFlowRequest is a protobuf message with no declared fields, so its only content is the
 * unknown fields it carries through. Its ADAPTER decodes by keeping every tag as an unknown field
 * and encodes by writing those bytes back unchanged. Equality, hashing and copy all rest on those
 * bytes alone.
 */
package io.jallalio.protos.customer.http.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetLoginFlowRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetLoginFlowRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws AssertionError, and it is hidden from Kotlin callers, so new
   * instances come from the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetLoginFlowRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Matches equals, which compares only unknownFields, so equal instances hash alike.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "GetLoginFlowRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetLoginFlowRequest =
      GetLoginFlowRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetLoginFlowRequest> = object :
        ProtoAdapter<GetLoginFlowRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetLoginFlowRequest::class,
      "type.googleapis.com/customer.http.v2.GetLoginFlowRequest",
      Syntax.PROTO_3,
      null,
      "customer/http/v2/customer.proto"
    ) {
      // With no declared fields, the size is just the byte count of the unknown fields; a default
      // instance encodes to 0 bytes.
      public override fun encodedSize(`value`: GetLoginFlowRequest): Int {
        var size = 0
        size += `value`.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetLoginFlowRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetLoginFlowRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetLoginFlowRequest {
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 at the end of this message; every other tag is stored by
          // readUnknownField so it survives a decode-encode round trip.
          if (tag == -1) break
          reader.readUnknownField(tag)
        }
        return GetLoginFlowRequest(
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redaction clears the unknown fields, leaving an instance equal to a default
      // GetLoginFlowRequest.
      public override fun redact(`value`: GetLoginFlowRequest): GetLoginFlowRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
