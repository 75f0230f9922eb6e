/*
 * Wraps a place's location so the nested JSON geometry.location maps to objects, and parcels by
 * handing off to PlaceLocation.
 */
package io.jallalio.neptune.shared.address.search.client.places.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Geometry model of a place.
 */
data class PlaceGeometry(@JsonProperty("location") val location: PlaceLocation) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PlaceGeometry> = Creator()
    }

    class Creator : Parcelable.Creator<PlaceGeometry> {
        /**
         * The location is read with PlaceLocation's CREATOR, matching the single write in
         * writeToParcel, so any new field must be written and read at the same point.
         */
        override fun createFromParcel(parcel: Parcel) = PlaceGeometry(
                PlaceLocation.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<PlaceGeometry>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        location.writeToParcel(out, flags)
    }
}
