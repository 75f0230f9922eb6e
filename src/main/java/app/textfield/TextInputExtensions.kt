/*
 * Two-way data binding support for TextInput: a value property over the inner input's text, and a
 * watcher that reports each change to a binding listener.
 */
package app.textfield

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.InverseBindingListener
import io.jallalio.neptune.core.design.components.textfield.TextInput

var TextInput.value: String?
    get() = getInput().text?.toString()
    set(value) {
        // Only text that differs is set, so a write from the binding does not fire the watcher and
        // report back.
        if (getInput().text?.toString() != value) {
            getInput().setText(value)
        }
    }

fun TextInput.addTextChangedListener(listener: InverseBindingListener) {
    getInput().addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = listener.onChange()
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}
