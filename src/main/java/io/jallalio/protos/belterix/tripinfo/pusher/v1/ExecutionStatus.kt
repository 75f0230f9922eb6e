/*
 * Maps the integer codes of a protobuf enum of trip execution states, from uncommitted through
 * boarded and delivered, to Kotlin constants. ADAPTER writes a constant as its value and decodes
 * by delegating to fromValue, with EXECUTION_STATUS_INVALID (0) as the proto3 identity value.
 */
package io.jallalio.protos.belterix.tripinfo.pusher.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class ExecutionStatus(
  override val `value`: Int,
) : WireEnum {
  EXECUTION_STATUS_INVALID(0),

  EXECUTION_STATUS_UNCOMMITTED(1),

  EXECUTION_STATUS_COMMITTED(2),

  EXECUTION_STATUS_REJECTED(3),

  EXECUTION_STATUS_PAYMENT_AUTHORIZATION_FAILED(4),

  EXECUTION_STATUS_CANCELLED(5),

  EXECUTION_STATUS_NO_SHOW(6),

  EXECUTION_STATUS_ABORTED(7),

  EXECUTION_STATUS_WALK_TO_PICKUP(8),

  EXECUTION_STATUS_BOARDED(9),

  EXECUTION_STATUS_DELIVERED(10),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExecutionStatus> = object :
        EnumAdapter<ExecutionStatus>(
      ExecutionStatus::class,
      Syntax.PROTO_3,
      EXECUTION_STATUS_INVALID
    ) {
      // Decoding depends on this delegation, so a constant added to the enum must also be added to
      // fromValue or it will not be recognised.
      public override fun fromValue(`value`: Int): ExecutionStatus? =
          ExecutionStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ExecutionStatus? = when (value) {
      0 -> EXECUTION_STATUS_INVALID
      1 -> EXECUTION_STATUS_UNCOMMITTED
      2 -> EXECUTION_STATUS_COMMITTED
      3 -> EXECUTION_STATUS_REJECTED
      4 -> EXECUTION_STATUS_PAYMENT_AUTHORIZATION_FAILED
      5 -> EXECUTION_STATUS_CANCELLED
      6 -> EXECUTION_STATUS_NO_SHOW
      7 -> EXECUTION_STATUS_ABORTED
      8 -> EXECUTION_STATUS_WALK_TO_PICKUP
      9 -> EXECUTION_STATUS_BOARDED
      10 -> EXECUTION_STATUS_DELIVERED
      else -> null
    }
  }
}
