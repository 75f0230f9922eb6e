/*
 * Shows a greeting card above the address info that grows to its measured height when greeting
 * content arrives and collapses to zero when the state is None. The screen entry collects the view
 * model's greeting state, maps its pending events to navigation callbacks and sends card actions
 * back to the view model. The inner composable measures the card, animates the box height and the
 * alpha, and reports each animated height through onHeightChange. The card remembers the last
 * content so it can fade and shrink instead of vanishing, and a subcompose layout chooses between
 * an illustrated and a plain variant based on the share of screen height.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.greeting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.greeting.AddressInfoGreetingViewModel.GreetingState
import ui.addressinfo.ImageVariant
import dimens.Dimensions
import app.ui.corner.CornerMode
import app.ui.corner.CornerSurface
import androidx.compose.ui.draw.alpha
import app.loading.sizeToContent
import app.animation.defaultAnimationSpec
import app.animation.observeValueInCompose
import units.pxToDp

@Composable
internal fun AddressInfoGreeting(
    modifier: Modifier = Modifier,
    greetingState: GreetingState,
    onHeightChange: (Int) -> Unit,
    onAction: () -> Unit,
) {
    // Measured content height in pixels from sizeToContent. It starts at 0, so the first
    // GreetingContent animates toward 0 until a measurement arrives.
    var sizeHeight by remember { mutableIntStateOf(0) }
    val isGreetingContent = greetingState is GreetingState.GreetingContent
    // The fade runs alongside the height animation and uses the same spec, so on None the card
    // fades out while it shrinks.
    val logoAlpha: Float by animateFloatAsState(if (isGreetingContent) 1f else 0f, defaultAnimationSpec())
    val greetingHeight by animateIntAsState(
        when (greetingState) {
            is GreetingState.None -> 0
            is GreetingState.GreetingContent -> sizeHeight
        },
        defaultAnimationSpec(),
    )
    // This runs on every recomposition, including each animation frame, so the parent receives
    // every intermediate height and finally 0 for None.
    onHeightChange(greetingHeight)

    // The content inside keeps its full measured size, and clipToBounds cuts off whatever lies
    // beyond the animated height.
    Box(
        modifier = modifier.clipToBounds().fillMaxWidth().height(pxToDp(greetingHeight)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The reported height becomes the animation target whenever the state is GreetingContent.
        sizeToContent(Modifier.alpha(logoAlpha), onContentHeight = { sizeHeight = it }) {
            GreetingContent(greetingState = greetingState, onAction = onAction)
        }
    }
}

@Composable
internal fun AddressInfoGreetingScreen(
    modifier: Modifier = Modifier,
    addressInfoGreetingViewModel: AddressInfoGreetingViewModel = viewModel(),
    onHeightChange: (Int) -> Unit,
    onShowAirportDirections: () -> Unit,
    onNavigateToVerifyEmailAddress: () -> Unit,
) {
    val value by addressInfoGreetingViewModel.greetingState.collectAsStateWithLifecycle()

    // The when covers both event types, and each event calls exactly one navigation callback.
    addressInfoGreetingViewModel.pendingEvent.observeValueInCompose {
        when (it) {
            is AddressInfoGreetingViewModel.Event.ShowAirportDirections -> onShowAirportDirections()
            is AddressInfoGreetingViewModel.Event.NavigateToVerifyEmailAddress -> onNavigateToVerifyEmailAddress()
        }
    }
    // Card actions go to the view model, which may answer with one of the events handled above.
    AddressInfoGreeting(modifier, value, onHeightChange, addressInfoGreetingViewModel::onGreetingActionClick)
}

@Composable
fun WithAndWithoutImageLayout(
    withImage: @Composable () -> Unit,
    withoutImage: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    // This is converted to pixels so it can be compared directly with the placeable's pixel
    // height.
    val screenHeight = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }

    SubcomposeLayout { constraints ->
        val withImagePlaceable = subcompose(ImageVariant.WithImage, withImage).map { it.measure(constraints) }.first()
        // Falls back to the variant without image when the image variant takes too much of the screen height
        val ratio = withImagePlaceable.height / screenHeight
        // The illustrated variant is always composed and measured first. For example, with an
        // 800dp screen at density 2 (1600px), a 640px card gives ratio 0.4 and is kept, while an
        // 800px card gives 0.5 and falls back.
        if (ratio < 0.45) {
            layout(withImagePlaceable.width, withImagePlaceable.height, placementBlock = LayoutPlaceLambda(withImagePlaceable))
        } else {
            // Only the first placeable of each variant is used, measured with the same incoming
            // constraints.
            val withoutImagePlaceable = subcompose(ImageVariant.WithoutImage, withoutImage).map { it.measure(constraints) }.first()
            layout(withoutImagePlaceable.width, withoutImagePlaceable.height, placementBlock = LayoutPlaceAltLambda(withoutImagePlaceable))
        }
    }
}

@Composable
private fun GreetingCard(modifier: Modifier = Modifier, greeting: GreetingState.GreetingContent?, showIllustration: Boolean, onAction: () -> Unit) {
    CornerSurface(
        modifier = modifier.padding(top = Dimensions.topSpacing),
        mode = CornerMode.OnlyTop,
    ) {
        GreetingContentComposable(greetingContent = greeting, showIllustration = showIllustration, onAction = onAction)
    }
}

@Composable
private fun GreetingContent(
    modifier: Modifier = Modifier,
    greetingState: GreetingState,
    onAction: () -> Unit,
) {
    // Keeps the last shown content so it stays visible while the greeting is hidden
    val backendGreetingState = remember { mutableStateOf<GreetingState.GreetingContent?>(null) }

    // On None the previous content is kept, so the fading card still shows its last text. Before
    // any content arrives the value is null and is passed on as null.
    if (greetingState is GreetingState.GreetingContent) {
        backendGreetingState.value = greetingState
    }

    // Both variants read the remembered content, not the current state, and differ only in
    // showIllustration.
    WithAndWithoutImageLayout(
        withImage = {
            GreetingCard(
                modifier = modifier,
                greeting = backendGreetingState.value,
                showIllustration = true,
                onAction = onAction,
            )
        },
        withoutImage = {
            GreetingCard(
                greeting = backendGreetingState.value,
                showIllustration = false,
                onAction = onAction,
            )
        },
    )
}
