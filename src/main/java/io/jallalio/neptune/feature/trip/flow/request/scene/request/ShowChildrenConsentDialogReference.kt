/*
 * A callable bound to a TripRequestFragment that, when invoked, hands the children consent dialog
 * to showDialogIfMissing under the CHILDREN_CONSENT_DIALOG tag.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.request

import app.animation.showDialogIfMissing
import childrenconsent.ChildrenConsentDialogLambda

class ShowChildrenConsentDialogReference constructor(private val receiver: TripRequestFragment) : () -> Unit {
    public override operator fun invoke() {
        showDialogIfMissing(receiver, "CHILDREN_CONSENT_DIALOG", ChildrenConsentDialogLambda(receiver))
    }
}
