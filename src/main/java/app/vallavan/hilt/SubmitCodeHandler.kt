/*
 * Tracks the assign event and then submits the redeem code.
 */
package app.vallavan.hilt

import app.action2.Action2
import io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanViewModel

public class SubmitCodeHandler(
    private val model: VallaVanViewModel,
) : () -> Unit {

    override fun invoke() {
        // Tracking happens before submission, so it is recorded whatever the submission's outcome.
        model.analyticsHelper.trackEvent(Action2.CouponsAssign)

        model.assignCouponSupport.submit()
    }
}
