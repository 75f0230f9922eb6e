/*
 * Draws the text side of the preference row: the label with an info icon, then a caption from the
 * availability, all inside one clickable column. It extends RowScope so the column can take
 * weight(1f) and push the sibling switch to the end of the row.
 */
package io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene.TripWheelchairPreferenceViewModel.WheelchairAvailability

@Composable
internal fun RowScope.PreferenceItemContent(
    availability: WheelchairAvailability,
    onClick: () -> Unit,
    label: String,
) {
    // Modifier order matters here: the first padding lies outside the tap area and the last
    // padding inside it. Taps are disabled whenever isEnabled is false, as it is for NotAvailable.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 8.dp,
                vertical = 12.dp
            )
            .weight(1f)
            .clickable(enabled = availability.isEnabled, onClick = { onClick() })
            .padding(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = label,
                modifier = Modifier.padding(end = 4.dp),
                style = LocalTypography.current.bodyMNormal,
            )
            // The icon has no content description because it only sits beside the label text as
            // decoration.
            Icon(
                painter = painterResource(R.drawable.ic_info_i),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = LocalColors.current.contentDefault,
            )
        }
        Spacer(modifier = Modifier.height(4.dp))

        // NotAvailable returns null here, which becomes an empty caption; Available yields the
        // plural sub-label for maxPassengers.
        Text(
            text = availability.getLabel(LocalContext.current) ?: "",
            style = LocalTypography.current.captionSNormal,
        )
    }
}
