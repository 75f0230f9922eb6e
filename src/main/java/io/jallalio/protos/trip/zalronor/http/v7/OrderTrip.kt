/*
 * Holds an order request that pairs an optional TripRequest with an optional Offer, and converts
 * it to and from the protobuf wire format through the ADAPTER in the companion. Both fields follow
 * proto3 identity rules: a null field is left out when writing and comes back as null when
 * reading. Tags 1 and 2 tie each property to its place on the wire. Bytes for tags this class does
 * not know are kept in unknownFields, so a decode followed by an encode keeps them.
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

class OrderTrip(
  @field:WireField(
      adapter = "io.jallalio.protos.trip.zalronor.http.v7.TripRequest#ADAPTER",
      jsonName = "tripRequest",
      schemaIndex = 0,
      tag = 1,
      label = WireField.Label.OMIT_IDENTITY
  )
  val trip_request: TripRequest? = null,
  @field:WireField(
      adapter = "io.jallalio.protos.trip.zalronor.http.v7.Offer#ADAPTER",
      schemaIndex = 1,
      tag = 2,
      label = WireField.Label.OMIT_IDENTITY
  )
  val offer: Offer? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OrderTrip, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are hidden from Kotlin callers, and calling newBuilder from Java throws
   * AssertionError, so copy is the way to derive a changed instance.
   */
  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Shouldn't be used in Kotlin"
  )
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    trip_request: TripRequest? = this.trip_request,
    offer: Offer? = this.offer,
    unknownFields: ByteString = this.unknownFields
  ): OrderTrip = OrderTrip(trip_request, offer, unknownFields)

  /**
   * Equality also covers the retained unknown bytes, so two instances with the same trip_request
   * and offer but different unknown fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderTrip) return false
    if (unknownFields != other.unknownFields) return false
    if (trip_request != other.trip_request) return false
    if (offer != other.offer) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in the base Message, where zero means not yet computed, so a hash
    // that happens to come out as zero is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (trip_request?.hashCode() ?: 0)
      result = result * 37 + (offer?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (trip_request != null) result += """trip_request=$trip_request"""
    if (offer != null) result += """offer=$offer"""
    return result.joinToString(prefix = "OrderTrip{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrderTrip> = object : ProtoAdapter<OrderTrip>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderTrip::class, 
      "type.googleapis.com/trip.zalronor.http.v7.OrderTrip", 
      PROTO_3, 
      null, 
      "trip/zalronor/http/v7/http.proto"
    ) {
      // Each present field adds its tag key, a length prefix and the nested message size. With
      // both fields null and no unknown bytes the result is 0.
      override fun encodedSize(value: OrderTrip): Int {
        var size = value.unknownFields.size
        if (value.trip_request != null) size += TripRequest.ADAPTER.encodedSizeWithTag(1, value.trip_request)
        if (value.offer != null) size += Offer.ADAPTER.encodedSizeWithTag(2, value.offer)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OrderTrip) {
        if (value.trip_request != null) TripRequest.ADAPTER.encodeWithTag(writer, 1, value.trip_request)
        if (value.offer != null) Offer.ADAPTER.encodeWithTag(writer, 2, value.offer)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so fields go in the opposite order to the
      // forward encode. This gives the same bytes: tag 1, then tag 2, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: OrderTrip) {
        writer.writeBytes(value.unknownFields)
        if (value.offer != null) Offer.ADAPTER.encodeWithTag(writer, 2, value.offer)
        if (value.trip_request != null) TripRequest.ADAPTER.encodeWithTag(writer, 1, value.trip_request)
      }

      override fun decode(reader: ProtoReader): OrderTrip {
        var trip_request: TripRequest? = null
        var offer: Offer? = null
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of this message. If a tag appears twice, the later value
          // replaces the earlier one.
          when (val tag = reader.nextTag()) {
            1 -> trip_request = TripRequest.ADAPTER.decode(reader)
            2 -> offer = Offer.ADAPTER.decode(reader)
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return OrderTrip(
          trip_request = trip_request,
          offer = offer,
          unknownFields = unknownFields
        )
      }

      // Redacts both nested messages through their own adapters and drops all unknown bytes.
      override fun redact(value: OrderTrip): OrderTrip = value.copy(
        trip_request = value.trip_request?.let(TripRequest.ADAPTER::redact),
        offer = value.offer?.let(Offer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
