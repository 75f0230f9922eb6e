package app.childrenconsent

import app.popup3.EmoPopupFragment
import io.jallalio.neptune.R

/**
 * Asks the customer to confirm that the children booked without an adult may ride alone (the
 * trip request screen opens it before a request without adults). An emo popup: its
 * primary button confirms; the result goes to the request key the trip request listens on.
 */
class ChildrenConsentDialog : EmoPopupFragment() {
    init {
        arguments = createArguments(
            REQUEST_KEY,
            R.drawable.children_consent_illustration,
            R.string.zalroNor_childrenConsent_title,
            R.string.zalroNor_childrenConsent_description,
            null,
            R.string.zalroNor_childrenConsent_confirmButton,
        )
    }

    private companion object {
        const val REQUEST_KEY = "CHILDREN_CONSENT_DIALOG"
    }
}
