/*
 * Describes one part of an address with a long name, a short name and a list of type tags read
 * from JSON. It passes through a Parcel as two strings followed by a string list.
 */
package io.jallalio.neptune.shared.address.search.client.webgeocoding.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class AddressComponent(
    @JsonProperty("long_name") val longName: String,
    @JsonProperty("short_name") val shortName: String,
    @JsonProperty("types") val types: List<String>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(longName)
        out.writeString(shortName)
        out.writeStringList(types)
    }

    /**
     * value is the tag that Address.getAddressComponentForType looks for in each component's types
     * list.
     */
    enum class Type(val value: String) {
        PostalCode("postal_code")
    }

    class Creator : Parcelable.Creator<AddressComponent> {
        override fun createFromParcel(parcel: Parcel): AddressComponent {
            // Read order must match writeToParcel. Each !! throws if the Parcel holds null where a
            // non-null value was expected.
            return AddressComponent(
                longName = parcel.readString()!!,
                shortName = parcel.readString()!!,
                types = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<AddressComponent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressComponent> = Creator()
    }
}
