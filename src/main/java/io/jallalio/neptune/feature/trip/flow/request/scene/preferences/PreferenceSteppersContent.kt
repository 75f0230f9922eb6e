/*
 * Renders the adults and children steppers for one PreferencesState snapshot on a rounded,
 * surface-coloured background and passes the three callbacks through unchanged. Minimums come from
 * integer resources and maximums from the preferences. isEnabled follows isPreferencesEnabled.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerResource
import evtezo.PreferenceSteppers
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.request.scene.preferences.TripPreferencesViewModel.PreferencesState
import app.theme.MaterialTheme.LocalColors

/**
 * invoke reads only these constructor values, so new values need a new instance.
 */
class PreferenceSteppersContent(val preferences: PreferencesState, val onAdultsChanged: (Int) -> Unit, val onChildrenChanged: (Int) -> Unit, val onContentHeightChanged: (Int) -> Unit) : @Composable() () -> kotlin.Unit {
    @Composable() override fun invoke() {
        // The corner radius is read with getDimension, which returns pixels, and
        // RoundedCornerShape takes that float as a pixel size.
        PreferenceSteppers(
            modifier = Modifier.background(
                color = LocalColors.current.surfaceDefault,
                shape = RoundedCornerShape(
                    LocalContext.current.resources.getDimension(
                        R.dimen.sheet_curvy_radius
                    )
                )
            ),
            adults = preferences.preferences.adults,
            adultsStepMin = integerResource(R.integer.tripPreferences_adults_stepMin),
            adultsStepMax = preferences.preferences.maxAdults,
            adultsSubLabel = preferences.childAge?.let {
                // The adults sub-label is formatted with one above the child age maximum:
                // childAge.max of 11 gives 12. With no childAge, both sub-labels are null.
                LocalContext.current.getString(
                    R.string.zalroNor_options_adults_subLabel,
                    it.max + 1
                )
            },
            children = preferences.preferences.children,
            childrenStepMin = integerResource(R.integer.tripPreferences_children_stepMin),
            childrenStepMax = preferences.preferences.maxChildren,
            childrenSubLabel = preferences.childAge?.let {
                // The children sub-label gets both child age bounds, the minimum first and then
                // the maximum.
                LocalContext.current.getString(
                    R.string.zalroNor_options_children_subLabel,
                    it.min,
                    it.max
                )
            },
            isEnabled = preferences.isPreferencesEnabled,
            onAdultsChanged = onAdultsChanged,
            onChildrenChanged = onChildrenChanged,
            onContentHeightChanged = onContentHeightChanged
        )
    }
}
