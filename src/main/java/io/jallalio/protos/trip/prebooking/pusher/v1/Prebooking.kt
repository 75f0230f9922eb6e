/*
 * Defines an immutable proto3 message for a prebooking trip, together with a companion ADAPTER
 * that measures, encodes, decodes and redacts it in protobuf binary form. The fields are a trip
 * id, a status enum, two named locations, seat info, a price and two time ranges, plus any unknown
 * fields kept as raw bytes. Decoding reads tags into local defaults and builds one instance at the
 * end. Both encoders and the size calculation skip the same identity values, which are the empty
 * string, the INVALID status and null nested messages, so their results agree. The hash code is
 * computed lazily and cached in the base class.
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
import com.squareup.wire.`internal`.sanitize
import kotlin.Deprecated
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Prebooking trip details.
 */
public class Prebooking(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tripId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val trip_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.trip.prebooking.pusher.v1.PrebookingStatus#ADAPTER",
    jsonName = "prebookingStatus",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val prebooking_status: PrebookingStatus = PrebookingStatus.PREBOOKING_STATUS_INVALID,
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.trip.prebooking.pusher.v1.NamedLocation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val origin: NamedLocation? = null,
  @field:WireField(
    tag = 4,
    adapter = "io.jallalio.protos.trip.prebooking.pusher.v1.NamedLocation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val destination: NamedLocation? = null,
  /**
   * Seat information.
   */
  @field:WireField(
    tag = 5,
    adapter = "io.jallalio.protos.trip.prebooking.pusher.v1.SeatInfo#ADAPTER",
    jsonName = "seatInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val seat_info: SeatInfo? = null,
  /**
   * Effective price.
   */
  @field:WireField(
    tag = 6,
    adapter = "io.jallalio.protos.trip.prebooking.pusher.v1.Price#ADAPTER",
    jsonName = "effectivePrice",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val effective_price: Price? = null,
  /**
   * Pickup time range
   */
  @field:WireField(
    tag = 7,
    adapter = "io.jallalio.protos.trip.prebooking.pusher.v1.TimeRange#ADAPTER",
    jsonName = "pickupTimeRange",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val pickup_time_range: TimeRange? = null,
  /**
   * Delivery time range.
   */
  @field:WireField(
    tag = 8,
    adapter = "io.jallalio.protos.trip.prebooking.pusher.v1.TimeRange#ADAPTER",
    jsonName = "deliveryTimeRange",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val delivery_time_range: TimeRange? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Prebooking, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers, who use copy to derive a changed instance instead.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so no builder is ever returned from this class.
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  // Unknown field bytes are compared before the declared fields, so two messages that differ only
  // in unrecognised data are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Prebooking) return false
    if (unknownFields != other.unknownFields) return false
    if (trip_id != other.trip_id) return false
    if (prebooking_status != other.prebooking_status) return false
    if (origin != other.origin) return false
    if (destination != other.destination) return false
    if (seat_info != other.seat_info) return false
    if (effective_price != other.effective_price) return false
    if (pickup_time_range != other.pickup_time_range) return false
    if (delivery_time_range != other.delivery_time_range) return false
    return true
  }

  // A cached value of 0 is treated as not yet computed, so a hash that really works out to 0 is
  // recomputed on every call but is still correct.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running result by 37 and adds the next field's hash, so field
      // order affects the result.
      result = result * 37 + trip_id.hashCode()
      result = result * 37 + prebooking_status.hashCode()
      // Absent nested messages contribute 0, which matches the default value they decode to.
      result = result * 37 + (origin?.hashCode() ?: 0)
      result = result * 37 + (destination?.hashCode() ?: 0)
      result = result * 37 + (seat_info?.hashCode() ?: 0)
      result = result * 37 + (effective_price?.hashCode() ?: 0)
      result = result * 37 + (pickup_time_range?.hashCode() ?: 0)
      result = result * 37 + (delivery_time_range?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // trip_id and prebooking_status always appear in the output, while null nested fields are left
  // out entirely.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    // trip_id goes through sanitize rather than being inserted raw like the other fields.
    result += """trip_id=${sanitize(trip_id)}"""
    result += """prebooking_status=$prebooking_status"""
    if (origin != null) result += """origin=$origin"""
    if (destination != null) result += """destination=$destination"""
    if (seat_info != null) result += """seat_info=$seat_info"""
    if (effective_price != null) result += """effective_price=$effective_price"""
    if (pickup_time_range != null) result += """pickup_time_range=$pickup_time_range"""
    if (delivery_time_range != null) result += """delivery_time_range=$delivery_time_range"""
    return result.joinToString(prefix = "Prebooking{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to the current value, so only the named fields change and
  // unknownFields carry over unless replaced.
  public fun copy(
    trip_id: String = this.trip_id,
    prebooking_status: PrebookingStatus = this.prebooking_status,
    origin: NamedLocation? = this.origin,
    destination: NamedLocation? = this.destination,
    seat_info: SeatInfo? = this.seat_info,
    effective_price: Price? = this.effective_price,
    pickup_time_range: TimeRange? = this.pickup_time_range,
    delivery_time_range: TimeRange? = this.delivery_time_range,
    unknownFields: ByteString = this.unknownFields,
  ): Prebooking = Prebooking(trip_id, prebooking_status, origin, destination, seat_info,
      effective_price, pickup_time_range, delivery_time_range, unknownFields)

  public companion object {
    // JvmField exposes the adapter as a plain static field for Java callers, and the Message
    // constructor receives this same instance.
    @JvmField
    public val ADAPTER: ProtoAdapter<Prebooking> = object : ProtoAdapter<Prebooking>(
      FieldEncoding.LENGTH_DELIMITED, 
      Prebooking::class, 
      "type.googleapis.com/trip.prebooking.pusher.v1.Prebooking", 
      PROTO_3, 
      null, 
      "trip/prebooking/pusher/v1/prebooking_info.proto"
    ) {
      // Must total exactly the bytes that encode writes, so it tests the same conditions as the
      // encoders. For example, trip_id "ab" adds 4 bytes: 1 tag byte, 1 length byte and 2 data
      // bytes.
      public override fun encodedSize(value: Prebooking): Int {
        var size = value.unknownFields.size
        // Under proto3 identity rules the empty string is not written, so it costs nothing here
        // and is read back as "" by decode.
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
        if (value.prebooking_status != PrebookingStatus.PREBOOKING_STATUS_INVALID) size +=
            PrebookingStatus.ADAPTER.encodedSizeWithTag(2, value.prebooking_status)
        if (value.origin != null) size += NamedLocation.ADAPTER.encodedSizeWithTag(3, value.origin)
        if (value.destination != null) size += NamedLocation.ADAPTER.encodedSizeWithTag(4,
            value.destination)
        if (value.seat_info != null) size += SeatInfo.ADAPTER.encodedSizeWithTag(5, value.seat_info)
        if (value.effective_price != null) size += Price.ADAPTER.encodedSizeWithTag(6,
            value.effective_price)
        if (value.pickup_time_range != null) size += TimeRange.ADAPTER.encodedSizeWithTag(7,
            value.pickup_time_range)
        if (value.delivery_time_range != null) size += TimeRange.ADAPTER.encodedSizeWithTag(8,
            value.delivery_time_range)
        return size
      }

      // Writes the fields in ascending tag order and appends the preserved unknown bytes last.
      public override fun encode(writer: ProtoWriter, value: Prebooking) {
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        if (value.prebooking_status != PrebookingStatus.PREBOOKING_STATUS_INVALID)
            PrebookingStatus.ADAPTER.encodeWithTag(writer, 2, value.prebooking_status)
        if (value.origin != null) NamedLocation.ADAPTER.encodeWithTag(writer, 3, value.origin)
        if (value.destination != null) NamedLocation.ADAPTER.encodeWithTag(writer, 4,
            value.destination)
        if (value.seat_info != null) SeatInfo.ADAPTER.encodeWithTag(writer, 5, value.seat_info)
        if (value.effective_price != null) Price.ADAPTER.encodeWithTag(writer, 6,
            value.effective_price)
        if (value.pickup_time_range != null) TimeRange.ADAPTER.encodeWithTag(writer, 7,
            value.pickup_time_range)
        if (value.delivery_time_range != null) TimeRange.ADAPTER.encodeWithTag(writer, 8,
            value.delivery_time_range)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its output from the end backwards, so the calls run in the opposite
      // order. Unknown bytes come first, then tag 8 down to tag 1, which gives the same byte
      // layout as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, value: Prebooking) {
        writer.writeBytes(value.unknownFields)
        if (value.delivery_time_range != null) TimeRange.ADAPTER.encodeWithTag(writer, 8,
            value.delivery_time_range)
        if (value.pickup_time_range != null) TimeRange.ADAPTER.encodeWithTag(writer, 7,
            value.pickup_time_range)
        if (value.effective_price != null) Price.ADAPTER.encodeWithTag(writer, 6,
            value.effective_price)
        if (value.seat_info != null) SeatInfo.ADAPTER.encodeWithTag(writer, 5, value.seat_info)
        if (value.destination != null) NamedLocation.ADAPTER.encodeWithTag(writer, 4,
            value.destination)
        if (value.origin != null) NamedLocation.ADAPTER.encodeWithTag(writer, 3, value.origin)
        if (value.prebooking_status != PrebookingStatus.PREBOOKING_STATUS_INVALID)
            PrebookingStatus.ADAPTER.encodeWithTag(writer, 2, value.prebooking_status)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
      }

      // Every local starts at its identity value, so a field missing from the input ends up equal
      // to the constructor default.
      public override fun decode(reader: ProtoReader): Prebooking {
        var trip_id: String = ""
        var prebooking_status: PrebookingStatus = PrebookingStatus.PREBOOKING_STATUS_INVALID
        var origin: NamedLocation? = null
        var destination: NamedLocation? = null
        var seat_info: SeatInfo? = null
        var effective_price: Price? = null
        var pickup_time_range: TimeRange? = null
        var delivery_time_range: TimeRange? = null
        // The token from beginMessage must be passed back to endMessageAndGetUnknownFields to
        // close this message's scope.
        val token = reader.beginMessage()
        // Read tags until the end of the message is reached.
        while (true) {
          // nextTag returns -1 once the message's bytes are used up. Any tag other than 1 to 8 is
          // passed to readUnknownField so it is kept.
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A repeated tag simply reassigns the local, so the last occurrence read wins. Nested
            // messages are replaced by the later value rather than merged.
            1 -> trip_id = ProtoAdapter.STRING.decode(reader)
            // A status number with no matching enum constant leaves prebooking_status at its
            // previous value.
            2 -> try {
              prebooking_status = PrebookingStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The unrecognised status number is stored as a varint unknown field under tag 2, so
              // re-encoding the message still emits it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> origin = NamedLocation.ADAPTER.decode(reader)
            4 -> destination = NamedLocation.ADAPTER.decode(reader)
            5 -> seat_info = SeatInfo.ADAPTER.decode(reader)
            6 -> effective_price = Price.ADAPTER.decode(reader)
            7 -> pickup_time_range = TimeRange.ADAPTER.decode(reader)
            8 -> delivery_time_range = TimeRange.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Returns the bytes gathered by readUnknownField and addUnknownField during the loop
        // above.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return Prebooking(
          trip_id = trip_id,
          prebooking_status = prebooking_status,
          origin = origin,
          destination = destination,
          seat_info = seat_info,
          effective_price = effective_price,
          pickup_time_range = pickup_time_range,
          delivery_time_range = delivery_time_range,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters and unknown bytes are dropped.
      // trip_id and prebooking_status are copied through unchanged.
      public override fun redact(value: Prebooking): Prebooking = value.copy(
        origin = value.origin?.let(NamedLocation.ADAPTER::redact),
        destination = value.destination?.let(NamedLocation.ADAPTER::redact),
        seat_info = value.seat_info?.let(SeatInfo.ADAPTER::redact),
        effective_price = value.effective_price?.let(Price.ADAPTER::redact),
        pickup_time_range = value.pickup_time_range?.let(TimeRange.ADAPTER::redact),
        delivery_time_range = value.delivery_time_range?.let(TimeRange.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialization version for this message class.
    private const val serialVersionUID: Long = 0L
  }
}
