/*
 * Holds a list of SearchAddressReplacement entries as a proto3 message and converts it to and from
 * protobuf bytes through the companion ADAPTER. equals, hashCode and copy all cover both the list
 * and the unknownFields bytes, so two messages that differ only in unrecognised fields are not
 * equal. decode collects each tag-1 record into the list in arrival order and keeps every other
 * tag as unknown bytes, which both encode paths write back out. redact redacts each element with
 * the element adapter and drops the unknown fields.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

class SearchAddressReplacementResponse public constructor(
  addresses: List<SearchAddressReplacement> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchAddressReplacementResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.trip.zenrovio.http.v1.SearchAddressReplacement#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * immutableCopyOf stores the given list as an unmodifiable list, so changes made later to the
   * caller's list are not seen through this field.
   */
  public val addresses: List<SearchAddressReplacement> = immutableCopyOf("addresses", addresses)

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchAddressReplacementResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (addresses != other.addresses) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means "not computed yet", so a message whose hash
    // really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + addresses.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the text entirely, so SearchAddressReplacementResponse() prints
    // as SearchAddressReplacementResponse{}.
    if (addresses.isNotEmpty()) result += """addresses=$addresses"""
    return result.joinToString(
      prefix = "SearchAddressReplacementResponse{",
      separator = ", ",
      postfix = "}"
    )
  }

  public fun copy(addresses: List<SearchAddressReplacement> = this.addresses,
      unknownFields: ByteString = this.unknownFields): SearchAddressReplacementResponse =
      SearchAddressReplacementResponse(addresses, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<SearchAddressReplacementResponse> =
        object : ProtoAdapter<SearchAddressReplacementResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      SearchAddressReplacementResponse::class,
      "type.googleapis.com/trip.zenrovio.http.v1.SearchAddressReplacementResponse",
      Syntax.PROTO_3,
      null,
      "trip/zenrovio/http/v1/http.proto"
    ) {
      public override fun encodedSize(`value`: SearchAddressReplacementResponse): Int {
        var size = value.unknownFields.size
        // Repeated message fields are sized element by element: each element adds its own tag,
        // length prefix and body, and an empty list adds 0.
        size += SearchAddressReplacement.ADAPTER.asRepeated().encodedSizeWithTag(1, value.addresses)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SearchAddressReplacementResponse):
          Unit {
        SearchAddressReplacement.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.addresses)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: SearchAddressReplacementResponse): Unit {
        // The reverse writer fills its buffer from the end, so steps run in the opposite order to
        // the forward encode; writing unknownFields first puts them after the addresses in the
        // final bytes, matching the forward writer.
        writer.writeBytes(value.unknownFields)
        SearchAddressReplacement.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.addresses)
      }

      public override fun decode(reader: ProtoReader): SearchAddressReplacementResponse {
        val addresses = mutableListOf<SearchAddressReplacement>()
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Each tag-1 record becomes one element appended in order; records with the same tag
            // are not merged.
            1 -> addresses.add(SearchAddressReplacement.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The token must be the one returned by beginMessage; this closes that message and returns
        // the bytes of every tag passed to readUnknownField.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return SearchAddressReplacementResponse(
          addresses = addresses,
          unknownFields = unknownFields,
        )
      }

      // The list keeps its length, but each element is replaced by its redacted form.
      public override fun redact(`value`: SearchAddressReplacementResponse):
          SearchAddressReplacementResponse = value.copy(
        addresses = value.addresses.redactElements(SearchAddressReplacement.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
