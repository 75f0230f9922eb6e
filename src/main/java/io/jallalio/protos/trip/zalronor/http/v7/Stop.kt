/*
 * Holds one stop as an immutable proto3 message, and its companion ADAPTER turns it into protobuf
 * bytes and back. ADAPTER's encodedSize and both encode methods walk the five tags in a fixed
 * order, and decode rebuilds a Stop through the constructor. Tags it does not recognize are kept
 * in unknownFields, so a decode followed by an encode writes them back. equals, hashCode and
 * toString all read the same five fields plus unknownFields.
 */
package io.jallalio.protos.trip.zalronor.http.v7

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
 * Fields marked OMIT_IDENTITY are not written when they hold their default (empty id, null
 * location or duration), so decoding an absent field gives back that default. walking_distance
 * uses a wrapper instead, so null means unset and 0 is still written.
 */
class Stop(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val id: String = "",
  name: Map<String, String> = emptyMap(),
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.trip.zalronor.http.v7.Location#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "customerLocation",
    schemaIndex = 2
  )
  val customer_location: Location? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DURATION",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dallaTo",
    schemaIndex = 3
  )
  val walking_duration: Duration? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    jsonName = "walkingDistance",
    schemaIndex = 4
  )
  val walking_distance: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Stop, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  /**
   * The constructor argument is copied into an unmodifiable map, so later changes to the map
   * passed in, such as the mutable one decode builds, never reach this message.
   */
  val name: Map<String, String> = immutableCopyOf("name", name)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so a changed Stop is made with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, so two Stops whose known fields match are still unequal if
   * their retained unknown bytes differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Stop) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (customer_location != other.customer_location) return false
    if (walking_duration != other.walking_duration) return false
    if (walking_distance != other.walking_distance) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the Message base class; 0 means not yet computed.
    var result = super.hashCode
    // A hash that really works out to 0 is recomputed on every call, because 0 is also the
    // not-computed marker.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + (customer_location?.hashCode() ?: 0)
      result = result * 37 + (walking_duration?.hashCode() ?: 0)
      result = result * 37 + (walking_distance?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * id is always printed, passed through sanitize, while the other fields appear only when
   * non-empty or non-null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    if (name.isNotEmpty()) result += """name=$name"""
    if (customer_location != null) result += """customer_location=$customer_location"""
    if (walking_duration != null) result += """walking_duration=$walking_duration"""
    if (walking_distance != null) result += """walking_distance=$walking_distance"""
    return result.joinToString(prefix = "Stop{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: String = this.id,
    name: Map<String, String> = this.name,
    customer_location: Location? = this.customer_location,
    walking_duration: Duration? = this.walking_duration,
    walking_distance: Int? = this.walking_distance,
    unknownFields: ByteString = this.unknownFields
  ): Stop = Stop(id, name, customer_location, walking_duration, walking_distance, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Stop> = object : ProtoAdapter<Stop>(
      FieldEncoding.LENGTH_DELIMITED, 
      Stop::class, 
      "type.googleapis.com/trip.zalronor.http.v7.Stop", 
      Syntax.PROTO_3, 
      null, 
      "trip/zalronor/http/v7/http.proto"
    ) {
      // Created on first use, and writes each map entry as its own tag-2 record holding a string
      // key and a string value.
      private val nameAdapter: ProtoAdapter<Map<String, String>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      // Must match the bytes that encode writes. Example: id "ab" with every other field at its
      // default gives 1 key byte + 1 length byte + 2 data bytes = 4.
      override fun encodedSize(value: Stop): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += nameAdapter.encodedSizeWithTag(2, value.name)
        if (value.customer_location != null) size += Location.ADAPTER.encodedSizeWithTag(3, value.customer_location)
        if (value.walking_duration != null) size += ProtoAdapter.DURATION.encodedSizeWithTag(4, value.walking_duration)
        if (value.walking_distance != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(5, value.walking_distance)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Stop) {
        // Tags go out in ascending order with the unknown bytes last, and a skipped field adds no
        // bytes at all.
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        nameAdapter.encodeWithTag(writer, 2, value.name)
        if (value.customer_location != null) Location.ADAPTER.encodeWithTag(writer, 3, value.customer_location)
        if (value.walking_duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 4, value.walking_duration)
        if (value.walking_distance != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 5, value.walking_distance)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so the fields are written in reverse to come
      // out in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Stop) {
        writer.writeBytes(value.unknownFields)
        if (value.walking_distance != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 5, value.walking_distance)
        if (value.walking_duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 4, value.walking_duration)
        if (value.customer_location != null) Location.ADAPTER.encodeWithTag(writer, 3, value.customer_location)
        nameAdapter.encodeWithTag(writer, 2, value.name)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): Stop {
        var id: String = ""
        var name: MutableMap<String, String> = mutableMapOf<String, String>()
        var customer_location: Location? = null
        var walking_duration: Duration? = null
        var walking_distance: Int? = null
        // Reads tags until the message ends, and returns the bytes of every tag passed to
        // readUnknownField. If a scalar tag repeats, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 record adds one entry, so entries build up and a repeated key keeps its
            // later value.
            2 -> name.putAll(nameAdapter.decode(reader))
            3 -> customer_location = Location.ADAPTER.decode(reader)
            4 -> walking_duration = ProtoAdapter.DURATION.decode(reader)
            5 -> walking_distance = ProtoAdapter.INT32_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Stop(
          id = id,
          name = name,
          customer_location = customer_location,
          walking_duration = walking_duration,
          walking_distance = walking_distance,
          unknownFields = unknownFields
        )
      }

      // id and name are copied unchanged. Each non-null nested field goes through its own
      // adapter's redact, and unknown bytes are dropped.
      override fun redact(value: Stop): Stop = value.copy(
        customer_location = value.customer_location?.let(Location.ADAPTER::redact),
        walking_duration = value.walking_duration?.let(ProtoAdapter.DURATION::redact),
        walking_distance = value.walking_distance?.let(ProtoAdapter.INT32_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
