/*
 * Declares a lookup from an editor's EditorInfo to an optional OptionClickAction.
 */
package ime.actions

import android.view.inputmethod.EditorInfo

interface ImeActionResolver {
    fun resolveImeAction(editorInfo: EditorInfo): OptionClickAction?
}
