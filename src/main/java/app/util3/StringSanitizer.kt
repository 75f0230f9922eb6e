package app.util3

/**
 * Keeps only letters, whitespace and the characters - ' \u2018 \u2019 ` . of a String
 */
object StringSanitizer {
    fun sanitize(sequence: CharSequence): String {
        return sequence.filter {
            // Each character is tested alone, so any other punctuation or any digit is dropped.
            // "O'Neil-2!" becomes "O'Neil-".
            it.isLetter() || it.isWhitespace()
                || it.toString().matches("^[-'\u2018\u2019`.]*$".toRegex())
        }.toString()
    }
}
