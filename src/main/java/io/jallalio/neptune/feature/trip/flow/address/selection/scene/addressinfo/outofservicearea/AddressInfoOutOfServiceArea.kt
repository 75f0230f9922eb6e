/*
 * Shows an animated out-of-service-area notice. OutOfServiceArea collects the view model's state
 * and hands it to OutOfServiceAreaContent, which fades the card in or out and animates the box
 * height between 0 and the card's measured height. The measured height returns through
 * sizeToContent's callback into a remembered int state, so a Set state animates toward whatever
 * was last measured. Each animated height is also reported upward through onHeightChange, so the
 * caller can make room for the card.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.outofservicearea

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.animation.defaultAnimationSpec
import app.lifecycle.compose.collectAsStateWhenStarted
import app.loading.sizeToContent
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import app.ui.corner.CornerMode
import app.ui.corner.CornerSurface
import dimens.Dimensions
import io.jallalio.neptune.R
import units.pxToDp
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.outofservicearea.AddressInfoOutOfServiceAreaViewModel.UiState

@Composable
fun OutOfServiceArea(
    modifier: Modifier = Modifier,
    model: AddressInfoOutOfServiceAreaViewModel = viewModel(),
    onHeightChange: (Int) -> Unit,
) {
    val uiState by model.uiState.collectAsStateWhenStarted()

    OutOfServiceAreaContent(
        modifier = modifier,
        uiState = uiState,
        onHeightChange = onHeightChange,
    )
}

@Composable
fun OutOfServiceAreaContent(
    modifier: Modifier = Modifier,
    uiState: AddressInfoOutOfServiceAreaViewModel.UiState,
    onHeightChange: (Int) -> Unit,
) {
    // Height last measured for the content; the box grows to it while the state is Set.
    val contentHeight = remember { mutableIntStateOf(0) }
    // Alpha targets 1 only for Set and 0 for None, and uses the same spec as the height, so fading
    // and resizing run together.
    val visibility: Float by animateFloatAsState(
        targetValue = if (uiState is UiState.Set) {
            1f
        } else {
            0f
        },
        animationSpec = defaultAnimationSpec(),
    )
    // With None the box shrinks to 0 whatever was measured; with Set it targets the measured
    // height, so 180 px measured gives a target of 180.
    val targetHeight = when (uiState) {
        is UiState.None -> 0
        is UiState.Set -> contentHeight.intValue
    }
    val height: Int by animateIntAsState(targetHeight, defaultAnimationSpec())
    // This runs on every recomposition with the current animated value, so the caller sees
    // in-between heights such as 90 on the way from 0 to 180, not only the end value.
    onHeightChange(height)

    // clipToBounds hides any part of the card below the animated height, and pxToDp turns the
    // pixel height into dp for the height modifier.
    Box(modifier.clipToBounds().fillMaxWidth().height(pxToDp(height))) {
        sizeToContent(Modifier.alpha(visibility), { contentHeight.intValue = it }) {
            OutOfServiceAreaCard()
        }
    }
}

@Composable
fun OutOfServiceAreaCard(modifier: Modifier = Modifier) {
    // Only the top padding is given; the mask 13 leaves the other sides at their defaults.
    CornerSurface(modifier.padding(top = Dimensions.topSpacing), CornerMode.OnlyTop) {
        // The note: the address lies outside the service area, in the words of the request's refusal.
        Column(Modifier.padding(24.dp)) {
            // The colour is read once and shared by the title and the description.
            val colour = LocalColors.current.contentDefault
            Text(stringResource(R.string.zalroNor_error_requestTrip_notWithinServiceArea_title), style = LocalTypography.current.titleMStrong, color = colour)
            Text(stringResource(R.string.zalroNor_error_requestTrip_notWithinServiceArea_description), style = LocalTypography.current.bodyMNormal, color = colour)
        }
    }
}
