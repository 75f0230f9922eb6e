/*
 * Carries a time range of two optional instants as a proto3 message and converts it to and from
 * protobuf bytes. The class holds the values and gives equality, a cached hash, a printable form
 * and copy, while the companion ADAPTER sizes, writes, reads and redacts. Neither bound is
 * required, and nothing here checks that start comes before end.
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
import java.time.Instant
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Time range with a start and end timestamp
 */
public class TimeRange(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val start: Instant? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val end: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TimeRange, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; change values with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TimeRange) return false
    if (unknownFields != other.unknownFields) return false
    if (start != other.start) return false
    if (end != other.end) return false
    return true
  }

  /**
   * Cached in the base class field, with 0 meaning not yet computed. With unknown bytes hashing to
   * h and both bounds null, the result is h * 37 * 37. A computed 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (start?.hashCode() ?: 0)
      result = result * 37 + (end?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null bounds are printed, so an empty range prints TimeRange{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (start != null) result += """start=$start"""
    if (end != null) result += """end=$end"""
    return result.joinToString(prefix = "TimeRange{", separator = ", ", postfix = "}")
  }

  public fun copy(
    start: Instant? = this.start,
    end: Instant? = this.end,
    unknownFields: ByteString = this.unknownFields,
  ): TimeRange = TimeRange(start, end, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TimeRange> = object : ProtoAdapter<TimeRange>(
      FieldEncoding.LENGTH_DELIMITED, 
      TimeRange::class, 
      "type.googleapis.com/belterix.tripinfo.pusher.v1.TimeRange", 
      Syntax.PROTO_3, 
      null, 
      "belterix/tripinfo/pusher/v1/tripinfo.proto"
    ) {
      // A null bound adds no bytes; the sum must match what both encode methods write.
      override fun encodedSize(`value`: TimeRange): Int {
        var size = value.unknownFields.size
        if (value.start != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.start)
        if (value.end != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.end)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TimeRange) {
        if (value.start != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.start)
        if (value.end != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.end)
        writer.writeBytes(value.unknownFields)
      }

      // Writes end before start, with the unknown bytes first, because this writer builds from the
      // back; this yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: TimeRange) {
        writer.writeBytes(value.unknownFields)
        if (value.end != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.end)
        if (value.start != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.start)
      }

      // A tag absent from the input leaves its bound null, and a repeated tag keeps the last value
      // read; any other tag is kept in unknownFields.
      override fun decode(reader: ProtoReader): TimeRange {
        var start: Instant? = null
        var end: Instant? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> start = ProtoAdapter.INSTANT.decode(reader)
            2 -> end = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TimeRange(
          start = start,
          end = end,
          unknownFields = unknownFields
        )
      }

      // Passes each present bound through the INSTANT adapter's redact and clears the unknown
      // bytes.
      override fun redact(`value`: TimeRange): TimeRange = value.copy(
        start = value.start?.let(ProtoAdapter.INSTANT::redact),
        end = value.end?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
