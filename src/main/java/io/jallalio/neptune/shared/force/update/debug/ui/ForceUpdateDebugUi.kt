/*
 * Renders a debug screen for the force-update checks from a single view-model state.
 * ForceUpdateDebugScreen collects the view model's uiState and passes it to
 * ForceUpdateDebugContent, along with method references for the two checkboxes and the
 * mock-schedule label. ForceUpdateDebugContent is stateless, so it can be driven by any ViewState.
 * It shows a min SDK line, the two toggles and the schedule action, then the block status from
 * VersionStatusList, then one ScheduledUpdateItem per scheduled update. Every StringResource is
 * resolved the same way: with no format argument it uses the plain resource, otherwise it passes
 * the argument as the only format value.
 */
package io.jallalio.neptune.shared.force.update.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.compose.collectAsStateWhenStarted
import app.settings.ui.ClickableLabel
import app.theme.LocalAppTypography
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R

@Composable
fun ForceUpdateDebugContent(
    state: ForceUpdateDebugViewModel.ViewState,
    onForceUpdateToggleStateChange: (Boolean) -> Unit,
    onForceUpdateSupportEndedToggleStateChange: (Boolean) -> Unit,
    onClickCreateSchedule: () -> Unit,
    onNavigateUp: () -> Unit
) {
    TopBarWithTitleRes(
        titleRes = R.string.forceUpdateDebugPlugin_name, onNavigateUp = onNavigateUp
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            text = with(state.minSdkVersion) {
                // Null and an empty string are treated alike and select the overload without
                // format arguments, so only a non-empty formatArgument is inserted into the
                // resource.
                if (this.formatArgument.isNullOrEmpty()) {
                    stringResource(id = this.stringRes)
                } else {
                    stringResource(id = this.stringRes, this.formatArgument)
                }
            },
            style = LocalAppTypography.current.bodySNormal,
        )

        // The checked values come only from state, so a tap changes the box only after the view
        // model publishes a new ViewState.
        CheckboxRow(
            label = stringResource(R.string.forceUpdateDebug_forceUpdateCheck_enabled),
            checked = state.forceUpdateToggleIsChecked,
            onCheckedChange = onForceUpdateToggleStateChange,
        )
        CheckboxRow(
            label = stringResource(R.string.forceUpdateDebug_forceUpdateCheck_supportEnded),
            checked = state.forceUpdateSupportEndedToggleIsChecked,
            onCheckedChange = onForceUpdateSupportEndedToggleStateChange
        )
        ClickableLabel(
            label = stringResource(R.string.forceUpdateDebug_mock_scheduled_update),
            onClick = onClickCreateSchedule
        )

        // The arguments are positional, and the last three share the StringResource type, so
        // putting them in a different order would still compile but show the texts in the wrong
        // places.
        VersionStatusList(
            state.isBlocked,
            state.blockTimestamp,
            state.forceUpdateBlockedUntilTimestamp,
            state.requiredMinimumVersionCode
        )

        Text(
            text = state.scheduledUpdatesTitleResId?.let { stringResource(it) } ?: "",
            modifier = Modifier.padding(horizontal = 20.dp),
            style = LocalAppTypography.current.bodySNormal
        )

        // Items are composed eagerly with forEach in list order rather than lazily, so every
        // scheduled update is built on each recomposition of this column.
        Column(modifier = Modifier.fillMaxSize()) {
            state.scheduledUpdateListItems.forEach { item ->
                ScheduledUpdateItem(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    item = item
                )
            }
        }
    }
}

@Composable
fun ForceUpdateDebugScreen(
    model: ForceUpdateDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    // The delegated state is read through the property, so each new uiState value triggers
    // recomposition of ForceUpdateDebugContent below.
    val state: ForceUpdateDebugViewModel.ViewState by collectAsStateWhenStarted(model.uiState)
    // Callbacks are view-model method references, so user input goes straight back to the model,
    // and the screen reflects it only through uiState.
    ForceUpdateDebugContent(
        state = state,
        onForceUpdateToggleStateChange = model::onForceUpdateToggleStateChange,
        onForceUpdateSupportEndedToggleStateChange = model::onForceUpdateSupportEndedToggleStateChange,
        onNavigateUp = onNavigateUp,
        onClickCreateSchedule = model::onClickCreateSchedule
    )
}

/**
 * Lays out a label and its value in one row, with an 8dp gap between them and the two texts
 * vertically centred. The label uses the strong body style and the value the normal body style.
 */
@Composable
fun LabeledValueText(
    modifier: Modifier = Modifier, label: String, value: String
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(vertical = 4.dp),
            style = LocalAppTypography.current.bodySStrong
        )
        Text(
            text = value,
            modifier = Modifier.padding(vertical = 4.dp),
            style = LocalAppTypography.current.bodySNormal
        )
    }

}

@Composable
fun ScheduledUpdateItem(
    modifier: Modifier = Modifier, item: ForceUpdateDebugViewModel.ScheduledUpdateListItem
) {
    Column(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        LabeledValueText(
            label = stringResource(R.string.forceUpdateDebug_scheduledUpdateItem_requiredVersionCode_title),
            value = item.requiredVersionCode
        )

        LabeledValueText(
            label = stringResource(R.string.forceUpdateDebug_scheduledUpdateItem_scheduledFor_title),
            value = item.scheduledFor
        )

        // A blank value, for example "" or "   ", drops the addressed-versions row entirely, while
        // the other two rows are always shown.
        if (item.versionsRequireUpdate.isNotBlank()) {
            LabeledValueText(
                label = stringResource(R.string.forceUpdateDebug_scheduledUpdateItem_addressedVersions_title),
                value = item.versionsRequireUpdate
            )
        }
    }
}

@Composable
fun VersionStatusList(
    isBlocked: Boolean?,
    blockTimestamp: ForceUpdateDebugViewModel.StringResource,
    forceUpdateBlockedUntilTimestamp: ForceUpdateDebugViewModel.StringResource,
    requiredMinimumVersionCode: ForceUpdateDebugViewModel.StringResource
) {
    Column {
        // isBlocked is nullable, and only true selects the critical colour, so false and null both
        // use the default content colour. That colour is applied only to the two timestamp lines.
        val textColor =
            if (isBlocked == true) colorResource(R.color.colorCriticalDefault) else colorResource(
                R.color.colorContentDefault
            )

        Text(
            modifier = Modifier.padding(horizontal = 20.dp),
            color = textColor,
            text = with(blockTimestamp) {
                if (this.formatArgument.isNullOrEmpty()) {
                    stringResource(id = this.stringRes)
                } else {
                    stringResource(id = this.stringRes, this.formatArgument)
                }
            },
            style = LocalAppTypography.current.bodySNormal
        )

        Text(
            modifier = Modifier.padding(horizontal = 20.dp),
            color = textColor,
            text = with(forceUpdateBlockedUntilTimestamp) {
                if (this.formatArgument.isNullOrEmpty()) {
                    stringResource(id = this.stringRes)
                } else {
                    stringResource(id = this.stringRes, this.formatArgument)
                }
            },
            style = LocalAppTypography.current.bodySNormal,
        )

        // No colour is passed here, so the required minimum version line keeps the theme default
        // even when the app is blocked.
        Text(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = with(requiredMinimumVersionCode) {
                if (this.formatArgument.isNullOrEmpty()) {
                    stringResource(id = this.stringRes)
                } else {
                    stringResource(id = this.stringRes, this.formatArgument)
                }
            },
            style = LocalAppTypography.current.bodySNormal,
        )
    }
}
