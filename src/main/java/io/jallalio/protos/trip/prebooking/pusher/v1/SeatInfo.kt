/*
 * Holds a set of passenger and seat counts as six int32 fields and converts it to and from the
 * protobuf wire format through the companion ADAPTER. Instances are immutable: copy builds a
 * changed instance, and equals and hashCode cover all six counts plus any unrecognized bytes kept
 * from decoding. Encoding skips every count equal to 0, so a zero count and a missing field read
 * back the same. Decode starts each count at 0 and fills in only the tags it finds.
 */
package io.jallalio.protos.trip.prebooking.pusher.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * child_seats and booster_seats are declared as properties in the constructor, while the other
 * four counts are copied into body properties. Either way each count is a plain Int defaulting to
 * 0. unknownFields keeps tags the decoder did not recognize, so they are written back out on
 * re-encode.
 */
public class SeatInfo(
  adults: Int = 0,
  children: Int = 0,
  seats: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "childSeats",
    schemaIndex = 3,
  )
  public val child_seats: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "boosterSeats",
    schemaIndex = 4,
  )
  public val booster_seats: Int = 0,
  wheelchairs: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SeatInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each tag number must match the one used in encodedSize, both encode overloads and decode
   * below. OMIT_IDENTITY means a value of 0 is never written.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val adults: Int = adults

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val children: Int = children

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val seats: Int = seats

  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  public val wheelchairs: Int = wheelchairs

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. Build a new instance with the constructor, or use copy, instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this instance's value. For example, copy(seats = 2) changes only
   * seats and carries the retained unknownFields over unchanged.
   */
  public fun copy(
    adults: Int = this.adults,
    children: Int = this.children,
    seats: Int = this.seats,
    child_seats: Int = this.child_seats,
    booster_seats: Int = this.booster_seats,
    wheelchairs: Int = this.wheelchairs,
    unknownFields: ByteString = this.unknownFields,
  ): SeatInfo = SeatInfo(adults, children, seats, child_seats, booster_seats, wheelchairs,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SeatInfo) return false
    // Two instances with equal counts but different retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (adults != other.adults) return false
    if (children != other.children) return false
    if (seats != other.seats) return false
    if (child_seats != other.child_seats) return false
    if (booster_seats != other.booster_seats) return false
    if (wheelchairs != other.wheelchairs) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means "not yet computed". A
    // combination that truly hashes to 0 is therefore recomputed on every call. Each step
    // multiplies the running value by 37 before adding the next field, so field order affects the
    // result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + adults.hashCode()
      result = result * 37 + children.hashCode()
      result = result * 37 + seats.hashCode()
      result = result * 37 + child_seats.hashCode()
      result = result * 37 + booster_seats.hashCode()
      result = result * 37 + wheelchairs.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists all six counts, including zeros, but never the unknown fields.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """adults=$adults"""
    result += """children=$children"""
    result += """seats=$seats"""
    result += """child_seats=$child_seats"""
    result += """booster_seats=$booster_seats"""
    result += """wheelchairs=$wheelchairs"""
    return result.joinToString(prefix = "SeatInfo{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SeatInfo> = object : ProtoAdapter<SeatInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      SeatInfo::class, 
      "type.googleapis.com/trip.prebooking.pusher.v1.SeatInfo", 
      PROTO_3, 
      null, 
      "trip/prebooking/pusher/v1/prebooking_info.proto"
    ) {
      // Must total exactly the bytes encode writes. For example, adults = 2 alone gives 2 bytes:
      // one key byte for tag 1 and one varint byte for the value. By protobuf int32 rules, a
      // negative count takes 10 value bytes.
      override fun encodedSize(value: SeatInfo): Int {
        var size = value.unknownFields.size
        if (value.adults != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.adults)
        if (value.children != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.children)
        if (value.seats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.seats)
        if (value.child_seats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
            value.child_seats)
        if (value.booster_seats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
            value.booster_seats)
        if (value.wheelchairs != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6,
            value.wheelchairs)
        return size
      }

      // Writes fields in ascending tag order, followed by the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: SeatInfo) {
        if (value.adults != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.adults)
        if (value.children != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.children)
        if (value.seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.seats)
        if (value.child_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.child_seats)
        if (value.booster_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
            value.booster_seats)
        if (value.wheelchairs != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.wheelchairs)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run in the opposite order:
      // unknown bytes first, then tag 6 down to tag 1. This yields the same byte layout as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SeatInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.wheelchairs != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.wheelchairs)
        if (value.booster_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
            value.booster_seats)
        if (value.child_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.child_seats)
        if (value.seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.seats)
        if (value.children != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.children)
        if (value.adults != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.adults)
      }

      // Each count starts at 0, so an absent tag decodes as 0. If a tag appears more than once,
      // the last value read wins.
      override fun decode(reader: ProtoReader): SeatInfo {
        var adults: Int = 0
        var children: Int = 0
        var seats: Int = 0
        var child_seats: Int = 0
        var booster_seats: Int = 0
        var wheelchairs: Int = 0
        // forEachTag reads every tag until the message ends. Tags 1 to 6 are stored in the locals,
        // and any other tag is read through readUnknownField and collected into the returned
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> adults = ProtoAdapter.INT32.decode(reader)
            2 -> children = ProtoAdapter.INT32.decode(reader)
            3 -> seats = ProtoAdapter.INT32.decode(reader)
            4 -> child_seats = ProtoAdapter.INT32.decode(reader)
            5 -> booster_seats = ProtoAdapter.INT32.decode(reader)
            6 -> wheelchairs = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SeatInfo(
          adults = adults,
          children = children,
          seats = seats,
          child_seats = child_seats,
          booster_seats = booster_seats,
          wheelchairs = wheelchairs,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; every count is kept as it is.
      override fun redact(value: SeatInfo): SeatInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
