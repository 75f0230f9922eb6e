/*
 * Builds the preferences screen's SetPreferences state: the child age is taken from the closest
 * service area, or is null when there is none, and the other inputs pass through unchanged.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.preferences

import app.booking.TripPreferences
import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration
import service.area.ServiceArea

suspend fun TripPreferencesViewStateLambda(dragHandleConfiguration: DragHandleConfiguration, preferencesState: TripPreferences, closestServiceArea: ServiceArea?, isChildrenEligible: Boolean, isNotWheelchairAccessible: Boolean): TripPreferencesViewModel.PreferencesState.SetPreferences {
    val childAge: Int? = closestServiceArea?.childAge
    // The flag arrives negated and is flipped back, so SetPreferences receives the positive form.
    val isWheelchairAccessible: Boolean = !isNotWheelchairAccessible
    return TripPreferencesViewModel.PreferencesState.SetPreferences(dragHandleConfiguration, preferencesState, childAge, isChildrenEligible, isWheelchairAccessible)
}
