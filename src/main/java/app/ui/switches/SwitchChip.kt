package app.ui.switches

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.LocalAppColors

/**
 * A chip that shows [label] and is either selected or not; selected it takes the primary colours,
 * as the chip groups do.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun switchChip(
    label: String,
    selected: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text = label) },
        enabled = enabled,
        colors = FilterChipDefaults.filterChipColors(
            containerColor = LocalAppColors.current.surface,
            labelColor = LocalAppColors.current.outline,
            selectedContainerColor = LocalAppColors.current.primary,
            selectedLabelColor = LocalAppColors.current.onPrimary,
            disabledLabelColor = LocalAppColors.current.disabledContent,
        ),
    )
}
