/*
 * Maps a protobuf message holding two optional instants, a start and an end, to and from its wire
 * format through the Wire library. The class keeps both values plus any fields it did not
 * recognise, and its companion ADAPTER does the sizing, encoding, decoding and redacting. Decoded
 * bytes flow through the adapter into a new instance, and encoding writes the known tags followed
 * by the kept unknown bytes. Instances are immutable, and changes go through copy.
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
import listutil.StringFieldAppender
import java.time.Instant
import kotlin.DeprecationLevel
import okio.ByteString

public class TimeRange(
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1
  )
  public val start: Instant? = null,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    tag = 2
  )
  public val end: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TimeRange, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so callers must use copy or the constructor instead of a builder.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    start: Instant? = this.start,
    end: Instant? = this.end,
    unknownFields: ByteString = this.unknownFields,
  ): TimeRange = TimeRange(start, end, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TimeRange) return false
    // Unknown fields count towards equality, so two ranges with equal instants but different kept
    // bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (start != other.start) return false
    if (end != other.end) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, where zero means not yet computed; a range whose
    // hash really is zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (start?.hashCode() ?: 0)
      result = result * 37 + (end?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a range with neither value prints as TimeRange{}.
    if (start != null) StringFieldAppender.appendField("start=", start, result)
    if (end != null) StringFieldAppender.appendField("end=", end, result)
    return result.joinToString(prefix = "TimeRange{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TimeRange> = object : ProtoAdapter<TimeRange>(
      FieldEncoding.LENGTH_DELIMITED,
      TimeRange::class,
      "type.googleapis.com/trip.zalronor.http.v7.TimeRange",
      Syntax.PROTO_3,
      null,
      "trip/zalronor/http/v7/http.proto"
    ) {
      public override fun encodedSize(`value`: TimeRange): Int {
        // Each present field adds its tag and encoded instant to the size of the kept unknown
        // bytes; this must match exactly what encode writes.
        var size = value.unknownFields.size
        if (value.start != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.start)
        if (value.end != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.end)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TimeRange) {
        if (value.start != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.start)
        if (value.end != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.end)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills the buffer from the back, so writing the unknown bytes first and
      // tag 2 before tag 1 gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: TimeRange) {
        writer.writeBytes(value.unknownFields)
        if (value.end != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.end)
        if (value.start != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.start)
      }

      public override fun decode(reader: ProtoReader): TimeRange {
        var start: Instant? = null
        var end: Instant? = null
        val token = reader.beginMessage()
        // Read tags until the reader signals the end of the message with -1
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // If a tag repeats, the later value overwrites the earlier one.
            1 -> start = ProtoAdapter.INSTANT.decode(reader)
            2 -> end = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Skipped tags are collected here, so they are written back unchanged when the message is
        // encoded again.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return TimeRange(
          start = start,
          end = end,
          unknownFields = unknownFields
        )
      }

      // Each present instant goes through the instant adapter's redact, and all unknown fields are
      // dropped.
      public override fun redact(`value`: TimeRange): TimeRange = value.copy(
        start = value.start?.let(ProtoAdapter.INSTANT::redact),
        end = value.end?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
