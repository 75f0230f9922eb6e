/*
 * Lets through only toggle states flagged as UI edits, so states rebuilt from the profile never
 * trigger a save.
 */
package io.jallalio.neptune.feature.customer.scene.accessibility

import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.ToggleState
import io.reactivex.rxjava3.functions.Predicate

internal object WasUpdatedFromUiPredicate : Predicate<ToggleState> {
    override fun test(t: ToggleState): Boolean = t.wasUpdatedFromUi
}
