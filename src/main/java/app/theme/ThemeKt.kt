/*
 * Gives composable callers the colour scheme and typography currently provided through
 * MaterialTheme's composition locals.
 */
package app.theme

import androidx.compose.runtime.Composable
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography

@Composable
fun getColors(): ColorScheme = LocalColors.current

@Composable
fun getTypography(): Typography = LocalTypography.current
