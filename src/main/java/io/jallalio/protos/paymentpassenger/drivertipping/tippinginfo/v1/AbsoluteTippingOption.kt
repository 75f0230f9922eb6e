/*
 * Wraps one optional Money value as a protobuf message and converts it to and from wire bytes
 * through the ADAPTER companion. Decoding reads tag 1 into amount and keeps every other tag as raw
 * unknownFields bytes. Encoding writes those bytes back after the known field, so unrecognized
 * data survives a round trip. equals, hashCode and copy all include unknownFields, while redact
 * hands amount to Money's own redaction and discards them.
 */
package io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1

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
 * A null amount means the field is absent: it is not written, adds nothing to the encoded size and
 * is left out of toString.
 */
public class AbsoluteTippingOption(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.Money#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val amount: Money? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AbsoluteTippingOption, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, and the HIDDEN level keeps it out of Kotlin callers, so instances are
   * changed through copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AbsoluteTippingOption) return false
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and zero means not yet computed, so a hash that really
    // comes out as zero is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (amount?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (amount != null) result += """amount=$amount"""
    return result.joinToString(prefix = "AbsoluteTippingOption{", separator = ", ", postfix = "}")
  }

  public fun copy(amount: Money? = this.amount, unknownFields: ByteString =
      this.unknownFields): AbsoluteTippingOption = AbsoluteTippingOption(amount, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<AbsoluteTippingOption> = object :
        ProtoAdapter<AbsoluteTippingOption>(
      FieldEncoding.LENGTH_DELIMITED, 
      AbsoluteTippingOption::class, 
      "type.googleapis.com/paymentpassenger.drivertipping.tippinginfo.v1.AbsoluteTippingOption", 
      PROTO_3, 
      null, 
      "paymentpassenger/drivertipping/tippinginfo/v1/tipping_info.proto"
    ) {
      // This must match what encode writes. For a nested Money of 9 bytes, tag 1 adds one tag byte
      // and one length byte, giving 11, plus the unknownFields size.
      public override fun encodedSize(value: AbsoluteTippingOption): Int {
        var size = value.unknownFields.size
        size += 
            value.amount?.let{ Money.ADAPTER.encodedSizeWithTag(1, it) } ?: 0
        return size
      }

      public override fun encode(writer: ProtoWriter, value: AbsoluteTippingOption) {
        value.amount?.let{ Money.ADAPTER.encodeWithTag(writer, 1, it) }
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the forward
      // encode and produce the same layout, with unknownFields last.
      public override fun encode(writer: ReverseProtoWriter, value: AbsoluteTippingOption) {
        writer.writeBytes(value.unknownFields)
        value.amount?.let{ Money.ADAPTER.encodeWithTag(writer, 1, it) }
      }

      public override fun decode(reader: ProtoReader): AbsoluteTippingOption {
        var amount: Money? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last decoded value replaces the earlier ones.
            1 -> amount = Money.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AbsoluteTippingOption(
          amount = amount,
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: AbsoluteTippingOption): AbsoluteTippingOption = value.copy(
        amount = value.amount?.let{ Money.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
