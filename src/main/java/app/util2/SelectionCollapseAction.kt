/*
 * Implements a one-argument function object that moves the given prepared selection's cursor left
 * when invoked.
 */
package app.util2

import text.selection.TextPreparedSelection

// Fallback action run by collapseLeftOr.
object SelectionCollapseAction : Function1<TextPreparedSelection, Unit> {

    override fun invoke(selection: TextPreparedSelection) {
        selection.moveCursorLeft()
    }
}
