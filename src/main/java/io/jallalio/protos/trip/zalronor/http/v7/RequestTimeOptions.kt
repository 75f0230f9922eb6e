/*
 * Holds a proto3 message with an optional origin, an optional destination, optional seat details
 * and a walking-time flag, plus the raw bytes of any tags it does not recognise. The companion
 * adapter measures, writes, reads and redacts the message. Fields still at their default (null or
 * false) are left out of the output. The forward writer appends unknownFields last and the reverse
 * writer emits them first, so both writers produce the same byte order. equals, hashCode, toString
 * and copy all work over the same four fields plus unknownFields.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The annotation only raises warnings for Kotlin callers; encoding and decoding behave the same as
 * for any other message.
 */
@Deprecated(
  message = "RequestTimeOptions is deprecated"
)
public class RequestTimeOptions(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.trip.zalronor.http.v7.NamedLocation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val origin: NamedLocation? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.trip.zalronor.http.v7.NamedLocation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val destination: NamedLocation? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.trip.zalronor.http.v7.SeatInfo#ADAPTER",
    jsonName = "seatInfo",
    `label`=WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val seat_info: SeatInfo? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "extendedWalkingTime",
    `label`=WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val extended_walking_time: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RequestTimeOptions, Nothing>(ADAPTER, unknownFields) {
  /**
   * This is hidden from Kotlin and always throws AssertionError, so new instances must come from
   * the constructor or from copy.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestTimeOptions) return false
    // Two messages with equal known fields but different unrecognised bytes compare as not equal.
    if (unknownFields != other.unknownFields) return false
    if (origin != other.origin) return false
    if (destination != other.destination) return false
    if (seat_info != other.seat_info) return false
    if (extended_walking_time != other.extended_walking_time) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode serves as a cache where 0 means "not computed yet"; a hash that really equals
    // 0 is recomputed on each call but stays correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, so
      // changing the field order changes every hash.
      result = result * 37 + (origin?.hashCode() ?: 0)
      result = result * 37 + (destination?.hashCode() ?: 0)
      result = result * 37 + (seat_info?.hashCode() ?: 0)
      result = result * 37 + extended_walking_time.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (origin != null) result += """origin=$origin"""
    if (destination != null) result += """destination=$destination"""
    if (seat_info != null) result += """seat_info=$seat_info"""
    // The flag is always printed even when false, while null fields are dropped; an empty message
    // prints as RequestTimeOptions{extended_walking_time=false}.
    result += """extended_walking_time=$extended_walking_time"""
    return result.joinToString(prefix = "RequestTimeOptions{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields carries over by default, so unrecognised tags survive an edit unless they are
   * replaced explicitly.
   */
  public fun copy(
    origin: NamedLocation? = this.origin,
    destination: NamedLocation? = this.destination,
    seat_info: SeatInfo? = this.seat_info,
    extended_walking_time: Boolean = this.extended_walking_time,
    unknownFields: ByteString = this.unknownFields,
  ): RequestTimeOptions = RequestTimeOptions(origin, destination, seat_info, extended_walking_time,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RequestTimeOptions> = object : ProtoAdapter<RequestTimeOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      RequestTimeOptions::class, 
      "type.googleapis.com/trip.zalronor.http.v7.RequestTimeOptions", 
      Syntax.PROTO_3, 
      null, 
      "trip/zalronor/http/v7/http.proto"
    ) {
      // The result must match what encode writes: unknownFields length plus each present field
      // with its tag, with nothing counted for a false flag.
      public override fun encodedSize(`value`: RequestTimeOptions): Int {
        var size = value.unknownFields.size
        if (value.origin != null) size += NamedLocation.ADAPTER.encodedSizeWithTag(1, value.origin)
        if (value.destination != null) size += NamedLocation.ADAPTER.encodedSizeWithTag(2,
            value.destination)
        if (value.seat_info != null) size += SeatInfo.ADAPTER.encodedSizeWithTag(3, value.seat_info)
        // Under OMIT_IDENTITY, false is the identity value and is not written; when tag 4 is
        // missing, decode sets the flag back to false, so the round trip holds.
        if (value.extended_walking_time != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(4, value.extended_walking_time)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RequestTimeOptions) {
        if (value.origin != null) NamedLocation.ADAPTER.encodeWithTag(writer, 1, value.origin)
        if (value.destination != null) NamedLocation.ADAPTER.encodeWithTag(writer, 2,
            value.destination)
        if (value.seat_info != null) SeatInfo.ADAPTER.encodeWithTag(writer, 3, value.seat_info)
        if (value.extended_walking_time != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.extended_walking_time)
        // The forward writer emits fields in ascending tag order and unrecognised bytes last.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits fields back to front.
      public override fun encode(writer: ReverseProtoWriter, `value`: RequestTimeOptions) {
        // These bytes are written first here so that, once the output is read front to back, they
        // sit last, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.extended_walking_time != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.extended_walking_time)
        if (value.seat_info != null) SeatInfo.ADAPTER.encodeWithTag(writer, 3, value.seat_info)
        if (value.destination != null) NamedLocation.ADAPTER.encodeWithTag(writer, 2,
            value.destination)
        if (value.origin != null) NamedLocation.ADAPTER.encodeWithTag(writer, 1, value.origin)
      }

      public override fun decode(reader: ProtoReader): RequestTimeOptions {
        var origin: NamedLocation? = null
        var destination: NamedLocation? = null
        var seat_info: SeatInfo? = null
        var extended_walking_time: Boolean = false
        // The token returned here must be passed to endMessageAndGetUnknownFields once reading
        // ends, to collect the bytes skipped along the way.
        val unknownFields = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of the message. If a tag repeats, the later value
          // overwrites the earlier one. Unlisted tags go to readUnknownField, which keeps them.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> origin = NamedLocation.ADAPTER.decode(reader)
            2 -> destination = NamedLocation.ADAPTER.decode(reader)
            3 -> seat_info = SeatInfo.ADAPTER.decode(reader)
            4 -> extended_walking_time = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RequestTimeOptions(
          origin = origin,
          destination = destination,
          seat_info = seat_info,
          extended_walking_time = extended_walking_time,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Each present nested message goes through its own adapter's redact, unknownFields are
      // dropped, and extended_walking_time is kept unchanged.
      public override fun redact(`value`: RequestTimeOptions): RequestTimeOptions =
          value.copy(
        origin = value.origin?.let(NamedLocation.ADAPTER::redact),
        destination = value.destination?.let(NamedLocation.ADAPTER::redact),
        seat_info = value.seat_info?.let(SeatInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
