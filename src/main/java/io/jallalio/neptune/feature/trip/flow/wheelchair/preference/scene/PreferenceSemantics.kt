/*
 * Semantics block for the switch: it hands the scope to z_2.e, then the scope and the label to
 * z_2.c.
 */
package io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import w1.z_2

class PreferenceSemantics(
    val label: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        z_2.e(scope)
        z_2.c(scope, label)
    }
}
