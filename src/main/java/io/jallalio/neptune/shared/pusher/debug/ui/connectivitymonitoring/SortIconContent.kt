/*
 * Draws a drawable resource as a sort icon, taking its tint from the current LocalColors value and
 * its description from string resources.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.connectivitymonitoring

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.jallalio.neptune.R
import app.theme.MaterialTheme.LocalColors

/**
 * Callers choose only the drawable. Size, tint and the pusherDalvoVio sort description are
 * fixed.
 */
@Composable
fun SortIconContent(iconRes: Int) {
    // Because the description is fixed, the ascending and descending icons are announced with the
    // same text.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = stringResource(R.string.pusherDalvoVio_sort),
        modifier = Modifier.size(24.dp),
        tint = LocalColors.current.actionSecondaryDefault
    )
}
