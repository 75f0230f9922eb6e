/*
 * Shows how far app session start has progressed, as a column of status rows.
 * renderSessionStartScreen gets the view model from viewModel(), reads its viewState through
 * collectValue and passes that snapshot to renderSessionStart. renderSessionStart keeps no state
 * of its own and depends only on the ViewState it is given. Each row pairs a fixed title string
 * with one StepState field, and renderStepRow turns that state into a short label or a spinner.
 */
package io.jallalio.neptune.scene

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.MaterialTheme
import app.util.compose.collectValue
import io.jallalio.neptune.R

@Composable
fun renderSessionStart(viewState: AppSessionStartViewModel.ViewState) {
    // The rows always appear in this order: force update config, service config, remote config,
    // then auth. The order comes from this layout alone, not from the states.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        renderStepRow(
            title = stringResource(R.string.appSessionStart_forceUpdateConfig),
            stepState = viewState.forceUpdateStepState
        )
        renderStepRow(
            title = stringResource(R.string.appSessionStart_serviceConfig),
            stepState = viewState.serviceConfigStepState
        )
        renderStepRow(
            title = stringResource(R.string.appSessionStart_remoteConfig),
            stepState = viewState.remoteConfigStepState
        )
        renderStepRow(
            title = stringResource(R.string.appSessionStart_auth),
            stepState = viewState.authInitStepState
        )
    }
}

@Composable
fun renderSessionStartScreen(model: AppSessionStartViewModel = viewModel()) {
    val viewState = model.viewState.collectValue()
    renderSessionStart(viewState = viewState)
}

@Composable
fun renderStepRow(title: String, stepState: AppSessionStartViewModel.StepState) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before size here. The indicator area is therefore 20dp wide and 28dp tall:
        // 20dp of content plus 4dp above and below. Every state's label or spinner must fit into
        // that same square.
        Box(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .size(20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Only Loading shows a CircularProgressIndicator. The other four states show a text
            // resource, so Done and DoneAndUpdated differ only in their strings.
            when (stepState) {
                AppSessionStartViewModel.StepState.Waiting -> {
                    Text(text = stringResource(R.string.appSessionStart_stepState_waiting))
                }
                AppSessionStartViewModel.StepState.Loading -> {
                    CircularProgressIndicator()
                }
                AppSessionStartViewModel.StepState.Error -> {
                    Text(text = stringResource(R.string.appSessionStart_stepState_error))
                }
                AppSessionStartViewModel.StepState.Done -> {
                    Text(text = stringResource(R.string.appSessionStart_stepState_done))
                }
                AppSessionStartViewModel.StepState.DoneAndUpdated -> {
                    Text(text = stringResource(R.string.appSessionStart_stepState_doneAndUpdated))
                }
            }
        }
        Spacer(modifier = Modifier.size(8.dp))
        // weight(1f) gives the title all the width left after the 20dp box and the 8dp spacer, so
        // a long title wraps inside that space.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f),
            color = MaterialTheme.LocalColors.current.contentDefault,
            style = MaterialTheme.LocalTypography.current.bodyMNormal
        )
    }
}
