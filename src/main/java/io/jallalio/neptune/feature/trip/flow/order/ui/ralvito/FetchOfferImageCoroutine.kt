/*
 * Builds a coroutine block that first publishes the given improbable state unchanged, then
 * suspends while the SVG at svgUrl loads. It publishes the state a second time with the image set
 * to the loaded SVG or to the local fallback. The caller launches the block, and each run writes
 * uiState twice.
 */
package io.jallalio.neptune.feature.trip.flow.order.ui.ralvito

import kotlinx.coroutines.CoroutineScope
import logging.Logger
import app.svg.SvgResult

// Publishes the improbable state, then loads its SVG image; on failure the local image is used instead.
internal fun fetchOfferImageCoroutine(
  viewModel0: RalviToViewModelOld,
  currentState: RalviToViewModelOld.UiState.ImprobableState,
  svgUrl: String,
): suspend CoroutineScope.() -> Unit = {
  viewModel0.uiState.value = viewModel0.createUiState(currentState)
  when(val result = viewModel0.svgLoader.load(svgUrl)) {
    is SvgResult.Success -> {
      // Both branches copy the original currentState rather than the current uiState, so this
      // write replaces whatever was published since the first one.
      viewModel0.uiState.value = viewModel0.createUiState(
        currentState.copy(image = RalviToViewModelOld.UiState.ImprobableState.Image.Svg(result.svg))
      )
    }
    is SvgResult.Failure -> {
      Logger.warn("Failed to fetch improbable offer image SVG from URL " + svgUrl + ", falling back to local image.")
      viewModel0.uiState.value = viewModel0.createUiState(
        currentState.copy(image = RalviToViewModelOld.UiState.ImprobableState.Image.LocalFallback)
      )
    }
  }
}
