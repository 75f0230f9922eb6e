/*
 * Holds an optional expiry instant and an eligibility value, and flattens them into a Parcel so
 * the state can be passed between Android components. The CREATOR rebuilds the object by reading
 * the fields back in the same order they were written.
 */
package io.jallalio.neptune.feature.customer.client.model

import android.os.Parcel
import android.os.Parcelable
import java.time.Instant

data class SeverelyDisabledState(
    val validUntil: Instant?,
    val eligibility: Eligibility,
) : Parcelable {

    enum class Eligibility {
        Invalid,
        Customer,
        CustomerPlusCaretaker,
        Caretaker,
    }

    override fun describeContents(): Int = 0

    /**
     * Writes validUntil first as a serializable, then the enum constant's name; createFromParcel
     * must read them in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(validUntil)
        out.writeString(eligibility.name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SeverelyDisabledState> = Creator()
    }

    class Creator : Parcelable.Creator<SeverelyDisabledState> {
        override fun createFromParcel(parcel: Parcel) = SeverelyDisabledState(
            validUntil = parcel.readSerializable() as Instant?,
            eligibility = Eligibility.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int): Array<SeverelyDisabledState?> {
            return arrayOfNulls(size = size)
        }
    }
}
