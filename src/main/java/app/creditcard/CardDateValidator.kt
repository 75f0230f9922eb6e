/*
 * Validates an MM/YY expiry string by checking its length and slash, parsing both parts, and
 * comparing them with the current month, so the expiry month itself still passes.
 */
package app.creditcard

import java.util.Calendar

object CardDateValidator {
    /**
     * Checks that the expiration date provided is in the format `MM/YY` and not in the past.
     */
    fun isValidExpirationDate(expirationDate: String): Boolean {
        //  "01/24"
        //   01234
        if (expirationDate.isBlank() || expirationDate.length != 5) return false
        if (expirationDate.substring(2, 3) != "/") {
            return false
        }
        val expMonthStr = expirationDate.take(2)
        val expYearStr = expirationDate.substring(3)

        val expMonth = try {
            expMonthStr.toInt() - 1 // Gregorian Calendar stores month enums 0..11
        } catch (nfe: NumberFormatException) {
            return false
        }
        val expYear = try {
            expYearStr.toInt()
        } catch (nfe: NumberFormatException) {
            return false
        }

        val calendar = Calendar.getInstance()
        val fourDigitYear = calendar.get(Calendar.YEAR)
        // Reduces the year to two digits, e.g. 2024 becomes 24, so it compares directly with YY.
        val currentYear = fourDigitYear - 2000
        val currentMonth = calendar.get(Calendar.MONTH)

        // E.g. in June (month index 5) of 2024, "05/24" fails since 5 > 4, "13/25" fails since 12
        // exceeds DECEMBER (11), and "06/24" passes.
        return currentYear <= expYear &&
                0 <= expMonth &&
                expMonth <= Calendar.DECEMBER &&
                (currentYear != expYear || currentMonth <= expMonth)
    }
}
