/*
 * Represents a trip order result that has no fields of its own, so ADAPTER treats every tag it
 * reads as unknown and keeps those bytes in unknownFields. Encoding writes back exactly the
 * retained bytes. An instance built with defaults therefore encodes to zero bytes.
 */
package io.jallalio.protos.trip.zalronor.http.v7

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

class OrderTripResult(unknownFields: ByteString = ByteString.EMPTY) : Message<OrderTripResult, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Shouldn't be used in Kotlin"
  )
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): OrderTripResult =
      OrderTripResult(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderTripResult) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed from unknownFields on each call, not cached in the base Message as OrderTrip and
   * OrderTripError do.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Shows none of the retained bytes, so every instance prints the same text whatever it holds.
   */
  override fun toString(): String = "OrderTripResult{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrderTripResult> = object : ProtoAdapter<OrderTripResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderTripResult::class, 
      "type.googleapis.com/trip.zalronor.http.v7.OrderTripResult", 
      PROTO_3, 
      null, 
      "trip/zalronor/http/v7/http.proto"
    ) {
      // The size is just the length of the retained unknown bytes.
      override fun encodedSize(value: OrderTripResult): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OrderTripResult) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: OrderTripResult) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OrderTripResult {
        val token = reader.beginMessage()
        // Every tag is unknown here, and reading stops when nextTag returns -1 at the end of the
        // message.
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return OrderTripResult(
          unknownFields = unknownFields
        )
      }

      // Drops all retained bytes, which leaves an instance equal to OrderTripResult().
      override fun redact(value: OrderTripResult): OrderTripResult = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
