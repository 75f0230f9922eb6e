/*
 * Runs block with both pair values only when neither is null, and otherwise returns null.
 */
package app.money

inline fun <T, U, R> Pair<T?, U?>.letBoth(block: (T, U) -> R): R? {
    val firstValue = first
    val secondValue = second

    return if (firstValue != null && secondValue != null) {
        block(firstValue, secondValue)
    } else {
        null
    }
}
