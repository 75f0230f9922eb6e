/*
 * Defines an immutable proto3 message holding trip, offer, service-area and coupon identifiers,
 * plus optional nested price and seat messages. Its companion `ProtoAdapter` sizes, encodes,
 * decodes and redacts the message, and the same adapter is handed to the `Message` base class. On
 * the wire, any field still at its default (empty string or null) is left out. Decoding starts
 * every field at that default and overwrites it for each tag read, so an absent field and an
 * explicitly empty one decode identically. Bytes for unrecognized tags are kept in `unknownFields`
 * and written back out on encode.
 */
package io.jallalio.protos.coupon.app.v2

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The class and every field carry a deprecation marker, so each use warns. Nested messages are
 * nullable, while string fields default to "" rather than null.
 */
@Deprecated(message = "CalculateReduction is deprecated")
public class CalculateReduction(
  @Deprecated(message = "trip_id is deprecated")
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tripId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0)
  public val trip_id: kotlin.String = "",
  @Deprecated(message = "offer_id is deprecated")
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "offerId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1)
  public val offer_id: kotlin.String = "",
  @Deprecated(message = "offered_price is deprecated")
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.coupon.app.v2.Money#ADAPTER",
    jsonName = "offeredPrice",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2)
  public val offered_price: io.jallalio.protos.coupon.app.v2.Money? = null,
  @Deprecated(message = "service_area_uuid is deprecated")
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "serviceAreaUuid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3)
  public val service_area_uuid: kotlin.String = "",
  @Deprecated(message = "seats is deprecated")
  @field:WireField(
    tag = 5,
    adapter = "io.jallalio.protos.coupon.app.v2.SeatInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4)
  public val seats: io.jallalio.protos.coupon.app.v2.SeatInfo? = null,
  @Deprecated(message = "coupon_id is deprecated")
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "couponId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5)
  public val coupon_id: kotlin.String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CalculateReduction, Nothing>(ADAPTER, unknownFields) {
  // Returns a new instance and leaves this one untouched. `unknownFields` is carried over unless a
  // new value is passed in; `redact` relies on this to clear it.
  public fun copy(
    trip_id: kotlin.String = this.trip_id,
    offer_id: kotlin.String = this.offer_id,
    offered_price: io.jallalio.protos.coupon.app.v2.Money? = this.offered_price,
    service_area_uuid: kotlin.String = this.service_area_uuid,
    seats: io.jallalio.protos.coupon.app.v2.SeatInfo? = this.seats,
    coupon_id: kotlin.String = this.coupon_id,
    unknownFields: ByteString = this.unknownFields,
  ): CalculateReduction = CalculateReduction(trip_id, offer_id, offered_price, service_area_uuid,
      seats, coupon_id, unknownFields)

  // `unknownFields` is compared too, so two messages with equal known fields but different
  // unrecognized bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CalculateReduction) return false
    if (unknownFields != other.unknownFields) return false
    if (trip_id != other.trip_id) return false
    if (offer_id != other.offer_id) return false
    if (offered_price != other.offered_price) return false
    if (service_area_uuid != other.service_area_uuid) return false
    if (seats != other.seats) return false
    if (coupon_id != other.coupon_id) return false
    return true
  }

  // Caches the result in the inherited `hashCode` field and treats 0 as "not yet computed". A
  // message whose hash really is 0 is therefore recomputed on every call. Each field is folded in
  // as result*37 + fieldHash, and absent nested messages contribute 0.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + trip_id.hashCode()
      result = result * 37 + offer_id.hashCode()
      result = result * 37 + (offered_price?.hashCode() ?: 0)
      result = result * 37 + service_area_uuid.hashCode()
      result = result * 37 + (seats?.hashCode() ?: 0)
      result = result * 37 + coupon_id.hashCode()
      hashCode = result
    }
    return result
  }

  // String fields pass through `sanitize` and are always listed, even when empty. Nested messages
  // are listed only when non-null, using their own `toString`.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """trip_id=${sanitize(trip_id)}"""
    result += """offer_id=${sanitize(offer_id)}"""
    if (offered_price != null) result += """offered_price=$offered_price"""
    result += """service_area_uuid=${sanitize(service_area_uuid)}"""
    if (seats != null) result += """seats=$seats"""
    result += """coupon_id=${sanitize(coupon_id)}"""
    return result.joinToString(prefix = "CalculateReduction{", separator = ", ", postfix = "}")
  }

  // Hidden from Kotlin callers; `copy` is the way to derive a modified instance.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws `AssertionError`, whatever the message contents.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // `@JvmField` exposes this as a plain static field to Java. The same instance is the one
    // passed to the `Message` superclass constructor.
    @JvmField
    public val ADAPTER: ProtoAdapter<CalculateReduction> = object :
        ProtoAdapter<CalculateReduction>(
      FieldEncoding.LENGTH_DELIMITED, 
      CalculateReduction::class, 
      "type.googleapis.com/coupon.app.v2.CalculateReduction", 
      Syntax.PROTO_3, 
      null, 
      "coupon/app/v2/app.proto"
    ) {
      // Must equal the byte count that `encode` writes for the same value, and it applies the same
      // skip rules. For example, with trip_id="ab" and every other field at its default, the size
      // is 1 key byte, 1 length byte and 2 data bytes, giving 4, plus the size of `unknownFields`.
      override fun encodedSize(`value`: CalculateReduction): Int {
        var size = value.unknownFields.size
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
        if (value.offer_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.offer_id)
        if (value.offered_price != null) size +=
            io.jallalio.protos.coupon.app.v2.Money.ADAPTER.encodedSizeWithTag(3, value.offered_price)
        if (value.service_area_uuid != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.service_area_uuid)
        if (value.seats != null) size += SeatInfo.ADAPTER.encodedSizeWithTag(5, value.seats)
        if (value.coupon_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.coupon_id)
        return size
      }

      // Writes known fields in ascending tag order, then appends the unknown bytes at the end.
      override fun encode(writer: ProtoWriter, `value`: CalculateReduction) {
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        if (value.offer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.offer_id)
        if (value.offered_price != null) io.jallalio.protos.coupon.app.v2.Money.ADAPTER.encodeWithTag(writer, 3, value.offered_price)
        if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.service_area_uuid)
        if (value.seats != null) SeatInfo.ADAPTER.encodeWithTag(writer, 5, value.seats)
        if (value.coupon_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.coupon_id)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end backwards. The steps therefore run in the
      // opposite order of the forward `encode` so that both produce the same byte sequence;
      // reordering them would change the output layout.
      override fun encode(writer: ReverseProtoWriter, `value`: CalculateReduction) {
        writer.writeBytes(value.unknownFields)
        if (value.coupon_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.coupon_id)
        if (value.seats != null) SeatInfo.ADAPTER.encodeWithTag(writer, 5, value.seats)
        if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.service_area_uuid)
        if (value.offered_price != null) io.jallalio.protos.coupon.app.v2.Money.ADAPTER.encodeWithTag(writer, 3, value.offered_price)
        if (value.offer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.offer_id)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
      }

      // If a tag repeats, the later value replaces the earlier one, and that holds for the nested
      // messages too, which are assigned rather than merged. Unmatched tags go to
      // `readUnknownField`, and `forEachTag` collects them into the returned bytes.
      override fun decode(reader: ProtoReader): CalculateReduction {
        var trip_id: kotlin.String = ""
        var offer_id: kotlin.String = ""
        var offered_price: io.jallalio.protos.coupon.app.v2.Money? = null
        var service_area_uuid: kotlin.String = ""
        var seats: io.jallalio.protos.coupon.app.v2.SeatInfo? = null
        var coupon_id: kotlin.String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> trip_id = ProtoAdapter.STRING.decode(reader)
            2 -> offer_id = ProtoAdapter.STRING.decode(reader)
            3 -> offered_price = io.jallalio.protos.coupon.app.v2.Money.ADAPTER.decode(reader)
            4 -> service_area_uuid = ProtoAdapter.STRING.decode(reader)
            5 -> seats = SeatInfo.ADAPTER.decode(reader)
            6 -> coupon_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CalculateReduction(
          trip_id = trip_id,
          offer_id = offer_id,
          offered_price = offered_price,
          service_area_uuid = service_area_uuid,
          seats = seats,
          coupon_id = coupon_id,
          unknownFields = unknownFields
        )
      }

      // String identifiers are kept as they are. Nested messages are redacted through their own
      // adapters, and unknown bytes are dropped because their contents cannot be inspected.
      override fun redact(`value`: CalculateReduction): CalculateReduction = value.copy(
        offered_price = value.offered_price?.let(io.jallalio.protos.coupon.app.v2.Money.ADAPTER::redact),
        seats = value.seats?.let(SeatInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for the class.
    private const val serialVersionUID: Long = 0L
  }
}
