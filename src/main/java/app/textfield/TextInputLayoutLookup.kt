/*
 * Function object that returns the layout from a TextInput's binding each time it is called.
 */
package app.textfield

import com.google.android.material.textfield.TextInputLayout
import io.jallalio.neptune.core.design.components.textfield.TextInput

class TextInputLayoutLookup(private val textInput: TextInput):
    () -> TextInputLayout {
    override fun invoke() = textInput.binding.inputLayout
}
