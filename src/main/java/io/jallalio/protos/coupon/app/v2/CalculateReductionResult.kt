/*
 * Holds a proto3 reply with a single optional Money amount, together with the Wire ProtoAdapter
 * that handles it. The adapter hands the nested value to Money.ADAPTER for sizing, encoding,
 * decoding and redaction. A null amount is not written and decodes back as null. Unrecognised tags
 * are kept in unknownFields and written after the amount.
 */
package io.jallalio.protos.coupon.app.v2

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

@Deprecated(
  message = "CalculateReductionResult is deprecated",
)
public class CalculateReductionResult(
  amount: Money? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CalculateReductionResult, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.coupon.app.v2.Money#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @Deprecated(
    message = "amount is deprecated",
  )
  /**
   * Null means the field was absent on the wire, not a zero amount.
   */
  public val amount: Money? = amount

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(amount: Money? = this.amount, unknownFields: ByteString = this.unknownFields):
      CalculateReductionResult = CalculateReductionResult(amount, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CalculateReductionResult) return false
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null amount adds 0 to the hash.
      result = result * 37 + (amount?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null amount is left out, so an empty instance prints as CalculateReductionResult{}.
    if (amount != null) result += """amount=$amount"""
    return result.joinToString(prefix = "CalculateReductionResult{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CalculateReductionResult> = object :
        ProtoAdapter<CalculateReductionResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      CalculateReductionResult::class, 
      "type.googleapis.com/coupon.app.v2.CalculateReductionResult", 
      PROTO_3, 
      null, 
      "coupon/app/v2/app.proto"
    ) {
      override fun encodedSize(`value`: CalculateReductionResult): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag counts the tag, the length prefix and the nested Money bytes, and it
        // must match encode's null check.
        if (value.amount != null) size += Money.ADAPTER.encodedSizeWithTag(1, value.amount)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CalculateReductionResult) {
        if (value.amount != null) Money.ADAPTER.encodeWithTag(writer, 1, value.amount)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go in first because the reverse writer builds the output back to front, so
      // they end up after the amount, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CalculateReductionResult) {
        writer.writeBytes(value.unknownFields)
        if (value.amount != null) Money.ADAPTER.encodeWithTag(writer, 1, value.amount)
      }

      override fun decode(reader: ProtoReader): CalculateReductionResult {
        var amount: Money? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier amount here rather than merging with it.
            1 -> amount = Money.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CalculateReductionResult(
          amount = amount,
          unknownFields = unknownFields
        )
      }

      // The nested Money is redacted through its own adapter, and the unknown bytes are dropped; a
      // null amount stays null.
      override fun redact(`value`: CalculateReductionResult): CalculateReductionResult =
          value.copy(
        amount = value.amount?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
