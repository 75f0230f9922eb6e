/*
 * Offer is an immutable proto3 message that carries an id, pickup and delivery areas, time ranges
 * and stops, a signed price, a service class and a metadata string, and it also keeps the raw
 * bytes of any fields this schema does not know. The nested OfferAdapter converts it to and from
 * protobuf wire bytes. encodedSize and both encode methods skip every field that still holds its
 * default, so an Offer with only defaults encodes to nothing but its unknown fields. decode starts
 * each field at that same default and overwrites it as tags arrive. equals, hashCode and copy all
 * cover the same ten fields plus unknownFields.
 */
package io.jallalio.protos.trip.zalronor.http.v7

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField


import kotlin.DeprecationLevel

import okio.ByteString

/**
 * Every field uses OMIT_IDENTITY, which gives it proto3 implicit presence: a value equal to its
 * default ("" for strings, null for messages, SERVICE_CLASS_CLASSIC for the enum) is never
 * written, so a reader cannot tell an unset id from an empty one. Each tag number from 1 to 10
 * identifies the field on the wire, so existing data decodes correctly only while those numbers
 * stay the same.
 */
class Offer(
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      tag = 1,
  )
  val id: String = "",
  @field:WireField(
      adapter = "io.jallalio.protos.trip.zalronor.http.v7.StopArea#ADAPTER",
      jsonName = "pickupArea",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      tag = 2,
  )
  val pickup_area: StopArea? = null,
  @field:WireField(
      adapter = "io.jallalio.protos.trip.zalronor.http.v7.StopArea#ADAPTER",
      jsonName = "deliveryArea",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
      tag = 3,
  )
  val delivery_area: StopArea? = null,
  @field:WireField(
      adapter = "io.jallalio.protos.trip.zalronor.http.v7.TimeRange#ADAPTER",
      jsonName = "pickupTimeRange",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
      tag = 4,
  )
  val pickup_time_range: TimeRange? = null,
  @field:WireField(
      adapter = "io.jallalio.protos.trip.zalronor.http.v7.TimeRange#ADAPTER",
      jsonName = "deliveryTimeRange",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
      tag = 5,
  )
  val delivery_time_range: TimeRange? = null,
  @field:WireField(
      adapter = "io.jallalio.protos.trip.zalronor.http.v7.SignedPrice#ADAPTER",
      jsonName = "signedPrice",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
      tag = 6,
  )
  val signed_price: SignedPrice? = null,
  @field:WireField(
      adapter = "io.jallalio.protos.trip.zalronor.http.v7.Stop#ADAPTER",
      jsonName = "pickupStop",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
      tag = 7,
  )
  val pickup_stop: Stop? = null,
  @field:WireField(
      adapter = "io.jallalio.protos.trip.zalronor.http.v7.Stop#ADAPTER",
      jsonName = "deliveryStop",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
      tag = 8,
  )
  val delivery_stop: Stop? = null,
  @field:WireField(
      adapter = "io.jallalio.protos.trip.zalronor.http.v7.ServiceClass#ADAPTER",
      jsonName = "serviceClass",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 8,
      tag = 9,
  )
  val service_class: ServiceClass = ServiceClass.SERVICE_CLASS_CLASSIC,
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 9,
      tag = 10,
  )
  val metadata: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Offer, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // This always throws AssertionError and is hidden from Kotlin callers, so build changed
  // instances with copy instead.
  public override fun newBuilder(): Nothing =
      throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Comparing unknownFields first means two offers with identical known fields but different
  // retained unknown bytes are unequal; nested messages are compared through their own equals.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Offer) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (pickup_area != other.pickup_area) return false
    if (delivery_area != other.delivery_area) return false
    if (pickup_time_range != other.pickup_time_range) return false
    if (delivery_time_range != other.delivery_time_range) return false
    if (signed_price != other.signed_price) return false
    if (pickup_stop != other.pickup_stop) return false
    if (delivery_stop != other.delivery_stop) return false
    if (service_class != other.service_class) return false
    if (metadata != other.metadata) return false
    return true
  }

  // The Message base's hashCode property serves as a cache, where 0 means not yet computed. Every
  // field is a val, so the cached value stays valid for the object's lifetime. If the combined
  // value happens to be 0, it is simply recomputed on each call. A null message field contributes
  // 0, and an empty string also contributes 0 because "".hashCode() is 0.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (pickup_area?.hashCode() ?: 0)
      result = result * 37 + (delivery_area?.hashCode() ?: 0)
      result = result * 37 + (pickup_time_range?.hashCode() ?: 0)
      result = result * 37 + (delivery_time_range?.hashCode() ?: 0)
      result = result * 37 + (signed_price?.hashCode() ?: 0)
      result = result * 37 + (pickup_stop?.hashCode() ?: 0)
      result = result * 37 + (delivery_stop?.hashCode() ?: 0)
      result = result * 37 + service_class.hashCode()
      result = result * 37 + metadata.hashCode()
      super.hashCode = result
    }
    return result
  }

  // id, service_class and metadata always appear in the output, while message fields appear only
  // when they are non-null. The two string fields pass through sanitize before they are joined
  // into the Offer{...} form.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    if (pickup_area != null) result += """pickup_area=$pickup_area"""
    if (delivery_area != null) result += """delivery_area=$delivery_area"""
    if (pickup_time_range != null) result += """pickup_time_range=$pickup_time_range"""
    if (delivery_time_range != null) result += """delivery_time_range=$delivery_time_range"""
    if (signed_price != null) result += """signed_price=$signed_price"""
    if (pickup_stop != null) result += """pickup_stop=$pickup_stop"""
    if (delivery_stop != null) result += """delivery_stop=$delivery_stop"""
    result += """service_class=$service_class"""
    result += """metadata=${sanitize(metadata)}"""
    return result.joinToString(prefix = "Offer{", separator = ", ", postfix = "}")
  }

  // This returns a new Offer built through the constructor, with any subset of fields replaced.
  // The current unknownFields are kept unless a value is passed, which is how redact clears them.
  public fun copy(
    id: String = this.id,
    pickup_area: StopArea? = this.pickup_area,
    delivery_area: StopArea? = this.delivery_area,
    pickup_time_range: TimeRange? = this.pickup_time_range,
    delivery_time_range: TimeRange? = this.delivery_time_range,
    signed_price: SignedPrice? = this.signed_price,
    pickup_stop: Stop? = this.pickup_stop,
    delivery_stop: Stop? = this.delivery_stop,
    service_class: ServiceClass = this.service_class,
    metadata: String = this.metadata,
    unknownFields: ByteString = this.unknownFields,
  ): Offer = Offer(id, pickup_area, delivery_area, pickup_time_range, delivery_time_range,
      signed_price, pickup_stop, delivery_stop, service_class, metadata, unknownFields)

  public companion object {
    // This single shared adapter is handed to the Message constructor above, so serialization of
    // any Offer routes through OfferAdapter. @JvmField exposes it to Java as a static field.
    @JvmField
    public val ADAPTER: ProtoAdapter<Offer> = OfferAdapter()

    // This constant fixes the Java serialization version for Offer instances.
    private const val serialVersionUID: Long = 0L
  }

  // LENGTH_DELIMITED is the encoding used when an Offer is embedded in another message. The type
  // URL names the message for Any-style packing, and the last argument records the .proto source
  // path.
  private class OfferAdapter :
      ProtoAdapter<Offer>(FieldEncoding.LENGTH_DELIMITED, Offer::class,
      "type.googleapis.com/trip.zalronor.http.v7.Offer", Syntax.PROTO_3, null,
      "trip/zalronor/http/v7/http.proto") {
    /**
     * The default checks here must match encode exactly, because this size becomes the length
     * prefix of an embedded Offer; a mismatch would corrupt the surrounding bytes. For example, id
     * "ab" costs one tag byte, one length byte and two data bytes, 4 bytes in all. Unknown fields
     * count at their raw size.
     */
    public override fun encodedSize(`value`: Offer): Int {
      var size = value.unknownFields.size
      if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
      if (value.pickup_area != null) size +=
          StopArea.ADAPTER.encodedSizeWithTag(2, value.pickup_area)
      if (value.delivery_area != null) size +=
          StopArea.ADAPTER.encodedSizeWithTag(3, value.delivery_area)
      if (value.pickup_time_range != null) size +=
          TimeRange.ADAPTER.encodedSizeWithTag(4, value.pickup_time_range)
      if (value.delivery_time_range != null) size +=
          TimeRange.ADAPTER.encodedSizeWithTag(5, value.delivery_time_range)
      if (value.signed_price != null) size +=
          SignedPrice.ADAPTER.encodedSizeWithTag(6, value.signed_price)
      if (value.pickup_stop != null) size += Stop.ADAPTER.encodedSizeWithTag(7, value.pickup_stop)
      if (value.delivery_stop != null) size +=
          Stop.ADAPTER.encodedSizeWithTag(8, value.delivery_stop)
      if (value.service_class != ServiceClass.SERVICE_CLASS_CLASSIC) size +=
          ServiceClass.ADAPTER.encodedSizeWithTag(9, value.service_class)
      if (value.metadata != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.metadata)
      return size
    }

    /**
     * Fields go out in ascending tag order, and the retained unknown bytes are appended after
     * every known field.
     */
    public override fun encode(writer: ProtoWriter, `value`: Offer) {
      if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      if (value.pickup_area != null) StopArea.ADAPTER.encodeWithTag(writer, 2, value.pickup_area)
      if (value.delivery_area != null) StopArea.ADAPTER.encodeWithTag(writer, 3,
          value.delivery_area)
      if (value.pickup_time_range != null) TimeRange.ADAPTER.encodeWithTag(writer, 4,
          value.pickup_time_range)
      if (value.delivery_time_range != null) TimeRange.ADAPTER.encodeWithTag(writer, 5,
          value.delivery_time_range)
      if (value.signed_price != null) SignedPrice.ADAPTER.encodeWithTag(writer, 6,
          value.signed_price)
      if (value.pickup_stop != null) Stop.ADAPTER.encodeWithTag(writer, 7, value.pickup_stop)
      if (value.delivery_stop != null) Stop.ADAPTER.encodeWithTag(writer, 8, value.delivery_stop)
      if (value.service_class != ServiceClass.SERVICE_CLASS_CLASSIC)
          ServiceClass.ADAPTER.encodeWithTag(writer, 9, value.service_class)
      if (value.metadata != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.metadata)
      writer.writeBytes(value.unknownFields)
    }

    // Fields are written in reverse order because the writer prepends.
    public override fun encode(writer: ReverseProtoWriter, `value`: Offer) {
      // Unknown fields are written first here so that, because the writer prepends, they end up
      // last, which gives byte-for-byte the same output as the forward encoder.
      writer.writeBytes(value.unknownFields)
      if (value.metadata != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.metadata)
      if (value.service_class != ServiceClass.SERVICE_CLASS_CLASSIC)
          ServiceClass.ADAPTER.encodeWithTag(writer, 9, value.service_class)
      if (value.delivery_stop != null) Stop.ADAPTER.encodeWithTag(writer, 8, value.delivery_stop)
      if (value.pickup_stop != null) Stop.ADAPTER.encodeWithTag(writer, 7, value.pickup_stop)
      if (value.signed_price != null) SignedPrice.ADAPTER.encodeWithTag(writer, 6,
          value.signed_price)
      if (value.delivery_time_range != null) TimeRange.ADAPTER.encodeWithTag(writer, 5,
          value.delivery_time_range)
      if (value.pickup_time_range != null) TimeRange.ADAPTER.encodeWithTag(writer, 4,
          value.pickup_time_range)
      if (value.delivery_area != null) StopArea.ADAPTER.encodeWithTag(writer, 3,
          value.delivery_area)
      if (value.pickup_area != null) StopArea.ADAPTER.encodeWithTag(writer, 2, value.pickup_area)
      if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    }

    /**
     * The starting values mirror the constructor defaults, so a field absent from the input ends
     * up equal to its default, just as encode would have omitted it. Each assignment overwrites
     * the earlier value, so a tag that appears twice keeps its last occurrence.
     */
    public override fun decode(reader: ProtoReader): Offer {
      var id: String = ""
      var pickup_area: StopArea? = null
      var delivery_area: StopArea? = null
      var pickup_time_range: TimeRange? = null
      var delivery_time_range: TimeRange? = null
      var signed_price: SignedPrice? = null
      var pickup_stop: Stop? = null
      var delivery_stop: Stop? = null
      var service_class: ServiceClass = ServiceClass.SERVICE_CLASS_CLASSIC
      var metadata: String = ""
      // The token returned here must be passed to endMessageAndGetUnknownFields below, because the
      // two calls bracket this message's bytes within the reader.
      val token = reader.beginMessage()
      while (true) {
        // nextTag returns -1 once the end of this message is reached, and that value ends the
        // loop.
        val tag = reader.nextTag()
        when (tag) {
          -1 -> break
          1 -> id = ProtoAdapter.STRING.decode(reader)
          2 -> pickup_area = StopArea.ADAPTER.decode(reader)
          3 -> delivery_area = StopArea.ADAPTER.decode(reader)
          4 -> pickup_time_range = TimeRange.ADAPTER.decode(reader)
          5 -> delivery_time_range = TimeRange.ADAPTER.decode(reader)
          6 -> signed_price = SignedPrice.ADAPTER.decode(reader)
          7 -> pickup_stop = Stop.ADAPTER.decode(reader)
          8 -> delivery_stop = Stop.ADAPTER.decode(reader)
          // When the varint does not match any ServiceClass constant, say the number 7,
          // service_class keeps its previous value and the raw number is stored as an unknown
          // varint field under tag 9. This lets a later encode write it back out unchanged.
          9 -> try {
            service_class = ServiceClass.ADAPTER.decode(reader)
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            // Keep unrecognised enum values as unknown fields.
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
          10 -> metadata = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        }
      }
      // This collects every tag that reached readUnknownField or addUnknownField into the
      // ByteString that the new Offer keeps.
      val unknownFields = reader.endMessageAndGetUnknownFields(token)
      return Offer(
        id = id,
        pickup_area = pickup_area,
        delivery_area = delivery_area,
        pickup_time_range = pickup_time_range,
        delivery_time_range = delivery_time_range,
        signed_price = signed_price,
        pickup_stop = pickup_stop,
        delivery_stop = delivery_stop,
        service_class = service_class,
        metadata = metadata,
        unknownFields = unknownFields
      )
    }

    /**
     * Each non-null nested message is redacted by its own adapter. id, metadata and service_class
     * are kept as they are, while unknownFields are dropped because their contents cannot be
     * inspected.
     */
    public override fun redact(`value`: Offer): Offer = value.copy(
      pickup_area = value.pickup_area?.let(StopArea.ADAPTER::redact),
      delivery_area = value.delivery_area?.let(StopArea.ADAPTER::redact),
      pickup_time_range = value.pickup_time_range?.let(TimeRange.ADAPTER::redact),
      delivery_time_range = value.delivery_time_range?.let(TimeRange.ADAPTER::redact),
      signed_price = value.signed_price?.let(SignedPrice.ADAPTER::redact),
      pickup_stop = value.pickup_stop?.let(Stop.ADAPTER::redact),
      delivery_stop = value.delivery_stop?.let(Stop.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
    )
  }
}
