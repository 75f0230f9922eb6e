/*
 * Holds a protobuf message with one optional Coupon at tag 1, and keeps any unrecognised fields as
 * raw bytes so they survive a decode and re-encode. The companion ADAPTER sizes, encodes, decodes
 * and redacts instances, and delegates the nested coupon to Coupon.ADAPTER. Equality and hashing
 * both take the coupon and the preserved unknown bytes into account.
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

public class AssignCouponResult(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.coupon.app.v2.Coupon#ADAPTER",
    jsonName = "assignedCoupon",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val assigned_coupon: Coupon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AssignCouponResult, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, so Kotlin callers derive modified instances through copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(assigned_coupon: Coupon? = this.assigned_coupon, unknownFields: ByteString =
      this.unknownFields): AssignCouponResult = AssignCouponResult(assigned_coupon, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AssignCouponResult) return false
    // The unknown bytes are part of equality, so two results with the same coupon but different
    // preserved unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (assigned_coupon != other.assigned_coupon) return false
    return true
  }

  public override fun hashCode(): Int {
    // The computed hash is cached in the inherited field, and 0 means "not yet computed". For
    // example, with a null coupon the result is unknownFields.hashCode() * 37 + 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (assigned_coupon?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (assigned_coupon != null) result += """assigned_coupon=$assigned_coupon"""
    return result.joinToString(prefix = "AssignCouponResult{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AssignCouponResult> = object :
        ProtoAdapter<AssignCouponResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      AssignCouponResult::class, 
      "type.googleapis.com/coupon.app.v2.AssignCouponResult", 
      PROTO_3, 
      null, 
      "coupon/app/v2/app.proto"
    ) {
      public override fun encodedSize(value: AssignCouponResult): Int {
        // The size starts from the raw unknown bytes, and a null coupon adds nothing, so an empty
        // message with no unknown data has size 0.
        var size = value.unknownFields.size
        if (value.assigned_coupon != null) size += Coupon.ADAPTER.encodedSizeWithTag(1,
            value.assigned_coupon)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: AssignCouponResult) {
        if (value.assigned_coupon != null) Coupon.ADAPTER.encodeWithTag(writer, 1,
            value.assigned_coupon)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: AssignCouponResult) {
        // The reverse writer fills the buffer from the end, so the unknown bytes written first
        // land after the coupon, the same order the forward encode produces.
        writer.writeBytes(value.unknownFields)
        if (value.assigned_coupon != null) Coupon.ADAPTER.encodeWithTag(writer, 1,
            value.assigned_coupon)
      }

      public override fun decode(reader: ProtoReader): AssignCouponResult {
        var assigned_coupon: Coupon? = null
        // forEachTag reads until the message ends and returns the skipped fields as bytes. If tag
        // 1 appears again, the later coupon replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> assigned_coupon = Coupon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AssignCouponResult(
          assigned_coupon = assigned_coupon,
          unknownFields = unknownFields
        )
      }

      // The nested coupon is redacted by its own adapter, and the unknown bytes are dropped
      // entirely.
      public override fun redact(value: AssignCouponResult): AssignCouponResult =
          value.copy(assigned_coupon = value.assigned_coupon?.let(Coupon.ADAPTER::redact),
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
