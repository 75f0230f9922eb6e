/*
 * Passes each click it receives on to the button's own click listener, if one is set; otherwise
 * the click is dropped.
 */
package app.onboarding.listeners

import android.view.View
import io.jallalio.neptune.feature.onboarding.view.RoundExpandablePrimaryButton

class ButtonClickForwarder(val button: RoundExpandablePrimaryButton) :
    View.OnClickListener {
    override fun onClick(v: View) {
        button.onButtonClickListener?.onClick(v)
    }
}
