package io.jallalio.neptune.shared.service.area.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import config.ForcedGetServiceAreasState
import io.jallalio.neptune.R

/**
 * Exhaustive when: adding a ForcedGetServiceAreasState constant fails to compile until it gets a
 * label here. Composable because stringResource must be called during composition.
 */
val ForcedGetServiceAreasStateLabel: @Composable (ForcedGetServiceAreasState) -> String = { state ->
    stringResource(
        id = when (state) {
            ForcedGetServiceAreasState.None ->
                R.string.serviceAreaDebug_forcedGetServiceAreasState_none
            ForcedGetServiceAreasState.NoServiceAreas ->
                R.string.serviceAreaDebug_forcedGetServiceAreasState_noServiceAreas
            ForcedGetServiceAreasState.Error ->
                R.string.serviceAreaDebug_forcedGetServiceAreasState_error
            ForcedGetServiceAreasState.Exception ->
                R.string.serviceAreaDebug_forcedGetServiceAreasState_exception
            ForcedGetServiceAreasState.PreCachedData ->
                R.string.serviceAreaDebug_forcedGetServiceAreasState_preCachedData
        },
    )
}
