/*
 * Holds a proto3 trip record: two string ids, nested location, time-range, stop, stop-area, seat,
 * schedule and vehicle messages, two enums and a prebooked flag, plus any bytes it could not match
 * to a known field. The companion ADAPTER is the only path to and from bytes. encodedSize and both
 * encode methods skip every field still at its proto3 default. decode fills locals tag by tag and
 * builds one immutable instance at the end. equals, hashCode, toString, copy and redact all walk
 * the same field list, so a new field has to be added to each of them.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Immutable message; each property's tag is what travels on the wire, while schemaIndex only gives
 * its position in the schema. Changing a tag number breaks compatibility with bytes already
 * written, even if the Kotlin name stays the same. Defaults (empty string, null, false, the
 * INVALID enum constants) match what decode produces for an absent field. origin and destination
 * are plain constructor parameters here and become annotated properties in the class body.
 */
public class TripInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tripId",
    schemaIndex = 0
  )
  public val trip_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "serviceAreaUuid",
    schemaIndex = 1
  )
  public val service_area_uuid: String = "",
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.SeatInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seatInfo",
    schemaIndex = 2
  )
  public val seat_info: SeatInfo? = null,
  origin: NamedLocation? = null,
  destination: NamedLocation? = null,
  @field:WireField(
    tag = 6,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.TimeRange#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pickupTimeRange",
    schemaIndex = 5
  )
  public val pickup_time_range: TimeRange? = null,
  @field:WireField(
    tag = 7,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.TimeRange#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deliveryTimeRange",
    schemaIndex = 6
  )
  public val delivery_time_range: TimeRange? = null,
  @field:WireField(
    tag = 8,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "executionStatus",
    schemaIndex = 7
  )
  public val execution_status: ExecutionStatus = ExecutionStatus.EXECUTION_STATUS_INVALID,
  @field:WireField(
    tag = 9,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.Schedule#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8
  )
  public val schedule: Schedule? = null,
  @field:WireField(
    tag = 10,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.Stop#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pickupStop",
    schemaIndex = 9
  )
  public val pickup_stop: Stop? = null,
  @field:WireField(
    tag = 11,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.Stop#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deliveryStop",
    schemaIndex = 10
  )
  public val delivery_stop: Stop? = null,
  @field:WireField(
    tag = 12,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.Vehicle#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11
  )
  public val vehicle: Vehicle? = null,
  @field:WireField(
    tag = 13,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.StopArea#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pickupStopArea",
    schemaIndex = 12
  )
  public val pickup_stop_area: StopArea? = null,
  @field:WireField(
    tag = 14,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.StopArea#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deliveryStopArea",
    schemaIndex = 13
  )
  public val delivery_stop_area: StopArea? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isPrebooked",
    schemaIndex = 14
  )
  public val is_prebooked: Boolean = false,
  @field:WireField(
    tag = 17,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.TimeRange#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "offeredDeliveryTimeRange",
    schemaIndex = 15
  )
  public val offered_delivery_time_range: TimeRange? = null,
  @field:WireField(
    tag = 18,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.DrivingSystem#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "drivingSystem",
    schemaIndex = 16
  )
  public val driving_system: DrivingSystem = DrivingSystem.DRIVING_SYSTEM_INVALID,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TripInfo, Nothing>(ADAPTER, unknownFields) {
  // Declared in the body rather than the header, so the WireField annotation sits here and the
  // property is seeded from the constructor parameter of the same name.
  @field:WireField(
    tag = 4,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.NamedLocation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val origin: NamedLocation? = origin

  @field:WireField(
    tag = 5,
    adapter = "io.jallalio.protos.belterix.tripinfo.pusher.v1.NamedLocation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  public val destination: NamedLocation? = destination

  // Hidden from Kotlin callers entirely; the return type Nothing means any call, such as one from
  // Java, ends in the AssertionError below. Changed values are made with copy instead.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  // Identity and type are checked first, then unknownFields, then every known field in declaration
  // order, with nested messages compared by their own equals. Two messages decoded from bytes that
  // differ only in an unrecognised tag are therefore unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TripInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (trip_id != other.trip_id) return false
    if (service_area_uuid != other.service_area_uuid) return false
    if (seat_info != other.seat_info) return false
    if (origin != other.origin) return false
    if (destination != other.destination) return false
    if (pickup_time_range != other.pickup_time_range) return false
    if (delivery_time_range != other.delivery_time_range) return false
    if (execution_status != other.execution_status) return false
    if (schedule != other.schedule) return false
    if (pickup_stop != other.pickup_stop) return false
    if (delivery_stop != other.delivery_stop) return false
    if (vehicle != other.vehicle) return false
    if (pickup_stop_area != other.pickup_stop_area) return false
    if (delivery_stop_area != other.delivery_stop_area) return false
    if (is_prebooked != other.is_prebooked) return false
    if (offered_delivery_time_range != other.offered_delivery_time_range) return false
    if (driving_system != other.driving_system) return false
    return true
  }

  // The result is cached in the hashCode field inherited from Message, which is safe only because
  // every property is a val. Zero means "not computed yet", so an instance whose real hash is zero
  // recomputes on each call. Each step is result * 37 + fieldHash with Int overflow wrapping, and
  // null nested messages contribute 0. For example, with a running result r and trip_id hash h,
  // the next value is r * 37 + h. The field order must stay the same as in equals.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + trip_id.hashCode()
      result = result * 37 + service_area_uuid.hashCode()
      result = result * 37 + (seat_info?.hashCode() ?: 0)
      result = result * 37 + (origin?.hashCode() ?: 0)
      result = result * 37 + (destination?.hashCode() ?: 0)
      result = result * 37 + (pickup_time_range?.hashCode() ?: 0)
      result = result * 37 + (delivery_time_range?.hashCode() ?: 0)
      result = result * 37 + execution_status.hashCode()
      result = result * 37 + (schedule?.hashCode() ?: 0)
      result = result * 37 + (pickup_stop?.hashCode() ?: 0)
      result = result * 37 + (delivery_stop?.hashCode() ?: 0)
      result = result * 37 + (vehicle?.hashCode() ?: 0)
      result = result * 37 + (pickup_stop_area?.hashCode() ?: 0)
      result = result * 37 + (delivery_stop_area?.hashCode() ?: 0)
      result = result * 37 + is_prebooked.hashCode()
      result = result * 37 + (offered_delivery_time_range?.hashCode() ?: 0)
      result = result * 37 + driving_system.hashCode()
      hashCode = result
    }
    return result
  }

  // Strings go through Wire's sanitize helper, and the scalar and enum fields always appear.
  // Nested messages appear only when non-null, and unknownFields never appear. For example, a
  // TripInfo with trip_id "t1" and service_area_uuid "a" and nothing else set prints
  // TripInfo{trip_id=t1, service_area_uuid=a, execution_status=EXECUTION_STATUS_INVALID,
  // is_prebooked=false, driving_system=DRIVING_SYSTEM_INVALID}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """trip_id=${sanitize(trip_id)}"""
    result += """service_area_uuid=${sanitize(service_area_uuid)}"""
    if (seat_info != null) result += """seat_info=$seat_info"""
    if (origin != null) result += """origin=$origin"""
    if (destination != null) result += """destination=$destination"""
    if (pickup_time_range != null) result += """pickup_time_range=$pickup_time_range"""
    if (delivery_time_range != null) result += """delivery_time_range=$delivery_time_range"""
    result += """execution_status=$execution_status"""
    if (schedule != null) result += """schedule=$schedule"""
    if (pickup_stop != null) result += """pickup_stop=$pickup_stop"""
    if (delivery_stop != null) result += """delivery_stop=$delivery_stop"""
    if (vehicle != null) result += """vehicle=$vehicle"""
    if (pickup_stop_area != null) result += """pickup_stop_area=$pickup_stop_area"""
    if (delivery_stop_area != null) result += """delivery_stop_area=$delivery_stop_area"""
    result += """is_prebooked=$is_prebooked"""
    if (offered_delivery_time_range != null) result +=
        """offered_delivery_time_range=$offered_delivery_time_range"""
    result += """driving_system=$driving_system"""
    return result.joinToString(prefix = "TripInfo{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, including unknownFields, so a copy keeps
  // unrecognised bytes unless the caller passes a replacement. The constructor call is positional,
  // so its argument order must follow the constructor's declaration order exactly.
  public fun copy(
    trip_id: String = this.trip_id,
    service_area_uuid: String = this.service_area_uuid,
    seat_info: SeatInfo? = this.seat_info,
    origin: NamedLocation? = this.origin,
    destination: NamedLocation? = this.destination,
    pickup_time_range: TimeRange? = this.pickup_time_range,
    delivery_time_range: TimeRange? = this.delivery_time_range,
    execution_status: ExecutionStatus = this.execution_status,
    schedule: Schedule? = this.schedule,
    pickup_stop: Stop? = this.pickup_stop,
    delivery_stop: Stop? = this.delivery_stop,
    vehicle: Vehicle? = this.vehicle,
    pickup_stop_area: StopArea? = this.pickup_stop_area,
    delivery_stop_area: StopArea? = this.delivery_stop_area,
    is_prebooked: Boolean = this.is_prebooked,
    offered_delivery_time_range: TimeRange? = this.offered_delivery_time_range,
    driving_system: DrivingSystem = this.driving_system,
    unknownFields: ByteString = this.unknownFields,
  ): TripInfo = TripInfo(
    trip_id, service_area_uuid, seat_info, origin, destination, pickup_time_range,
    delivery_time_range, execution_status, schedule, pickup_stop, delivery_stop, vehicle,
    pickup_stop_area, delivery_stop_area, is_prebooked, offered_delivery_time_range, driving_system,
    unknownFields
  )

  public companion object {
    // Fixed version id used when a Message instance goes through Java serialization.
    private const val serialVersionUID: Long = 0L

    // This is the adapter handed to Message. It is length-delimited because the message is nested
    // or framed by length, and it is identified by the type URL for
    // belterix.tripinfo.pusher.v1.TripInfo.
    @JvmField
    public val ADAPTER: ProtoAdapter<TripInfo> = object : ProtoAdapter<TripInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      TripInfo::class,
      "type.googleapis.com/belterix.tripinfo.pusher.v1.TripInfo",
      PROTO_3,
      null,
      "belterix/tripinfo/pusher/v1/tripinfo.proto"
    ) {
      // Starts from the byte count of the preserved unknown fields, then adds, for each field that
      // encode will actually write, its key plus its payload. Nested messages include their length
      // prefix. The skip conditions must mirror encode exactly, or an enclosing message's length
      // prefix would not match the bytes that follow it. Worked sizes: trip_id "abc" costs 1 key
      // byte, 1 length byte and 3 data bytes, 5 in all. is_prebooked true costs 3, because the key
      // for tag 16 (16 shl 3 = 128) needs two varint bytes.
      public override fun encodedSize(value: TripInfo): Int {
        var size = value.unknownFields.size
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
        if (value.service_area_uuid != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.service_area_uuid)
        if (value.seat_info != null) size += SeatInfo.ADAPTER.encodedSizeWithTag(3,
            value.seat_info)
        if (value.origin != null) size += NamedLocation.ADAPTER.encodedSizeWithTag(4, value.origin)
        if (value.destination != null) size += NamedLocation.ADAPTER.encodedSizeWithTag(5,
            value.destination)
        if (value.pickup_time_range != null) size += TimeRange.ADAPTER.encodedSizeWithTag(6,
            value.pickup_time_range)
        if (value.delivery_time_range != null) size += TimeRange.ADAPTER.encodedSizeWithTag(7,
            value.delivery_time_range)
        if (value.execution_status != ExecutionStatus.EXECUTION_STATUS_INVALID) size +=
            ExecutionStatus.ADAPTER.encodedSizeWithTag(8, value.execution_status)
        if (value.schedule != null) size += Schedule.ADAPTER.encodedSizeWithTag(9, value.schedule)
        if (value.pickup_stop != null) size += Stop.ADAPTER.encodedSizeWithTag(10, value.pickup_stop)
        if (value.delivery_stop != null) size += Stop.ADAPTER.encodedSizeWithTag(11,
            value.delivery_stop)
        if (value.vehicle != null) size += Vehicle.ADAPTER.encodedSizeWithTag(12, value.vehicle)
        if (value.pickup_stop_area != null) size += StopArea.ADAPTER.encodedSizeWithTag(13,
            value.pickup_stop_area)
        if (value.delivery_stop_area != null) size += StopArea.ADAPTER.encodedSizeWithTag(14,
            value.delivery_stop_area)
        // False is the proto3 default, so only true is ever sized or written.
        if (value.is_prebooked != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(16,
            value.is_prebooked)
        if (value.offered_delivery_time_range != null) size +=
            TimeRange.ADAPTER.encodedSizeWithTag(17, value.offered_delivery_time_range)
        if (value.driving_system != DrivingSystem.DRIVING_SYSTEM_INVALID) size +=
            DrivingSystem.ADAPTER.encodedSizeWithTag(18, value.driving_system)
        return size
      }

      // Writes known fields in ascending tag order and appends the preserved unknown bytes last. A
      // field at its default is omitted, and decode restores that same default, so the round trip
      // is lossless for known fields.
      public override fun encode(writer: ProtoWriter, value: TripInfo) {
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.service_area_uuid)
        if (value.seat_info != null) SeatInfo.ADAPTER.encodeWithTag(writer, 3, value.seat_info)
        if (value.origin != null) NamedLocation.ADAPTER.encodeWithTag(writer, 4, value.origin)
        if (value.destination != null) NamedLocation.ADAPTER.encodeWithTag(writer, 5,
            value.destination)
        if (value.pickup_time_range != null) TimeRange.ADAPTER.encodeWithTag(writer, 6,
            value.pickup_time_range)
        if (value.delivery_time_range != null) TimeRange.ADAPTER.encodeWithTag(writer, 7,
            value.delivery_time_range)
        if (value.execution_status != ExecutionStatus.EXECUTION_STATUS_INVALID)
            ExecutionStatus.ADAPTER.encodeWithTag(writer, 8, value.execution_status)
        if (value.schedule != null) Schedule.ADAPTER.encodeWithTag(writer, 9, value.schedule)
        if (value.pickup_stop != null) Stop.ADAPTER.encodeWithTag(writer, 10, value.pickup_stop)
        if (value.delivery_stop != null) Stop.ADAPTER.encodeWithTag(writer, 11, value.delivery_stop)
        if (value.vehicle != null) Vehicle.ADAPTER.encodeWithTag(writer, 12, value.vehicle)
        if (value.pickup_stop_area != null) StopArea.ADAPTER.encodeWithTag(writer, 13,
            value.pickup_stop_area)
        if (value.delivery_stop_area != null) StopArea.ADAPTER.encodeWithTag(writer, 14,
            value.delivery_stop_area)
        if (value.is_prebooked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 16,
            value.is_prebooked)
        if (value.offered_delivery_time_range != null) TimeRange.ADAPTER.encodeWithTag(writer, 17,
            value.offered_delivery_time_range)
        if (value.driving_system != DrivingSystem.DRIVING_SYSTEM_INVALID)
            DrivingSystem.ADAPTER.encodeWithTag(writer, 18, value.driving_system)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards. Writing unknown fields first
      // and then tags from 18 down to 1 therefore yields the same byte order as the forward
      // encode. Nested lengths are known because each child is written before its prefix.
      public override fun encode(writer: ReverseProtoWriter, value: TripInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.driving_system != DrivingSystem.DRIVING_SYSTEM_INVALID)
            DrivingSystem.ADAPTER.encodeWithTag(writer, 18, value.driving_system)
        if (value.offered_delivery_time_range != null) TimeRange.ADAPTER.encodeWithTag(writer, 17,
            value.offered_delivery_time_range)
        if (value.is_prebooked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 16,
            value.is_prebooked)
        if (value.delivery_stop_area != null) StopArea.ADAPTER.encodeWithTag(writer, 14,
            value.delivery_stop_area)
        if (value.pickup_stop_area != null) StopArea.ADAPTER.encodeWithTag(writer, 13,
            value.pickup_stop_area)
        if (value.vehicle != null) Vehicle.ADAPTER.encodeWithTag(writer, 12, value.vehicle)
        if (value.delivery_stop != null) Stop.ADAPTER.encodeWithTag(writer, 11, value.delivery_stop)
        if (value.pickup_stop != null) Stop.ADAPTER.encodeWithTag(writer, 10, value.pickup_stop)
        if (value.schedule != null) Schedule.ADAPTER.encodeWithTag(writer, 9, value.schedule)
        if (value.execution_status != ExecutionStatus.EXECUTION_STATUS_INVALID)
            ExecutionStatus.ADAPTER.encodeWithTag(writer, 8, value.execution_status)
        if (value.delivery_time_range != null) TimeRange.ADAPTER.encodeWithTag(writer, 7,
            value.delivery_time_range)
        if (value.pickup_time_range != null) TimeRange.ADAPTER.encodeWithTag(writer, 6,
            value.pickup_time_range)
        if (value.destination != null) NamedLocation.ADAPTER.encodeWithTag(writer, 5,
            value.destination)
        if (value.origin != null) NamedLocation.ADAPTER.encodeWithTag(writer, 4, value.origin)
        if (value.seat_info != null) SeatInfo.ADAPTER.encodeWithTag(writer, 3, value.seat_info)
        if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.service_area_uuid)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
      }

      // Each local starts at the default used when the tag is absent from the input. forEachTag
      // drives the loop, and whatever this lambda does not consume through a field adapter comes
      // back from it as the unknownFields bytes.
      public override fun decode(reader: ProtoReader): TripInfo {
        var trip_id: String = ""
        var service_area_uuid: String = ""
        var seat_info: SeatInfo? = null
        var origin: NamedLocation? = null
        var destination: NamedLocation? = null
        var pickup_time_range: TimeRange? = null
        var delivery_time_range: TimeRange? = null
        var execution_status: ExecutionStatus = ExecutionStatus.EXECUTION_STATUS_INVALID
        var schedule: Schedule? = null
        var pickup_stop: Stop? = null
        var delivery_stop: Stop? = null
        var vehicle: Vehicle? = null
        var pickup_stop_area: StopArea? = null
        var delivery_stop_area: StopArea? = null
        var is_prebooked: Boolean = false
        var offered_delivery_time_range: TimeRange? = null
        var driving_system: DrivingSystem = DrivingSystem.DRIVING_SYSTEM_INVALID
        // If a tag repeats, the later occurrence overwrites the earlier one, and nested messages
        // are replaced rather than merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> trip_id = ProtoAdapter.STRING.decode(reader)
            2 -> service_area_uuid = ProtoAdapter.STRING.decode(reader)
            3 -> seat_info = SeatInfo.ADAPTER.decode(reader)
            4 -> origin = NamedLocation.ADAPTER.decode(reader)
            5 -> destination = NamedLocation.ADAPTER.decode(reader)
            6 -> pickup_time_range = TimeRange.ADAPTER.decode(reader)
            7 -> delivery_time_range = TimeRange.ADAPTER.decode(reader)
            // A number that ExecutionStatus has no constant for leaves execution_status at its
            // current value and is kept as a varint under tag 8 in unknownFields. For example, 99
            // on tag 8 decodes to EXECUTION_STATUS_INVALID, and the unknown bytes still carry tag
            // 8 with value 99, so re-encoding writes 99 again.
            8 -> try {
              execution_status = ExecutionStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> schedule = Schedule.ADAPTER.decode(reader)
            10 -> pickup_stop = Stop.ADAPTER.decode(reader)
            11 -> delivery_stop = Stop.ADAPTER.decode(reader)
            12 -> vehicle = Vehicle.ADAPTER.decode(reader)
            13 -> pickup_stop_area = StopArea.ADAPTER.decode(reader)
            14 -> delivery_stop_area = StopArea.ADAPTER.decode(reader)
            16 -> is_prebooked = ProtoAdapter.BOOL.decode(reader)
            17 -> offered_delivery_time_range = TimeRange.ADAPTER.decode(reader)
            // Same fallback for DrivingSystem: an unrecognised number stays in unknownFields under
            // tag 18, and driving_system keeps its current value.
            18 -> try {
              driving_system = DrivingSystem.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Built once after all tags are read, so a partially filled instance is never visible.
        return TripInfo(
          trip_id = trip_id,
          service_area_uuid = service_area_uuid,
          seat_info = seat_info,
          origin = origin,
          destination = destination,
          pickup_time_range = pickup_time_range,
          delivery_time_range = delivery_time_range,
          execution_status = execution_status,
          schedule = schedule,
          pickup_stop = pickup_stop,
          delivery_stop = delivery_stop,
          vehicle = vehicle,
          pickup_stop_area = pickup_stop_area,
          delivery_stop_area = delivery_stop_area,
          is_prebooked = is_prebooked,
          offered_delivery_time_range = offered_delivery_time_range,
          driving_system = driving_system,
          unknownFields = unknownFields
        )
      }

      // Each non-null nested message is swapped for the result of its own adapter's redact. The
      // strings, enums and the flag here are copied unchanged. unknownFields is emptied, so a
      // redacted message re-encodes without any tags that were not recognised.
      public override fun redact(value: TripInfo): TripInfo = value.copy(
        seat_info = value.seat_info?.let(SeatInfo.ADAPTER::redact),
        origin = value.origin?.let(NamedLocation.ADAPTER::redact),
        destination = value.destination?.let(NamedLocation.ADAPTER::redact),
        pickup_time_range = value.pickup_time_range?.let(TimeRange.ADAPTER::redact),
        delivery_time_range = value.delivery_time_range?.let(TimeRange.ADAPTER::redact),
        schedule = value.schedule?.let(Schedule.ADAPTER::redact),
        pickup_stop = value.pickup_stop?.let(Stop.ADAPTER::redact),
        delivery_stop = value.delivery_stop?.let(Stop.ADAPTER::redact),
        vehicle = value.vehicle?.let(Vehicle.ADAPTER::redact),
        pickup_stop_area = value.pickup_stop_area?.let(StopArea.ADAPTER::redact),
        delivery_stop_area = value.delivery_stop_area?.let(StopArea.ADAPTER::redact),
        offered_delivery_time_range = value.offered_delivery_time_range?.let(TimeRange.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
