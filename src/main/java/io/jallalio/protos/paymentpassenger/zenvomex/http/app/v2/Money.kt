/*
 * Holds an amount and a currency as two proto3 string fields, and a companion ProtoAdapter
 * encodes, decodes and redacts it. amount is kept as text, so nothing here parses or checks it as
 * a number. A field holding "" is not written, so Money() and a message with both fields empty
 * encode to the same bytes. Tags the adapter does not know are kept as unknownFields on decode and
 * written back on encode.
 */
package io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2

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
import okio.ByteString

/**
 * Tag 1 is amount and tag 2 is currency. OMIT_IDENTITY leaves out any field that equals "".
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
  /**
   * Always throws; new values are made with the constructor or copy.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Money) return false
    // unknownFields take part in equality, so otherwise identical values that carry different
    // retained bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the Message base, with 0 meaning not yet computed. The value is unknownFields'
    // hash times 37 plus amount's hash, times 37, plus currency's hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields always appear, even when empty, and each passes through sanitize.
    result += """amount=${sanitize(amount)}"""
    result += """currency=${sanitize(currency)}"""
    return result.joinToString(prefix = "Money{", separator = ", ", postfix = "}")
  }

  /**
   * Unnamed arguments, unknownFields included, keep this instance's values.
   */
  public fun copy(
    amount: String = this.amount,
    currency: String = this.currency,
    unknownFields: ByteString = this.unknownFields,
  ): Money = Money(amount, currency, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Money> = object : ProtoAdapter<Money>(
      FieldEncoding.LENGTH_DELIMITED, 
      Money::class, 
      "type.googleapis.com/paymentpassenger.zenvomex.http.app.v2.Money", 
      PROTO_3, 
      null, 
      "paymentpassenger/zenvomex/http/app/v2/http.proto"
    ) {
      // Must match encode byte for byte: each non-empty field's tagged size plus the raw
      // unknownFields size.
      override fun encodedSize(value: Money): Int {
        var size = value.unknownFields.size
        if (value.amount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Money) {
        // Tag 1 is written before tag 2, and the retained unknown bytes come last.
        if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Money) {
        // The reverse writer prepends, so this reversed call order gives the forward layout of
        // amount, then currency, then unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.amount)
      }

      override fun decode(reader: ProtoReader): Money {
        var amount: String = ""
        var currency: String = ""
        // nextTag returns -1 at the end of the message. The token must be passed back to
        // endMessageAndGetUnknownFields.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // A repeated tag keeps its last value, and any tag other than 1 or 2 is kept through
          // readUnknownField.
          when (tag) {
            1 -> amount = ProtoAdapter.STRING.decode(reader)
            2 -> currency = ProtoAdapter.STRING.decode(reader)
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return Money(
          amount = amount,
          currency = currency,
          unknownFields = unknownFields
        )
      }

      // Both strings are kept as they are, and only the retained unknown bytes are cleared.
      override fun redact(value: Money): Money = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for this Serializable message.
    private const val serialVersionUID: Long = 0L
  }
}
