/*
 * Carries one string, addressId, as a proto3 message and converts it to and from protobuf bytes
 * through the companion ADAPTER. The empty string is the default and is never written, so a
 * request with addressId "" encodes to its unknown fields alone and decodes back as "". decode
 * keeps the last tag-1 value it reads and saves other tags as unknown bytes, which encode writes
 * back unchanged; equals and hashCode compare both.
 */
package io.jallalio.protos.trip.zenrovio.http.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

class ToggleFavoriteRequest public constructor(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val addressId: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleFavoriteRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToggleFavoriteRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (addressId != other.addressId) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Starts from the hash of unknownFields and folds in addressId with multiplier 37; the
      // result is cached in super.hashCode, where 0 means not yet computed.
      result = result * 37 + addressId.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the list message, addressId is printed even when empty, and it passes through
    // sanitize before it is placed in the text.
    result += """addressId=${sanitize(addressId)}"""
    return result.joinToString(prefix = "ToggleFavoriteRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(addressId: String = this.addressId, unknownFields: ByteString = this.unknownFields):
      ToggleFavoriteRequest = ToggleFavoriteRequest(addressId, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ToggleFavoriteRequest> = object : ProtoAdapter<ToggleFavoriteRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ToggleFavoriteRequest::class,
      "type.googleapis.com/trip.zenrovio.http.v1.ToggleFavoriteRequest",
      Syntax.PROTO_3,
      null,
      "trip/zenrovio/http/v1/http.proto"
    ) {
      public override fun encodedSize(`value`: ToggleFavoriteRequest): Int {
        var size = value.unknownFields.size
        // The "" check must match the one in both encode paths; otherwise the size would count
        // bytes that are never written.
        if (value.addressId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.addressId)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ToggleFavoriteRequest): Unit {
        // Field 1 goes first, then the unknown bytes, giving the order tag 1, then unrecognised
        // fields.
        if (value.addressId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.addressId)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ToggleFavoriteRequest): Unit {
        // The reverse writer builds from the end, so unknown bytes are written first to land after
        // field 1, giving the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.addressId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.addressId)
      }

      public override fun decode(reader: ProtoReader): ToggleFavoriteRequest {
        val token = reader.beginMessage()
        var addressId: String = ""
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A later tag-1 record overwrites an earlier one, so only the last value survives.
            1 -> addressId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags other than 1 were collected by readUnknownField and come back here as one byte
        // string.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ToggleFavoriteRequest(
          addressId = addressId,
          unknownFields = unknownFields,
        )
      }

      // addressId is kept unchanged; only the unknown bytes are cleared.
      public override fun redact(`value`: ToggleFavoriteRequest): ToggleFavoriteRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
