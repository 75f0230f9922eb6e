/*
 * Wraps the boolean and enum chip groups with settings padding of 20 dp horizontally and 8 dp
 * vertically. Parameters are renamed on the way through: enabled becomes the subtitle text and
 * status becomes remoteValue. The selection comes in as a ValueHolder and goes back out through
 * the change callback, so the caller owns the state.
 */
package app.settings.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chips.ValueHolder
import app.chips.TextSpec
import app.chips.booleanChips
import app.chips.enumChips

/**
 * Passes no enabled flag, so whether booleanChips can be disabled is left to that function.
 */
@Composable
fun SelectableChip(
    modifier: Modifier = Modifier,
    label: String,
    enabled: TextSpec? = null,
    status: Boolean? = null,
    currentValue: ValueHolder<Boolean>,
    onCurrentValueChange: (ValueHolder<Boolean>) -> Unit,
) = booleanChips(
    modifier = modifier.padding(
        horizontal = ChipSpacing.chipPaddingStart,
        vertical = ChipSpacing.chipPaddingTop,
    ),
    label = label,
    subtitle = enabled,
    remoteValue = status,
    currentValue = currentValue,
    onCurrentValueChange = onCurrentValueChange,
)

/**
 * Unlike the boolean variant, enableState is passed as the chips' enabled flag and defaults to
 * true. chipLabelProvider turns each enum constant into its chip text during composition.
 */
@Composable
fun <T : Enum<T>> SelectableEnumChip(
    modifier: Modifier = Modifier,
    label: String,
    enabled: TextSpec? = null,
    status: T? = null,
    currentValue: ValueHolder<T>,
    enableState: Boolean = true,
    chipLabelProvider: (@Composable (T) -> String),
    onCurrentValueChange: (ValueHolder<T>) -> Unit,
) = enumChips(
    modifier = modifier.padding(
        horizontal = ChipSpacing.chipPaddingStart,
        vertical = ChipSpacing.chipPaddingTop,
    ),
    label = label,
    subtitle = enabled,
    remoteValue = status,
    currentValue = currentValue,
    enabled = enableState,
    onCurrentValueChange = onCurrentValueChange,
    chipLabelProvider = chipLabelProvider,
)
