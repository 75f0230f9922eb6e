/*
 * Holds a list of CouponWithRedeemability messages as an immutable proto3 message, with a Wire
 * adapter that encodes, decodes and redacts it. The one repeated field is written as one tag-1
 * record per element, in list order. Decoding appends each such record back onto the list. Sizing,
 * writing, reading and redacting each coupon are all passed to CouponWithRedeemability.ADAPTER.
 * Unrecognised tags are kept in unknownFields and written after the coupons.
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

public class GetCouponsForOfferResult(
  coupons: List<CouponWithRedeemability> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetCouponsForOfferResult, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.coupon.app.v2.CouponWithRedeemability#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument goes through immutableCopyOf under the name coupons. This property,
   * not the argument, is what equals, hashCode, toString and the adapter read.
   */
  public val coupons: List<CouponWithRedeemability> = immutableCopyOf("coupons", coupons)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCouponsForOfferResult) return false
    if (unknownFields != other.unknownFields) return false
    // List equality is ordered, so the same coupons in another order make the results unequal.
    if (coupons != other.coupons) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list hash also depends on element order. It is cached the same way as other messages,
      // where 0 means not yet computed.
      result = result * 37 + coupons.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as GetCouponsForOfferResult{} with no coupons entry.
    if (coupons.isNotEmpty()) result += """coupons=$coupons"""
    return result.joinToString(prefix = "GetCouponsForOfferResult{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    coupons: List<CouponWithRedeemability> = this.coupons,
    unknownFields: ByteString = this.unknownFields,
  ): GetCouponsForOfferResult = GetCouponsForOfferResult(coupons, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetCouponsForOfferResult> = object :
        ProtoAdapter<GetCouponsForOfferResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCouponsForOfferResult::class, 
      "type.googleapis.com/coupon.app.v2.GetCouponsForOfferResult", 
      PROTO_3, 
      null, 
      "coupon/app/v2/app.proto"
    ) {
      public override fun encodedSize(`value`: GetCouponsForOfferResult): Int {
        var size = value.unknownFields.size
        // Each element costs its tag key, a length prefix and its own encoded size, summed over
        // the list. An empty list adds 0.
        size += CouponWithRedeemability.ADAPTER.asRepeated().encodedSizeWithTag(1, value.coupons)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetCouponsForOfferResult): Unit {
        CouponWithRedeemability.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.coupons)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetCouponsForOfferResult):
          Unit {
        writer.writeBytes(value.unknownFields)
        // The reverse writer fills from the end, so unknown bytes are written first to land after
        // the coupons, matching the forward encode.
        CouponWithRedeemability.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.coupons)
      }

      public override fun decode(reader: ProtoReader): GetCouponsForOfferResult {
        val coupons = mutableListOf<CouponWithRedeemability>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 record adds one element, so the list keeps wire order and keeps
            // duplicates.
            1 -> coupons.add(CouponWithRedeemability.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetCouponsForOfferResult(
          coupons = coupons,
          unknownFields = unknownFields
        )
      }

      // Each coupon is redacted by its own adapter, the list order is kept, and unknown bytes are
      // cleared.
      public override fun redact(`value`: GetCouponsForOfferResult): GetCouponsForOfferResult =
          value.copy(
        coupons = value.coupons.redactElements(CouponWithRedeemability.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
