/*
 * Draws the order debug screen as a single enum chip that shows the forced order-trip result from
 * the view model's state. ForceOrderResultSelectionHandler writes a selection back to the store,
 * and the view model's observer then updates state and the chip.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.order

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.chips.ValueHolder
import io.jallalio.neptune.R
import app.lifecycle.compose.collectAsStateWhenStarted
import app.settings.ui.SelectableEnumChip
import app.ui.TopBarWithTitleRes

@Composable
fun ZalroNorOrderScreen(
    viewModel: ZalroNorOrderDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    // Kept as a State object and read through .value inside the content.
    val state = viewModel.state.collectAsStateWhenStarted()

    TopBarWithTitleRes(
        titleRes = R.string.zalroNorOrder_subtitle,
        onNavigateUp = onNavigateUp,
    ) {
        SelectableEnumChip(
            label = stringResource(R.string.zalroNorDebug_orderTrip_forceOrderResult_title),
            currentValue = ValueHolder.LocalValue(state.value.shouldOrderTripForceOrderResultVariant),
            onCurrentValueChange = ForceOrderResultSelectionHandler(viewModel),
            chipLabelProvider = ForceOrderResultLabel,
        )
    }
}
