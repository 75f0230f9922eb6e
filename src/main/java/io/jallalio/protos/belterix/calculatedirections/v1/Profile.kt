/*
 * Lists the travel profiles as enum constants tied to their proto3 integer values. ADAPTER reads
 * and writes these integers, using PROFILE_INVALID as the default. fromValue maps 0, 1 and 2 to
 * their constants and returns null for any other number, such as 3 or -1.
 */
package io.jallalio.protos.belterix.calculatedirections.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Profile(
  override val `value`: Int
) : WireEnum {
  /**
   * Default value of the adapter
   */
  PROFILE_INVALID(0),
  /**
   * Path for walking on foot
   */
  PROFILE_FOOT(1),
  /**
   * Path for wheel chair users
   */
  PROFILE_WHEELCHAIR(2),
  ;

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Profile> = object : EnumAdapter<Profile>(
      Profile::class,
      PROTO_3,
      PROFILE_INVALID
    ) {
      override fun fromValue(`value`: Int): Profile? = Profile.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): Profile? = when (value) {
      0 -> PROFILE_INVALID
      1 -> PROFILE_FOOT
      2 -> PROFILE_WHEELCHAIR
      else -> null
    }
  }
}
