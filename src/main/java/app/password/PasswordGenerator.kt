/*
 * Generates a 16-character password that is guaranteed to contain at least one lowercase letter,
 * uppercase letter, digit and symbol, using SecureRandom for every choice.
 */
package app.password

import java.security.SecureRandom
import java.util.Random

class PasswordGenerator {

    private val useLowercase: Boolean = true
    private val useUppercase: Boolean = true
    private val useDigits: Boolean = true
    private val useSymbols: Boolean = true
    private val length: Int = 16

    fun generate(): String {

        val charCategories = mutableListOf<String>()
        if (useLowercase) {
            charCategories += "abcdefghijklmnopqrstuvwxyz"
        }
        if (useUppercase) {
            charCategories += "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        }
        if (useDigits) {
            charCategories += "0123456789"
        }
        if (useSymbols) {
            charCategories += "^\$*.[]{}()?-\"!@#%&/\\,><\':;|_~`"
        }

        // Throws IllegalStateException unless length exceeds the category count; with four
        // categories and length 16 the check passes.
        check(length > charCategories.size) {"Password must be longer than charCategories count!"}

        val password = StringBuilder(length)
        val random: Random = SecureRandom()

        // Add one character of each category
        for (i in charCategories.indices) {
            password.append(charCategories[i][random.nextInt(charCategories[i].length)])
        }

        // Fill remaining characters by randomly selecting
        for (i in charCategories.size until length) {
            val selectedCategory =  charCategories[random.nextInt(charCategories.size)]
            val randomChar = selectedCategory[random.nextInt(selectedCategory.length)]
            password.append(randomChar)
        }

        // Shuffle the string to randomize the position
        val shuffledChars = password.toString().toCharArray().toMutableList()
        // Needed because the first four characters always follow category order (lowercase,
        // uppercase, digit, symbol); shuffling with the same SecureRandom removes that fixed
        // pattern.
        shuffledChars.shuffle(random)

        return StringBuilder().apply {
            shuffledChars.forEach {
                append(it)
            }
        }.toString()
    }
}
