/*
 * Stateless factory for the illustration dialog demo: it reads no action, so each call passes the
 * same demo image, title, description, button texts and "EMO_ILLUSTRATION_DIALOG" request key to
 * IllustrationDialog.newInstance.
 */
package app.debug.emodialogs

import androidx.fragment.app.DialogFragment
import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

object EmoIllustrationDialogDemoCreator : () -> DialogFragment {
    override fun invoke(): DialogFragment = IllustrationDialog.newInstance(
        requestKey = "EMO_ILLUSTRATION_DIALOG",
        imageResId = R.drawable.emo_illustration_dialog_demo_image,
        titleResId = R.string.emoIllustrationDialogDemo_dialogTitle,
        descriptionResId = R.string.emoIllustrationDialogDemo_dialogDescription,
        positiveButtonTextResId = R.string.emoIllustrationDialogDemo_dialogPositiveButton,
        negativeButtonTextResId = R.string.emoIllustrationDialogDemo_dialogNegativeButton
    )
}
