/*
 * Builds the row-scoped label content for one feedback chip. It shows the chip's title with 8dp
 * padding and the theme's typography, and attaches the chip's optional content description to the
 * text's semantics.
 */
package app.feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme
import ui.autofill.semanticsContentDescription

/**
 * Each call returns a new lambda that captures this chip, so it reflects the data it was given.
 */
fun FilterChipContent(chip: FeedbackChipData): @Composable RowScope.() -> Unit = {
    Text(
        text = chip.title,
        modifier = Modifier.padding(8.dp).semanticsContentDescription(chip.contentDescription, false),
        style = MaterialTheme.LocalTypography.current.titleSNormal,
    )
}
