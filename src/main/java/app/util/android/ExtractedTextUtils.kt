/*
 * Copies animation vectors through the internal newInstance, reachable because invisible-member
 * checks are suppressed. Also turns a TextFieldValue into a full-text ExtractedText snapshot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.android

import android.view.inputmethod.ExtractedText
import androidx.compose.animation.core.AnimationVector
import androidx.compose.ui.text.input.TextFieldValue

internal object ExtractedTextUtils {

    fun <T : AnimationVector> T.copyVector(): T {
        val copy = newVector()
        for (i in 0 until copy.size) {
            copy[i] = this[i]
        }
        return copy
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : AnimationVector> T.newVector(): T = newInstance() as T

    fun TextFieldValue.toExtractedText(): ExtractedText {
        val extracted = ExtractedText()
        extracted.text = text
        extracted.startOffset = 0
        extracted.partialEndOffset = text.length
        // A partial start of -1 with offset 0 reports the whole text as replaced.
        extracted.partialStartOffset = -1
        // Using min and max orders a reversed selection, so 5..2 gives start 2 and end 5.
        extracted.selectionStart = selection.min
        extracted.selectionEnd = selection.max
        // Text without line breaks is reported as single line.
        extracted.flags = if ('\n' !in text) ExtractedText.FLAG_SINGLE_LINE else 0
        return extracted
    }
}
