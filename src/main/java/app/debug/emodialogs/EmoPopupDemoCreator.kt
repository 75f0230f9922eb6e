/*
 * Stateless factory for the emo popup demo: each call passes the same demo image, title,
 * description and button text to EmoPopupFragment.newInstance.
 */
package app.debug.emodialogs

import androidx.fragment.app.DialogFragment
import app.popup3.EmoPopupFragment
import io.jallalio.neptune.R

object EmoPopupDemoCreator : () -> DialogFragment {

    override fun invoke(): DialogFragment = EmoPopupFragment.newInstance(
        requestKey = "EMO_POPUP",
        imageResId = R.drawable.emo_popup_demo_image,
        titleResId = R.string.emoPopupDemo_popupTitle,
        descriptionResId = R.string.emoPopupDemo_popupDescription,
        buttonTextResId = R.string.emoPopupDemo_popupButton
    )
}
