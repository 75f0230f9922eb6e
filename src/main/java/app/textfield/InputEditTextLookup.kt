/*
 * Function object that returns the edit text from a TextInput's binding each time it is called.
 */
package app.textfield

import com.google.android.material.textfield.TextInputEditText
import io.jallalio.neptune.core.design.components.textfield.TextInput

class InputEditTextLookup(private val textInput: TextInput):
    () -> TextInputEditText {
    override fun invoke() = textInput.binding.inputEdit
}
