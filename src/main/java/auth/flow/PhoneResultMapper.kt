package auth.flow

import customer.profile.PhoneNumberParser
import ui0.i_2

class PhoneResultMapper<T, R>(val phoneNumber: String) :
    i_2<Any, Any> {
    override fun apply(value: Any): Any = when (val result = value as PhoneNumberParser.PhoneNumberResult) {
        is PhoneNumberParser.PhoneNumberResult.PhoneNumberSuccess -> {
            // On success the parsed number is used.
            PrefillPhoneLoader.PhonePrefillResult(result.phoneNumber, result.country)
        }
        else -> {
            // Otherwise the raw number is kept, but the country still comes from the parse result.
            PrefillPhoneLoader.PhonePrefillResult(phoneNumber, result.country)
        }
    }
}
