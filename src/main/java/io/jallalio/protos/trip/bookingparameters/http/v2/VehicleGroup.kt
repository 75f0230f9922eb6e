/*
 * Defines a proto3 message that holds a vehicle group's id, a list of service area strings and
 * four seat counts, and carries any unrecognized fields as raw bytes. The companion ADAPTER is its
 * only codec. Its decode reads tagged fields into locals and then builds an instance, while
 * encodedSize and both encode overloads skip scalar fields that hold their default. Instances are
 * immutable, and copy builds a new one through the constructor. equals and hashCode cover all six
 * fields plus unknown fields, while toString leaves out the unknown fields.
 */
package io.jallalio.protos.trip.bookingparameters.http.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.DeprecationLevel

/**
 * Each constructor default equals the proto3 default, so an omitted argument matches what decode
 * yields for an absent tag; service_areas is a plain parameter so it can be copied before being
 * stored.
 */
public class VehicleGroup(
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label =
      WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
  val id: String = "",
  service_areas: List<String> = emptyList(),
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label =
      WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
  val seats: Int = 0,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "childSeats",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
  val child_seats: Int = 0,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "boosterSeats",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
  val booster_seats: Int = 0,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName =
      "wheelchairSeats", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 6)
  val wheelchair_seats: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VehicleGroup, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName =
      "serviceAreas", label = WireField.Label.REPEATED, schemaIndex = 1, tag = 2)
  /**
   * The list is stored as an immutable copy, so later changes to the caller's list, such as the
   * mutable list decode fills, cannot alter this message.
   */
  val service_areas: List<String> = immutableCopyOf("service_areas", service_areas)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * The HIDDEN level keeps Kotlin callers from seeing this method, and calling it always throws;
   * copy is the way to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VehicleGroup) return false
    // Unknown fields take part in equality, so two messages with the same known fields differ if
    // only one carried unrecognized bytes.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (service_areas != other.service_areas) return false
    if (seats != other.seats) return false
    if (child_seats != other.child_seats) return false
    if (booster_seats != other.booster_seats) return false
    return wheelchair_seats == other.wheelchair_seats
  }

  public override fun hashCode(): Int {
    // Cached in the message; 0 means not computed yet
    var result = super.hashCode
    // A computed hash that happens to be 0 is never cached, so it is recomputed on each call; the
    // result stays correct.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running total by 37 before adding the next hash, e.g. unknown
      // hash u and id hash i give u*37 + i; Int overflow wraps silently.
      result = result * 37 + id.hashCode()
      result = result * 37 + service_areas.hashCode()
      result = result * 37 + seats.hashCode()
      result = result * 37 + child_seats.hashCode()
      result = result * 37 + booster_seats.hashCode()
      result = result * 37 + wheelchair_seats.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    // id and every seat count are always printed, but service_areas appears only when non-empty;
    // string values go through sanitize.
    if (service_areas.isNotEmpty()) result += """service_areas=${sanitize(service_areas)}"""
    result += """seats=$seats"""
    result += """child_seats=$child_seats"""
    result += """booster_seats=$booster_seats"""
    result += """wheelchair_seats=$wheelchair_seats"""
    return result.joinToString(prefix = "VehicleGroup{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: String = this.id,
    service_areas: List<String> = this.service_areas,
    seats: Int = this.seats,
    child_seats: Int = this.child_seats,
    booster_seats: Int = this.booster_seats,
    wheelchair_seats: Int = this.wheelchair_seats,
    unknownFields: ByteString = this.unknownFields
  ): VehicleGroup = VehicleGroup(id, service_areas, seats, child_seats, booster_seats,
      wheelchair_seats, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VehicleGroup> = object : ProtoAdapter<VehicleGroup>(
      FieldEncoding.LENGTH_DELIMITED, 
      VehicleGroup::class, 
      "type.googleapis.com/trip.bookingparameters.http.v2.VehicleGroup", 
      PROTO_3, 
      null, 
      "trip/bookingparameters/http/v2/http.proto"
    ) {
      public override fun encodedSize(`value`: VehicleGroup): Int {
        var size = value.unknownFields.size
        // Fields equal to "" or 0 add nothing, and an empty service_areas list adds nothing, so a
        // default instance with no unknown fields measures 0 bytes.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.service_areas)
        // Example: seats = 4 adds 2 bytes, one key byte and one varint byte; a negative count is
        // sign-extended to a 10-byte varint, adding 11.
        if (value.seats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.seats)
        if (value.child_seats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
            value.child_seats)
        if (value.booster_seats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
            value.booster_seats)
        if (value.wheelchair_seats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6,
            value.wheelchair_seats)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: VehicleGroup) {
        // Fields are written in ascending tag order with unknown fields last, and the same skip
        // rules as encodedSize keep the two consistent.
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.service_areas)
        if (value.seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.seats)
        if (value.child_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.child_seats)
        if (value.booster_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.booster_seats)
        if (value.wheelchair_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.wheelchair_seats)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: VehicleGroup) {
        // The reverse writer fills its buffer back to front, so writing unknown fields first and
        // tag 1 last gives the same byte order as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.wheelchair_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.wheelchair_seats)
        if (value.booster_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
            value.booster_seats)
        if (value.child_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.child_seats)
        if (value.seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.seats)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.service_areas)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): VehicleGroup {
        // Locals start at proto3 defaults, so tags absent from the input leave the constructor's
        // defaults in place.
        var id: String = ""
        val service_areas = mutableListOf<String>()
        var seats: Int = 0
        var child_seats: Int = 0
        var booster_seats: Int = 0
        var wheelchair_seats: Int = 0
        // forEachTag visits each field and returns the bytes kept by readUnknownField. A repeated
        // tag 1 or scalar tag keeps the last value, and each tag 2 occurrence is appended in
        // order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> service_areas.add(ProtoAdapter.STRING.decode(reader))
            3 -> seats = ProtoAdapter.INT32.decode(reader)
            4 -> child_seats = ProtoAdapter.INT32.decode(reader)
            5 -> booster_seats = ProtoAdapter.INT32.decode(reader)
            6 -> wheelchair_seats = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VehicleGroup(
          id = id,
          service_areas = service_areas,
          seats = seats,
          child_seats = child_seats,
          booster_seats = booster_seats,
          wheelchair_seats = wheelchair_seats,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; id, service areas and seat counts are kept as they are.
      public override fun redact(`value`: VehicleGroup): VehicleGroup = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
