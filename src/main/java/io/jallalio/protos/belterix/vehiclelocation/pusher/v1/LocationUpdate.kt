/*
 * Defines an immutable proto3 message with four fields: an optional location, vehicle and trip
 * identifiers, and an optional instant. Its companion adapter converts the message to and from the
 * protobuf wire format. Encoding skips identity values (null message fields and empty strings), so
 * a default-valued field costs no bytes. Decoding restores those same defaults when a tag is
 * absent. Unknown tags met while decoding are kept as raw bytes and written back unchanged on
 * encode, so equality, hashing and copy all carry them along.
 */
package io.jallalio.protos.belterix.vehiclelocation.pusher.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField


import java.time.Instant

import kotlin.DeprecationLevel

import okio.ByteString

/**
 * Fields use tags 1 to 4, and the default values here are exactly what decode produces for a tag
 * that never appears.
 */
class LocationUpdate(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.belterix.vehiclelocation.pusher.v1.Location#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val location: Location? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "vehicleId",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  val vehicle_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tripId",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY
  )
  val trip_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY
  )
  val timestamp: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LocationUpdate, Nothing>(ADAPTER, unknownFields) {
  /**
   * newBuilder always throws AssertionError; build new values with the constructor or with copy
   * instead.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocationUpdate) return false
    // Unknown fields count toward equality, so two messages with identical known fields but
    // different preserved extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (location != other.location) return false
    if (vehicle_id != other.vehicle_id) return false
    if (trip_id != other.trip_id) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where zero means not yet computed, so a
    // message whose hash truly works out to 0 recomputes it on every call. Fields are folded in
    // declaration order with multiplier 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (location?.hashCode() ?: 0)
      result = result * 37 + vehicle_id.hashCode()
      result = result * 37 + trip_id.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (location != null) result += """location=$location"""
    // Both strings are always listed, even when empty, and pass through sanitize; a null location
    // or timestamp is left out entirely.
    result += """vehicle_id=${sanitize(vehicle_id)}"""
    result += """trip_id=${sanitize(trip_id)}"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    return result.joinToString(prefix = "LocationUpdate{", separator = ", ", postfix = "}")
  }

  /**
   * copy keeps unknownFields by default, so a modified message still re-emits bytes it did not
   * understand.
   */
  fun copy(
    location: Location? = this.location,
    vehicle_id: String = this.vehicle_id,
    trip_id: String = this.trip_id,
    timestamp: Instant? = this.timestamp,
    unknownFields: ByteString = this.unknownFields
  ): LocationUpdate = LocationUpdate(location, vehicle_id, trip_id, timestamp, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LocationUpdate> = object : ProtoAdapter<LocationUpdate>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocationUpdate::class, 
      "type.googleapis.com/belterix.vehiclelocation.pusher.v1.LocationUpdate", 
      PROTO_3, 
      null, 
      "belterix/vehiclelocation/pusher/v1/location_update.proto"
    ) {
      // This sum must match exactly what encode writes. For example, vehicle_id "ab" adds 4 bytes:
      // one key byte for tag 2, one length byte and two content bytes. An empty trip_id adds
      // nothing.
      public override fun encodedSize(`value`: LocationUpdate): Int {
        var size = value.unknownFields.size
        if (value.location != null) size += Location.ADAPTER.encodedSizeWithTag(1,
            value.location)
        if (value.vehicle_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vehicle_id)
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.trip_id)
        if (value.timestamp != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4,
            value.timestamp)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LocationUpdate) {
        if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 1, value.location)
        if (value.vehicle_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vehicle_id)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.trip_id)
        if (value.timestamp != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.timestamp)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in descending tag order
      // with unknown fields first. That yields the same byte layout as the forward encode: tags 1
      // to 4, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: LocationUpdate) {
        writer.writeBytes(value.unknownFields)
        if (value.timestamp != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4,
            value.timestamp)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.trip_id)
        if (value.vehicle_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vehicle_id)
        if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 1, value.location)
      }

      public override fun decode(reader: ProtoReader): LocationUpdate {
        var location: Location? = null
        var vehicle_id: String = ""
        var trip_id: String = ""
        var timestamp: Instant? = null
        val token = reader.beginMessage()
        // If a tag appears more than once, the later value overwrites the earlier one.
        while (true) {
          val tag = reader.nextTag()
          // -1 marks the end of the message
          if (tag == -1) break
          when (tag) {
            1 -> location = Location.ADAPTER.decode(reader)
            2 -> vehicle_id = ProtoAdapter.STRING.decode(reader)
            3 -> trip_id = ProtoAdapter.STRING.decode(reader)
            4 -> timestamp = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // This call must be paired with the token from beginMessage. It returns the bytes gathered
        // by readUnknownField for any tag other than 1 to 4.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return LocationUpdate(
          location = location,
          vehicle_id = vehicle_id,
          trip_id = trip_id,
          timestamp = timestamp,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown fields and hands the nested location and timestamp to their
      // own adapters' redact. The two identifier strings are kept as they are.
      public override fun redact(`value`: LocationUpdate): LocationUpdate = value.copy(
        location = value.location?.let(Location.ADAPTER::redact),
        timestamp = value.timestamp?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
