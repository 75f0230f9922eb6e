/*
 * On each focus change, refreshes the end icon, switches the active background unless an error is
 * shown, then passes the event to the TextInput's own focus listener if one is set.
 */
package app.textfield

import android.view.View
import io.jallalio.neptune.core.design.components.textfield.TextInput

class TextInputFocusListener(private val textInput: TextInput) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        textInput.updateEndIcon(null, hasFocus)

        if (!textInput.error) {
            textInput.updateActiveBackground(hasFocus)
        }

        textInput.focusChangeListener?.onFocusChange(view, hasFocus)
    }
}
