/*
 * Implements HapticCommand by playing the TEXT_HANDLE_MOVE haptic on the given View.
 */
package haptics

import android.view.HapticFeedbackConstants
import android.view.View

class HapticFeedbackPerformer(private val view: View) : HapticCommand {

    override fun performHaptic() {
        view.performHapticFeedback(
            /* feedbackConstant = */ HapticFeedbackConstants.TEXT_HANDLE_MOVE,
        )
    }
}
