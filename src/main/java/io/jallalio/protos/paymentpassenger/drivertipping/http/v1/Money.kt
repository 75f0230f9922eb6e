/*
 * Represents an amount paired with a currency, both carried as strings, as a proto3 message that
 * the companion ADAPTER encodes and decodes. Tag 1 (amount) and tag 2 (currency) are shared by
 * encodedSize, both encode methods and decode. Each field is left out of the bytes when it is the
 * empty string, so after a round trip an empty value and an absent one cannot be told apart.
 * Unrecognized tags survive decode in unknownFields and are written again on encode.
 */
package io.jallalio.protos.paymentpassenger.drivertipping.http.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class Money(
  @field:WireField(
    adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
    tag = 1,
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val amount: String = "",
  @field:WireField(
    adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
    tag = 2,
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val currency: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Money, Nothing>(ADAPTER, unknownFields) {
  fun copy(
    amount: String = this.amount,
    currency: String = this.currency,
    unknownFields: ByteString = this.unknownFields
  ): Money = Money(amount, currency, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Money) return false
    // Equality also requires identical unknown-field bytes, not just matching amount and currency.
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited hashCode field, where zero means not computed; each field is folded
    // in with a multiplier of 37, in declaration order.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each string goes through sanitize before it is placed in the text.
    result += """amount=${sanitize(amount)}"""
    result += """currency=${sanitize(currency)}"""
    return result.joinToString(prefix = "Money{", separator = ", ", postfix = "}")
  }

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Money> = object : ProtoAdapter<Money>(
      FieldEncoding.LENGTH_DELIMITED,
      Money::class,
      "type.googleapis.com/paymentpassenger.drivertipping.http.v1.Money",
      PROTO_3,
      null,
      "paymentpassenger/drivertipping/http/v1/http.proto"
    ) {
      // Example: amount "12.50" takes 1 key + 1 length + 5 bytes = 7, and currency "EUR" takes 1 +
      // 1 + 3 = 5, giving 12 plus any unknown-field bytes.
      override fun encodedSize(`value`: Money): Int {
        var size = value.unknownFields.size
        if (value.amount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Money) {
        if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front so the reverse writer's output matches the forward encode: amount,
      // then currency, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: Money) {
        writer.writeBytes(value.unknownFields)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.amount)
      }

      override fun decode(reader: ProtoReader): Money {
        var amount: String = ""
        var currency: String = ""
        // Fields may arrive in any order or repeat; the last occurrence of each tag is kept, and
        // absent tags leave the empty default.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> amount = ProtoAdapter.STRING.decode(reader)
            2 -> currency = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Money(
          amount = amount,
          currency = currency,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only unknown fields; amount and currency remain visible.
      override fun redact(`value`: Money): Money = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
