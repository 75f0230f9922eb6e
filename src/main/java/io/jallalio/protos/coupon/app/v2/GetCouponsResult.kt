/*
 * Holds a list of Coupon messages as an immutable proto3 message, with a Wire adapter that
 * encodes, decodes and redacts it. The single repeated field goes on the wire as one tag-1 record
 * per coupon, in list order. Decoding collects those records back into a list in the same order.
 * Per-coupon sizing, writing, reading and redaction are passed to Coupon.ADAPTER. Unrecognised
 * tags are preserved in unknownFields and emitted after the coupons.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class GetCouponsResult(
  coupons: List<Coupon> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetCouponsResult, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.coupon.app.v2.Coupon#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument is passed through immutableCopyOf under the name coupons. Equality,
   * hashing, printing and the adapter all read this property.
   */
  public val coupons: List<Coupon> = immutableCopyOf("coupons", coupons)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCouponsResult) return false
    if (unknownFields != other.unknownFields) return false
    // Comparison is ordered and also covers unknown bytes, so reordered coupons or different
    // preserved bytes make two results unequal.
    if (coupons != other.coupons) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + coupons.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Nothing is printed for an empty list, giving GetCouponsResult{}.
    if (coupons.isNotEmpty()) result += """coupons=$coupons"""
    return result.joinToString(prefix = "GetCouponsResult{", separator = ", ", postfix = "}")
  }

  public fun copy(
    coupons: List<Coupon> = this.coupons,
    unknownFields: ByteString = this.unknownFields,
  ): GetCouponsResult = GetCouponsResult(coupons, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetCouponsResult> = object : ProtoAdapter<GetCouponsResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCouponsResult::class, 
      "type.googleapis.com/coupon.app.v2.GetCouponsResult", 
      PROTO_3, 
      null, 
      "coupon/app/v2/app.proto"
    ) {
      public override fun encodedSize(`value`: GetCouponsResult): Int {
        var size = value.unknownFields.size
        // Example: two coupons of 5 and 130 encoded bytes cost 1+1+5 and 1+2+130, because a length
        // of 130 needs a two-byte varint. That makes 140 in total, plus any unknown bytes.
        size += Coupon.ADAPTER.asRepeated().encodedSizeWithTag(1, value.coupons)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetCouponsResult): Unit {
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.coupons)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetCouponsResult): Unit {
        writer.writeBytes(value.unknownFields)
        // The reverse writer builds from the end, so writing unknown bytes first places them after
        // the coupons, matching the forward encode.
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.coupons)
      }

      public override fun decode(reader: ProtoReader): GetCouponsResult {
        val coupons = mutableListOf<Coupon>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one coupon, so wire order and duplicates are kept.
            1 -> coupons.add(Coupon.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetCouponsResult(coupons = coupons, unknownFields =
            unknownFields)
      }

      // Every coupon is redacted by Coupon.ADAPTER, and unknown bytes are cleared.
      public override fun redact(`value`: GetCouponsResult): GetCouponsResult = value.copy(
        coupons = value.coupons.redactElements(Coupon.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
