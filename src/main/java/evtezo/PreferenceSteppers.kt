/*
 * Lays out an adults row above a children row in one full-width column; each row gets its own
 * value, min..max range, optional sub-label and callback, the enabled flag is shared, and the
 * column reports its measured height.
 */
@file:Suppress("DEPRECATION_ERROR")

package evtezo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.loading.Stepper
import app.theme.MaterialTheme as AppTheme
import io.jallalio.neptune.R

/**
 * The trip preferences' passenger counts (shown by PreferenceSteppersContent): a
 * stepper for adults and one for children, each kept within its limits, and the measured height
 * of both rows.
 */
@Composable
fun PreferenceSteppers(
    modifier: Modifier = Modifier,
    adults: Int,
    adultsStepMin: Int,
    adultsStepMax: Int,
    adultsSubLabel: String?,
    children: Int,
    childrenStepMin: Int,
    childrenStepMax: Int,
    childrenSubLabel: String?,
    isEnabled: Boolean,
    onAdultsChanged: (Int) -> Unit,
    onChildrenChanged: (Int) -> Unit,
    onContentHeightChanged: (Int) -> Unit,
) {
    // onSizeChanged reports the height in pixels after layout, the first time and on each change,
    // such as a sub-label appearing.
    Column(modifier = modifier.fillMaxWidth().onSizeChanged { onContentHeightChanged(it.height) }) {
        // With adultsStepMin above adultsStepMax, say 3..1, the range is empty.
        StepperRow(stringResource(R.string.zalroNor_options_adults_label), adultsSubLabel, adults, adultsStepMin..adultsStepMax, isEnabled, onAdultsChanged)
        StepperRow(stringResource(R.string.zalroNor_options_children_label), childrenSubLabel, children, childrenStepMin..childrenStepMax, isEnabled, onChildrenChanged)
    }
}

@Composable
private fun StepperRow(label: String, subLabel: String?, value: Int, range: IntRange, enabled: Boolean, onValueChange: (Int) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the labels all the width the stepper leaves, keeping the stepper at the
        // row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = label, style = AppTheme.LocalTypography.current.bodyMStrong)
            // A null sub-label adds no second line.
            subLabel?.let { Text(text = it, style = AppTheme.LocalTypography.current.bodySNormal) }
        }
        // Value and range pass on unchanged; nothing is clamped here.
        Stepper(value = value, valueRange = range, enabled = enabled, onValueChange = onValueChange)
    }
}
