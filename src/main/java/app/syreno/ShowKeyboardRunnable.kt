/*
 * Focuses the input dialog's text field once it is ready for the soft keyboard, then places the
 * cursor after any existing text.
 */
package app.syreno

class ShowKeyboardRunnable(private val theFragment: InputDialogFragment) : Runnable {
    override fun run() {
        theFragment.softInputUtil.requestFocusWhenReady(theFragment.binding.textInput.getInput())
        // put cursor at the end
        theFragment.binding.textInput.getInput().setSelection(theFragment.binding.textInput.getInput().text.toString().length)
    }
}
