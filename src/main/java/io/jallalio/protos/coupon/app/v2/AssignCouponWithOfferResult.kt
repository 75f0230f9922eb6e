/*
 * Holds an optional CouponWithRedeemability under protobuf tag 1 and converts it to and from
 * proto3 wire bytes through the companion ADAPTER. encodedSize, both encode overloads and decode
 * follow one rule: a null coupon writes nothing, and bytes with no tag 1 decode back to null.
 * Bytes under tags this class does not read are kept in unknownFields, written after the coupon
 * and compared by equals. redact passes the coupon through its own adapter and drops the unknown
 * bytes.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import kotlin.jvm.JvmField
import okio.ByteString

public class AssignCouponWithOfferResult(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.coupon.app.v2.CouponWithRedeemability#ADAPTER",
    jsonName = "coupon",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val coupon: CouponWithRedeemability? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AssignCouponWithOfferResult, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and Kotlin callers cannot see it; copy is the way to get a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(coupon: CouponWithRedeemability? = this.coupon, unknownFields: ByteString =
      this.unknownFields): AssignCouponWithOfferResult = AssignCouponWithOfferResult(coupon, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AssignCouponWithOfferResult) return false
    // Unknown bytes count, so two results with the same coupon but different unread tags are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (coupon != other.coupon) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base message; a hash that works out to 0 is computed again on
    // every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (coupon?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null coupon is omitted, so an empty result prints as "AssignCouponWithOfferResult{}".
    if (coupon != null) result += """coupon=$coupon"""
    return result.joinToString(prefix = "AssignCouponWithOfferResult{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AssignCouponWithOfferResult> = object :
        ProtoAdapter<AssignCouponWithOfferResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      AssignCouponWithOfferResult::class, 
      "type.googleapis.com/coupon.app.v2.AssignCouponWithOfferResult", 
      PROTO_3, 
      null, 
      "coupon/app/v2/app.proto"
    ) {
      public override fun encodedSize(value: AssignCouponWithOfferResult): Int {
        var size = value.unknownFields.size
        // For a coupon whose own encoding is 10 bytes, this adds 12: one key byte, one length byte
        // and the 10 bytes.
        if (value.coupon != null) size += CouponWithRedeemability.ADAPTER.encodedSizeWithTag(1,
            value.coupon)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: AssignCouponWithOfferResult) {
        if (value.coupon != null) CouponWithRedeemability.ADAPTER.encodeWithTag(writer, 1,
            value.coupon)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: AssignCouponWithOfferResult) {
        // ReverseProtoWriter fills from the end, so the unknown bytes are written first to land
        // after the coupon, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.coupon != null) CouponWithRedeemability.ADAPTER.encodeWithTag(writer, 1,
            value.coupon)
      }

      public override fun decode(reader: ProtoReader): AssignCouponWithOfferResult {
        var coupon: CouponWithRedeemability? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The coupon is read as a nested length-delimited message; a second tag 1 replaces the
            // earlier value.
            1 -> coupon = CouponWithRedeemability.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AssignCouponWithOfferResult(
          coupon = coupon,
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: AssignCouponWithOfferResult): AssignCouponWithOfferResult =
          value.copy(coupon = value.coupon?.let(CouponWithRedeemability.ADAPTER::redact),
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
