/*
 * Shows a full-screen modal dialog with an image, a title, a description and one primary button,
 * all read from an arguments Bundle built by newInstance or createArguments. When the dialog goes
 * away, onDismiss publishes the current result under the caller's request key through the fragment
 * result API, and callers decode it with result(bundle). The result starts as Dismissed and
 * becomes Canceled in onCancel, which Android runs before onDismiss. It becomes
 * PrimaryButtonPressed when PopupClickListener sets it before calling dismissAllowingStateLoss.
 * Subclasses may override updateDescription to supply other description text.
 */
package app.popup3

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.animation.createViewBindingWithBinder
import app.animation.disableTextInteraction
import app.animation.doOnApplyWindowInsets
import app.animation.fromHtml
import app.animation.getColorOrFallback
import app.animation.getParcelableCompat
import app.syreno.enterDialogMode
import app.syreno.exitDialogMode
import app.views.NoticeLayoutBinding
import io.jallalio.neptune.R
import kotlinx.parcelize.Parcelize
import ui.statusbar.applyStatusBarStyling

/**
 * Modal popup EMO dialog
 */
open class EmoPopupFragment : DialogFragment(R.layout.emo_popup) {

    /**
     * requireArguments throws when no Bundle was set, so instances should come from newInstance or
     * carry a createArguments Bundle.
     */
    val args: Bundle by lazy { requireArguments() }
    /**
     * The non-null assertion throws if the Bundle lacks a request key; the value is first read in
     * onDismiss.
     */
    private val requestKey: String by lazy { args.getString(ARGUMENT_REQUEST_KEY)!! }
    val binding: NoticeLayoutBinding by createViewBindingWithBinder(EmoPopupBindingFunction)
    /**
     * Any dismissal that sets no other result, such as a programmatic dismiss, reports Dismissed.
     */
    var result: EmoPopupResult? = EmoPopupResult.Dismissed

    override fun onCancel(dialog: DialogInterface) {
        result = EmoPopupResult.Canceled
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dimColor = requireContext().getColorOrFallback(R.attr.colorSurfaceDimmedDefault)
        applyStatusBarStyling(statusBarColor = dimColor)
        // setStyle only takes effect before the dialog is built, which is why it is called here in
        // onCreate rather than in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.Widget_MOIA_FullScreenEmoficationDialog_VerticalSliding)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result must be Parcelable for bundleOf to store it; it sits under KEY_RESULT, which
        // is the key result(bundle) reads.
        setFragmentResult(requestKey, bundleOf(KEY_RESULT to result))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.descriptionView.disableTextInteraction()
        binding.imageView.setImageResource(args.getInt(ARGUMENT_IMAGE_RES_ID))
        binding.titleView.setText(args.getInt(ARGUMENT_TITLE_RES_ID))
        updateDescription()
        binding.primaryButton.setText(args.getInt(ARGUMENT_BUTTON_TEXT_RES_ID))
        // Action 0 makes the listener treat this fragment as an EmoPopupFragment, record
        // PrimaryButtonPressed and dismiss.
        binding.primaryButton.setOnClickListener(PopupClickListener(this, 0))
        enterDialogMode()
        // The window insets are applied to the root as padding through ApplyInsetsAction.
        binding.root.doOnApplyWindowInsets(ApplyInsetsAction)
        exitDialogMode()
    }

    open fun updateDescription() {
        val descriptionResId = args.getInt(ARGUMENT_DESCRIPTION_RES_ID)
        // A non-zero resource id wins and is parsed as HTML. With 0, the newInstance default, the
        // plain description is used, and the text is null when none was given.
        binding.descriptionView.text = if (descriptionResId != 0) {
            getString(descriptionResId).fromHtml()
        } else {
            args.getCharSequence(ARGUMENT_DESCRIPTION)
        }
    }

    /**
     * Results are Parcelable so they can travel inside the fragment result Bundle.
     */
    sealed class EmoPopupResult : Parcelable {

        @Parcelize
        data object Dismissed : EmoPopupResult()

        @Parcelize
        data object Canceled : EmoPopupResult()

        @Parcelize
        data object PrimaryButtonPressed : EmoPopupResult()

    }

    companion object {
        private const val KEY_RESULT = "result"

        private const val ARGUMENT_REQUEST_KEY = "requestKey"
        private const val ARGUMENT_TITLE_RES_ID = "titleResId"
        private const val ARGUMENT_DESCRIPTION_RES_ID = "descriptionResId"
        private const val ARGUMENT_DESCRIPTION = "description"
        private const val ARGUMENT_BUTTON_TEXT_RES_ID = "buttonTextResId"
        private const val ARGUMENT_IMAGE_RES_ID = "imageResId"

        /**
         * Pass either descriptionResId or description; when both are given, the resource id takes
         * precedence in updateDescription.
         */
        fun newInstance(
            requestKey: String,
            @DrawableRes imageResId: Int,
            @StringRes titleResId: Int,
            @StringRes descriptionResId: Int = 0,
            description: String? = null,
            @StringRes buttonTextResId: Int,
        ): EmoPopupFragment {
            return EmoPopupFragment().apply {
                arguments = createArguments(
                    requestKey,
                    imageResId,
                    titleResId,
                    descriptionResId,
                    description,
                    buttonTextResId,
                )
            }
        }

        /**
         * Public so a subclass instance can receive the same Bundle layout that EmoPopupFragment
         * reads.
         */
        fun createArguments(
            requestKey: String,
            @DrawableRes imageResId: Int,
            @StringRes titleResId: Int,
            @StringRes descriptionResId: Int,
            description: CharSequence?,
            @StringRes buttonTextResId: Int,
        ) = bundleOf(
            ARGUMENT_REQUEST_KEY to requestKey,
            ARGUMENT_IMAGE_RES_ID to imageResId,
            ARGUMENT_TITLE_RES_ID to titleResId,
            ARGUMENT_DESCRIPTION_RES_ID to descriptionResId,
            ARGUMENT_DESCRIPTION to description,
            ARGUMENT_BUTTON_TEXT_RES_ID to buttonTextResId,
        )

        /**
         * Throws if the Bundle has no result, for example one that onDismiss did not produce.
         */
        fun result(bundle: Bundle): EmoPopupResult =
            bundle.getParcelableCompat(KEY_RESULT, EmoPopupResult::class)!!
    }
}
