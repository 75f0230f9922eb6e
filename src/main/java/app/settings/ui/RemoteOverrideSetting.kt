/*
 * Pairs a toggle with an integer slider for a config value that can be overridden locally. The
 * toggle shows state.isLocal and reports flips through onRemoteOverrideEnabledChange. The slider
 * edits state.localValue through onValueChange. A ColoredSpacer ends the group.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.config.model.ConfigResult
import app.loading.ColoredSpacer
import kotlin.ranges.IntRange

@Composable
fun RemoteOverrideSetting(
    modifier: Modifier = Modifier,
    toggleLabel: String,
    description: String? = null,
    stepperLabel: String,
    state: ConfigResult<Int>,
    valueRange: IntRange,
    onRemoteOverrideEnabledChange: (Boolean) -> Unit,
    onValueChange: (Int) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        // enabled keeps its default of true, so the override can always be switched, even while
        // the slider is off.
        CheckboxSetting(
            label = toggleLabel,
            description = description,
            checked = state.isLocal,
            onCheckedChange = onRemoteOverrideEnabledChange,
        )
        // Disabled while state.isLocal is false, yet it still shows state.localValue.
        SliderSetting(
            label = stepperLabel,
            value = state.localValue,
            valueRange = valueRange,
            onValueChange = onValueChange,
            enabled = state.isLocal
        )
        ColoredSpacer()
    }
}
