/*
 * Holds a latitude/longitude pair read from the JSON keys "lat" and "lng", and passes it through
 * an Android Parcel as two doubles.
 */
package io.jallalio.neptune.shared.address.search.client.places.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

class PlaceLocation(
    @JsonProperty("lat") val latitude: Double,
    @JsonProperty("lng") val longitude: Double
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Latitude is written before longitude, and createFromParcel reads them in the same order, so
     * changing one side alone would swap the coordinates.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    class Creator : Parcelable.Creator<PlaceLocation> {
        override fun createFromParcel(parcel: Parcel) = PlaceLocation(
            latitude = parcel.readDouble(),
            longitude = parcel.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<PlaceLocation>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceLocation> = Creator()
    }
}
