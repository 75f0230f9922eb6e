package app.syreno

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.animation.createViewBindingWithBinder
import app.animation.getParcelableArrayListCompat
import app.animation.getParcelableCompat
import app.listadapter.ListAdapter
import app.listadapter.RecyclerViewHolder
import app.recyclerview.ListDividerDecoration
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.databinding.EmoOptionsDialogBinding
import kotlinx.parcelize.Parcelize

/**
 * Shows a list of options and reports exactly one Result to the fragment result listener under the
 * caller's request key each time it is dismissed.
 */
class EmoOptionsDialog : DialogFragment(R.layout.emo_options_dialog) {

    /**
     * Each option's text comes either from a string resource or from a literal string with an
     * optional content description.
     */
    sealed class EmoOption : Parcelable {
        @Parcelize
        data class StringResOption(
            @StringRes val displayTextResId: Int,
        ) : EmoOption()

        @Parcelize
        data class TextOption(
            val displayText: String,
            val contentDescription: String?,
        ) : EmoOption()
    }

    /**
     * Result object that describes the user's interaction with this dialog. This object is
     * [Parcelable] and can be passed to the result listener.
     */
    sealed class Result : Parcelable {
        @Parcelize
        data object Dismissed : Result()

        @Parcelize
        data object DismissButtonPressed : Result()

        @Parcelize
        data object Canceled : Result()

        @Parcelize
        data class OptionPressed(val position: Int) : Result()
    }

    /**
     * Throws if the fragment has no arguments, so this must only be read once arguments are set,
     * as buildInstance always does.
     */
    private val requestArgs by lazy { requireArguments() }

    /**
     * buildInstance always stores the key; a dialog created without it fails here on first access.
     */
    private val requestKey by lazy { requestArgs.getString(REQUEST_KEY_ARG)!! }

    /**
     * Stays Dismissed unless a cancel or an option press overwrites it before onDismiss publishes
     * it.
     */
    var result: Result = Result.Dismissed

    private val adapter = ListAdapter<RecyclerViewHolder>().apply { initialize() }

    private val binding by createViewBindingWithBinder(EmoOptionsDialogBinding::bind)

    /**
     * The resource id wins over the literal text. If neither key holds a value, the text is null
     * and the view shows nothing.
     */
    fun bindText(textView: TextView, resKey: String, textKey: String) {
        textView.text = if (requestArgs.containsKey(resKey)) {
            requireContext().getString(requestArgs.getInt(resKey))
        } else {
            requestArgs.getString(textKey)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            bindText(dismissButton, DISMISS_BUTTON_TEXT_RES_ID_ARG, DISMISS_BUTTON_TEXT_ARG)
            bindText(title, TITLE_RES_ID_ARG, TITLE_TEXT_ARG)
            bindText(description, DESCRIPTION_RES_ID_ARG, DESCRIPTION_TEXT_ARG)
            dismissButton.setOnClickListener(DismissOnClickListener(this@EmoOptionsDialog))
            optionsList.apply {
                // Keeps submitted rows from animating.
                itemAnimator = null
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(
                    ListDividerDecoration(
                        requireContext(),
                        R.drawable.emo_options_divider
                    )
                )
                adapter = this@EmoOptionsDialog.adapter
            }
        }

        // The options list is required, and a null entry throws.
        val items = requestArgs.getParcelableArrayListCompat(OPTIONS_ARG, EmoOption::class)!!
            .map { option ->
                EmoOptionItem(option!!) { position ->
                    result = Result.OptionPressed(position)
                    // Allows dismissal even after the fragment's state has been saved.
                    dismissAllowingStateLoss()
                }
            }
        adapter.submitItems(items)

        setupWindow()
        setupContent()
        setupListeners()
    }

    override fun onCancel(dialog: DialogInterface) {
        // On cancel (for example back press), this runs before onDismiss, so the published result
        // becomes Canceled.
        result = Result.Canceled
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, so the request key receives one result per dialog, whatever the
        // cause.
        setFragmentResult(requestKey, bundleOf(RESULT_KEY to result))
        super.onDismiss(dialog)
    }

    companion object Factory {
        private const val REQUEST_KEY_ARG = "requestKey"
        private const val TITLE_RES_ID_ARG = "titleResId"
        private const val TITLE_TEXT_ARG = "titleText"
        private const val DESCRIPTION_RES_ID_ARG = "descriptionResId"
        private const val DESCRIPTION_TEXT_ARG = "descriptionText"
        private const val DISMISS_BUTTON_TEXT_RES_ID_ARG = "dismissButtonTextResId"
        private const val DISMISS_BUTTON_TEXT_ARG = "dismissButtonText"
        private const val OPTIONS_ARG = "options"
        private const val RESULT_KEY = "result"

        /**
         * Variant where title, description and button text must all come from string resources.
         */
        fun newInstance(
            requestKey: String,
            @StringRes titleResId: Int,
            @StringRes descriptionResId: Int,
            @StringRes dismissButtonTextResId: Int,
            options: ArrayList<EmoOption>
        ): EmoOptionsDialog =
            buildInstance(
                requestKey = requestKey,
                titleResId = titleResId,
                descriptionResId = descriptionResId,
                dismissButtonTextResId = dismissButtonTextResId,
                options = options,
            )

        /**
         * @param requestKey [String] used for delivering the result of this dialog.
         * @param titleResId OPTIONAL [StringRes] used to populate the title at the top of the view. If this is
         *                   provided, titleText will be ignored.
         * @param descriptionResId OPTIONAL [StringRes] used to populate the description at the top of the view. If
         *                   this is provided, descriptionText will be ignored.
         * @param titleText OPTIONAL [String] value to populate the title at the top of the view. If both this and
         * titleResId are given, titleResId takes priority.
         * @param descriptionText OPTIONAL [String] value to populate the description at the top of the view. If both
         * this and descriptionResId are given, descriptionResId takes priority.
         * @param dismissButtonTextResId [StringRes] value to populate the dismiss button. If both this and
         * dismissButtonText are given, dismissButtonTextResId takes priority.
         * @param dismissButtonText [String] value to populate the dismiss button. If both this and
         * dismissButtonTextResId are given, dismissButtonTextResId takes priority.
         * @param options [ArrayList] of [EmoOption]
         */
        fun buildInstance(
            requestKey: String,
            @StringRes titleResId: Int? = null,
            @StringRes descriptionResId: Int? = null,
            titleText: String? = null,
            descriptionText: String? = null,
            @StringRes dismissButtonTextResId: Int? = null,
            dismissButtonText: String? = null,
            options: ArrayList<EmoOption>,
        ): EmoOptionsDialog =
            EmoOptionsDialog().apply {
                // For each text, only one key is stored: the resource id if given, otherwise the
                // text key, even when its value is null. For example, titleResId = null and
                // titleText = null stores "titleText" to null.
                arguments = bundleOf(
                    REQUEST_KEY_ARG to requestKey,
                    titleResId?.let { TITLE_RES_ID_ARG to it } ?: (TITLE_TEXT_ARG to titleText),
                    descriptionResId?.let { DESCRIPTION_RES_ID_ARG to it }
                        ?: (DESCRIPTION_TEXT_ARG to descriptionText),
                    dismissButtonTextResId?.let { DISMISS_BUTTON_TEXT_RES_ID_ARG to it }
                        ?: (DISMISS_BUTTON_TEXT_ARG to dismissButtonText),
                    OPTIONS_ARG to options,
                )
            }

        /**
         * Returns null when the bundle has no result entry.
         */
        fun parseResult(bundle: Bundle): Result? =
            bundle.getParcelableCompat(RESULT_KEY, Result::class)
    }
}
