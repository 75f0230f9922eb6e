/*
 * Holds one location message and converts it to and from the protobuf wire format through ADAPTER.
 * encodedSize, both encode overloads and decode share one presence rule: location and the three
 * wrapped names are written only when non-null, primary_address only when non-empty, and bytes
 * under other tags ride along in unknownFields. equals, hashCode and copy all include
 * unknownFields, so two values with the same fields but different unknown bytes are unequal.
 */
package io.jallalio.protos.belterix.tripinfo.pusher.v1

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
 * A location with its address and POI names. primary_address is a plain proto3 string (empty is
 * not written); the other names use the StringValue wrapper, so null means absent.
 */
class NamedLocation(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.Location#ADAPTER",
    schemaIndex = 0,
  )
  val location: Location? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "primaryAddress",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val primary_address: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "secondaryAddress",
    schemaIndex = 2,
  )
  val secondary_address: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "primaryPoiName",
    schemaIndex = 3,
  )
  val primary_poi_name: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "secondaryPoiName",
    schemaIndex = 4,
  )
  val secondary_poi_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NamedLocation, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; derive changed values with
   * copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NamedLocation) return false
    if (unknownFields != other.unknownFields) return false
    if (location != other.location) return false
    if (primary_address != other.primary_address) return false
    if (secondary_address != other.secondary_address) return false
    if (primary_poi_name != other.primary_poi_name) return false
    if (secondary_poi_name != other.secondary_poi_name) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class with 0 meaning not yet computed, so a value whose hash
    // really is 0 recomputes it on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (location?.hashCode() ?: 0)
      result = result * 37 + primary_address.hashCode()
      result = result * 37 + (secondary_address?.hashCode() ?: 0)
      result = result * 37 + (primary_poi_name?.hashCode() ?: 0)
      result = result * 37 + (secondary_poi_name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (location != null) result += """location=$location"""
    // primary_address is always listed and passed through sanitize, so a default instance still
    // shows it; the nullable fields are left out when null.
    result += """primary_address=${sanitize(primary_address)}"""
    if (secondary_address != null) result += """secondary_address=$secondary_address"""
    if (primary_poi_name != null) result += """primary_poi_name=$primary_poi_name"""
    if (secondary_poi_name != null) result += """secondary_poi_name=$secondary_poi_name"""
    return result.joinToString(prefix = "NamedLocation{", separator = ", ", postfix = "}")
  }

  /**
   * Changes only the named fields and keeps the unknown bytes unless a new unknownFields is given.
   */
  fun copy(
    location: Location? = this.location,
    primary_address: String = this.primary_address,
    secondary_address: String? = this.secondary_address,
    primary_poi_name: String? = this.primary_poi_name,
    secondary_poi_name: String? = this.secondary_poi_name,
    unknownFields: ByteString = this.unknownFields,
  ): NamedLocation = NamedLocation(location, primary_address, secondary_address, primary_poi_name, secondary_poi_name, unknownFields)

  companion object {
    // JvmField exposes ADAPTER as a plain static field to Java callers.
    @JvmField
    val ADAPTER: ProtoAdapter<NamedLocation> = object : ProtoAdapter<NamedLocation>(
      FieldEncoding.LENGTH_DELIMITED,
      NamedLocation::class,
      "type.googleapis.com/belterix.tripinfo.pusher.v1.NamedLocation",
      PROTO_3,
      null,
      "belterix/tripinfo/pusher/v1/tripinfo.proto"
    ) {
      override fun encodedSize(`value`: NamedLocation): Int {
        // Starts from the unknown bytes and adds tag, length and content per present field; with
        // only primary_address set to "ab", that is 1 tag byte, 1 length byte and 2 content bytes,
        // so 4.
        var size = value.unknownFields.size
        if (value.location != null) size += Location.ADAPTER.encodedSizeWithTag(1, value.location)
        // An empty primary_address takes no bytes, and decode starts from "" for a missing tag, so
        // the value survives a round trip unchanged.
        if (value.primary_address != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.primary_address)
        // The wrapped names test for null rather than empty: a non-null "" is still written as a
        // wrapper, so decode gives "" back instead of null.
        if (value.secondary_address != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.secondary_address)
        if (value.primary_poi_name != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.primary_poi_name)
        if (value.secondary_poi_name != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.secondary_poi_name)
        return size
      }

      // Writes present fields in tag order 1 to 5, then appends the unknown bytes after them.
      override fun encode(writer: ProtoWriter, `value`: NamedLocation) {
        if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 1, value.location)
        if (value.primary_address != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.primary_address)
        if (value.secondary_address != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.secondary_address)
        if (value.primary_poi_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.primary_poi_name)
        if (value.secondary_poi_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.secondary_poi_name)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: NamedLocation) {
        // The reverse writer fills from the end, so writing the unknown bytes first and then tags
        // 5 down to 1 yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.secondary_poi_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.secondary_poi_name)
        if (value.primary_poi_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.primary_poi_name)
        if (value.secondary_address != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.secondary_address)
        if (value.primary_address != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.primary_address)
        if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 1, value.location)
      }

      override fun decode(reader: ProtoReader): NamedLocation {
        var location: Location? = null
        var primary_address: String = ""
        var secondary_address: String? = null
        var primary_poi_name: String? = null
        var secondary_poi_name: String? = null
        // forEachTag returns the bytes kept by readUnknownField; each branch assigns, so a tag
        // that appears twice keeps its last value, a repeated location included.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> location = Location.ADAPTER.decode(reader)
            2 -> primary_address = ProtoAdapter.STRING.decode(reader)
            3 -> secondary_address = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> primary_poi_name = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> secondary_poi_name = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NamedLocation(
          location = location,
          primary_address = primary_address,
          secondary_address = secondary_address,
          primary_poi_name = primary_poi_name,
          secondary_poi_name = secondary_poi_name,
          unknownFields = unknownFields
        )
      }

      // primary_address is copied unchanged, the nested location and each non-null wrapped name
      // pass through their adapters' redact, and the unknown bytes are dropped.
      override fun redact(`value`: NamedLocation): NamedLocation = value.copy(
        location = value.location?.let(Location.ADAPTER::redact),
        secondary_address = value.secondary_address?.let(ProtoAdapter.STRING_VALUE::redact),
        primary_poi_name = value.primary_poi_name?.let(ProtoAdapter.STRING_VALUE::redact),
        secondary_poi_name = value.secondary_poi_name?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
