/*
 * Parcelable holder for encrypted card fields, written and read as four nullable strings in a
 * fixed order.
 */
package payment.card

import android.os.Parcel
import android.os.Parcelable

/**
 * Simple data wrapper for credit card data.
 */
data class EncryptedCard(
        val encryptedCardNumber: String?,
        val encryptedExpiryMonth: String?,
        val encryptedExpiryYear: String?,
        val encryptedSecurityCode: String?) : Parcelable {
    override fun describeContents() = 0
    /**
     * The write order must match the read order in createFromParcel: number, month, year, then
     * security code.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(encryptedCardNumber)
            writeString(encryptedExpiryMonth)
            writeString(encryptedExpiryYear)
            writeString(encryptedSecurityCode)
        }
    }

    class CardCreator : Parcelable.Creator<EncryptedCard> {
        /**
         * Each readString consumes the next value, so reordering either side silently swaps
         * fields.
         */
        override fun createFromParcel(parcel: Parcel) = EncryptedCard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<EncryptedCard?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EncryptedCard> = CardCreator()
    }
}
