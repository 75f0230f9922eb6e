/*
 * Draws the service class section. ServiceClassScreen takes the view model from the nearest
 * ViewModelStoreOwner, reads its current state and passes only that state down.
 * ServiceClassContent and ServiceClassIllustration therefore depend on the state alone. The
 * constraint classes receive the references and the barrier they position against.
 */
package io.jallalio.neptune.feature.offer.details.scene.serviceclass

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import composestate.collectAsStateValue
import io.jallalio.neptune.feature.offer.details.scene.serviceclass.OfferDetailsServiceClassViewModel.ServiceClassUiState

/** The offer details' service class section (its caller: `OfferDetailsContent`). */
@Composable
fun ServiceClassScreen(model: OfferDetailsServiceClassViewModel = viewModel()) {
    ServiceClassContent(uiState = model.serviceClassState.collectAsStateValue())
}

/**
 * Title and description form a vertical chain, and the illustration is placed behind their end
 * barrier (the body of `cx/ServiceClassContent`, written back as a plain composable), on the card
 * the other sections use.
 */
@Composable
fun ServiceClassContent(uiState: ServiceClassUiState) {
    // RoundedCornerShape with an Int takes a percentage of the shorter side, so a card 120dp tall
    // gets 12dp corners.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10),
        color = LocalColors.current.surfaceDefault,
        elevation = 2.dp,
    ) {
        ConstraintLayout(modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp).fillMaxWidth()) {
            val (title, description, illustration) = createRefs()
            // The barrier follows whichever of the two texts ends further out. With a title 150dp
            // wide and a description 220dp wide, it sits 220dp from the start, and the
            // illustration is placed against it.
            val barrier = createEndBarrier(title, description)
            // Packed keeps title and description together as one block instead of spreading them
            // over the card's height.
            createVerticalChain(title, description, chainStyle = ChainStyle.Packed)
            // The texts are resolved from resources with this context on every recomposition.
            val context = LocalContext.current
            Text(
                text = uiState.getTitle(context),
                modifier = Modifier.constrainAs(title, ServiceClassStartConstraints(description, barrier)),
                style = LocalTypography.current.titleMStrong,
            )
            Text(
                text = uiState.getDescription(context),
                modifier = Modifier.padding(top = 4.dp).constrainAs(description, ServiceClassEndConstraints(title, barrier)),
                style = LocalTypography.current.bodySNormal,
            )
            ServiceClassIllustration(
                modifier = Modifier.padding(start = 16.dp).constrainAs(illustration, ServiceClassIconConstraints(barrier)),
                uiState = uiState,
            )
        }
    }
}

/** The service class's illustration; nothing for an unknown class. */
@Composable
fun ServiceClassIllustration(modifier: Modifier = Modifier, uiState: ServiceClassUiState) {
    val illustration = uiState.illustrationRes
    // A Spacer still takes the illustration reference's constraints, so the layout keeps resolving
    // when the class is unknown. The image has no content description, so screen readers skip it.
    if (illustration == null) {
        Spacer(modifier = modifier)
    } else {
        Image(painter = painterResource(illustration), contentDescription = null, modifier = modifier)
    }
}
