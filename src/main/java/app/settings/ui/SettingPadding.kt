package app.settings.ui

import androidx.compose.ui.unit.dp

/** Padding of the setting rows and their headings; horizontal matches the chips' start and end. */
val SettingHorizontalPadding = 20.dp
val SettingVerticalPadding = 12.dp
