/*
 * Formats a Money as a default-locale currency string with at most localeTag fraction digits and
 * non-breaking spaces. If the currency code is rejected or arithmetic fails, it logs the error and
 * falls back to the amount followed by the currency.
 */
package app.money

import io.jallalio.neptune.contract.model.Money
import java.text.NumberFormat
import java.util.Currency
import timber.log.Timber

fun Money.formatMoney(
    localeTag: Int,
) = try {
    val locale = NumberFormat.getCurrencyInstance()
    val currency = Currency.getInstance(currency)
    locale.maximumFractionDigits = localeTag
    locale.currency = currency

    locale.format(amount.toDouble()).replace(" ", "\u00a0")
} catch (e: IllegalArgumentException) {
    Timber.e(e)

    "$amount $currency"
} catch (e: ArithmeticException) {
    Timber.e(e)

    "$amount $currency"
}
