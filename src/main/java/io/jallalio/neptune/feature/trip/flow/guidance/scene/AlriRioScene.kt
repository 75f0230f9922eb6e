/*
 * Shows a guidance card whose visibility follows the view model's UI state, and sends help-center
 * URL events to a caller-supplied callback. AlriRioScreen collects the state and events and hands
 * the state to GuidanceContent. GuidanceContent turns the state into a Visibility value, which
 * sets both an alpha animation and an AnimatedContent swap between an empty Box and the card. It
 * keeps the last Shown state so the card still has data while it fades out. HelpCenterButton is a
 * clickable row that passes the current Context to its onClick.
 */
package io.jallalio.neptune.feature.trip.flow.guidance.scene

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.animation.observeValueInCompose
import app.lifecycle.compose.collectAsStateWhenStarted
import app.theme.LocalAppColors
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import app.ui.corner.CornerSurface
import io.jallalio.neptune.R
import moduleanimations.moduleAlphaAnimationSpec
import moduleanimations.moduleContentTransform
import moduledimens.Dimensions
import trip.guidance.Visibility
import kotlinx.coroutines.flow.asStateFlow

@Composable
internal fun AlriRioScreen(
    model: AlriRioViewModel = viewModel(),
    onOpenHelpCenterUrl: (String) -> Unit,
) {
    // Reading through the delegate means each new uiState value recomposes this screen and
    // GuidanceContent.
    val state by model.uiState.asStateFlow().collectAsStateWhenStarted()
    // Only OpenHelpCenterUrl is handled, and its urlString goes to the caller's callback, so this
    // screen never opens a URL itself.
    model.uiEvents.asStateFlow().observeValueInCompose { viewAction ->
        when (viewAction) {
            is AlriRioViewModel.UiEvent.OpenHelpCenterUrl -> onOpenHelpCenterUrl(viewAction.urlString)
        }
    }

    GuidanceContent(
        state = state,
        onModuleClick = model::onModuleClick,
    )
}

@Composable
private fun GuidanceContent(
    state: AlriRioViewModel.UiState,
    onModuleClick: (Context) -> Unit,
) {
    // Keeps the last shown state so the content can still be drawn while hiding.
    val guidanceState = remember { mutableStateOf<AlriRioViewModel.UiState.Shown?>(null) }

    // Only Shown values overwrite the kept state, so after a Hidden value the previous Shown value
    // stays; before the first Shown value it is null.
    if (state is AlriRioViewModel.UiState.Shown) {
        guidanceState.value = state
    }

    val visibility = remember { mutableStateOf(Visibility.Hidden) }
    // Set again on every recomposition from the current state, for example a Hidden state gives
    // Visibility.Hidden, which then drives both the alpha target and the AnimatedContent target.
    visibility.value = when (state) {
        is AlriRioViewModel.UiState.Hidden -> Visibility.Hidden
        is AlriRioViewModel.UiState.Shown -> Visibility.Shown
    }

    // Moves toward 1f when shown and 0f when hidden; the spec receives true only when showing, so
    // it can pick its timing by direction.
    val alpha = animateFloatAsState(
        targetValue = when (visibility.value) {
            Visibility.Shown -> 1f
            Visibility.Hidden -> 0f
        },
        animationSpec = moduleAlphaAnimationSpec(visibility.value == Visibility.Shown),
        label = "moduleContentAlpha",
    )

    // Keyed on the visibility value, so each change between Hidden and Shown runs the
    // moduleContentTransform transition.
    AnimatedContent(
        targetState = visibility.value,
        transitionSpec = moduleContentTransform(),
        label = "moduleAnimatedContent",
    ) {
        when (it) {
            Visibility.Hidden -> {
                // The empty Box gives the transition a target to animate to when nothing is shown.
                Box(contentAlignment = Alignment.TopStart) {}
            }
            Visibility.Shown -> {
                CornerSurface(
                    modifier = Modifier.padding(
                        start = Dimensions.Horizontal,
                        top = Dimensions.Top,
                        end = Dimensions.Horizontal,
                        bottom = Dimensions.Bottom,
                    ),
                    color = LocalColors.current.actionPrimaryDefault,
                ) {
                    // The state is passed as a State, so its value is read where
                    // AlriRioComposable reads it, not when this block composes.
                    AlriRioComposable(
                        openHelpCenterUrl = onModuleClick,
                        alpha = alpha,
                        guidanceState = guidanceState,
                    )
                }
            }
        }
    }
}

@Composable
internal fun HelpCenterButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (Context) -> Unit,
) {
    // Captured during composition because the click lambda runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // Remembered so the same source survives recompositions and the ripple keeps its press state.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(color = LocalAppColors.current.rippleOnActionPrimary),
            role = Role.Button,
        ) { onClick(context) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text all the width left after the 24dp icon and its padding, which
        // pushes the icon to the end.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                .weight(1f),
            color = LocalColors.current.contentOnActionPrimaryDefault,
            style = LocalTypography.current.bodyMStrong,
        )
        // With no description, accessibility reads only the text, while the Row carries the Button
        // role.
        Icon(
            painter = painterResource(R.drawable.ic_info_i),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 0.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                .size(24.dp),
            tint = LocalColors.current.contentOnActionPrimaryDefault,
        )
    }
}
