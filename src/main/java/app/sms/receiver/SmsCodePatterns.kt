/*
 * Matches six digits that start at a word boundary and end any line.
 */
package app.sms.receiver

import kotlin.text.Regex
import kotlin.text.RegexOption

object SmsCodePatterns {
    val sixDigitCodePattern: Regex = Regex("\\b[0-9]{6}$", RegexOption.MULTILINE)
}
