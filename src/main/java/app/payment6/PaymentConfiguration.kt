/*
 * Carries the settings for a payment component and makes them Parcelable so they can be passed
 * through a Parcel. The nested Builder gets locale, environment and client key from its base
 * builder and adds an optional extraData. writeToParcel and CREATOR.createFromParcel must handle
 * the seven fields in the same order, because a Parcel is read back in sequence with no field
 * names.
 */
package app.payment6

import android.os.Parcel
import android.os.Parcelable
import app.payment.component.ComponentConfiguration
import app.payment.component.ConfigurationBuilder
import app.payment.environment.Environment
import app.payment9.AnalyticsConfiguration
import com.adyen.checkout.components.core.Amount
import com.adyen.threeds2.customization.UiCustomization
import java.util.Locale

class PaymentConfiguration(
    val locale: Locale?,
    val environment: Environment?,
    val clientKey: String?,
    val paymentDetails: AnalyticsConfiguration?,
    val amount: Amount?,
    val uiCustomization: UiCustomization?,
    val extraData: String?
) : ComponentConfiguration {

    class Builder(shopperLocale: Locale, environment: Environment, clientKey: String) : ConfigurationBuilder(
        shopperLocale,
        environment,
        clientKey
    ) {
        var extraData: String? = null

        override fun build(): ComponentConfiguration {
            // In build, locale, environment, clientKey and paymentDetails are read from the base
            // builder, because the Builder's constructor parameters are not in scope inside a
            // member function. Amount and uiCustomization are always null here, so configurations
            // from this builder never carry them.
            return PaymentConfiguration(locale, environment, clientKey, paymentDetails, null, null, extraData)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Locale is written as a Serializable, which is why it is read back with readSerializable
        // and a cast; a null locale is read back as null.
        out.writeSerializable(locale)
        out.writeParcelable(environment, flags)
        out.writeString(clientKey)
        out.writeParcelable(paymentDetails, flags)
        out.writeParcelable(amount, flags)
        out.writeParcelable(uiCustomization, flags)
        out.writeString(extraData)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentConfiguration> = object : Parcelable.Creator<PaymentConfiguration> {
            override fun createFromParcel(parcel: Parcel): PaymentConfiguration {
                // Reads the fields in exactly the write order: locale, environment, clientKey,
                // paymentDetails, amount, uiCustomization, extraData. Reordering either side
                // shifts every later field into the wrong slot.
                return PaymentConfiguration(
                    parcel.readSerializable() as Locale?,
                    parcel.readParcelable(PaymentConfiguration::class.java.classLoader),
                    parcel.readString(),
                    parcel.readParcelable(PaymentConfiguration::class.java.classLoader),
                    parcel.readParcelable(PaymentConfiguration::class.java.classLoader),
                    parcel.readParcelable(PaymentConfiguration::class.java.classLoader),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PaymentConfiguration?> {
                // The array is filled with nulls, which is what the Creator contract expects when
                // a typed array of these objects is read.
                return arrayOfNulls(size)
            }
        }
    }
}
