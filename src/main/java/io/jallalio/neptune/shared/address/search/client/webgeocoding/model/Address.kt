/*
 * Holds a geocoded address as its formatted text plus its components read from JSON, and can look
 * up a component by type. For a Parcel it writes the text, then the component count, then each
 * component. Creator reads back that same sequence.
 */
package io.jallalio.neptune.shared.address.search.client.webgeocoding.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class Address(
    @JsonProperty("formatted_address") val formattedAddress: String,
    @JsonProperty("address_components") val addressComponents: List<AddressComponent>
) : Parcelable {

    /**
     * Returns the first component whose types list contains type.value, or null when none matches.
     * For example, PostalCode matches a component whose types are ["route", "postal_code"].
     */
    fun getAddressComponentForType(type: AddressComponent.Type): AddressComponent? {
        return addressComponents.find { it.types.contains(type.value) }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(formattedAddress)
        // Components have no end marker, so this count tells createFromParcel how many to read
        // back.
        out.writeInt(addressComponents.size)
        addressComponents.forEach { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                formattedAddress = parcel.readString()!!,
                addressComponents = parcel.readInt().let { size ->
                    ArrayList<AddressComponent>(size).also { list ->
                        repeat(size) {
                            list.add(AddressComponent.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
