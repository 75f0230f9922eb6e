/*
 * Input filter that keeps only uppercase ASCII letters and digits from the text being inserted.
 */
package redeemcode.ui

import android.text.InputFilter
import android.text.Spanned

class UpperAlnumFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // Lowercase letters are dropped rather than uppercased: inserting "aB3-" yields "B3".
        return source.subSequence(start, end)
            .toString()
            .replace("[^A-Z0-9]".toRegex(), "")
    }
}
