/*
 * Draws the sort button icon from a drawable resource passed in by the caller. It has a fixed 24
 * by 24 dp size, takes the theme's secondary action colour as tint, and uses the sort string as
 * its content description.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.dalvovio

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalColors
import io.jallalio.neptune.R

internal class SortIconContent(@DrawableRes private val iconResId: Int) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(iconResId),
            contentDescription = stringResource(R.string.pusherDalvoVio_sort),
            modifier = Modifier.size(24.dp, 24.dp),
            tint = LocalColors.current.actionSecondaryDefault
        )
    }
}
