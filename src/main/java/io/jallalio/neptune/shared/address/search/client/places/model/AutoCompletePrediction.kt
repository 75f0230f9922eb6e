/*
 * Holds one Places autocomplete prediction, read from JSON by Jackson and passed between Android
 * components as a Parcelable.
 */
package io.jallalio.neptune.shared.address.search.client.places.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model for Places Autocomplete API.
 */
data class AutoCompletePrediction(
        @JsonProperty("structured_formatting") val structuredFormatting: StructuredFormatting,
        @JsonProperty("place_id") val placeId: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoCompletePrediction> = Creator()
    }

    class Creator : Parcelable.Creator<AutoCompletePrediction> {
        /**
         * Reads fields in the order writeToParcel writes them: the nested formatting first, then
         * the place id, which throws if null.
         */
        override fun createFromParcel(parcel: Parcel) = AutoCompletePrediction(
                StructuredFormatting.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<AutoCompletePrediction>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Any change to this order needs the same change in Creator.
        structuredFormatting.writeToParcel(out, flags)
        out.writeString(placeId)
    }
}
