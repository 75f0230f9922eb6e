/*
 * Holds the three Int resource ids of one onboarding page, which OnboardingPageFragment uses for
 * its image, title and description. It is Parcelable so that it can travel in fragment arguments.
 */
package app.onboarding2

import android.os.Parcel
import android.os.Parcelable

internal data class OnboardingPage(
    val illustration: Int,
    val titleText: Int,
    val descriptionText: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Writes in the same order that createFromParcel reads; changing one order without the
        // other swaps the ids.
        out.writeInt(illustration)
        out.writeInt(titleText)
        out.writeInt(descriptionText)
    }

    companion object CREATOR : Parcelable.Creator<OnboardingPage> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            OnboardingPage(
                illustration = readInt(),
                titleText = readInt(),
                descriptionText = readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OnboardingPage?>(size)
    }
}
