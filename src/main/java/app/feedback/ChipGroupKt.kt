/*
 * Renders a horizontal row of pill-shaped filter chips, one per FeedbackChipData entry, styled
 * from the app palette in LocalAppColors. Selection is not held here. Each chip's look comes from
 * its data's selected flag, and a click only reports the chip's id. The caller must therefore
 * update the list for a change in selection to show.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.feedback

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.ripple.LocalRippleTheme
import theme.SolidRippleTheme as ChipRippleTheme
import app.theme.LocalAppColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ChipGroup(
    modifier: Modifier = Modifier,
    chips: List<FeedbackChipData>,
    onSelectedChipChange: (String) -> Unit
) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // An empty list composes an empty full-width row; otherwise chips are laid out in list
        // order with 12dp gaps between them.
        chips.forEach { data ->
            val selected = data.selected
            // The ripple theme is chosen per chip and must exist before FilterChip is composed,
            // because it reaches the chip only through the CompositionLocalProvider below.
            val rippleTheme = if (selected) {
                ChipRippleTheme(LocalAppColors.current.selectedRipple, LocalAppColors.current.onPrimary)
            } else {
                ChipRippleTheme(LocalAppColors.current.unselectedRipple, LocalAppColors.current.outline)
            }
            // Selected chips override only the disabled content, selected background and selected
            // content colors. Unselected chips override only the normal background and content
            // colors. Every other color stays at the filter chip defaults.
            val colors = if (selected) {
                ChipDefaults.filterChipColors(
                    disabledContentColor = LocalAppColors.current.disabledContent,
                    selectedBackgroundColor = LocalAppColors.current.primary,
                    selectedContentColor = LocalAppColors.current.onPrimary
                )
            } else {
                ChipDefaults.filterChipColors(
                    backgroundColor = LocalAppColors.current.surface,
                    contentColor = LocalAppColors.current.outline
                )
            }
            // Only unselected chips get an outline
            val border = if (selected) null else BorderStroke(1.dp, LocalAppColors.current.outline)
            CompositionLocalProvider(LocalRippleTheme provides rippleTheme) {
                // RoundedCornerShape(100) is a percentage of the chip's size, which gives fully
                // rounded pill ends at any chip width.
                FilterChip(
                    selected = selected,
                    shape = RoundedCornerShape(100),
                    border = border,
                    colors = colors,
                    onClick = { onSelectedChipChange(data.id) }
                ) {
                    Text(text = data.title)
                }
            }
        }
    }
}
