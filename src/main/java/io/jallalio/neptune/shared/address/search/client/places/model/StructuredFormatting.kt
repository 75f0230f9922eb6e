/*
 * Holds a required main text and an optional secondary text read from the JSON keys "main_text"
 * and "secondary_text". It passes both through a Parcel as two strings in a fixed order.
 */
package io.jallalio.neptune.shared.address.search.client.places.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class StructuredFormatting(
    @JsonProperty("main_text") val mainText: String,
    @JsonProperty("secondary_text") val secondaryText: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mainText)
        out.writeString(secondaryText)
    }

    class Creator : Parcelable.Creator<StructuredFormatting> {
        override fun createFromParcel(parcel: Parcel): StructuredFormatting {
            // Reads in the order writeToParcel wrote. A null mainText fails the !! with an
            // exception, while secondaryText may stay null.
            return StructuredFormatting(
                mainText = parcel.readString()!!,
                secondaryText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StructuredFormatting?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StructuredFormatting> = Creator()
    }
}
