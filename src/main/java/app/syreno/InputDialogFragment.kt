/*
 * Builds a text-input dialog whose labels, initial text, length limit and required flag travel in
 * the arguments bundle. It reports one Result back to the caller through the fragment result API
 * under the caller's request key. The companion factories fill the bundle, and onViewCreated reads
 * it to set up the title, the input field and both buttons, giving this fragment to each listener.
 * Whatever Result sits in state when the dialog is dismissed is what onDismiss sends, so handlers
 * must set state before dismissing. The caller decodes it with getResult.
 */
package app.syreno

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.animation.createViewBindingWithBinder
import app.animation.dpToPx
import app.animation.getParcelableCompat
import app.ui4.FocusRequester
import app.views.SyreNoDialogBinding
import kotlinx.parcelize.Parcelize

class InputDialogFragment : EmojiInputDialogBaseFragment() {
    /**
     * Parcelable so that onDismiss can put the outcome into the result bundle.
     */
    sealed class Result : Parcelable {
        @Parcelize data object NegativeButtonPressed : Result()
        @Parcelize class InputSubmitted(val inputText: String) : Result()
        @Parcelize data object Dismissed : Result()
    }

    companion object {
        /**
         * Passes Int.MAX_VALUE as the length limit and leaves the resource ids null, so the plain
         * strings are stored instead.
         */
        fun createWithTitles(requestKey: String, inputText: String?, title: String, positiveButtonText: String, negativeButtonText: String, isInputTextRequired: Boolean) =
            InputDialogFragment.newInstance(requestKey, inputText, Int.MAX_VALUE, isInputTextRequired, titleText = title, positiveButtonText = positiveButtonText, negativeButtonText = negativeButtonText)

        /** @param  inputTextMaxLength  limits amount of input characters allowed */
        fun createWithResIds(requestKey: String, inputText: String?, inputTextMaxLength: Int, isInputTextRequired: Boolean, titleResId: Int, positiveButtonTextResId: Int, negativeButtonTextResId: Int) =
            InputDialogFragment.newInstance(requestKey, inputText, inputTextMaxLength, isInputTextRequired, titleResId, positiveButtonTextResId, negativeButtonTextResId)

        /**
         * @param  inputTextMaxLength  limits amount of input characters allowed
         */
        fun newInstance(
            requestKey: String,
            inputText: String?,
            inputTextMaxLength: Int,
            isInputTextRequired: Boolean = true,
            titleResId: Int? = null,
            positiveButtonTextResId: Int? = null,
            negativeButtonTextResId: Int? = null,
            titleText: String? = null,
            positiveButtonText: String? = null,
            negativeButtonText: String? = null,
        ) = InputDialogFragment().apply {
            // Title and button labels each store a single key: the resource id when one is given,
            // otherwise the string under its Text key, even when that string is null.
            // onViewCreated tells the two apart with containsKey on the ResId key.
            arguments = bundleOf(
                "requestKey" to requestKey,
                "inputText" to inputText,
                "inputTextMaxLength" to inputTextMaxLength,
                "isInputTextRequired" to isInputTextRequired,
                titleResId?.let { "titleResId" to it } ?: ("titleText" to titleText),
                positiveButtonTextResId?.let { "positiveButtonTextResId" to it } ?: ("positiveButtonText" to positiveButtonText),
                negativeButtonTextResId?.let { "negativeButtonTextResId" to it } ?: ("negativeButtonText" to negativeButtonText),
            )
        }

        /**
         * Reads the value written by onDismiss, and the non-null assertion throws if the bundle
         * has no result entry.
         */
        fun getResult(bundle: Bundle): Result = bundle.getParcelableCompat("result", Result::class)!!
    }

    val args: Bundle by lazy { requireArguments() }
    val binding by createViewBindingWithBinder(SyreNoDialogBinding::bind)
    /**
     * Every factory stores this key, and it is first read in onDismiss.
     */
    private val requestKey by lazy { args.getString("requestKey")!! }
    /**
     * Being lateinit, it must be assigned before the first onPause, or reading it throws.
     */
    lateinit var softInputUtil: FocusRequester

    // Result sent to the requester when the dialog is dismissed.
    var state: Result = Result.Dismissed

    override fun onDismiss(dialog: DialogInterface) {
        // Sent before super.onDismiss, so if no handler changed state, the requester receives
        // Dismissed.
        setFragmentResult(requestKey, bundleOf("result" to state))
        super.onDismiss(dialog)
    }

    override fun onPause() {
        softInputUtil.cancelFocus()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isInputTextRequired = args.getBoolean("isInputTextRequired")
        val inputText = args.getString("inputText")

        // Set title.
        val title = binding.title
        if (args.containsKey("titleResId"))
            title.setText(args.getInt("titleResId"))
        else
            title.setText(args.getString("titleText"))

        // Set input view.
        val input = binding.textInput
        input.setText(inputText)
        // The padding, filters and IME settings below apply to this inner view returned by
        // getInput, not to the textInput wrapper.
        val textInput = input.getInput()
        // Vertical padding of 16dp.
        val verticalPadding = requireContext().dpToPx(16f).toInt()
        textInput.setPadding(textInput.paddingLeft, verticalPadding, textInput.paddingRight, requireContext().dpToPx(16f).toInt())
        // Limit input length
        val maxLengthLimiter = InputFilter.LengthFilter(args.getInt("inputTextMaxLength"))
        // Appends to the existing filters instead of replacing them.
        textInput.filters = textInput.filters + maxLengthLimiter
        // Set action to take when submit is clicked on keyboard.
        textInput.imeOptions = EditorInfo.IME_ACTION_DONE
        textInput.setOnEditorActionListener(ImeDoneListener(this))

        // To disable button if input is required and text is currently empty / blank.
        if (isInputTextRequired) {
            textInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Runs after every edit, so text made only of spaces, such as "  ", disables
                    // the button just as empty text does.
                    binding.positiveButton.isEnabled = !s.isNullOrBlank()
                }
            })
        }

        // Set positive button.
        val positiveButton = binding.positiveButton
        // Sets the state before any edit reaches the watcher. For example, a required input with
        // null or blank starting text starts disabled, and a non-required input always starts
        // enabled.
        positiveButton.isEnabled = !isInputTextRequired || !inputText.isNullOrBlank()
        if (args.containsKey("positiveButtonTextResId"))
            positiveButton.setText(args.getInt("positiveButtonTextResId"))
        else
            positiveButton.setText(args.getString("positiveButtonText"))
        positiveButton.setOnClickListener(FragmentClickListener(this, 0))

        // Set negative button.
        val negativeButton = binding.negativeButton
        if (args.containsKey("negativeButtonTextResId"))
            negativeButton.setText(args.getInt("negativeButtonTextResId"))
        else
            negativeButton.setText(args.getString("negativeButtonText"))
        negativeButton.setOnClickListener(CancelClickListener(this))

        setupWindow()
        setupContent()
        binding.buttonsContainer.equalizeChildWidths(binding.negativeButton, binding.positiveButton)
        setupListeners()

        // Posting queues the runnable on the view's message queue, so it runs after onViewCreated
        // returns rather than during setup.
        binding.textInput.getInput().post(ShowKeyboardRunnable(this))
    }
}
