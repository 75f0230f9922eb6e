/*
 * Shows the evteZo and booster seat toggles from one preferences snapshot. The first action and
 * change pair goes to evteZo and the second pair to the booster seat.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.preferences

import androidx.compose.runtime.Composable
import evtezo.SeatOptions
import io.jallalio.neptune.feature.trip.flow.request.scene.preferences.TripPreferencesViewModel.PreferencesState

class PreferencesSheetContent(val preferences: PreferencesState, val onFirstAction: () -> Unit, val onFirstChange: (Boolean) -> Unit, val onSecondAction: () -> Unit, val onSecondChange: (Boolean) -> Unit) : @Composable() () -> kotlin.Unit {
    @Composable() override fun invoke() {
        // Both toggles are enabled only when children add-ons are available and
        // isPreferencesEnabled is true. Either one being false disables both.
        SeatOptions(
            evteZoChecked = preferences.preferences.hasEvteZo,
            boosterSeatChecked = preferences.preferences.hasBoosterSeat,
            enabled = preferences.isChildrenAddOnsAvailable && preferences.isPreferencesEnabled,
            onEvteZoLabelsClicked = onFirstAction,
            onEvteZoAdded = onFirstChange,
            onBoosterSeatLabelsClicked = onSecondAction,
            onBoosterSeatAdded = onSecondChange
        )
    }
}
