/*
 * Lists the payment method kinds as protobuf enum numbers 0 to 4 and maps numbers back to
 * constants. Any other number yields null from fromValue, which the adapter reports as an unknown
 * constant during decoding. PAYMENT_METHOD_TYPE_INVALID, number 0, is the adapter's identity
 * value.
 */
package io.jallalio.protos.pspgateway.paymentmethods.app.v1beta

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class PaymentMethodType(
  override val `value`: Int,
) : WireEnum {
  PAYMENT_METHOD_TYPE_INVALID(0),
  PAYMENT_METHOD_TYPE_CREDIT_CARD(1),
  PAYMENT_METHOD_TYPE_GOOGLE_PAY(2),
  PAYMENT_METHOD_TYPE_APPLE_PAY(3),
  PAYMENT_METHOD_TYPE_PAY_PAL(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PaymentMethodType> = object : EnumAdapter<PaymentMethodType>(
      PaymentMethodType::class,
      Syntax.PROTO_3,
      PAYMENT_METHOD_TYPE_INVALID
    ) {
      public override fun fromValue(`value`: Int): PaymentMethodType? =
          PaymentMethodType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PaymentMethodType? = when (value) {
      0 -> PAYMENT_METHOD_TYPE_INVALID
      1 -> PAYMENT_METHOD_TYPE_CREDIT_CARD
      2 -> PAYMENT_METHOD_TYPE_GOOGLE_PAY
      3 -> PAYMENT_METHOD_TYPE_APPLE_PAY
      4 -> PAYMENT_METHOD_TYPE_PAY_PAL
      else -> null
    }
  }
}
