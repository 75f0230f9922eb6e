/*
 * Renders a settings label as a DarkDotsButton, with selected passed through as the button's
 * loading state.
 */
package app.settings.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.DarkDotsButton

/**
 * The resulting padding is 20 dp at start, end and bottom and 12 dp at top, because top takes
 * chipPaddingBottom and bottom takes chipPaddingEnd, which equals the start value.
 */
@Composable
fun ClickableLabel(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    selected: Boolean = false,
    onClick: () -> Unit,
) = DarkDotsButton(
    text = text,
    enabled = enabled,
    loading = selected,
    modifier = modifier.padding(
        start = ChipSpacing.chipPaddingStart,
        top = ChipSpacing.chipPaddingBottom,
        end = ChipSpacing.chipPaddingStart,
        bottom = ChipSpacing.chipPaddingEnd,
    ),
    onClick = onClick,
)
