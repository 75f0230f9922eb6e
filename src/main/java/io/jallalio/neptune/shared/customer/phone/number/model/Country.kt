/*
 * Represents a country by region code, with a display name and a "current" flag, and is Parcelable
 * so it can travel in bundles and saved-state handles.
 */
package io.jallalio.neptune.shared.customer.phone.number.model

import android.os.Parcel
import android.os.Parcelable
import com.google.i18n.phonenumbers.PhoneNumberUtil

data class Country(val region: String, val name: String = "", val current: Boolean = false) : Parcelable {
    /**
     * Computed once on first access from libphonenumber: region "US" gives 1, so "+1"; an unknown
     * region gives 0, so "+0".
     */
    val formattedCountryCallingCode by lazy {
        val code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(region)
        "+$code"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(region)
        parcel.writeString(name)
        parcel.writeInt(if (current) 1 else 0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Country> {
        /**
         * Reads the fields in the same order writeToParcel writes them; any non-zero int becomes
         * true.
         */
        override fun createFromParcel(parcel: Parcel) =
            Country(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = Creator()
    }
}
