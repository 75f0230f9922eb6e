/*
 * Maps a proto3 wire enum of client channels to and from integers, and exposes an adapter that
 * decodes through fromValue and uses NONE as the default value.
 */
package io.jallalio.protos.payment.paymentmethods.verification.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Channel(
  override val value: Int,
) : WireEnum {
  NONE(0),
  IOS(1),
  ANDROID(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Channel> =
        object : EnumAdapter<Channel>(Channel::class, Syntax.PROTO_3, NONE) {
      override fun fromValue(`value`: Int): Channel? = Channel.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Channel? = when (value) {
      0 -> NONE
      1 -> IOS
      2 -> ANDROID
      else -> null
    }
  }
}
