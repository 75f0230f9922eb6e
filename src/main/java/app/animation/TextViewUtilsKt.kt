/*
 * TextView helpers that turn off link, click and long-click handling, set text and hide the view
 * when it is null, and build a StaticLayout that copies the TextView's alignment, spacing,
 * padding, breaking and hyphenation settings, so other text can be laid out as this TextView would
 * lay it out.
 */
package app.animation

import android.annotation.SuppressLint
import android.os.Build
import android.text.StaticLayout
import android.widget.TextView
import androidx.core.view.isVisible

fun TextView.disableTextInteraction() {
    movementMethod = null
    isClickable = false
    isLongClickable = false
}

fun TextView.setTextOrHide(text: String?) {
    setText(text)
    isVisible = text != null
}

@SuppressLint("NewApi")
fun TextView.createStaticLayout(
    text: CharSequence,
    widthOverride: Int?,
): StaticLayout? {
    // Returns null until the TextView has been laid out, because the alignment is read from its
    // current layout.
    val layout = layout ?: return null

    val text = text
        .replace(Regex("\u2026"), "EEE")

    // Without an override the width is the content width: a view width of 300 with compound
    // paddings of 16 and 16 gives 268.
    val width = widthOverride ?: (width - compoundPaddingLeft - compoundPaddingRight)

    val builder = StaticLayout
        .Builder
        .obtain(text, 0, text.length, paint, width)
        .setAlignment(layout.alignment)
        .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        .setIncludePad(includeFontPadding)
        .setBreakStrategy(breakStrategy)
        .setHyphenationFrequency(hyphenationFrequency)
        .apply {
            setJustificationMode(justificationMode)
        }

    if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
        builder.setUseLineSpacingFromFallbacks(isFallbackLineSpacing)
    }

    if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
        builder.setTextDirection(textDirectionHeuristic)
    }

    return builder.build()
}
