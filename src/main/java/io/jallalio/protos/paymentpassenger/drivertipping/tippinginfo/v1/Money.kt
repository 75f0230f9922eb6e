/*
 * Represents a monetary value as two strings, amount and currency, and serializes it through the
 * ADAPTER companion. Neither string is parsed or validated. Encoding skips any field equal to its
 * default, so an instance with both fields at their defaults encodes to just its unknownFields
 * bytes. Decoding starts from the same defaults and fills tags 1 and 2 as they appear, keeping any
 * other tag as raw bytes for re-encoding.
 */
package io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * amount is held as text, so this class performs no arithmetic, rounding or currency check on it.
 */
public class Money(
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
) : Message<Money, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Money) return false
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Both strings are non-null, so unlike the option messages no null fallback to 0 is needed
      // here.
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Unlike the option messages, both fields are always listed, even at their defaults, and each
   * goes through Wire's sanitize before joining.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """amount=${sanitize(amount)}"""
    result += """currency=${sanitize(currency)}"""
    return result.joinToString(prefix = "Money{", separator = ", ", postfix = "}")
  }

  public fun copy(
    amount: String = this.amount,
    currency: String = this.currency,
    unknownFields: ByteString = this.unknownFields,
  ): Money = Money(amount, currency, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<Money> = object : ProtoAdapter<Money>(
      FieldEncoding.LENGTH_DELIMITED, 
      Money::class, 
      "type.googleapis.com/paymentpassenger.drivertipping.tippinginfo.v1.Money", 
      PROTO_3, 
      null, 
      "paymentpassenger/drivertipping/tippinginfo/v1/tipping_info.proto"
    ) {
      // Must match encode byte for byte. For example, amount "12" gives 1 tag + 1 length + 2 = 4,
      // and currency "USD" gives 1 + 1 + 3 = 5, for 9 plus unknownFields.
      public override fun encodedSize(value: Money): Int {
        var size = value.unknownFields.size
        if (value.amount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: Money) {
        if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order (unknownFields, currency, amount) so the back-to-front buffer ends up with
      // tag 1 first, as the forward encode writes it.
      public override fun encode(writer: ReverseProtoWriter, value: Money) {
        writer.writeBytes(value.unknownFields)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.amount)
      }

      public override fun decode(reader: ProtoReader): Money {
        var amount: String = ""
        var currency: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier string, so the last occurrence wins.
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

      // Only unknownFields are dropped. amount and currency come back unchanged because neither
      // WireField annotation marks them as redacted.
      public override fun redact(value: Money): Money = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
