/*
 * Holds a place's formatted address and geometry, mapped from the Places details JSON and made
 * Parcelable; the FIELD constants repeat the JSON keys.
 */
package io.jallalio.neptune.shared.address.search.client.places.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Place details response model for a place.
 */
data class Place(
        @JsonProperty("formatted_address") val formattedAddress: String,
        @JsonProperty("geometry") val geometry: PlaceGeometry
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Place> = Creator()

        const val FIELD_FORMATTED_ADDRESS = "formatted_address"
        const val FIELD_GEOMETRY = "geometry"
    }

    class Creator : Parcelable.Creator<Place> {
        /**
         * Reads the address string first and then the geometry, mirroring writeToParcel; a null
         * address string throws.
         */
        override fun createFromParcel(parcel: Parcel) = Place(
                parcel.readString()!!,
                PlaceGeometry.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<Place>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Must stay in the same order as Creator reads.
        out.writeString(formattedAddress)
        geometry.writeToParcel(out, flags)
    }
}
