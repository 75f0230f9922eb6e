/*
 * Holds one relative tip choice, an optional Money amount plus a whole-number percent, as an
 * immutable protobuf message. The companion ADAPTER does all encoding, decoding, sizing and
 * redaction, and hands the amount to Money.ADAPTER. Fields the schema doesn't know are kept as raw
 * bytes in unknownFields and written back out unchanged. These bytes also count in equality and
 * hashing.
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
 * Relative tipping option made of an optional amount and a percentage.
 */
class RelativeTippingOption(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.Money#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val amount: Money? = null,
  /**
   * An integer percentage value, for example "15" means "15%".
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val percent: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RelativeTippingOption, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers; calling it always throws, so change a value through copy instead.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages are equal only when amount, percent and the raw unknown bytes all match, so the
   * same option decoded from inputs with different extra fields is not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RelativeTippingOption) return false
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (percent != other.percent) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning "not yet computed". A value whose
   * real hash is 0 is recomputed on every call but still comes out the same.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (amount?.hashCode() ?: 0)
      result = result * 37 + percent.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * A null amount is left out, but percent is always shown, for example
   * RelativeTippingOption{percent=0} for an empty message.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (amount != null) result += """amount=$amount"""
    result += """percent=$percent"""
    return result.joinToString(prefix = "RelativeTippingOption{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including its unknown bytes.
   */
  fun copy(
    amount: Money? = this.amount,
    percent: Int = this.percent,
    unknownFields: ByteString = this.unknownFields,
  ): RelativeTippingOption = RelativeTippingOption(amount, percent, unknownFields)

  companion object {
    // The single adapter for this type, used by this class's constructor and by parent messages
    // such as RelativeTippingOptions.
    @JvmField
    val ADAPTER: ProtoAdapter<RelativeTippingOption> = object : ProtoAdapter<RelativeTippingOption>(
      FieldEncoding.LENGTH_DELIMITED, 
      RelativeTippingOption::class, 
      "type.googleapis.com/paymentpassenger.drivertipping.tippinginfo.v1.RelativeTippingOption", 
      PROTO_3, 
      null, 
      "paymentpassenger/drivertipping/tippinginfo/v1/tipping_info.proto"
    ) {
      // A percent of 0 and a null amount add nothing, matching encode. For example, percent 15
      // alone costs 2 bytes: one key byte for tag 2 and one varint byte for 15.
      override fun encodedSize(`value`: RelativeTippingOption): Int {
        var size = value.unknownFields.size
        if (value.amount != null) size += Money.ADAPTER.encodedSizeWithTag(1, value.amount)
        if (value.percent != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.percent)
        return size
      }

      // Known fields go in tag order, then the kept unknown bytes are appended.
      override fun encode(writer: ProtoWriter, `value`: RelativeTippingOption) {
        if (value.amount != null) Money.ADAPTER.encodeWithTag(writer, 1, value.amount)
        if (value.percent != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.percent)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backwards, so steps run in the opposite
      // order to give the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RelativeTippingOption) {
        writer.writeBytes(value.unknownFields)
        if (value.percent != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.percent)
        if (value.amount != null) Money.ADAPTER.encodeWithTag(writer, 1, value.amount)
      }

      // Absent fields keep their defaults (null, 0), so an empty input gives
      // RelativeTippingOption{percent=0}. If a tag repeats, the later value replaces the earlier
      // one.
      override fun decode(reader: ProtoReader): RelativeTippingOption {
        var amount: Money? = null
        var percent: Int = 0
        val token = reader.beginMessage()
        while (true) {
          // A tag of -1 marks the end of the message
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> amount = Money.ADAPTER.decode(reader)
            2 -> percent = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Closes the nested message and returns the bytes of every skipped tag.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return RelativeTippingOption(
          amount = amount,
          percent = percent,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested amount and drops unknown bytes, while percent is kept as is.
      override fun redact(`value`: RelativeTippingOption): RelativeTippingOption = value.copy(
        amount = value.amount?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
