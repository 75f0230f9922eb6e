package app.dimens

import androidx.compose.ui.unit.dp

/** The design's spacing steps. */
val Spacing4 = 4.dp
val Spacing16 = 16.dp
