/*
 * Describes one address found by a search as an immutable Wire proto3 message, with copy for
 * changed instances and the companion ADAPTER for protobuf bytes. Data enters through the
 * constructor or decode and leaves through encode, which writes tags 1 to 5 under the same guards
 * that encodedSize counts. Unknown tags are kept in unknownFields and written back after the known
 * fields. hashCode stores its result in the base class, which works because every field is a val
 * and cannot change after construction.
 */
package io.jallalio.protos.trip.zenrovio.http.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * One address found for a search term. secondaryText uses the StringValue wrapper, so null means
 * absent; coordinates default to 0.0 and are then not written.
 */
class SearchAddressReplacement(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val primaryText: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2,
  )
  val secondaryText: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val latitude: Double = 0.0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val longitude: Double = 0.0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchAddressReplacement, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin; a call that still reaches it throws, so copy is the way to derive a
   * changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The identity check is a shortcut; after it, unknown bytes take part, so results with equal
   * fields but different preserved bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchAddressReplacement) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (primaryText != other.primaryText) return false
    if (secondaryText != other.secondaryText) return false
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false
    return true
  }

  /**
   * Caches the hash in the base class field, where 0 means not yet computed; a message whose hash
   * really is 0 recomputes it on each call and gets the same result.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + primaryText.hashCode()
      // Both null and "" add 0 here, since "".hashCode() is 0, although equals still tells them
      // apart.
      result = result * 37 + (secondaryText?.hashCode() ?: 0)
      result = result * 37 + latitude.hashCode()
      result = result * 37 + longitude.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize, from Wire's internal helpers, is applied to the two plain strings before they are
    // printed.
    result += """id=${sanitize(id)}"""
    result += """primaryText=${sanitize(primaryText)}"""
    // secondaryText is listed only when it is not null, so absence shows as a missing entry rather
    // than "null".
    if (secondaryText != null) result += """secondaryText=$secondaryText"""
    result += """latitude=$latitude"""
    result += """longitude=$longitude"""
    // Example: id "a", primaryText "b", no secondaryText and zero coordinates print
    // SearchAddressReplacement{id=a, primaryText=b, latitude=0.0, longitude=0.0}.
    return result.joinToString(prefix = "SearchAddressReplacement{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(latitude = 1.0) keeps the id, both texts,
   * longitude and the unknown bytes.
   */
  fun copy(
    id: String = this.id,
    primaryText: String = this.primaryText,
    secondaryText: String? = this.secondaryText,
    latitude: Double = this.latitude,
    longitude: Double = this.longitude,
    unknownFields: ByteString = this.unknownFields,
  ): SearchAddressReplacement = SearchAddressReplacement(id, primaryText, secondaryText, latitude, longitude, unknownFields)

  companion object {
    // JvmField makes ADAPTER a static field, so it can be reached by the name
    // SearchAddressReplacement#ADAPTER.
    @JvmField
    val ADAPTER: ProtoAdapter<SearchAddressReplacement> = object : ProtoAdapter<SearchAddressReplacement>(
      FieldEncoding.LENGTH_DELIMITED,
      SearchAddressReplacement::class,
      "type.googleapis.com/trip.zenrovio.http.v1.SearchAddressReplacement",
      PROTO_3,
      null,
      "trip/zenrovio/http/v1/http.proto"
    ) {
      // Sums the unknown bytes and each non-default field, and must match what encode writes; for
      // example, primaryText "Main" adds 6 bytes, and secondaryText "x" adds 5: a tag, a length,
      // then a three-byte wrapper holding the string as its field 1.
      override fun encodedSize(`value`: SearchAddressReplacement): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.primaryText != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.primaryText)
        // The wrapper is tagged 3 here but 4 in BookedAddress, so the two messages share field
        // names but not tag numbers.
        if (value.secondaryText != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.secondaryText)
        if (value.latitude != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.latitude)
        if (value.longitude != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.longitude)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SearchAddressReplacement) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.primaryText != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.primaryText)
        if (value.secondaryText != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.secondaryText)
        if (value.latitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.latitude)
        if (value.longitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.longitude)
        // Unknown bytes follow the known fields.
        writer.writeBytes(value.unknownFields)
      }

      // Builds the forward encode's bytes from the end: unknown bytes first, then the highest tag,
      // with tag 1 last.
      override fun encode(writer: ReverseProtoWriter, `value`: SearchAddressReplacement) {
        writer.writeBytes(value.unknownFields)
        if (value.longitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.longitude)
        if (value.latitude != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.latitude)
        if (value.secondaryText != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.secondaryText)
        if (value.primaryText != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.primaryText)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // The defaults mirror the constructor's, so fields missing from the input keep them; a
      // repeated tag overwrites the earlier value.
      override fun decode(reader: ProtoReader): SearchAddressReplacement {
        var id: String = ""
        var primaryText: String = ""
        var secondaryText: String? = null
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        // forEachTag returns the bytes that readUnknownField recorded for tags outside 1 to 5.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> primaryText = ProtoAdapter.STRING.decode(reader)
            3 -> secondaryText = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
            5 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchAddressReplacement(
          id = id,
          primaryText = primaryText,
          secondaryText = secondaryText,
          latitude = latitude,
          longitude = longitude,
          unknownFields = unknownFields
        )
      }

      // Keeps the id, primaryText and coordinates as they are, passes a present secondaryText
      // through the wrapper adapter's redact, leaves a null one null, and clears unknown fields.
      override fun redact(`value`: SearchAddressReplacement): SearchAddressReplacement = value.copy(
        secondaryText = value.secondaryText?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of this class.
    private const val serialVersionUID: Long = 0L
  }
}
