/*
 * Shows an illustration dialog with a title, a description and one or two buttons, configured only
 * through the argument bundle that newInstance builds. onViewCreated reads those arguments back,
 * inflates the positive button in the chosen style and makes each button set result before
 * dismissing. A cancel runs onCancel, which records Canceled, before onDismiss. onDismiss then
 * publishes result under the request key with setFragmentResult, and the receiver decodes it with
 * getResult.
 */
package app.syreno

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import app.animation.createViewBindingWithBinder
import app.animation.disableTextInteraction
import app.animation.fromHtml
import app.animation.getParcelableCompat
import app.views.EmoIllustrationDialogBinding
import io.jallalio.neptune.R
import kotlinx.parcelize.Parcelize
import logging.Logger

class IllustrationDialog : DialogFragment(R.layout.emo_illustration_dialog) {

    /**
     * requireArguments throws IllegalStateException when no bundle was set, so instances must come
     * from newInstance or otherwise carry arguments.
     */
    private val argsLazy: Lazy<Bundle> = lazy { requireArguments() }
    val args: Bundle by argsLazy

    /**
     * The key is required: if it is missing, the !! throws NullPointerException on the first read,
     * which happens in onDismiss.
     */
    private val requestKeyLazy: Lazy<String> = lazy { args.getString("requestKey")!! }
    private val requestKey: String by requestKeyLazy

    sealed class DialogResult: Parcelable {
        @Parcelize
        data object NegativeButtonPressed: DialogResult()

        @Parcelize
        data object PositiveButtonPressed: DialogResult()

        @Parcelize
        data object Canceled: DialogResult()

        @Parcelize
        data object Dismissed: DialogResult()
    }
    /**
     * Stays Dismissed when the dialog closes without a button press or a cancel, for example when
     * it is dismissed from code.
     */
    var result: DialogResult = DialogResult.Dismissed

    companion object IllustrationDialogFactory {

        /**
         * A nonzero titleResId or descriptionResId takes priority over the matching text, and 0
         * selects the text instead. The default -1 for negativeButtonTextResId hides the negative
         * button. The style is stored by its enum name.
         */
        fun newInstance(
            requestKey: String,
            @DrawableRes imageResId: Int,
            @StringRes titleResId: Int = 0,
                    title: String? = null,
            @StringRes descriptionResId: Int = 0,
                    description: Spannable? = null,
            @StringRes positiveButtonTextResId: Int,
            @StringRes negativeButtonTextResId: Int = -1,
                    positiveButtonStyle: PositiveButtonStyle = PositiveButtonStyle.Dark
        ): IllustrationDialog {
            return IllustrationDialog().apply {
                arguments = bundleOf(
                    "requestKey" to requestKey,
                    "imageResId" to imageResId,
                    "titleResId" to titleResId,
                            "title" to title,
                    "descriptionResId" to descriptionResId,
                            "description" to description,
                    "positiveButtonTextResId" to positiveButtonTextResId,
                    "negativeButtonTextResId" to negativeButtonTextResId,
                    "positiveButtonStyle" to positiveButtonStyle.name
                )
            }
        }

        /**
         * Reads the value that onDismiss stored under "result" from the bundle given to the
         * fragment result listener.
         */
        fun getResult(bundle: Bundle): DialogResult? {
            return bundle.getParcelableCompat("result", DialogResult::class)
        }
    }


    private val bindingDelegate = createViewBindingWithBinder(EmoIllustrationDialogBinding::bind)
    private val binding: EmoIllustrationDialogBinding by bindingDelegate

    enum class PositiveButtonStyle(
        @LayoutRes val layout: Int
    ) {
        Dark(R.layout.emo_dialog_positive_button_dark),
        Critical(R.layout.emo_dialog_positive_button_critical)
    }

    override fun onCancel(dialog: DialogInterface) {
        result = DialogResult.Canceled
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sent on every dismissal, whether it comes from a button, a cancel or code, so a listener
        // for requestKey receives one of the four outcomes.
        setFragmentResult(requestKey, bundleOf("result" to result))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An unknown stored name, such as "Light", is logged and replaced by Dark instead of
        // crashing.
        val buttonStyle = args.getString("positiveButtonStyle", PositiveButtonStyle.Dark.name).let {
            try {
                PositiveButtonStyle.valueOf(it)
            } catch (e: IllegalArgumentException) {
                Logger.instance.log("Button style $it is not supported, fallback to Dark")
                PositiveButtonStyle.Dark
            }
        }

        val positiveButton =
            layoutInflater.inflate(buttonStyle.layout, binding.positiveButtonContainer, false) as Button
        binding.positiveButtonContainer.addView(positiveButton)

        binding.description.disableTextInteraction()
        binding.illustration.setImageResource(args.getInt("imageResId"))

        // A resource id of 0 counts as absent. For example, titleResId 0 with title "Hi" shows
        // "Hi", while a nonzero id shows its string parsed as HTML. With neither, the text is
        // null.
        binding.title.text = args.getInt("titleResId")
            .takeUnless { it == 0 }
            ?.let { resId -> getString(resId).fromHtml() }
            ?: args.getCharSequence("title")
        binding.description.text = args.getInt("descriptionResId")
            .takeUnless { it == 0 }
            ?.let { resId -> getString(resId).fromHtml() }
            ?: args.getCharSequence("description")

        positiveButton.setText(args.getInt("positiveButtonTextResId"))
        positiveButton.setOnClickListener {
            result = DialogResult.PositiveButtonPressed
            dismissAllowingStateLoss()
        }

        val negativeButton = binding.negativeButton
        // -1 is the no-negative-button sentinel. The lone positive button then gets a minimum
        // width meant for a single button in a row.
        if (args.getInt("negativeButtonTextResId") == -1) {
            negativeButton.visibility = View.GONE
            binding.positiveButtonContainer.minimumWidth =
                negativeButton.context.resources.getDimensionPixelSize(R.dimen.button_minWidth_singleElementInLine)
        } else {
            negativeButton.visibility = View.VISIBLE
            negativeButton.setText(args.getInt("negativeButtonTextResId"))
            negativeButton.setOnClickListener {
                result = DialogResult.NegativeButtonPressed
                dismissAllowingStateLoss()
            }
        }

        setupWindow()
        setupContent()

        // make the two buttons in a row equal-width
        val footerButtonsLayout: ConstraintLayout = binding.buttonsContainer
        val negativeBtn: Button = binding.negativeButton
        val positiveBtn: FrameLayout = binding.positiveButtonContainer
        footerButtonsLayout.equalizeChildWidths(
            negativeBtn,
            positiveBtn
        )

        setupListeners()
    }
}
