/*
 * Carries a search term and optional map bounds as a Wire proto3 request message, which its
 * companion ADAPTER converts. The term is field 1 and is skipped when empty. The bounds are field
 * 2, a nested message encoded by LocationBounds.ADAPTER, and skipped only when null. encodedSize
 * and both encode methods follow the same two guards, and decode keeps any other tags in
 * unknownFields so they are written back after the known fields.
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
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * A search term and the visible map bounds, in the order `ZenroVioRepository` passes them
 * (tag numbers are this project's own, see README).
 */
class SearchAddressReplacementRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  val searchTerm: String = "",
  @field:WireField(tag = 2, adapter = "io.jallalio.protos.trip.zenrovio.http.v1.LocationBounds#ADAPTER", schemaIndex = 1)
  val locationBounds: LocationBounds? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchAddressReplacementRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws if reached; a changed request is built with the constructor instead.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  /**
   * Bounds are compared with LocationBounds' own equals; unknown bytes take part too, so equal
   * terms and bounds with different extra bytes are unequal.
   */
  override fun equals(other: Any?): Boolean = other is SearchAddressReplacementRequest &&
      unknownFields == other.unknownFields && searchTerm == other.searchTerm && locationBounds == other.locationBounds

  /**
   * Recomputed on each call from the same three values that equals compares.
   */
  override fun hashCode(): Int = listOf(unknownFields, searchTerm, locationBounds).hashCode()

  override fun toString(): String = "SearchAddressReplacementRequest{searchTerm=$searchTerm, locationBounds=$locationBounds}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SearchAddressReplacementRequest> = object : ProtoAdapter<SearchAddressReplacementRequest>(
      FieldEncoding.LENGTH_DELIMITED, SearchAddressReplacementRequest::class,
      "type.googleapis.com/trip.zenrovio.http.v1.SearchAddressReplacementRequest", Syntax.PROTO_3, null,
      "trip/zenrovio/http/v1/http.proto"
    ) {
      override fun encodedSize(value: SearchAddressReplacementRequest): Int {
        var size = value.unknownFields.size
        if (value.searchTerm != "") size += STRING.encodedSizeWithTag(1, value.searchTerm)
        // A non-null bounds value is counted and written even when all its own fields are
        // defaults, so its presence survives a round trip.
        if (value.locationBounds != null) size += LocationBounds.ADAPTER.encodedSizeWithTag(2, value.locationBounds)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SearchAddressReplacementRequest) {
        if (value.searchTerm != "") STRING.encodeWithTag(writer, 1, value.searchTerm)
        if (value.locationBounds != null) LocationBounds.ADAPTER.encodeWithTag(writer, 2, value.locationBounds)
        writer.writeBytes(value.unknownFields)
      }

      // Built from the end, with unknown bytes, then bounds, then term, which gives the forward
      // encode's byte order.
      override fun encode(writer: ReverseProtoWriter, value: SearchAddressReplacementRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.locationBounds != null) LocationBounds.ADAPTER.encodeWithTag(writer, 2, value.locationBounds)
        if (value.searchTerm != "") STRING.encodeWithTag(writer, 1, value.searchTerm)
      }

      // If tag 2 appears more than once, the last decoded bounds replace the earlier ones rather
      // than being merged with them.
      override fun decode(reader: ProtoReader): SearchAddressReplacementRequest {
        var searchTerm = ""
        var locationBounds: LocationBounds? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> searchTerm = STRING.decode(reader)
            2 -> locationBounds = LocationBounds.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchAddressReplacementRequest(searchTerm, locationBounds, unknownFields)
      }

      // Keeps the term and the bounds object as given, without redacting the bounds, and drops
      // unknown fields.
      override fun redact(value: SearchAddressReplacementRequest): SearchAddressReplacementRequest =
          SearchAddressReplacementRequest(value.searchTerm, value.locationBounds)
    }
  }
}
