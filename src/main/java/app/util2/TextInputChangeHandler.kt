/*
 * Inserts text into a text field and returns false, with no change, when the field is read-only or
 * disabled. When the state holds an input session, the insert runs through the edit processor and
 * the result is sent back to the session. Otherwise the current selection is replaced by string
 * splicing. In both cases the new value reaches the field's value-change handler.
 */
package app.util2

import app.semantics.SemanticsScope
import ime.actions.CommitTextCommand
import ime.actions.FinishComposingTextCommand
import ime.actions.TextFieldValue
import text.layout.AnnotatedText
import text.layout.TextRange

internal class TextInputChangeHandler(
    private val isReadOnly: Boolean,
    private val isEnabled: Boolean,
    private val state: TextFieldState,
    private val semanticsScope: SemanticsScope,
    private val value: TextFieldValue
) : Function1<AnnotatedText, Boolean> {

    override fun invoke(text: AnnotatedText): Boolean {
        if (!isReadOnly && isEnabled) {
            val session = state.inputSession
            val callback = state.onValueChangeHandler
            if (session != null) {
                // Finishing composition comes first, so any pending composing text is settled
                // before the new text is committed.
                val commands = listOf(FinishComposingTextCommand(), CommitTextCommand(text, 1))
                val newValue = state.editProcessor.process(commands)
                session.sendEdit(null, newValue)
                callback(newValue)
            } else {
                val isRawText = value.selection
                // The selection can be reversed, so it is normalised first. For example, selection
                // (7, 3) in "hello world" with text "XY" replaces indices 3..7, giving "helXYorld"
                // with the cursor at 3 + 2 = 5.
                val rawStart = minOf(isRawText.start, isRawText.end)
                val rawEnd   = maxOf(isRawText.start, isRawText.end)
                val fullText = value.text
                val entireString = fullText.text.replaceRange(rawStart, rawEnd, text)
                val cursorPos = rawStart + text.length
                val tfValue = TextFieldValue(entireString, TextRange(cursorPos, cursorPos))
                callback(tfValue)
            }
            return true
        }
        return false
    }
}
