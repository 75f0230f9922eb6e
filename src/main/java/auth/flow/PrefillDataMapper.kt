/*
 * Maps optional customer prefill data to a Single of PhonePrefillResult. With no phone number, it
 * uses the default country. Otherwise it parses the number and converts the outcome with
 * PhoneResultMapper.
 */
package auth.flow

import io.reactivex.rxjava3.functions.Function

import app.util3.Optional
import customer.profile.PhoneNumberParseTask
import io.jallalio.neptune.feature.customer.model.CustomerPrefillData
import io.reactivex.rxjava3.core.Single

class PrefillDataMapper<T, R>(
    val resolver: PrefillPhoneLoader
) :
    Function<Any, Single<*>> {
    override fun apply(value: Any): Single<*> {
        val phoneNumber = (value as Optional<*>).value?.let {
            (it as CustomerPrefillData).phone
        }
        return when {
            // Covers both an empty Optional and prefill data whose phone is null.
            phoneNumber == null -> {
                val country = resolver.supportedCountryHelper.getDefaultCountry()
                Single.just(PrefillPhoneLoader.PhonePrefillResult(null, country))
            }
            else -> {
                // Parsing runs only when the Single is subscribed; the raw number goes to
                // PhoneResultMapper as the fallback for a failed parse.
                Single.fromCallable(PhoneNumberParseTask(resolver.processPhoneNumberData, phoneNumber))
                    .map(PhoneResultMapper<Any, Any>(phoneNumber))
            }
        }
    }
}
