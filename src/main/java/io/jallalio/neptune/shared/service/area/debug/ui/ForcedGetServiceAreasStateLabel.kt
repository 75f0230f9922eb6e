package io.jallalio.neptune.shared.service.area.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.servicearea2.ServiceAreasState
import io.jallalio.neptune.R

/**
 * Exhaustive when: adding a ServiceAreasState constant fails to compile until it gets a
 * label here. Composable because stringResource must be called during composition.
 */
val ForcedGetServiceAreasStateLabel: @Composable (ServiceAreasState) -> String = { state ->
    stringResource(
        id = when (state) {
            ServiceAreasState.None ->
                R.string.serviceAreaDebug_forcedGetServiceAreasState_none
            ServiceAreasState.NoServiceAreas ->
                R.string.serviceAreaDebug_forcedGetServiceAreasState_noServiceAreas
            ServiceAreasState.Error ->
                R.string.serviceAreaDebug_forcedGetServiceAreasState_error
            ServiceAreasState.Exception ->
                R.string.serviceAreaDebug_forcedGetServiceAreasState_exception
            ServiceAreasState.PreCachedData ->
                R.string.serviceAreaDebug_forcedGetServiceAreasState_preCachedData
        },
    )
}
