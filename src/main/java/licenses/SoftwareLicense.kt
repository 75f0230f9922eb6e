/*
 * One library's license entry, sortable by group and then name, and writable to and readable from
 * Android Parcels.
 */
package licenses

import android.os.Parcel
import android.os.Parcelable

data class SoftwareLicense(
    val libraryGroup: String?,
    val libraryName: String,
    val licenceLink: String?,
    val licenceText: String?
) : Comparable<SoftwareLicense>, Parcelable {
    /**
     * Null groups sort first, different groups compare as strings, and equal or both-null groups
     * fall back to the name: (null,"b") comes before ("a","a"), and ("a","z") comes after
     * ("a","y").
     */
    override fun compareTo(other: SoftwareLicense): Int =
        if (libraryGroup != null && other.libraryGroup == null) {
            1
        } else if (libraryGroup != null && libraryGroup != other.libraryGroup) {
            libraryGroup.compareTo(other.libraryGroup!!)
        } else if (libraryGroup == null && other.libraryGroup != null) {
            -1
        } else {
            libraryName.compareTo(other.libraryName)
        }

    override fun describeContents() = 0

    /**
     * Field order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(libraryGroup)
        out.writeString(libraryName)
        out.writeString(licenceLink)
        out.writeString(licenceText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoftwareLicense> = object : Parcelable.Creator<SoftwareLicense> {
            // Reads the fields in write order; a null libraryName fails the !! check and throws.
            override fun createFromParcel(parcel: Parcel): SoftwareLicense = SoftwareLicense(
                libraryGroup = parcel.readString(),
                libraryName = parcel.readString()!!,
                licenceLink = parcel.readString(),
                licenceText = parcel.readString()
            )

            override fun newArray(size: Int): Array<SoftwareLicense?> = arrayOfNulls(size)
        }
    }
}
