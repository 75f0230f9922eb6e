/*
 * Start/end ZonedDateTime pair made Parcelable by writing each value as a Serializable, which
 * CREATOR reads back in the same order.
 */
package io.jallalio.neptune.shared.trip.flow.model.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class ZonedTimeRange(
  val start: ZonedDateTime,
  val end: ZonedDateTime,
) : Parcelable {
  /**
   * Returns zero because no file descriptors are written.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Start must be written before end to match the read order in createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeSerializable(start)
    parcel.writeSerializable(end)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ZonedTimeRange> = object : Parcelable.Creator<ZonedTimeRange> {
      // A null or other-typed value at either position makes the cast throw.
      override fun createFromParcel(source: Parcel): ZonedTimeRange {
        return ZonedTimeRange(
          start = source.readSerializable() as ZonedDateTime,
          end = source.readSerializable() as ZonedDateTime,
        )
      }

      override fun newArray(size: Int): Array<ZonedTimeRange?> {
        return arrayOfNulls(size)
      }
    }
  }
}
