/*
 * Renders the offer details price card from the view model's state. VeldeViaScreen collects the
 * state flow and passes the current value to VeldeViaContent. VeldeViaContent is stateless, so it
 * can be driven with any ViewState. It draws an elevated, rounded, full-width surface and switches
 * on the sealed state: a tagged loading placeholder first, then the price details once a Loaded
 * value arrives.
 */
package io.jallalio.neptune.feature.offer.details.scene.veldevia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.jallalio.neptune.feature.offer.details.scene.veldevia.OfferDetailsVeldeViaViewModel.ViewState
import app.theme.MaterialTheme
import composestate.collectAsStateValue

@Composable
fun VeldeViaScreen(model: OfferDetailsVeldeViaViewModel = viewModel()) {
    // Recomposes on every emission; the default viewModel() returns the instance scoped to the
    // nearest ViewModelStoreOwner.
    val viewState = model.state.collectAsStateValue()
    VeldeViaContent(viewState = viewState)
}

@Composable
fun VeldeViaContent(
    viewState: ViewState,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10),
        color = MaterialTheme.LocalColors.current.surfaceDefault,
        elevation = 2.dp,
    ) {
        Box(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 20.dp,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The when is exhaustive over the sealed ViewState, so adding a state needs a branch
            // here.
            when (viewState) {
                is ViewState.Loading -> VeldeVia.Content(
                    modifier = Modifier
                        .testTag("OFFER_DETAILS_PRICE_PARTS_LOADING_TEST_TAG"),
                )

                is ViewState.Loaded -> showPriceDetails(viewState = viewState)
            }
        }
    }
}
