package app.util

/**
 * Example: "A(b=1)" becomes three lines: "A(", "  b = 1" and ")".
 */
fun Any?.prettyPrint(): String {
    val indentWidth = 2
    val plain = this.toString()

    return buildString(plain.length) {
        var indentation = 0
        // Brackets and commas inside string values are indented too, since the text is scanned
        // character by character.
        for (char in plain) {
            // first, check for things that might change our indentation, affecting the current line
            when (char) {
                ')', ']' -> {
                    // With unbalanced closing brackets this drops below zero; repeat with a
                    // negative count appends nothing.
                    indentation-- // print this one with one indentation less, as the closing braces
                    // should be vertically aligned with their corresponding opening braces
                    append('\n')
                    repeat(indentation * indentWidth) { append(' ') }
                }
            }

            if (char == '=') append(' ')
            append(char)
            if (char == '=') append(' ')

            // now process things that change our indentation, affecting future lines
            when (char) {
                '(', '[', ',' -> {
                    if (char != ',') indentation++

                    append('\n')
                    repeat(indentation * indentWidth) { append(' ') }
                }
            }
        }
    }
}
