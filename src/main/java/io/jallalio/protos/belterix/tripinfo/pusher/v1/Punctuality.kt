package io.jallalio.protos.belterix.tripinfo.pusher.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * How a pickup or delivery stands against its schedule. Zero is the proto3 default, so a missing
 * value decodes as PUNCTUALITY_INVALID.
 */
public enum class Punctuality(
  override val `value`: Int,
) : WireEnum {
  PUNCTUALITY_INVALID(0),

  PUNCTUALITY_EARLY(1),

  PUNCTUALITY_ON_TIME(2),

  PUNCTUALITY_DELAYED(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Punctuality> = object : EnumAdapter<Punctuality>(
      Punctuality::class,
      Syntax.PROTO_3,
      PUNCTUALITY_INVALID
    ) {
      public override fun fromValue(`value`: Int): Punctuality? = Punctuality.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): Punctuality? = when (value) {
      0 -> PUNCTUALITY_INVALID
      1 -> PUNCTUALITY_EARLY
      2 -> PUNCTUALITY_ON_TIME
      3 -> PUNCTUALITY_DELAYED
      else -> null
    }
  }
}
