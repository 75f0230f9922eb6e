/*
 * Maps the integer codes 0 through 9 for kinds of price lines, such as fees and discounts, to enum
 * constants. The companion object converts codes back to constants and exposes a protobuf adapter
 * that does its lookup through that same conversion.
 */
package io.jallalio.protos.trip.zalronor.http.v7

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class PriceType(
  override val `value`: Int,
) : WireEnum {
  PRICE_TYPE_INVALID(0),
  PRICE_TYPE_BASE_FEE(1),
  PRICE_TYPE_SERVICE_FEE(2),
  PRICE_TYPE_EXPRESS_TRIP_FEE(3),
  PRICE_TYPE_CHILDREN_DISCOUNT(4),
  PRICE_TYPE_CAMPAIGN_DISCOUNT(5),
  PRICE_TYPE_FUNDING_AREA_DISCOUNT(6),
  PRICE_TYPE_UNACCOMPANIED_CHILDREN_DISCOUNT(7),
  PRICE_TYPE_SEVERELY_DISABLED_DISCOUNT(8),
  PRICE_TYPE_PUBLIC_TRANSPORT_SUBSCRIPTION_DISCOUNT(9),
  ;

  public companion object {
    /**
     * The adapter uses proto3 rules with PRICE_TYPE_INVALID as the identity value, so code 0
     * stands for the default price type.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<PriceType> = object : EnumAdapter<PriceType>(
        PriceType::class,
        Syntax.PROTO_3,
        PRICE_TYPE_INVALID,
    ) {
      override fun fromValue(`value`: Int): PriceType? = PriceType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PriceType? {
      // The explicit table gives null for any unlisted number, for example 10 or -1, instead of
      // throwing; 4 gives PRICE_TYPE_CHILDREN_DISCOUNT.
      return when (value) {
        0 -> PRICE_TYPE_INVALID
        1 -> PRICE_TYPE_BASE_FEE
        2 -> PRICE_TYPE_SERVICE_FEE
        3 -> PRICE_TYPE_EXPRESS_TRIP_FEE
        4 -> PRICE_TYPE_CHILDREN_DISCOUNT
        5 -> PRICE_TYPE_CAMPAIGN_DISCOUNT
        6 -> PRICE_TYPE_FUNDING_AREA_DISCOUNT
        7 -> PRICE_TYPE_UNACCOMPANIED_CHILDREN_DISCOUNT
        8 -> PRICE_TYPE_SEVERELY_DISABLED_DISCOUNT
        9 -> PRICE_TYPE_PUBLIC_TRANSPORT_SUBSCRIPTION_DISCOUNT
        else -> null
      }
    }
  }
}
