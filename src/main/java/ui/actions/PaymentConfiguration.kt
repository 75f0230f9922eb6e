/*
 * Carries the locale, environment, client key, analytics settings and an optional amount for a
 * component, and makes them Parcelable. writeToParcel and ParcelCreator must keep the same field
 * order: locale, environment, client key, analytics and then amount. Builder always produces
 * instances without an amount.
 */
package ui.actions

import android.os.Parcel
import android.os.Parcelable
import app.payment9.AnalyticsConfiguration
import com.adyen.checkout.components.core.Amount
import components.ComponentConfiguration
import components.ConfigurationBuilder
import environment.Environment
import java.util.Locale

class PaymentConfiguration internal constructor(
    val locale: Locale?,
    val environment: Environment?,
    val clientKey: String?,
    val action: AnalyticsConfiguration?,
    override val amount: Amount?
) : ComponentConfiguration {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentConfiguration> = ParcelCreator()
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Locale is written as a Serializable because it is not Parcelable.
        out.writeSerializable(locale)
        out.writeParcelable(environment, flags)
        out.writeString(clientKey)
        out.writeParcelable(action, flags)
        out.writeParcelable(amount, flags)
    }

    class Builder(shopperLocale: Locale, environment: Environment, clientKey: String) :
        ConfigurationBuilder(shopperLocale, environment, clientKey) {

        override fun build(): ComponentConfiguration {
            // The amount is always null here, and action comes from the base builder.
            return PaymentConfiguration(locale, environment, clientKey, action, null)
        }
    }

    class ParcelCreator : Parcelable.Creator<PaymentConfiguration> {
        override fun createFromParcel(parcel: Parcel): PaymentConfiguration {
            // Reads the fields in exactly the order writeToParcel wrote them, and each nullable
            // field comes back as null if it was written as null.
            return PaymentConfiguration(
                parcel.readSerializable() as Locale?,
                parcel.readParcelable<Environment>(PaymentConfiguration::class.java.classLoader),
                parcel.readString(),
                parcel.readParcelable<AnalyticsConfiguration>(PaymentConfiguration::class.java.classLoader),
                parcel.readParcelable<Amount>(PaymentConfiguration::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PaymentConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
