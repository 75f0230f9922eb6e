/*
 * Holds an optional start and end Instant and converts them to and from the protobuf wire format
 * through the companion ADAPTER, using Wire's INSTANT adapter under tags 1 and 2. Either bound may
 * be null. A null bound is left off the wire, decodes back as null and is omitted from toString.
 * The class itself never compares start with end.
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
import java.time.Instant

/**
 * unknownFields keeps tags the decoder did not recognize, so they survive a re-encode.
 */
public class TimeRange(
  start: Instant? = null,
  end: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TimeRange, Nothing>(ADAPTER, unknownFields) {
  /**
   * Null here means the bound was not set. It is not encoded, and it comes back as null after
   * decoding.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val start: Instant? = start

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val end: Instant? = end

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. Use the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Passing null explicitly clears a bound, while leaving an argument out keeps the current one.
   */
  public fun copy(
    start: Instant? = this.start,
    end: Instant? = this.end,
    unknownFields: ByteString = this.unknownFields,
  ): TimeRange = TimeRange(start, end, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TimeRange) return false
    // Retained unknown bytes count toward equality, and each bound is compared with Instant's own
    // equals.
    if (unknownFields != other.unknownFields) return false
    if (start != other.start) return false
    if (end != other.end) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means "not yet computed". A null
   * bound contributes 0 before the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (start?.hashCode() ?: 0)
      result = result * 37 + (end?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * When both bounds are null, the result is "TimeRange{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (start != null) result += """start=$start"""
    if (end != null) result += """end=$end"""
    return result.joinToString(prefix = "TimeRange{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TimeRange> = object : ProtoAdapter<TimeRange>(
      FieldEncoding.LENGTH_DELIMITED, 
      TimeRange::class, 
      "type.googleapis.com/trip.prebooking.pusher.v1.TimeRange", 
      PROTO_3, 
      null, 
      "trip/prebooking/pusher/v1/prebooking_info.proto"
    ) {
      // Each present bound adds its tagged INSTANT size to the unknown bytes' length. This must
      // match what encode writes.
      override fun encodedSize(value: TimeRange): Int {
        var size = value.unknownFields.size
        if (value.start != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.start)
        if (value.end != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.end)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TimeRange) {
        if (value.start != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.start)
        if (value.end != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.end)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse order, unknown bytes first and then tag 2 before tag 1, because the
      // reverse writer fills from the end. The result matches the forward layout.
      override fun encode(writer: ReverseProtoWriter, value: TimeRange) {
        writer.writeBytes(value.unknownFields)
        if (value.end != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.end)
        if (value.start != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.start)
      }

      // Each bound starts as null, so an absent tag leaves it unset. A repeated tag keeps the last
      // value read.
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

      // Each present bound is passed through INSTANT's own redact, null bounds stay null, and the
      // unknown bytes are dropped.
      override fun redact(value: TimeRange): TimeRange = value.copy(
        start = value.start?.let(ProtoAdapter.INSTANT::redact),
        end = value.end?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
