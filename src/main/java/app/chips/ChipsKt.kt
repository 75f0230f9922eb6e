/*
 * Renders labeled chip selectors in Compose. booleanChips and enumChips turn a value type into
 * local chips plus an optional remote chip, then pass them to chipGroup. chipGroup picks the
 * highlighted chip from the current ValueHolder, draws the title, optional subtitle and a chipRow,
 * and turns a clicked chip back into a LocalValue or RemoteValue for the caller. No selection
 * state is kept here, so the caller must pass the new holder back in. A LocalValue must match some
 * chip's value, and a RemoteValue needs a remote chip.
 */
package app.chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import app.ui.switches.switchChip
import io.jallalio.neptune.R

val variants = listOf("variant_a", "variant_b", "variant_c", "variant_d")

@Composable
fun booleanChips(
    modifier: Modifier = Modifier,
    label: String,
    subtitle: TextSpec? = null,
    remoteValue: Boolean? = null,
    currentValue: ValueHolder<Boolean>,
    enabled: Boolean = true,
    onCurrentValueChange: (ValueHolder<Boolean>) -> Unit
) {
    // Local chips are listed true first, then false. A remote chip is only added when remoteValue
    // is non-null.
    chipGroup(
        modifier = modifier,
        label = label,
        subtitle = subtitle,
        localChips = listOf(
            LabeledValue.LocalLabeledValue(true, stringResource(R.string.chipPositiveLabel)),
            LabeledValue.LocalLabeledValue(false, stringResource(R.string.chipNegativeLabel))
        ),
        remoteChip = remoteValue?.let {
            // The remote chip reuses the positive or negative label that matches its value, so
            // chipRow shows that state text inside the remote label.
            LabeledValue.RemoteLabeledValue(
                value = remoteValue,
                label = if (remoteValue) stringResource(R.string.chipPositiveLabel) else stringResource(R.string.chipNegativeLabel)
            )
        },
        currentValue = currentValue,
        enabled = enabled,
        onCurrentValueChange = onCurrentValueChange
    )
}

/** Full-width row of selectable chips; a remote chip shows the remote label. */
@Composable
fun <T> chipRow(
    chips: List<LabeledValue<T>>,
    selectedChip: LabeledValue<T>,
    enabled: Boolean,
    onChipClick: (LabeledValue<T>) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        chips.forEach { chip ->
            val selected = chip == selectedChip
            // A remote chip with an empty label shows the plain remote string. Otherwise its label
            // is formatted into the remote-with-state string.
            val label = when (chip) {
                is LabeledValue.RemoteLabeledValue ->
                    if (chip.label.isEmpty())
                        stringResource(R.string.chipRemoteLabel)
                    else
                        stringResource(R.string.chipRemoteLabelWithState, chip.label)

                is LabeledValue.LocalLabeledValue -> chip.label
            }
            switchChip(
                label = label,
                selected = selected,
                enabled = enabled,
                onClick = { onChipClick(chip) }
            )
        }
    }
}

/** One local chip for every constant of the current value's enum class. */
@Composable
fun <T : Enum<T>> enumChips(
    modifier: Modifier = Modifier,
    label: String,
    subtitle: TextSpec? = null,
    remoteValue: T? = null,
    currentValue: ValueHolder<out T>,
    enabled: Boolean = true,
    chipLabelProvider: @Composable (T) -> String,
    onCurrentValueChange: (ValueHolder<out T>) -> Unit
) {
    chipGroup(
        modifier = modifier,
        label = label,
        subtitle = subtitle,
        localChips = currentValue.value.javaClass.enumConstants?.map {
            LabeledValue.LocalLabeledValue(
                value = it,
                label = chipLabelProvider(it)
            )
        } ?: emptyList(),
        remoteChip = remoteValue?.let {
            LabeledValue.RemoteLabeledValue(
                value = remoteValue,
                label = chipLabelProvider(remoteValue)
            )
        },
        currentValue = currentValue,
        enabled = enabled,
        onCurrentValueChange = onCurrentValueChange
    )
}

@Composable
fun <T> chipGroup(
    modifier: Modifier = Modifier,
    label: String,
    subtitle: TextSpec? = null,
    localChips: List<LabeledValue.LocalLabeledValue<T>>,
    remoteChip: LabeledValue.RemoteLabeledValue<T>? = null,
    currentValue: ValueHolder<out T>,
    enabled: Boolean = true,
    onCurrentValueChange: (ValueHolder<out T>) -> Unit
) {
    // The keys are compared by equality, so lists rebuilt with equal contents on recomposition
    // reuse the cached list. The remote chip always comes last, and a null one is dropped.
    val chips = remember(localChips, remoteChip) { (localChips + remoteChip).filterNotNull() }

    val selectedChip = when (currentValue) {
        is ValueHolder.LocalValue -> {
            // This searches local chips before the remote one. For example, with remote true and
            // LocalValue(true), the local "true" chip is selected. If nothing matches, first
            // throws NoSuchElementException.
            chips.first { it.value == currentValue.value }
        }

        is ValueHolder.RemoteValue -> {
            // The held value is ignored here: a RemoteValue always selects the remote chip. If
            // there is none, this throws IllegalArgumentException.
            requireNotNull(remoteChip) { "Should have remote chip." }
        }
    }

    // The match over the sealed TextSpec is exhaustive, so any new subtype needs a branch here.
    val subtitleStr = when (subtitle) {
        is TextSpec.FixedText -> subtitle.text
        null -> null
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        chipTitle(label, LocalTypography.current.bodyMStrong, enabled)
        if (subtitleStr != null) {
            chipSubtitle(subtitleStr, LocalTypography.current.bodySNormal, enabled)
        }
        // The chip's subtype decides the holder type. The change only shows after the caller
        // recomposes with the new holder.
        chipRow(chips, selectedChip, enabled) { chip ->
            val newValue = when (chip) {
                is LabeledValue.RemoteLabeledValue -> ValueHolder.RemoteValue(chip.value)
                is LabeledValue.LocalLabeledValue -> ValueHolder.LocalValue(chip.value)
            }
            onCurrentValueChange(newValue)
        }
    }
}

/**
 * The title uses contentDefault, or contentDisabled when the control is disabled.
 */
@Composable
fun chipTitle(label: String, style: TextStyle, enabled: Boolean) {
    Text(
        text = label,
        color = if (enabled) LocalColors.current.contentDefault else LocalColors.current.contentDisabled,
        style = style
    )
}

/**
 * The subtitle uses contentReduced, or contentDisabled when the control is disabled.
 */
@Composable
fun chipSubtitle(label: String, style: TextStyle, enabled: Boolean) {
    Text(
        text = label,
        color = if (enabled) LocalColors.current.contentReduced else LocalColors.current.contentDisabled,
        style = style
    )
}
