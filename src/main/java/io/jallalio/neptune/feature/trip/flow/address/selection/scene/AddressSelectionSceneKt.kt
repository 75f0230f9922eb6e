/*
 * Renders the address selection step of the trip flow as one column: an origin/destination input
 * slot above a full-width confirm button. AddressSelectionRoute reads the view model's LiveData
 * state and passes it to AddressSelectionScene, which routes the input, current-location and
 * confirm clicks back to that view model. The scene derives every flag it passes down from the
 * single view state. The input swaps and the background fade use the same duration resource and
 * easing.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection.scene

import addressselection.AddressInput
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.LoadingButton as PrimaryButton
import moduledimens.Dimensions as Spacing
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.withItOverride
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionViewModel.ViewState as AddressSelectionViewState
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionViewModel.ViewState.Visibility as AddressSheetVisibility
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionViewModel.ViewState.DestinationSelection
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionViewModel.ViewState.Initial
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionViewModel.ViewState.OriginSelection
import loading.LoadingState
import app.booking.LocationSelection
import app.booking.LocationSelection.LocationSource.CurrentLocation
import app.theme.MaterialTheme.LocalColors as LocalAppColors

/**
 * Stateless: every visual decision is computed from the given state on each recomposition, and
 * every callback is passed through unchanged.
 */
@Composable
fun AddressSelectionScene(
    modifier: Modifier = Modifier,
    state: AddressSelectionViewState,
    onInputClick: () -> Unit,
    onCurrentLocationClick: () -> Unit,
    onConfirmClick: () -> Unit
) {
    // A missing or Idle loading state hides the sheet, while Loading or Error shows it, so an
    // error keeps the opaque background in place.
    val sheetVisibility = when (state.loadingState) {
        null, is LoadingState.Idle -> AddressSheetVisibility.Hidden
        is LoadingState.Loading -> AddressSheetVisibility.Visible
        is LoadingState.Error -> AddressSheetVisibility.Visible
    }
    // The alpha animates between 0 and 1 rather than jumping. For example, going from Idle to
    // Loading fades the background from transparent to opaque over the resource-defined duration.
    val backgroundAlpha by animateFloatAsState(
        targetValue = if (sheetVisibility is AddressSheetVisibility.Visible) 1f else 0f,
        animationSpec = tween(
            durationMillis = integerResource(R.integer.addressSelection_animationDurationInMillis)
                .withItOverride(),
            easing = FastOutSlowInEasing
        )
    )

    // The animated alpha is applied only to the surface color, so the inputs and button are always
    // drawn regardless of the sheet's visibility.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.surfaceDefault.copy(alpha = backgroundAlpha))
    ) {
        val context = LocalContext.current
        // Both inputs share one slot; only the one for the current step is shown.
        Box {
            // The origin field is visible in Initial and OriginSelection, meaning any state except
            // DestinationSelection. Its text stays empty until the origin is Selected, and hasText
            // is false both when no origin exists and while one is InProgress.
            AddressInputField(
                title = context.getString(R.string.zalroNor_origin_title),
                hint = context.getString(R.string.zalroNor_origin_hint),
                text = (state.origin as? LocationSelection.Selected)?.address?.getFullTextForUser()
                    .orEmpty(),
                isFocused = state !is DestinationSelection,
                hasText = state.origin != null && state.origin !is LocationSelection.InProgress,
                isInProgress = state.origin is LocationSelection.InProgress,
                isLocated = state.origin?.source is CurrentLocation,
                onClick = onInputClick,
                onFocusClick = onCurrentLocationClick
            )

            // The destination field is visible only in DestinationSelection, so exactly one of the
            // two fields is focused at any time. Both fields share the same click callbacks, so
            // the view model has to use its own state to tell which input was tapped.
            AddressInputField(
                title = context.getString(R.string.zalroNor_destination_title),
                hint = context.getString(R.string.zalroNor_destination_hint),
                text = (state.destination as? LocationSelection.Selected)?.address?.getFullTextForUser()
                    .orEmpty(),
                isFocused = state is DestinationSelection,
                hasText = state.destination != null && state.destination !is LocationSelection.InProgress,
                isInProgress = state.destination is LocationSelection.InProgress,
                isLocated = state.destination?.source is CurrentLocation,
                onClick = onInputClick,
                onFocusClick = onCurrentLocationClick
            )
        }

        // Initial gets an empty label. The enable check below never matches Initial, so the button
        // is disabled in that state. An Error loading state still allows confirming once an
        // address is Selected.
        val confirmButtonText = when (state) {
            is Initial -> ""
            is OriginSelection -> context.getString(R.string.zalroNor_origin_confirmButton)
            is DestinationSelection -> context.getString(R.string.zalroNor_destination_confirmButton)
        }
        // Confirming requires a selected address and no pending loading.
        val confirmEnabled =
            (state is OriginSelection &&
                state.origin is LocationSelection.Selected &&
                state.loadingState !is LoadingState.Loading) ||
                (state is DestinationSelection &&
                    state.destination is LocationSelection.Selected &&
                    state.loadingState !is LoadingState.Loading)
        // navigationBarsPadding keeps the button above the system navigation bar.
        ConfirmButton(
            modifier = Modifier.navigationBarsPadding(),
            text = confirmButtonText,
            enabled = confirmEnabled,
            onClick = onConfirmClick
        )
    }
}

@Composable
fun AddressSelectionRoute(
    modifier: Modifier = Modifier,
    model: AddressSelectionViewModel = viewModel()
) {
    // Initial is the value shown until the LiveData emits its first state.
    val state by model.viewState.observeAsState(Initial)
    AddressSelectionScene(
        modifier = modifier,
        state = state,
        onInputClick = model::onInputClick,
        onCurrentLocationClick = model::onCurrentLocationButtonClick,
        onConfirmClick = model::onConfirmSelection
    )
}

/**
 * Both fields are stacked in one Box. While they swap, the entering field and the exiting field
 * overlap for the length of the animation.
 */
@Composable
fun AddressInputField(
    modifier: Modifier = Modifier,
    title: String,
    hint: String,
    text: String,
    isFocused: Boolean,
    hasText: Boolean,
    isInProgress: Boolean,
    isLocated: Boolean,
    onClick: () -> Unit,
    onFocusClick: () -> Unit
) {
    // The focused field gets zIndex 1, so it draws above the field that is sliding out. The offset
    // lambda returns the full height, so a field enters from one height below and exits by sliding
    // down the same distance.
    AnimatedVisibility(
        visible = isFocused,
        modifier = modifier.zIndex(if (isFocused) 1f else 0f),
        enter = slideInVertically(rememberFadeAnimation()) { it } + fadeIn(rememberFadeAnimation()),
        exit = slideOutVertically(rememberFadeAnimation()) { it } + fadeOut(rememberFadeAnimation())
    ) {
        // The hasText flag is passed as the input's enabled flag, and the InProgress state is
        // passed as its loading indicator.
        AddressInput(
            labelText = title,
            hintText = hint,
            addressText = text,
            enabled = hasText,
            isLoading = isInProgress,
            showCurrentLocation = isLocated,
            onInputClick = onClick,
            onCurrentLocationButtonClick = onFocusClick
        )
    }
}

@Composable
fun ConfirmButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Side padding comes from the shared horizontal spacing, and the bottom gets a fixed 20dp gap.
    PrimaryButton(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = Spacing.Horizontal,
                end = Spacing.Horizontal,
                bottom = 20.dp
            ),
        isEnabled = enabled,
        onClick = onClick,
    ) {
        Text(text)
    }
}

/**
 * Builds a new tween on each call, using the same duration resource and easing as the background
 * alpha so that all animations finish together. The type parameter lets one spec serve both the
 * offset slide and the float fade.
 */
@Composable
fun <T> rememberFadeAnimation(): TweenSpec<T> =
    tween(
        durationMillis = integerResource(R.integer.addressSelection_animationDurationInMillis)
            .withItOverride(),
        easing = FastOutSlowInEasing
    )
