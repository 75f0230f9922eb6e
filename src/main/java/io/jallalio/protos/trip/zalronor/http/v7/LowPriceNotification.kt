/*
 * Models a proto3 message with one unsigned 32-bit field, percentage_deviation_from_median on tag
 * 1, held in a Kotlin Int, and moves it to and from protobuf bytes through the companion ADAPTER.
 * The field is written as a varint only when it is non-zero. Decoding leaves it at 0 when the tag
 * is absent. Unrecognised tags survive as raw bytes in unknownFields. They are written after the
 * known field, take part in equals and hashCode, and are cleared by redact.
 */
package io.jallalio.protos.trip.zalronor.http.v7

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField

import okio.ByteString

class LowPriceNotification(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "percentageDeviationFromMedian",
    schemaIndex = 0
  )
  val percentage_deviation_from_median: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LowPriceNotification, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LowPriceNotification) return false
    if (unknownFields != other.unknownFields) return false
    // Unknown bytes are compared before the percentage, so equal percentages with different
    // unrecognised data still differ.
    if (percentage_deviation_from_median != other.percentage_deviation_from_median) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in super.hashCode after the first call; a result of 0 is treated as not yet computed
    // and is worked out again.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + percentage_deviation_from_median.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """percentage_deviation_from_median=$percentage_deviation_from_median"""
    return result.joinToString(prefix = "LowPriceNotification{", separator = ", ", postfix = "}")
  }

  public fun copy(
    percentage_deviation_from_median: Int = this.percentage_deviation_from_median,
    unknownFields: ByteString = this.unknownFields
  ): LowPriceNotification = LowPriceNotification(percentage_deviation_from_median, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LowPriceNotification> = object : ProtoAdapter<LowPriceNotification>(
      FieldEncoding.LENGTH_DELIMITED, 
      LowPriceNotification::class, 
      "type.googleapis.com/trip.zalronor.http.v7.LowPriceNotification", 
      PROTO_3, 
      null, 
      "trip/zalronor/http/v7/http.proto"
    ) {
      public override fun encodedSize(`value`: LowPriceNotification): Int {
        var size = value.unknownFields.size
        // Varint length grows with the value: 25 costs a tag byte plus one byte, 2 in all, while
        // 300 needs two varint bytes, 3 in all. A negative Int takes the full five.
        if (value.percentage_deviation_from_median != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(1, value.percentage_deviation_from_median)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LowPriceNotification) {
        if (value.percentage_deviation_from_median != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.percentage_deviation_from_median)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: LowPriceNotification) {
        // The reverse writer fills from the end, so the unknown bytes go in first and end up after
        // tag 1 in the output, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.percentage_deviation_from_median != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.percentage_deviation_from_median)
      }

      public override fun decode(reader: ProtoReader): LowPriceNotification {
        val tag = reader.beginMessage()
        var percentage_deviation_from_median = 0
        while (true) {
          val tag = reader.nextTag()
          // -1 ends the message. A repeated tag 1 overwrites, so the last value wins, and any
          // other tag is kept for unknownFields.
          if (tag == -1) break
          when (tag) {
            1 -> percentage_deviation_from_median = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LowPriceNotification(
          percentage_deviation_from_median = percentage_deviation_from_median,
          unknownFields = reader.endMessageAndGetUnknownFields(tag)
        )
      }

      // Only unknownFields are cleared; the percentage passes through unchanged.
      public override fun redact(`value`: LowPriceNotification): LowPriceNotification =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
