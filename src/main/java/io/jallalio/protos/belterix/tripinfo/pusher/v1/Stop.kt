/*
 * Models a stop as an immutable proto3 message and converts it to and from protobuf bytes. The
 * Stop class holds the values and supplies value equality, a cached hash, a printable form and
 * copy. Its companion ADAPTER does the byte work: sizing, writing forward or in reverse, reading
 * and redacting. Decoding builds a Stop through the constructor, and redact goes through copy, so
 * both paths share the constructor's defaults. Tags not listed here survive a decode and re-encode
 * round trip in unknownFields.
 */
package io.jallalio.protos.belterix.tripinfo.pusher.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import java.time.Duration
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Stop with an id, names keyed by string, a display location and walking information.
 */
public class Stop(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  name: Map<String, String> = emptyMap(),
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.Location#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "displayLocation",
    schemaIndex = 2,
  )
  public val display_location: Location? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DURATION",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dallaTo",
    schemaIndex = 3,
  )
  public val walking_duration: Duration? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    jsonName = "walkingDistance",
    schemaIndex = 4,
  )
  public val walking_distance: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Stop, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than in the constructor so the annotation sits on the stored
   * property while the constructor takes a plain map; tag 2 has no OMIT_IDENTITY label, and an
   * empty map is written as no entries.
   */
  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val name: Map<String, String> = immutableCopyOf("name", name)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so a Stop can't be changed through a builder; use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two stops are equal only when every field and the preserved unknown bytes match, so the same
   * known data decoded from inputs with different extra tags compares unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Stop) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (display_location != other.display_location) return false
    if (walking_duration != other.walking_duration) return false
    if (walking_distance != other.walking_distance) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed. Each field folds
   * in as result * 37 + field hash, so a default Stop whose empty unknown bytes hash to h, with an
   * empty id, an empty map and null fields each adding 0, gives h * 37^5. A result that really is
   * 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + (display_location?.hashCode() ?: 0)
      result = result * 37 + (walking_duration?.hashCode() ?: 0)
      result = result * 37 + (walking_distance?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Always shows id, passed through sanitize, and adds the other fields only when the map is
   * non-empty or the value is non-null; unknown bytes are never shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    if (name.isNotEmpty()) result += """name=$name"""
    if (display_location != null) result += """display_location=$display_location"""
    if (walking_duration != null) result += """walking_duration=$walking_duration"""
    if (walking_distance != null) result += """walking_distance=$walking_distance"""
    return result.joinToString(prefix = "Stop{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: String = this.id,
    name: Map<String, String> = this.name,
    display_location: Location? = this.display_location,
    walking_duration: Duration? = this.walking_duration,
    walking_distance: Int? = this.walking_distance,
    unknownFields: ByteString = this.unknownFields,
  ): Stop = Stop(id, name, display_location, walking_duration, walking_distance, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Stop> = object :
        ProtoAdapter<Stop>(
      FieldEncoding.LENGTH_DELIMITED, 
      Stop::class, 
      "type.googleapis.com/belterix.tripinfo.pusher.v1.Stop", 
      Syntax.PROTO_3, 
      null, 
      "belterix/tripinfo/pusher/v1/tripinfo.proto"
    ) {
      // Built on first use and then reused by every size, encode and decode call; keys and values
      // are both strings.
      private val nameAdapter: ProtoAdapter<Map<String, String>> by lazy {
        val stringAdapter = ProtoAdapter.STRING
        ProtoAdapter.newMapAdapter(stringAdapter, stringAdapter)
      }

      // Must agree byte for byte with both encode methods. An empty id adds nothing, while
      // walking_distance counts whenever it is non-null, even at 0, because the wrapper adapter
      // marks presence rather than value.
      override fun encodedSize(`value`: Stop): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += nameAdapter.encodedSizeWithTag(2, value.name)
        if (value.display_location != null) size +=
            Location.ADAPTER.encodedSizeWithTag(3, value.display_location)
        if (value.walking_duration != null) size +=
            ProtoAdapter.DURATION.encodedSizeWithTag(4, value.walking_duration)
        if (value.walking_distance != null) size +=
            ProtoAdapter.INT32_VALUE.encodedSizeWithTag(5, value.walking_distance)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Stop) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        nameAdapter.encodeWithTag(writer, 2, value.name)
        if (value.display_location != null) Location.ADAPTER.encodeWithTag(writer, 3,
            value.display_location)
        if (value.walking_duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 4,
            value.walking_duration)
        if (value.walking_distance != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 5,
            value.walking_distance)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go last to first with the unknown bytes first, since this writer fills its buffer
      // from the end; the finished bytes match the forward encode, tags 1 through 5 followed by
      // unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: Stop) {
        writer.writeBytes(value.unknownFields)
        if (value.walking_distance != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 5,
            value.walking_distance)
        if (value.walking_duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 4,
            value.walking_duration)
        if (value.display_location != null) Location.ADAPTER.encodeWithTag(writer, 3,
            value.display_location)
        nameAdapter.encodeWithTag(writer, 2, value.name)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Locals start at the same defaults as the constructor, so a tag missing from the input
      // leaves its default, and a later copy of a scalar tag overwrites an earlier one.
      override fun decode(reader: ProtoReader): Stop {
        var id: String = ""
        val name = mutableMapOf<String, String>()
        var display_location: Location? = null
        var walking_duration: Duration? = null
        var walking_distance: Int? = null
        // forEachTag walks the message and returns the bytes of every tag handed to
        // readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            // Each map entry arrives as its own tag 2 record, so entries are merged with putAll; a
            // repeated key keeps the last value read.
            2 -> name.putAll(nameAdapter.decode(reader))
            3 -> display_location = Location.ADAPTER.decode(reader)
            4 -> walking_duration = ProtoAdapter.DURATION.decode(reader)
            5 -> walking_distance = ProtoAdapter.INT32_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Stop(
          id = id,
          name = name,
          display_location = display_location,
          walking_duration = walking_duration,
          walking_distance = walking_distance,
          unknownFields = unknownFields
        )
      }

      // Keeps id and name unchanged, passes each present nested value through its own adapter's
      // redact, and drops all unknown bytes.
      override fun redact(`value`: Stop): Stop = value.copy(
        display_location = value.display_location?.let(Location.ADAPTER::redact),
        walking_duration = value.walking_duration?.let(ProtoAdapter.DURATION::redact),
        walking_distance = value.walking_distance?.let(ProtoAdapter.INT32_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
