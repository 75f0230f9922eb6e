package io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.outofservicearea

import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.animation.animateFloatAsState
import app.animation.animateIntAsState
import app.compose.runtime.getValue
import app.compose.runtime.mutableIntStateOf
import app.compose.runtime.remember
import app.foundation.layout.Box
import app.graphics.clipToBounds
import app.layout.HeightMeasuringContainer
import app.lifecycle.compose.collectAsStateWhenStarted
import app.modifier.withAlpha
import app.motion.defaultAnimationSpec
import app.ui.corner.CornerMode
import app.ui.corner.CornerSurface
import app.ui.spacing.Spacing
import app.units.pxToDp
import app.viewmodel.compose.viewModel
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
    val visibility: Float by animateFloatAsState(
        targetValue = if (uiState is UiState.Set) {
            1f
        } else {
            0f
        },
        animationSpec = defaultAnimationSpec(),
    )
    // While None the target is 0, so the box collapses even though the card stays composed inside
    // it.
    val targetHeight = when (uiState) {
        is UiState.None -> 0
        is UiState.Set -> contentHeight.intValue
    }
    val height: Int by animateIntAsState(targetHeight, defaultAnimationSpec())
    // Runs on every recomposition, so callers see each animated step rather than only the final
    // height.
    onHeightChange(height)

    // The height is in pixels and becomes dp here; clipping hides whatever part of the card is
    // taller than the box.
    Box(f_2.g(f_2.f(modifier.clipToBounds()), pxToDp(height))) {
        // The card is measured whatever the state, so the Set height is already known when the box
        // starts growing.
        HeightMeasuringContainer(Modifier.withAlpha(visibility), { contentHeight.intValue = it }) {
            OutOfServiceAreaCard()
        }
    }
}

@Composable
fun OutOfServiceAreaCard(modifier: Modifier = Modifier) {
    // Only the top padding is given; the mask 13 leaves the other sides at their defaults.
    CornerSurface(e_2.j(modifier, 0f, Spacing.cardTopPadding, 0f, 0f, 13), CornerMode.OnlyTop) {
    }
}
