/*
 * Holds the editing state of one text field: observable holders for focus, scroll, layout, handle,
 * magnifier and drag flags, plus the edit processor, input session and clipboard. Value changes
 * pass through OnValueChangeHandler, which resets handles when the text differs from previousText,
 * forwards the value to onTextChanged and invalidates the recompose scope. IME actions pass
 * through ImeActionHandler, which prefers a handler registered in imeActionHandler and otherwise
 * falls back to moving focus or hiding the keyboard.
 */
package app.util2

import app.compose.runtime.ProvidedValueFactory
import app.compose.runtime.RecomposeScope
import app.compose.runtime.mutableStateOf
import app.graphics.ClipboardManager
import app.graphics.create
import app.ui3.LayoutCoordinates
import app.unit.Offset
import ime.actions.EditProcessor
import ime.actions.ImeAction
import ime.actions.InputSession
import ime.actions.TextFieldValue
import text.layout.AnnotatedText

internal class TextFieldState(
    var textDelegate: Flow2,
    val recomposeScope: RecomposeScope
) {

    val editProcessor = EditProcessor()
    var inputSession: InputSession? = null
    val focusedState: ProvidedValueFactory<Boolean> = mutableStateOf(false)
    val scrollState: ProvidedValueFactory<Offset> =
        mutableStateOf(Offset(0))
    val layoutResultState: ProvidedValueFactory<TextLayoutResult?> = mutableStateOf(null)
    val handleStateHolder: ProvidedValueFactory<HandleState> =
        mutableStateOf(HandleState.None)
    val showHandlesState: ProvidedValueFactory<Boolean> = mutableStateOf(false)
    val showMagnifierState: ProvidedValueFactory<Boolean> = mutableStateOf(false)
    val isDraggingState: ProvidedValueFactory<Boolean> = mutableStateOf(false)

    val handleState: HandleState
        get() = this.handleStateHolder.value

    val isFocused: Boolean get() = this.focusedState.value
    val layoutResult: TextLayoutResult? get() = this.layoutResultState.value

    var lastLayout: LayoutCoordinates? = null
    var previousText: AnnotatedText? = null
    var shouldRequestFocus = true
    var ignoreNextChange = false

    val imeActionHandler = ImeActionCallbacks()
    /**
     * Is a no-op until a caller assigns a real callback; OnValueChangeHandler passes every new
     * value here.
     */
    var onTextChanged: (TextFieldValue) -> Unit = EmptyTextChangeCallback
    val onValueChangeHandler = OnValueChangeHandler()
    val onImeActionHandler = ImeActionHandler()
    val clipboard: ClipboardManager = create()



    object EmptyTextChangeCallback : Function1<TextFieldValue, Unit> {
        override fun invoke(value: TextFieldValue) {
        }
    }

    inner class OnValueChangeHandler : Function1<TextFieldValue, Unit> {

        override fun invoke(value: TextFieldValue) {
            val newText = value.text.text
            // Handles are reset only when the plain text differs, so a change to the selection
            // alone keeps them. While previousText is null, the comparison is made against null,
            // so the handles are reset.
            if (newText != previousText?.text) {
                this@TextFieldState.handleStateHolder.value = HandleState.None
            }
            this@TextFieldState.onTextChanged(value)
            // Recomposition is requested for every value, whether or not the text changed.
            this@TextFieldState.recomposeScope.invalidate()
        }
    }

    inner class ImeActionHandler : Function1<ImeAction, Unit> {

        override fun invoke(imeAction: ImeAction) {
            val currentAction = imeAction.value
            val actionRunner = this@TextFieldState.imeActionHandler

            // Raw IME action values: 2 go, 3 search, 4 send, 5 previous, 6 next, 7 done
            val maybeHandler = when (currentAction) {
                // Values 0 and 1 get no handler and match no fallback below, so they do nothing;
                // any value outside 0..7 throws through error().
                0, 1 -> null
                7    -> actionRunner.handlers().onDone
                2    -> actionRunner.handlers().onGo
                6    -> actionRunner.handlers().onNext
                5    -> actionRunner.handlers().onPrevious
                3    -> actionRunner.handlers().onSearch
                4    -> actionRunner.handlers().onSend
                else -> error("invalid ImeAction")
            }

            when {
                // A registered handler always wins and receives the ImeActionCallbacks instance;
                // go, search and send do nothing without one.
                maybeHandler != null -> maybeHandler.invoke(actionRunner)
                // Next (6) and previous (5) fall back to moving focus, with 1 and 2 as the
                // direction arguments.
                currentAction == 6 ->
                    actionRunner.focusManager.moveFocus(1) // next
                currentAction == 5 ->
                    actionRunner.focusManager.moveFocus(2) // previous
                // Without a handler, done (7) hides the keyboard through the callbacks' own input
                // session, and only when that session reports that it is active.
                currentAction == 7 -> {
                    actionRunner.inputSession?.let { activeInputSession ->
                        if (activeInputSession.isActive) {
                            activeInputSession.softwareKeyboardController.hide()
                        }
                    }
                }
            }
        }
    }

}
