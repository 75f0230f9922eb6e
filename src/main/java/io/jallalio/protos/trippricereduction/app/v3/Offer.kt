/*
 * Describes an offer: an id string, an optional Money price and an optional pickup-window start
 * time, with a companion ADAPTER that converts it to and from protobuf. The price is a nested
 * message, so the adapter hands tag 2 to Money.ADAPTER for sizing, encoding, decoding and
 * redaction, and hands tag 3 to the library's INSTANT adapter. Presence rules differ by field: an
 * empty id is treated as unset, while price and start_of_pickup_window use null for absent.
 * Unknown tags are carried through decode and encode in the same way as in Money.
 */
package io.jallalio.protos.trippricereduction.app.v3

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import java.time.Instant
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Only id uses an empty default, so a missing price or pickup time can be told apart from a zero
 * or empty one, but a missing id cannot be told apart from an empty one.
 */
public class Offer(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  @WireField(
    tag = 2,
    adapter = "io.jallalio.protos.trippricereduction.app.v3.Money#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val price: Money? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "startOfPickupWindow",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val start_of_pickup_window: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Offer, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    id: String = this.id,
    price: Money? = this.price,
    start_of_pickup_window: Instant? = this.start_of_pickup_window,
    unknownFields: ByteString = this.unknownFields,
  ): Offer = Offer(id, price, start_of_pickup_window, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Offer) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    // Delegates to Money.equals, so differences in the price's own unknown fields also make two
    // offers unequal.
    if (price != other.price) return false
    if (start_of_pickup_window != other.start_of_pickup_window) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      // A null price or time adds 0. For example, with both null the hash is
      // (unknownFields.hashCode() * 37 + id.hashCode()) * 37 * 37.
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + (start_of_pickup_window?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "id=${sanitize(id)}"
    // The id is always printed, even when it is empty, while null fields are left out completely.
    if (price != null) result += "price=$price"
    if (start_of_pickup_window != null) result += "start_of_pickup_window=$start_of_pickup_window"
    return result.joinToString(prefix = "Offer{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Offer> = object : ProtoAdapter<Offer>(
      FieldEncoding.LENGTH_DELIMITED, 
      Offer::class, 
      "type.googleapis.com/trippricereduction.app.v3.Offer", 
      PROTO_3, 
      null, 
      "trippricereduction/app/v3/app.proto"
    ) {
      override fun encodedSize(`value`: Offer): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        // For the nested message, the size includes the tag and the length prefix as well as
        // Money's own encoded size.
        if (value.price != null) size += Money.ADAPTER.encodedSizeWithTag(2, value.price)
        if (value.start_of_pickup_window != null) size +=
            ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.start_of_pickup_window)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Offer) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.price != null) Money.ADAPTER.encodeWithTag(writer, 2, value.price)
        if (value.start_of_pickup_window != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.start_of_pickup_window)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Offer) {
        // The fields are written in the reverse of the forward encode's order because this writer
        // prepends, so both encoders produce identical bytes.
        writer.writeBytes(value.unknownFields)
        if (value.start_of_pickup_window != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.start_of_pickup_window)
        if (value.price != null) Money.ADAPTER.encodeWithTag(writer, 2, value.price)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): Offer {
        var id: String = ""
        var price: Money? = null
        var start_of_pickup_window: Instant? = null
        // A repeated price tag replaces the earlier Money instead of merging with it, and tags
        // other than 1 to 3 are collected as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> price = Money.ADAPTER.decode(reader)
            3 -> start_of_pickup_window = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Offer(
          id = id,
          price = price,
          start_of_pickup_window = start_of_pickup_window,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the price, so Money's unknown fields are removed too, and it
      // passes the time through INSTANT's redact. The id is kept unchanged.
      override fun redact(`value`: Offer): Offer = value.copy(
        price = value.price?.let(Money.ADAPTER::redact),
        start_of_pickup_window = value.start_of_pickup_window?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 for Java serialization of the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
