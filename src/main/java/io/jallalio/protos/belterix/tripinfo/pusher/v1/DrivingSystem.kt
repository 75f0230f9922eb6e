/*
 * Maps the integer codes of a protobuf enum of driving modes to Kotlin constants and back; ADAPTER
 * reads and writes those codes and resolves them through fromValue, with DRIVING_SYSTEM_INVALID
 * (0) as the proto3 default.
 */
package io.jallalio.protos.belterix.tripinfo.pusher.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class DrivingSystem(
  override val `value`: Int,
) : WireEnum {
  DRIVING_SYSTEM_INVALID(0),

  DRIVING_SYSTEM_AUTONOMOUS(1),

  DRIVING_SYSTEM_MANUAL(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DrivingSystem> = object : EnumAdapter<DrivingSystem>(
      DrivingSystem::class,
      Syntax.PROTO_3,
      DRIVING_SYSTEM_INVALID
    ) {
      public override fun fromValue(`value`: Int): DrivingSystem? = DrivingSystem.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): DrivingSystem? = when (value) {
      0 -> DRIVING_SYSTEM_INVALID
      1 -> DRIVING_SYSTEM_AUTONOMOUS
      2 -> DRIVING_SYSTEM_MANUAL
      else -> null
    }
  }
}
