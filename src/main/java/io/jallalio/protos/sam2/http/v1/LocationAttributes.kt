/*
 * Holds a proto3 location record as an immutable value: an area, two corner locations, a default
 * location, and time zone, city and country strings. The ADAPTER in its companion converts it to
 * and from protobuf bytes. Decoding fills local variables tag by tag and builds one instance at
 * the end. Sizing and encoding skip every field left at its default (null or empty string), so a
 * default instance encodes to just its unknown bytes. Tags the reader does not know are kept in
 * unknownFields and written back out, and equals, hashCode and copy carry them along.
 */
package io.jallalio.protos.sam2.http.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

/**
 * Every field defaults to null or "", so LocationAttributes() is the proto3 empty message.
 * unknownFields holds the raw bytes of any tag other than 1 to 7.
 */
class LocationAttributes(
  @field:WireField(
      adapter = "io.jallalio.protos.sam2.http.v1.Area#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      tag = 1,
  )
  val area: Area? = null,
  @field:WireField(
      adapter = "io.jallalio.protos.sam2.http.v1.Location#ADAPTER",
      jsonName = "topLeft",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      tag = 2,
  )
  val top_left: Location? = null,
  @field:WireField(
      adapter = "io.jallalio.protos.sam2.http.v1.Location#ADAPTER",
      jsonName = "bottomRight",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
      tag = 3,
  )
  val bottom_right: Location? = null,
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "timeZone",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
      tag = 4,
  )
  val time_zone: String = "",
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
      tag = 5,
  )
  val city: String = "",
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
      tag = 6,
  )
  val country: String = "",
  @field:WireField(
      adapter = "io.jallalio.protos.sam2.http.v1.Location#ADAPTER",
      jsonName = "defaultLocation",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
      tag = 7,
  )
  val default_location: Location? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocationAttributes, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Hidden from Kotlin callers and always throws AssertionError; build changed values with copy
  // instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocationAttributes) return false
    // unknownFields takes part in equality, so two messages with the same seven fields but
    // different retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (area != other.area) return false
    if (top_left != other.top_left) return false
    if (bottom_right != other.bottom_right) return false
    if (time_zone != other.time_zone) return false
    if (city != other.city) return false
    if (country != other.country) return false
    if (default_location != other.default_location) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode here is the cached field inherited from Message, and 0 means not yet computed, so a
    // message whose hash works out to 0 recomputes it on every call. Each field is folded in as
    // result * 37 plus its hash, with null fields adding 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (area?.hashCode() ?: 0)
      result = result * 37 + (top_left?.hashCode() ?: 0)
      result = result * 37 + (bottom_right?.hashCode() ?: 0)
      result = result * 37 + (time_zone?.hashCode() ?: 0)
      result = result * 37 + (city?.hashCode() ?: 0)
      result = result * 37 + (country?.hashCode() ?: 0)
      result = result * 37 + (default_location?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Nested messages are listed only when non-null. The three strings are always listed, even
    // when empty, after passing through sanitize.
    if (area != null) result += """area=$area"""
    if (top_left != null) result += """top_left=$top_left"""
    if (bottom_right != null) result += """bottom_right=$bottom_right"""
    result += """time_zone=${sanitize(time_zone)}"""
    result += """city=${sanitize(city)}"""
    result += """country=${sanitize(country)}"""
    if (default_location != null) result += """default_location=$default_location"""
    return result.joinToString(prefix = "LocationAttributes{", separator = ", ", postfix = "}")
  }

  // Arguments default to the current values, so copy(city = "x") changes one field and keeps the
  // rest, including unknownFields.
  public fun copy(
    area: Area? = this.area,
    top_left: Location? = this.top_left,
    bottom_right: Location? = this.bottom_right,
    time_zone: String = this.time_zone,
    city: String = this.city,
    country: String = this.country,
    default_location: Location? = this.default_location,
    unknownFields: ByteString = this.unknownFields,
  ): LocationAttributes = LocationAttributes(area, top_left, bottom_right, time_zone, city, country,
      default_location, unknownFields)

  public companion object {
    // LENGTH_DELIMITED is how this message is framed when nested in another. The type URL and
    // proto path name it sam2.http.v1.LocationAttributes under PROTO_3 syntax.
    @JvmField
    public val ADAPTER: ProtoAdapter<LocationAttributes> = object : ProtoAdapter<LocationAttributes>(
      FieldEncoding.LENGTH_DELIMITED,
      LocationAttributes::class,
      "type.googleapis.com/sam2.http.v1.LocationAttributes",
      Syntax.PROTO_3,
      null,
      "sam2/http/v1/http.proto"
    ) {
      public override fun encodedSize(`value`: LocationAttributes): Int {
        // Starts from the raw unknown bytes, which encode appends unchanged. Each present field
        // adds key, length and payload. For city = "ab" alone with no unknown bytes, that is 1 key
        // byte (tag 5, length-delimited) plus 1 length byte plus 2 bytes, giving 4.
        var size = value.unknownFields.size
        if (value.area != null) size += Area.ADAPTER.encodedSizeWithTag(1, value.area)
        if (value.top_left != null) size += Location.ADAPTER.encodedSizeWithTag(2, value.top_left)
        if (value.bottom_right != null) size += Location.ADAPTER.encodedSizeWithTag(3,
            value.bottom_right)
        if (value.time_zone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.time_zone)
        if (value.city != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.city)
        if (value.country != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.country)
        if (value.default_location != null) size += Location.ADAPTER.encodedSizeWithTag(7,
            value.default_location)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LocationAttributes) {
        // Fields go out in tag order 1 to 7 under the same skip tests as encodedSize, so the bytes
        // written match the size it reported; unknown bytes come last.
        if (value.area != null) Area.ADAPTER.encodeWithTag(writer, 1, value.area)
        if (value.top_left != null) Location.ADAPTER.encodeWithTag(writer, 2, value.top_left)
        if (value.bottom_right != null) Location.ADAPTER.encodeWithTag(writer, 3, value.bottom_right)
        if (value.time_zone != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.time_zone)
        if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.city)
        if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.country)
        if (value.default_location != null) Location.ADAPTER.encodeWithTag(writer, 7,
            value.default_location)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: LocationAttributes) {
        // ReverseProtoWriter fills its buffer from the end, so the steps run backwards: unknown
        // bytes first, then tags 7 down to 1. This gives the same final layout as the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.default_location != null) Location.ADAPTER.encodeWithTag(writer, 7,
            value.default_location)
        if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.country)
        if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.city)
        if (value.time_zone != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.time_zone)
        if (value.bottom_right != null) Location.ADAPTER.encodeWithTag(writer, 3, value.bottom_right)
        if (value.top_left != null) Location.ADAPTER.encodeWithTag(writer, 2, value.top_left)
        if (value.area != null) Area.ADAPTER.encodeWithTag(writer, 1, value.area)
      }

      public override fun decode(reader: ProtoReader): LocationAttributes {
        // Locals start at the proto3 defaults, so a tag missing from the input leaves that field
        // null or empty.
        var area: Area? = null
        var top_left: Location? = null
        var bottom_right: Location? = null
        var time_zone: String = ""
        var city: String = ""
        var country: String = ""
        var default_location: Location? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 once this message's bytes are used up.
          if (tag == -1) break
          // Any tag not matched below is read by readUnknownField and kept by the reader, so it
          // survives a decode and re-encode.
          when (tag) {
            1 -> area = Area.ADAPTER.decode(reader)
            2 -> top_left = Location.ADAPTER.decode(reader)
            3 -> bottom_right = Location.ADAPTER.decode(reader)
            4 -> time_zone = ProtoAdapter.STRING.decode(reader)
            5 -> city = ProtoAdapter.STRING.decode(reader)
            6 -> country = ProtoAdapter.STRING.decode(reader)
            7 -> default_location = Location.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Must follow the loop: it closes the message opened by beginMessage for this token and
        // returns the unknown fields gathered for it.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return LocationAttributes(
          area = area,
          top_left = top_left,
          bottom_right = bottom_right,
          time_zone = time_zone,
          city = city,
          country = country,
          default_location = default_location,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters and unknownFields is cleared. The
      // three strings are copied as they are, since no field here is marked redacted.
      public override fun redact(`value`: LocationAttributes): LocationAttributes = value.copy(
        area = value.area?.let(Area.ADAPTER::redact),
        top_left = value.top_left?.let(Location.ADAPTER::redact),
        bottom_right = value.bottom_right?.let(Location.ADAPTER::redact),
        default_location = value.default_location?.let(Location.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for LocationAttributes.
    private const val serialVersionUID: Long = 0L
  }
}
