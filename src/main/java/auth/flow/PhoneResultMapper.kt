/*
 * Turns a phone parse result into a PhonePrefillResult. On success it keeps the parser's number;
 * otherwise it keeps the raw input. In both cases the country is taken from the result.
 */
package auth.flow

import io.reactivex.rxjava3.functions.Function

import customer.profile.PhoneNumberParser

class PhoneResultMapper<T, R>(val phoneNumber: String) :
    Function<Any, Any> {
    override fun apply(value: Any): Any = when (val result = value as PhoneNumberParser.PhoneNumberResult) {
        is PhoneNumberParser.PhoneNumberResult.Success -> {
            PrefillPhoneLoader.PhonePrefillResult(result.phoneNumber, result.getCountry())
        }
        else -> {
            PrefillPhoneLoader.PhonePrefillResult(phoneNumber, result.getCountry())
        }
    }
}
