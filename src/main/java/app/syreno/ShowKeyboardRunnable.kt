package app.syreno

class ShowKeyboardRunnable(private val theFragment: InputDialogFragment) : Runnable {
    override fun run() {
        theFragment.softInputUtil.requestFocusWhenReady(theFragment.binding.inputField.input)
        // put cursor at the end
        theFragment.binding.inputField.input.setSelection(theFragment.binding.inputField.input.text.toString().length)
    }
}
