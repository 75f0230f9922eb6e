/*
 * Wraps one PhoneNumberUtil instance so it can be passed around as one object.
 */
package app.phone

import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneNumberUtilHolder(
    val phoneNumberUtil: PhoneNumberUtil
)
