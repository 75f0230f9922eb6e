/*
 * Shows labeledSlider as a settings row, adding the shared setting padding to the caller's
 * modifier and passing description as supportingText.
 */
package app.settings.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.loading.LabeledSlider.labeledSlider
import kotlin.ranges.IntRange

@Composable
fun SliderSetting(
    modifier: Modifier = Modifier,
    label: String,
    description: String? = null,
    value: Int,
    valueRange: IntRange,
    enabled: Boolean = true,
    onValueChange: (Int) -> Unit,
) {
    // value, valueRange and enabled are passed on unchanged, so this function does not clamp
    // value.
    labeledSlider(
        modifier = modifier.padding(horizontal = SettingHorizontalPadding, vertical = SettingVerticalPadding),
        label = label,
        supportingText = description,
        value = value,
        range = valueRange,
        enabled = enabled,
        onValueChange = onValueChange
    )
}
