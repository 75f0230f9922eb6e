package app.animation

import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.fromHtml(): Spanned {
    return HtmlCompat.fromHtml(this, 0)
}

/**
 * Insert a zero-width space character after every character of this string.
 * An empty string yields a single zero-width space.
 *
 * Please note that the character count will be doubled with this approach.
 */
fun String.insertZeroWidthSpaces(): String {
    return if (length == 0) "\u200B"
    else List(length) { "${this[it]}\u200B" }.joinToString(separator = "")
}
