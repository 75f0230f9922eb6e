/*
 * Builds a trip-preferences sheet from a view model's state and sends every user action back to
 * that model. TripPreferencesContent collects the state and one-shot help-center effects, then
 * passes everything to DragHandleSheet, which draws a drag handle above
 * PreferencesHeightContainer. That container measures a steppers block and an add-ons block
 * separately and animates its own height between showing the steppers alone or both blocks.
 * Heights travel outward in pixels through callbacks called during composition, and each layer
 * adds its handle and padding before reporting to its parent.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.preferences

import accessibility.accessibilityDescription
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.corner.ClickableIcon as DragHandle
import app.ui.corner.CornerSurface as SheetSurface
import evtezo.ContainerState
import container.containerTransitionSpec
import events.CollectEvents
import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration
import kotlinx.coroutines.flow.asStateFlow
import layout.MeasuredBox
import theme.Dimens
import units.toPixels
import units.pxToDp

@Composable
fun TripPreferencesContent(
    modifier: Modifier = Modifier,
    model: TripPreferencesViewModel = viewModel(),
    onOpenHelpCenterUrl: (Int) -> Unit,
    onUsedHeightForQuaraDexChanged: (Int) -> Unit,
    onHeightChanged: (Int) -> Unit,
) {
    // Reading this delegated value during composition makes the whole content recompose whenever
    // uiState emits a new PreferencesState.
    val preferences by model.uiState.asStateFlow().collectAsStateWithLifecycle()

    // Only OpenHelpCenterUrl is acted on; any other value in booking, including null, is ignored
    // and left in place.
    CollectEvents(model.booking.asStateFlow()) { action ->
        if (action is TripPreferencesViewModel.Effect.OpenHelpCenterUrl) {
            onOpenHelpCenterUrl(action.urlResId)
            // Consumed, so a later tap emits again and a new collection does not replay it.
            model.booking.value = null
        }
    }

    // The used-height lambda reports to the caller first and only then tells sheetController that
    // the height changed.
    DragHandleSheet(
        modifier = modifier,
        preferences = preferences,
        onDragHandleClick = model::onDragHandleClick,
        onUsedHeightChanged = { height ->
            onUsedHeightForQuaraDexChanged(height)
            model.sheetController.onHeightChanged()
        },
        onHeightChanged = onHeightChanged,
        onAdultsChanged = model::onAdultsChanged,
        onChildrenChanged = model::onChildrenChanged,
        onEvteZoLabelsClicked = model::onEvteZoLabelsClicked,
        onEvteZoAdded = model::onEvteZoAdded,
        onBoosterSeatLabelsClicked = model::onBoosterSeatLabelsClicked,
        onBoosterSeatAdded = model::onBoosterSeatAdded,
    )
}

@Composable
internal fun PreferencesHeightContainer(
    modifier: Modifier = Modifier,
    preferences: TripPreferencesViewModel.PreferencesState,
    onHeightChanged: (Int) -> Unit,
    onContentHeightChanged: (Int) -> Unit,
    onAdultsChanged: (Int) -> Unit,
    onChildrenChanged: (Int) -> Unit,
    onFirstAction: () -> Unit,
    onFirstChange: (Boolean) -> Unit,
    onSecondAction: () -> Unit,
    onSecondChange: (Boolean) -> Unit,
) {
    // Heights of 0 mean a block is not measured yet; remember keeps measured heights across
    // recompositions.
    var containerState by remember {
        mutableStateOf(
            ContainerState(
                isChildrenAddOnsAvailable = preferences.isChildrenAddOnsAvailable,
                preferencesContainerHeight = 0,
                addOnsContainerHeight = 0,
            ),
        )
    }
    // Runs on every recomposition so the flag follows the latest preferences while both measured
    // heights are kept.
    containerState = containerState.copy(isChildrenAddOnsAvailable = preferences.isChildrenAddOnsAvailable)

    val transition = updateTransition(containerState, label = "containerStateTransition")
    // Stays at 0 until both parts have been measured
    val rootHeight by transition.animateInt(
        transitionSpec = containerTransitionSpec,
        label = "rootHeight",
    ) { state ->
        if (state.preferencesContainerHeight == 0 || state.addOnsContainerHeight == 0) {
            0
        } else if (state.isChildrenAddOnsAvailable) {
            state.preferencesContainerHeight + state.addOnsContainerHeight
        } else {
            state.preferencesContainerHeight
        }
    }
    // Called during composition, so the parent also receives every intermediate value while the
    // height animates.
    onHeightChanged(rootHeight)

    // The Box has a fixed animated height and clips its children, so any part of a block beyond
    // that height is cut off rather than enlarging the sheet.
    Box(
        modifier = modifier
            .clipToBounds()
            .height(pxToDp(rootHeight)),
    ) {
        // Each MeasuredBox writes its measured pixel height into containerState, which changes the
        // transition target. Steppers are declared last, so the Box draws them above the
        // bottom-aligned add-ons. The trailing () calls the composable returned by each content
        // function.
        MeasuredBox(
            modifier = Modifier.align(Alignment.BottomCenter),
            onHeightChanged = { height -> containerState = containerState.copy(addOnsContainerHeight = height) },
        ) {
            // Preferences Accordion
            PreferencesSheetContent(
                preferences = preferences,
                onFirstAction = onFirstAction,
                onFirstChange = onFirstChange,
                onSecondAction = onSecondAction,
                onSecondChange = onSecondChange,
            )()
        }

        MeasuredBox(
            modifier = Modifier.align(Alignment.TopCenter),
            onHeightChanged = { height -> containerState = containerState.copy(preferencesContainerHeight = height) },
        ) {
            // Steppers for Adults / Children
            PreferenceSteppersContent(
                preferences = preferences,
                onContentHeightChanged = onContentHeightChanged,
                onAdultsChanged = onAdultsChanged,
                onChildrenChanged = onChildrenChanged,
            )()
        }
    }
}

@Composable
internal fun DragHandleSheet(
    modifier: Modifier = Modifier,
    preferences: TripPreferencesViewModel.PreferencesState,
    onDragHandleClick: () -> Unit,
    onUsedHeightChanged: (Int) -> Unit,
    onHeightChanged: (Int) -> Unit,
    onAdultsChanged: (Int) -> Unit,
    onChildrenChanged: (Int) -> Unit,
    onEvteZoLabelsClicked: () -> Unit,
    onEvteZoAdded: (Boolean) -> Unit,
    onBoosterSeatLabelsClicked: () -> Unit,
    onBoosterSeatAdded: (Boolean) -> Unit,
) {
    // Heights measured in layout are kept in remembered int states, and reading them during
    // composition makes the sheet recompose when they change.
    val dragHandleHeight = remember { mutableIntStateOf(0) }
    val sheetHeight = remember { mutableIntStateOf(0) }
    val topPadding = Dimens.contentPadding.toPixels()
    // Example: a 40 px handle, 16 px top padding, 300 px stepper content and 24 px bottom padding
    // report 40 + 16 + 300 - 24 = 332 px.
    onUsedHeightChanged(
        dragHandleHeight.intValue + topPadding + sheetHeight.intValue - Dimens.contentBottomPadding.toPixels(),
    )

    SheetSurface(
        modifier = modifier.padding(
            start = Dimens.contentPadding,
            top = Dimens.contentPadding,
            end = Dimens.contentPadding,
            bottom = Dimens.contentBottomPadding,
        ),
    ) {
        Column {
            val ctx = LocalContext.current
            // Idle yields an empty label, and Set resolves its string resource through the current
            // context.
            val label = when (val dragHandleConfiguration = preferences.dragHandleConfiguration) {
                is DragHandleConfiguration.Idle -> ""
                is DragHandleConfiguration.Set -> ctx.getString(dragHandleConfiguration.contentDescription)
            }
            // The handle's laid-out height is stored on each global positioning so both height
            // reports can include it.
            DragHandle(
                modifier = Modifier
                    .accessibilityDescription(label, false)
                    .onGloballyPositioned { coordinates -> dragHandleHeight.intValue = coordinates.size.height },
                onClick = onDragHandleClick,
            )

            // The height reported upward is the container's animated height plus the top and
            // bottom padding and the handle; for example 500 + 16 + 24 + 40 = 580 px.
            val verticalPadding = Dimens.contentPadding.toPixels() + Dimens.contentBottomPadding.toPixels()

            // Preferences & steppers Container
            PreferencesHeightContainer(
                preferences = preferences,
                onHeightChanged = { height ->
                    onHeightChanged(height + verticalPadding + dragHandleHeight.intValue)
                },
                onContentHeightChanged = { height -> sheetHeight.intValue = height },
                onAdultsChanged = onAdultsChanged,
                onChildrenChanged = onChildrenChanged,
                onFirstAction = onEvteZoLabelsClicked,
                onFirstChange = onEvteZoAdded,
                onSecondAction = onBoosterSeatLabelsClicked,
                onSecondChange = onBoosterSeatAdded,
            )
        }
    }
}
