/*
 * Parcelable holder for an optional analytics level. writeToParcel writes a presence flag and then
 * the enum name, and createFromParcel reads them back in the same order.
 */
package app.payment9

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsConfiguration(
    val level: AnalyticsLevel? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val analyticsLevel = level
        if (analyticsLevel == null) {
            // Flag 0 means the level is null and nothing follows it.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(analyticsLevel.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsConfiguration> {
        override fun createFromParcel(parcel: Parcel): AnalyticsConfiguration {
            val hasConfiguration = parcel.readInt() != 0
            // valueOf throws IllegalArgumentException if the stored name matches no AnalyticsLevel
            // constant.
            return AnalyticsConfiguration(if (!hasConfiguration) null else AnalyticsLevel.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<AnalyticsConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
