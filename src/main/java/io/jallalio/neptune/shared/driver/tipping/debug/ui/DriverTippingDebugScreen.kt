/*
 * Shows a debug screen with a single line of text under a titled top bar. The route gets the view
 * model through Hilt, collects its uiState into a ViewState and passes it to the stateless content
 * composable. Because the content composable takes only a ViewState and a callback, it can be
 * rendered with any ViewState.
 */
package io.jallalio.neptune.shared.driver.tipping.debug.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.text.BasicText
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R
import app.util.compose.collectValue
import app.settings.ui.ChipSpacing

@Composable
fun DriverTippingDebugContent(
    viewState: DriverTippingDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
) {
    TopBarWithTitleRes(
        titleRes = R.string.driverTippingDebugPlugin_name,
        onNavigateUp = onNavigateUp,
    ) {
        // Fills the full width, with horizontal and vertical padding taken from the chip spacing
        // values.
        BasicText(
            text = viewState.reservedForFutureUse,
            modifier = Modifier.fillMaxWidth(1f).padding(
                horizontal = ChipSpacing.chipPaddingStart,
                vertical = ChipSpacing.chipPaddingTop,
            ),
        )
    }
}

@Composable
fun DriverTippingDebugRoute(
    model: DriverTippingDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    DriverTippingDebugContent(
        viewState = model.uiState.collectValue(),
        onNavigateUp = onNavigateUp,
    )
}
