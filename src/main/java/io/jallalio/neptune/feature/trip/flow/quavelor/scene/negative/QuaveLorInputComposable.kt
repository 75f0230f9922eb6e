/*
 * Composable that shows the loaded category list by delegating to CategoryIndexContent, passing
 * the loaded state and the category click and submit callbacks through unchanged.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.jallalio.protos.stopnetwork.cylalio.http.v1.Category
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.LoadState.Loaded as CategoryIndexState

@Composable
private fun QuaveLorInputComposable(
    modifier: Modifier,
    viewState: CategoryIndexState,
    onOptionClick: (Category) -> Unit,
    onSubmitClick: () -> Unit,
) {
    CategoryIndexContent(modifier, viewState, onOptionClick, onSubmitClick)
}
