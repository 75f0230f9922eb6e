/*
 * Holds an immutable proto3 trip request and its Wire ProtoAdapter, which sizes, writes, reads and
 * redacts it. The request carries two named locations, seat info, a referrer, a walking-time flag,
 * two trip ids, and at most one of a departure or an arrival instant. Every instance, whether
 * built directly, by copy or by decode, passes through the constructor, so the departure/arrival
 * rule is checked in one place. Tags the adapter does not recognise are kept as raw bytes in
 * unknownFields and written back out on encode. hashCode caches its result in the inherited
 * hashCode field.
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
import com.squareup.wire.`internal`.countNonNull
import java.time.Instant
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Declaration order, which schemaIndex follows, differs from tag order: trip_id is tag 7 and
 * selected_departure is tag 6. OMIT_IDENTITY fields are left off the wire when they hold their
 * default. The STRING_VALUE fields use a wrapper type, so null and "" are distinct values.
 */
class RequestTrip(
  @field:WireField(adapter = "io.jallalio.protos.trip.zalronor.http.v7.NamedLocation#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
  val origin: NamedLocation? = null,
  @field:WireField(adapter = "io.jallalio.protos.trip.zalronor.http.v7.NamedLocation#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
  val destination: NamedLocation? = null,
  @field:WireField(adapter = "io.jallalio.protos.trip.zalronor.http.v7.SeatInfo#ADAPTER", jsonName = "seatInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
  val seat_info: SeatInfo? = null,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 3, tag = 4)
  val referrer: String? = null,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "extendedWalkingTime", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
  val extended_walking_time: Boolean = false,
  @Deprecated(
    message = "trip_id is deprecated",
  )
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "tripId", schemaIndex = 5, tag = 7)
  val trip_id: String? = null,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "previousTripId", schemaIndex = 6, tag = 8)
  val previous_trip_id: String? = null,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INSTANT", jsonName = "selectedDeparture", oneofName = "selected_time", schemaIndex = 7, tag = 6)
  val selected_departure: Instant? = null,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INSTANT", jsonName = "selectedArrival", oneofName = "selected_time", schemaIndex = 8, tag = 9)
  val selected_arrival: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RequestTrip, Nothing>(ADAPTER, unknownFields) {
  // selected_departure and selected_arrival form the selected_time oneof. countNonNull counts the
  // arguments that are not null. With both set it returns 2, so require throws
  // IllegalArgumentException. That applies equally to copy and to decode.
  init {
    require(countNonNull(selected_departure, selected_arrival) <= 1) {
      "At most one of selected_departure, selected_arrival may be non-null"
    }
  }

  // Any argument left out keeps this instance's value, including unknownFields. Because the result
  // goes through the constructor, passing both instants throws.
  fun copy(
    origin: NamedLocation? = this.origin,
    destination: NamedLocation? = this.destination,
    seat_info: SeatInfo? = this.seat_info,
    referrer: String? = this.referrer,
    extended_walking_time: Boolean = this.extended_walking_time,
    trip_id: String? = this.trip_id,
    previous_trip_id: String? = this.previous_trip_id,
    selected_departure: Instant? = this.selected_departure,
    selected_arrival: Instant? = this.selected_arrival,
    unknownFields: ByteString = this.unknownFields,
  ): RequestTrip = RequestTrip(
    origin,
    destination,
    seat_info,
    referrer,
    extended_walking_time,
    trip_id,
    previous_trip_id,
    selected_departure,
    selected_arrival,
    unknownFields,
  )

  // unknownFields is compared first. Two messages with the same known fields but different
  // retained unknown bytes are therefore unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestTrip) return false
    if (unknownFields != other.unknownFields) return false
    if (origin != other.origin) return false
    if (destination != other.destination) return false
    if (seat_info != other.seat_info) return false
    if (referrer != other.referrer) return false
    if (extended_walking_time != other.extended_walking_time) return false
    if (trip_id != other.trip_id) return false
    if (previous_trip_id != other.previous_trip_id) return false
    if (selected_departure != other.selected_departure) return false
    if (selected_arrival != other.selected_arrival) return false
    return true
  }

  // A stored 0 means "not yet computed", so a message whose hash really is 0 is recomputed on each
  // call. Each step is result*37 plus the field's hash, and a null field adds 0.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (origin?.hashCode() ?: 0)
      result = result * 37 + (destination?.hashCode() ?: 0)
      result = result * 37 + (seat_info?.hashCode() ?: 0)
      result = result * 37 + (referrer?.hashCode() ?: 0)
      result = result * 37 + extended_walking_time.hashCode()
      result = result * 37 + (trip_id?.hashCode() ?: 0)
      result = result * 37 + (previous_trip_id?.hashCode() ?: 0)
      result = result * 37 + (selected_departure?.hashCode() ?: 0)
      result = result * 37 + (selected_arrival?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Null fields are skipped, but extended_walking_time is always listed. A default instance prints
  // "RequestTrip{extended_walking_time=false}". unknownFields never appears in the output.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (origin != null) result += """origin=$origin"""
    if (destination != null) result += """destination=$destination"""
    if (seat_info != null) result += """seat_info=$seat_info"""
    if (referrer != null) result += """referrer=$referrer"""
    result += """extended_walking_time=$extended_walking_time"""
    if (trip_id != null) result += """trip_id=$trip_id"""
    if (previous_trip_id != null) result += """previous_trip_id=$previous_trip_id"""
    if (selected_departure != null) result += """selected_departure=$selected_departure"""
    if (selected_arrival != null) result += """selected_arrival=$selected_arrival"""
    return result.joinToString(prefix = "RequestTrip{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Hidden from Kotlin callers. Any call from elsewhere fails with AssertionError; use copy
  // instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    // The adapter is length-delimited, marked proto3, and identified by its type URL and source
    // proto path. @JvmField exposes it to Java as a static field.
    @JvmField
    val ADAPTER: ProtoAdapter<RequestTrip> = object : ProtoAdapter<RequestTrip>(
      FieldEncoding.LENGTH_DELIMITED,
      RequestTrip::class,
      "type.googleapis.com/trip.zalronor.http.v7.RequestTrip",
      Syntax.PROTO_3,
      null,
      "trip/zalronor/http/v7/http.proto"
    ) {
      // The result must equal the byte count that encode(ProtoWriter) produces, because an
      // enclosing message writes this number as the length prefix. The two guards therefore mirror
      // encode: the flag is counted only when true, and message and string fields only when
      // non-null.
      override fun encodedSize(`value`: RequestTrip): Int {
        var size = value.unknownFields.size
        if (value.origin != null) size += NamedLocation.ADAPTER.encodedSizeWithTag(1, value.origin)
        if (value.destination != null) size += NamedLocation.ADAPTER.encodedSizeWithTag(2, value.destination)
        if (value.seat_info != null) size += SeatInfo.ADAPTER.encodedSizeWithTag(3, value.seat_info)
        if (value.referrer != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.referrer)
        if (value.extended_walking_time) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.extended_walking_time)
        if (value.trip_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.trip_id)
        if (value.previous_trip_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8, value.previous_trip_id)
        // The oneof instants are passed even when null, unlike the other fields. encode makes the
        // same two calls, so size and output stay in step.
        size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.selected_departure)
        size += ProtoAdapter.INSTANT.encodedSizeWithTag(9, value.selected_arrival)
        return size
      }

      // Fields are written in declaration order (1,2,3,4,5,7,8,6,9), not tag order, and decode
      // accepts either order. A false flag is never written, since false is the proto3 default.
      override fun encode(writer: ProtoWriter, `value`: RequestTrip) {
        if (value.origin != null) NamedLocation.ADAPTER.encodeWithTag(writer, 1, value.origin)
        if (value.destination != null) NamedLocation.ADAPTER.encodeWithTag(writer, 2, value.destination)
        if (value.seat_info != null) SeatInfo.ADAPTER.encodeWithTag(writer, 3, value.seat_info)
        if (value.referrer != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.referrer)
        if (value.extended_walking_time) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.extended_walking_time)
        if (value.trip_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.trip_id)
        if (value.previous_trip_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.previous_trip_id)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.selected_departure)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 9, value.selected_arrival)
        // Retained unknown bytes go last, after every known field.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output back to front. Making the calls in the exact reverse of
      // the forward encode, with unknown bytes first, yields the same byte order as the
      // ProtoWriter path.
      override fun encode(writer: ReverseProtoWriter, `value`: RequestTrip) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 9, value.selected_arrival)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.selected_departure)
        if (value.previous_trip_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.previous_trip_id)
        if (value.trip_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.trip_id)
        if (value.extended_walking_time) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.extended_walking_time)
        if (value.referrer != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.referrer)
        if (value.seat_info != null) SeatInfo.ADAPTER.encodeWithTag(writer, 3, value.seat_info)
        if (value.destination != null) NamedLocation.ADAPTER.encodeWithTag(writer, 2, value.destination)
        if (value.origin != null) NamedLocation.ADAPTER.encodeWithTag(writer, 1, value.origin)
      }

      // Each local starts at its proto3 default, so a field absent from the input keeps null or
      // false. If a tag repeats, the later value replaces the earlier one.
      override fun decode(reader: ProtoReader): RequestTrip {
        var origin: NamedLocation? = null
        var destination: NamedLocation? = null
        var seat_info: SeatInfo? = null
        var referrer: String? = null
        var extended_walking_time = false
        var trip_id: String? = null
        var previous_trip_id: String? = null
        var selected_departure: java.time.Instant? = null
        var selected_arrival: java.time.Instant? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // -1 marks the end of this message's bytes.
          if (tag == -1) break
          when (tag) {
            1 -> origin = NamedLocation.ADAPTER.decode(reader)
            2 -> destination = NamedLocation.ADAPTER.decode(reader)
            3 -> seat_info = SeatInfo.ADAPTER.decode(reader)
            4 -> referrer = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> extended_walking_time = ProtoAdapter.BOOL.decode(reader)
            7 -> trip_id = ProtoAdapter.STRING_VALUE.decode(reader)
            8 -> previous_trip_id = ProtoAdapter.STRING_VALUE.decode(reader)
            6 -> selected_departure = ProtoAdapter.INSTANT.decode(reader)
            9 -> selected_arrival = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The token must be the one returned by beginMessage. The bytes kept by readUnknownField
        // come back here.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        // Input carrying both tag 6 and tag 9 fails the init check here, so decode throws rather
        // than returning a message.
        return RequestTrip(
          origin = origin,
          destination = destination,
          seat_info = seat_info,
          referrer = referrer,
          extended_walking_time = extended_walking_time,
          trip_id = trip_id,
          previous_trip_id = previous_trip_id,
          selected_departure = selected_departure,
          selected_arrival = selected_arrival,
          unknownFields = unknownFields,
        )
      }

      // Nested messages and wrapped values are passed through their own adapters' redact.
      // extended_walking_time is kept through copy's default. unknownFields is emptied because its
      // bytes cannot be inspected field by field.
      override fun redact(`value`: RequestTrip): RequestTrip = value.copy(
        origin = value.origin?.let{ NamedLocation.ADAPTER.redact(it) },
        destination = value.destination?.let{ NamedLocation.ADAPTER.redact(it) },
        seat_info = value.seat_info?.let{ SeatInfo.ADAPTER.redact(it) },
        referrer = value.referrer?.let{ ProtoAdapter.STRING_VALUE.redact(it) },
        trip_id = value.trip_id?.let{ ProtoAdapter.STRING_VALUE.redact(it) },
        previous_trip_id = value.previous_trip_id?.let{ ProtoAdapter.STRING_VALUE.redact(it) },
        selected_departure = value.selected_departure?.let{ ProtoAdapter.INSTANT.redact(it) },
        selected_arrival = value.selected_arrival?.let{ ProtoAdapter.INSTANT.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialization version identifier for instances of this class.
    private const val serialVersionUID: Long = 0L
  }
}
