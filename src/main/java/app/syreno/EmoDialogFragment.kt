/*
 * Shows a dialog with a title, a description, a positive button in a chosen style and an optional
 * negative button, all read from the arguments Bundle that newInstance builds. A button press, a
 * cancel or a plain dismiss all end in onDismiss, which publishes the current result under the
 * caller's request key through setFragmentResult. The result field must therefore be set before
 * dismissing, as the button listeners do. A caller reads the result back with getResult.
 */
package app.syreno

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.animation.createViewBindingWithBinder
import app.animation.getParcelableCompat
import app.syreno.EmoDialogFragment.EmoDialogResult.Canceled
import app.syreno.EmoDialogFragment.EmoDialogResult.Dismissed
import app.syreno.EmoDialogFragment.EmoDialogResult.NegativeButtonPressed
import app.syreno.EmoDialogFragment.EmoDialogResult.PositiveButtonPressed
import logging.Logger
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.databinding.EmoDialogBinding
import kotlinx.parcelize.Parcelize

class EmoDialogFragment : DialogFragment(R.layout.emo_dialog) {

    private val argumentsBundle by lazy { requireArguments() }
    /**
     * Non-null asserted because newInstance always stores this key, so a fragment built without it
     * fails here on first use, in onDismiss at the latest.
     */
    private val requestKey by lazy { argumentsBundle.getString(REQUEST_KEY)!! }

    /**
     * Stays Dismissed unless a button or onCancel changes it, so any other way of closing reports
     * Dismissed.
     */
    var result: EmoDialogResult = Dismissed

    private val binding by createViewBindingWithBinder(EmoDialogBinding::bind)

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling a dialog also dismisses it afterwards, so setting Canceled here, before the
        // dismiss, makes onDismiss publish Canceled.
        result = Canceled
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every way the dialog closes, so the listener for requestKey gets whatever value
        // result holds at that moment.
        setFragmentResult(requestKey, bundleOf(RESULT to result))
        super.onDismiss(dialog)
    }

    /**
     * Each style maps to a layout whose root must be a Button, because onViewCreated casts the
     * inflated view.
     */
    enum class PositiveButtonStyle(@LayoutRes val layout: Int) {
        Dark(R.layout.emo_dialog_positive_button_dark),
        Border(R.layout.emo_dialog_positive_button_border),
        Critical(R.layout.emo_dialog_positive_button_critical);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val buttonStyleString: String = argumentsBundle.getString(
            POSITIVE_BUTTON_STYLE, PositiveButtonStyle.Dark.name
        )
        // The style is stored as the enum name, so an unknown name such as "Round" makes valueOf
        // throw, which is logged and falls back to Dark.
        val buttonStyle: PositiveButtonStyle = try {
            PositiveButtonStyle.valueOf(buttonStyleString)
        } catch (e: IllegalArgumentException) {
            Logger.warning("Button style $buttonStyleString is not supported, fallback to ${PositiveButtonStyle.Dark.name}")
            //in case of an error, we fallback to the dark button.
            PositiveButtonStyle.Dark
        }

        // attachToRoot is false so that inflate returns the button itself and not the container;
        // the button is then added to the container by hand.
        val positiveButton =
            layoutInflater.inflate(buttonStyle.layout, binding.positiveButtonContainer, false)
                .also { binding.positiveButtonContainer.addView(it) }
                .let { it as Button}

        binding.title.setText(argumentsBundle.getInt(TITLE_RES_ID))
        binding.description.setText(argumentsBundle.getInt(DESCRIPTION_RES_ID))
        positiveButton.setText(argumentsBundle.getInt(POSITIVE_BUTTON_TEXT_RES_ID))
        positiveButton.setOnClickListener { result = PositiveButtonPressed; dismissAllowingStateLoss() }

        // -1 is the default for negativeButtonText and means no negative button, so a lone
        // positive button gets the single-element minimum width instead.
        if (NEGATIVE_BUTTON_TEXT_RES_ID_NONE == argumentsBundle.getInt(
                NEGATIVE_BUTTON_TEXT_RES_ID
            )
        ) {
            binding.negativeButton.isVisible = false
            binding.positiveButtonContainer.minimumWidth = binding.negativeButton.context.resources.getDimensionPixelSize(
                R.dimen.button_minWidth_singleElementInLine
            )
        } else {
            binding.negativeButton.isVisible = true
            binding.negativeButton
                .also { it.setText(argumentsBundle.getInt(NEGATIVE_BUTTON_TEXT_RES_ID)) }
                .also { it.setOnClickListener { result = NegativeButtonPressed; dismissAllowingStateLoss() } }
        }

        setupWindow()
        setupContent()

        // When the negative button is GONE it is left out of the maximum width. Widths are
        // measured on the next pre-draw, after the texts above have been set.
        binding.buttonsContainer.equalizeChildWidths(binding.negativeButton, binding.positiveButtonContainer)

        setupListeners()
    }

    companion object {
        private const val REQUEST_KEY = "requestKey"
        private const val RESULT = "result"
        private const val TITLE_RES_ID = "titleResId"
        private const val DESCRIPTION_RES_ID = "descriptionResId"
        private const val POSITIVE_BUTTON_TEXT_RES_ID = "positiveButtonTextResId"
        private const val POSITIVE_BUTTON_STYLE = "positiveButtonStyle"
        private const val NEGATIVE_BUTTON_TEXT_RES_ID = "negativeButtonTextResId"

        private const val NEGATIVE_BUTTON_TEXT_RES_ID_NONE = -1

        fun newInstance(
            requestKey: String,
            @StringRes title: Int,
            @StringRes text: Int,
            @StringRes positiveButtonText: Int,
            @StringRes negativeButtonText: Int = NEGATIVE_BUTTON_TEXT_RES_ID_NONE,
            positiveButtonStyle: PositiveButtonStyle = PositiveButtonStyle.Dark
        ) =
            EmoDialogFragment().apply {
                arguments = bundleOf(
                    REQUEST_KEY to requestKey,
                    TITLE_RES_ID to title,
                    DESCRIPTION_RES_ID to text,
                    POSITIVE_BUTTON_TEXT_RES_ID to positiveButtonText,
                    NEGATIVE_BUTTON_TEXT_RES_ID to negativeButtonText,
                    POSITIVE_BUTTON_STYLE to positiveButtonStyle.name
                )
            }

        /**
         * Reads the value that onDismiss stored under the same RESULT key.
         */
        fun getResult(resultBundle: Bundle) =
            resultBundle.getParcelableCompat(RESULT, EmoDialogResult::class)
    }

    sealed class EmoDialogResult : Parcelable {
        @Parcelize
        data object PositiveButtonPressed : EmoDialogResult()

        @Parcelize
        data object NegativeButtonPressed : EmoDialogResult()

        @Parcelize
        data object Dismissed : EmoDialogResult()

        @Parcelize
        data object Canceled : EmoDialogResult()
    }
}
