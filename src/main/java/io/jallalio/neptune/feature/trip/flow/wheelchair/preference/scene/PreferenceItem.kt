/*
 * Lays out one preference row: a weighted, tappable label block followed by a switch, both driven
 * by the same WheelchairAvailability.
 */
package io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene.TripWheelchairPreferenceViewModel.WheelchairAvailability

@Composable
fun PreferenceItem(
    modifier: Modifier = Modifier,
    availability: WheelchairAvailability,
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Resolved once so that the visible label and the switch's accessibility label always match.
    val label = stringResource(R.string.tripWheelchairPreference_label)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PreferenceItemContent(
            availability = availability,
            onClick = onClick,
            label = label,
        )
        // The switch is stateless: it shows isAdded and reports taps through onCheckedChange, so
        // the checked state changes only when the caller passes a new availability.
        Switch(
            checked = availability.isAdded,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.semantics(properties = PreferenceSemantics(label)),
            enabled = availability.isEnabled,
        )
    }
}
