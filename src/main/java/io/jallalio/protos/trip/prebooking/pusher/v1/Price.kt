/*
 * Price is a message with two string fields, amount and currency, encoded under tags 1 and 2, plus
 * any unknown fields kept from decoding. In proto3 an empty string is the default, so encode and
 * encodedSize skip a field that equals "", and decode fills in "" for a field that is absent. For
 * example, Price(amount = "12") encodes to 4 bytes: a key byte of 10 (tag 1 shifted left 3, wire
 * type 2), a length byte of 2, and the two characters.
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
import com.squareup.wire.`internal`.sanitize

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

import okio.ByteString

public class Price(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val amount: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val currency: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Price, Nothing>(ADAPTER, unknownFields) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Price) return false
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash mixes unknownFields, then amount, then currency, each step times 37. It is cached
      // in the inherited field the same way as in PrebookingInfo.
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, even when empty, unlike the list in PrebookingInfo.
    result += """amount=${sanitize(amount)}"""
    result += """currency=${sanitize(currency)}"""
    return result.joinToString(prefix = "Price{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    amount: String = this.amount,
    currency: String = this.currency,
    unknownFields: ByteString = this.unknownFields,
  ): Price = Price(amount, currency, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Price> = object : ProtoAdapter<Price>(
      FieldEncoding.LENGTH_DELIMITED,
      Price::class,
      "type.googleapis.com/trip.prebooking.pusher.v1.Price",
      PROTO_3,
      null,
      "trip/prebooking/pusher/v1/prebooking_info.proto"
    ) {
      public override fun encodedSize(`value`: Price): Int {
        var size = value.unknownFields.size
        // Must use the same empty-string checks as encode, or the stated size would not match the
        // bytes written.
        if (value.amount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Price): Unit {
        if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse so the forward reading order stays tag 1, tag 2, then
      // unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: Price): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.amount)
      }

      public override fun decode(reader: ProtoReader): Price {
        // These start as "" so a missing tag decodes to the proto3 default. If a tag appears
        // twice, the last value wins.
        var amount: String = ""
        var currency: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> amount = ProtoAdapter.STRING.decode(reader)
            2 -> currency = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Price(
          amount = amount,
          currency = currency,
          unknownFields = unknownFields,
        )
      }

      // Only the unknown bytes are removed; amount and currency carry no redaction marker and are
      // kept as they are.
      public override fun redact(`value`: Price): Price = value.copy(
        unknownFields = ByteString.EMPTY,
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
