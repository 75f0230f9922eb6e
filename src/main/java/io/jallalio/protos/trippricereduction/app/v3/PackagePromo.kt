/*
 * Holds a package's promo details, an optional Money saving and a reduction percentage, and turns
 * them into protobuf bytes and back through the companion ADAPTER. Decode reads tags 1 and 2 into
 * the fields and keeps any other tags as raw unknownFields bytes. Encode writes those bytes back
 * after the known fields, so they survive a round trip. A field equal to its default (null money,
 * zero percentage) is left out of the bytes, so encodedSize, both encode overloads and decode must
 * agree on tags and on that rule.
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
import okio.ByteString

/**
 * Additional promo information for a package.
 */
public class PackagePromo(
  @field:WireField(
    tag = 1,
    adapter =
        "io.jallalio.protos.trippricereduction.app.v3.Money#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "savingAmount",
    schemaIndex = 0,
  )
  public val saving_amount: Money? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "reductionPercentage",
    schemaIndex = 1,
  )
  public val reduction_percentage: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PackagePromo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and throws whenever it is called; use copy to get a changed
   * instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this instance's value, including the preserved unknownFields.
   */
  public fun copy(
    saving_amount: Money? = this.saving_amount,
    reduction_percentage: Int = this.reduction_percentage,
    unknownFields: ByteString = this.unknownFields,
  ): PackagePromo = PackagePromo(saving_amount, reduction_percentage, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PackagePromo) return false
    // unknownFields is compared too, so two promos with equal money and percentage but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (saving_amount != other.saving_amount) return false
    if (reduction_percentage != other.reduction_percentage) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base Message caches the hash, with zero meaning not yet computed; a hash that really
    // works out to zero is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null saving_amount contributes 0 through Kotlin's nullable hashCode.
      result = result * 37 + saving_amount.hashCode()
      result = result * 37 + reduction_percentage.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null saving is omitted, but the percentage is always printed, e.g.
    // PackagePromo{reduction_percentage=0}.
    if (saving_amount != null) result += """saving_amount=$saving_amount"""
    result += """reduction_percentage=$reduction_percentage"""
    return result.joinToString(prefix = "PackagePromo{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<PackagePromo> = object : ProtoAdapter<PackagePromo>(
      FieldEncoding.LENGTH_DELIMITED,
      PackagePromo::class,
      "type.googleapis.com/trippricereduction.app.v3.PackagePromo",
      PROTO_3,
      null,
      "trippricereduction/app/v3/app.proto"
    ) {
      // Must match what encode writes: for reduction_percentage = 25, the tag-2 key and the varint
      // value take 1 byte each, adding 2 bytes.
      public override fun encodedSize(`value`: PackagePromo): Int {
        var size = value.unknownFields.size
        size += if (value.saving_amount != null) Money.ADAPTER.encodedSizeWithTag(1,
            value.saving_amount) else 0
        // UINT32 is held in a signed Int, so wire values above Int.MAX_VALUE show up as negative
        // numbers here.
        size += if (value.reduction_percentage != 0) ProtoAdapter.UINT32.encodedSizeWithTag(2,
            value.reduction_percentage) else 0
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PackagePromo): Unit {
        if (value.saving_amount != null) Money.ADAPTER.encodeWithTag(writer, 1, value.saving_amount)
        if (value.reduction_percentage != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
            value.reduction_percentage)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds the output from the end, so writing unknownFields, then tag 2,
      // then tag 1 gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: PackagePromo): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.reduction_percentage != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
            value.reduction_percentage)
        if (value.saving_amount != null) Money.ADAPTER.encodeWithTag(writer, 1, value.saving_amount)
      }

      public override fun decode(reader: ProtoReader): PackagePromo {
        var saving_amount: Money? = null
        var reduction_percentage: Int = 0
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of this message, which ends the loop.
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // If a tag appears more than once, the later value replaces the earlier one.
            1 -> saving_amount = Money.ADAPTER.decode(reader)
            2 -> reduction_percentage = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return PackagePromo(saving_amount, reduction_percentage, unknownFields)
      }

      // Redacts the nested Money with its own adapter and drops unknown bytes; the percentage is
      // kept as it is.
      public override fun redact(`value`: PackagePromo): PackagePromo = value.copy(
        saving_amount = value.saving_amount?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
