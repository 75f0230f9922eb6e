package app.util2

import java.text.BreakIterator

/**
 * Character (grapheme) boundaries of a text, so a selection never splits a character made of
 * several code units.
 */
object WordBoundaries {
    /** The boundary after [index], or [BreakIterator.DONE] when there is none. */
    fun findFollowingBreak(index: Int, text: String): Int {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        return iterator.following(index)
    }

    /** The boundary before [index], or [BreakIterator.DONE] when there is none. */
    fun findPrecedingBreak(index: Int, text: String): Int {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        return iterator.preceding(index)
    }
}
