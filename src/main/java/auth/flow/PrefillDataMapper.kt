package auth.flow

import io.reactivex.rxjava3.functions.Function

import app.util3.Optional
import customer.profile.PhoneNumberParseTask
import dj0.n_2
import dj0.p_2
import io.jallalio.neptune.feature.customer.model.CustomerPrefillData
import si0.q_2

class PrefillDataMapper<T, R>(
    val resolver: PrefillPhoneLoader
) :
    Function<Any, q_2<*>> {
    override fun apply(value: Any): q_2<*> {
        // phoneNumber is null both when no prefill data exists and when the data has no phone.
        val phoneNumber = (value as Optional<*>).value?.let {
            (it as CustomerPrefillData).phone
        }
        return when {
            phoneNumber == null -> {
                // With no phone to parse, the default country is used.
                val country = resolver.supportedCountryHelper.getDefaultCountry()
                q_2.h(PrefillPhoneLoader.PhonePrefillResult(null, country))
            }
            else -> {
                // A present phone number is parsed with PhoneNumberParseTask, and the result is
                // mapped by PhoneResultMapper.
                p_2(
                    n_2(PhoneNumberParseTask(resolver.processPhoneNumberData, phoneNumber)),
                    PhoneResultMapper<Any, Any>(phoneNumber)
                )
            }
        }
    }
}
