/*
 * PrebookingStatus gives names to the numbers 0 through 8 that a prebooking status takes in the
 * protobuf schema. ADAPTER reads and writes these numbers on the wire and uses fromValue to turn a
 * number back into a constant. PREBOOKING_STATUS_INVALID, at 0, is the proto3 default.
 */
package io.jallalio.protos.trip.prebooking.pusher.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class PrebookingStatus(
  override val `value`: Int,
) : WireEnum {
  PREBOOKING_STATUS_INVALID(0),
  PREBOOKING_STATUS_WAITING_FOR_PAYMENT_AUTHORIZATION(1),
  PREBOOKING_STATUS_PAYMENT_AUTHORIZATION_FAILED(2),
  PREBOOKING_STATUS_PAYMENT_AUTHORIZATION_TIMED_OUT(3),
  PREBOOKING_STATUS_WAITING_FOR_EXECUTION(4),
  PREBOOKING_STATUS_CANCELLED(5),
  PREBOOKING_STATUS_SENT_TO_EXECUTION(6),
  PREBOOKING_STATUS_REQUESTING_EXECUTION_FAILED(7),
  PREBOOKING_STATUS_FAILED(8),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrebookingStatus> = object : EnumAdapter<PrebookingStatus>(
      PrebookingStatus::class,
      PROTO_3,
      PREBOOKING_STATUS_INVALID
    ) {
      // This points the adapter at the same table as the public fromValue, so both always agree.
      override fun fromValue(`value`: Int): PrebookingStatus? = PrebookingStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PrebookingStatus? = when (value) {
      0 -> PREBOOKING_STATUS_INVALID
      1 -> PREBOOKING_STATUS_WAITING_FOR_PAYMENT_AUTHORIZATION
      2 -> PREBOOKING_STATUS_PAYMENT_AUTHORIZATION_FAILED
      3 -> PREBOOKING_STATUS_PAYMENT_AUTHORIZATION_TIMED_OUT
      4 -> PREBOOKING_STATUS_WAITING_FOR_EXECUTION
      5 -> PREBOOKING_STATUS_CANCELLED
      6 -> PREBOOKING_STATUS_SENT_TO_EXECUTION
      7 -> PREBOOKING_STATUS_REQUESTING_EXECUTION_FAILED
      8 -> PREBOOKING_STATUS_FAILED
      else -> null
    }
  }
}
