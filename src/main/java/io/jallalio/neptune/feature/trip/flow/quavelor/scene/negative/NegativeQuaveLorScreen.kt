/*
 * Renders a negative-feedback screen: a scaffold with back navigation and submit/cancel buttons, a
 * header, a localized title and description, a checkable list of feedback options, and an "other
 * reasons" option that reveals a text input. All feedback state arrives in the FeedbackOptions
 * view state and every user action leaves through a callback, so these composables keep only
 * layout measurements and focus handling locally. The isSubmissionInProgress flag is passed down
 * to every option and the input to disable them, and to the bottom buttons as their loading state.
 * Each option row measures its checkbox and first title line after layout, then pads the shorter
 * one so the two are centered against each other.
 */
@file:Suppress("DEPRECATION_ERROR")

package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.loading.Checkbox
import app.loading.TextFieldInput
import app.locale.LocaleUtils
import app.scene.compose.NegativeQuaveLorScaffold
import app.scene.compose.SubmitCancelButtons
import app.theme.MaterialTheme
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.FeedbackOptions as FeedbackOptionsViewState
import io.jallalio.protos.stopnetwork.cylalio.http.v1.FeedbackOption
import units.pxToDp
import units.toPixels
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

/**
 * Stateless entry point: ticking an option only fires a callback, so a check mark appears only
 * once the caller supplies a new viewState in which that option is checked.
 */
@Composable
internal fun NegativeQuaveLorScreen(
    modifier: Modifier = Modifier,
    viewState: FeedbackOptionsViewState,
    onNavigateUp: () -> Unit,
    onOptionClick: (FeedbackOption) -> Unit,
    onOtherReasonsOptionClick: () -> Unit,
    onOtherReasonsInputValueChange: (value: String) -> Unit,
    onSubmitClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // The submit and cancel buttons show a loading state for as long as a submission is in
    // progress. They are not otherwise gated on which options are checked.
    NegativeQuaveLorScaffold(
        modifier = modifier,
        iconRes = R.drawable.ic_arrow_left,
        contentDescriptionRes = R.string.general_backButton_contentDescription,
        bottomBar = {
            val submitButton = stringResource(R.string.quaveLor_feedbackOptions_submitButton)
            val cancelButton = stringResource(R.string.quaveLor_feedbackOptions_cancelButton)
            SubmitCancelButtons(
                modifier = Modifier.fillMaxWidth(),
                submitButtonText = submitButton,
                cancelButtonText = cancelButton,
                isLoading = viewState.isSubmissionInProgress,
                onSubmitClick = onSubmitClick,
                onCancelClick = onCancelClick
            )
        },
        onNavigateUp = onNavigateUp
    ) {
        // The header is a fixed string resource, while the title and description below come from
        // the view state and are localized at render time.
        val header = stringResource(R.string.quaveLor_feedbackOptions_header)
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    end = 24.dp,
                    bottom = 12.dp
                ),
            text = header,
            textAlign = TextAlign.Center,
            style = MaterialTheme.LocalTypography.current.bodySNormal
        )

        // The locale is passed explicitly instead of relying on the current one.
        val locale = LocaleUtils.getCurrentLocale(LocalContext.current)
        // Title and description are localized with the locale read from the current Context. The
        // same locale value is used for both.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    end = 24.dp,
                    bottom = 8.dp
                ),
            text = LocaleUtils.localized(viewState.title, locale),
            textAlign = TextAlign.Center,
            style = MaterialTheme.LocalTypography.current.headlineSStrong
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    end = 24.dp,
                    bottom = 16.dp
                ),
            text = LocaleUtils.localized(viewState.description, locale),
            textAlign = TextAlign.Center,
            style = MaterialTheme.LocalTypography.current.bodySNormal
        )

        // Server-provided options are listed first. The "other reasons" entry always follows them,
        // separated by an 8dp spacer.
        FeedbackOptionList(
            options = viewState.feedbackOptionStates,
            isSubmissionInProgress = viewState.isSubmissionInProgress,
            onOptionClick = onOptionClick
        )

        Spacer(modifier = Modifier.height(8.dp))

        OtherReasonsOption(
            modifier = Modifier.fillMaxWidth(),
            otherReasonsState = viewState.otherReasonsState,
            isSubmissionInProgress = viewState.isSubmissionInProgress,
            onOtherReasonsOptionClick = onOtherReasonsOptionClick,
            onOtherReasonsInputValueChange = onOtherReasonsInputValueChange
        )
    }
}

/**
 * Renders one row per option state in list order, with 8dp between rows. An empty list renders an
 * empty column. While a submission is in progress, every row is disabled.
 */
@Composable
internal fun FeedbackOptionList(
    modifier: Modifier = Modifier,
    options: List<FeedbackOptionsViewState.FeedbackOptionState>,
    isSubmissionInProgress: Boolean,
    onOptionClick: (FeedbackOption) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The locale is looked up again for each option within the same composition.
        options.forEach { option ->
            // The locale is passed explicitly instead of relying on the current one.
            val locale = LocaleUtils.getCurrentLocale(LocalContext.current)
            // The click hands back the wrapped FeedbackOption rather than the checked flag,
            // leaving it to the caller to decide how the selection changes.
            FeedbackOptionItem(
                modifier = Modifier.fillMaxWidth(),
                title = LocaleUtils.localized(option.option.title, locale),
                description = LocaleUtils.localized(option.option.description, locale),
                isChecked = option.isChecked,
                isEnabled = !isSubmissionInProgress,
                onClick = { onOptionClick(option.option) }
            )
        }
    }
}

/**
 * Shows the "other reasons" row and, only while it is checked, a fixed 150dp text input below it.
 * The input's value is always taken from otherReasonsState.input, so typing has an effect only
 * through the value-change callback.
 */
@Composable
@OptIn(ExperimentalLayoutApi::class)
internal fun OtherReasonsOption(
    modifier: Modifier = Modifier,
    otherReasonsState: FeedbackOptionsViewState.OtherReasonsState,
    isSubmissionInProgress: Boolean,
    onOtherReasonsOptionClick: () -> Unit,
    onOtherReasonsInputValueChange: (value: String) -> Unit,
) {
    Column(modifier = modifier) {
        // Passing an empty description makes FeedbackOptionItem skip the description text and give
        // the title its bottom padding instead.
        FeedbackOptionItem(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.quaveLor_feedbackOptions_otherReasonOption),
            description = "",
            isChecked = otherReasonsState.isChecked,
            isEnabled = !isSubmissionInProgress,
            onClick = onOtherReasonsOptionClick,
        )

        // Unchecking removes the input from composition, which discards the remembered
        // FocusRequester and cancels the effect. Checking again creates fresh ones, so focus is
        // requested once more.
        if (otherReasonsState.isChecked) {
            // Focus the input as soon as it is shown
            val focusRequester = remember { FocusRequester() }
            TextFieldInput(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth()
                    .padding(
                        start = 24.dp,
                        end = 24.dp,
                        top = 4.dp,
                        bottom = 16.dp
                    ),
                value = otherReasonsState.input,
                label = stringResource(R.string.quaveLor_feedbackOptions_otherReasonInput_hint),
                enabled = !isSubmissionInProgress,
                minHeight = 150.dp,
                maxHeight = 150.dp,
                onValueChange = onOtherReasonsInputValueChange,
            )
            // Keyed on Unit, the effect runs once each time the input enters composition, not on
            // every keystroke. It runs after composition has applied, by which point the
            // focusRequester modifier is attached.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            // Drop the focus once the keyboard is closed or a submission is running
            if (!WindowInsets.isImeVisible || isSubmissionInProgress) {
                // This call is made directly during composition. It repeats on every recomposition
                // in which the keyboard is hidden or a submission is running.
                LocalFocusManager.current.clearFocus()
            }
        } else {
            // The 16dp spacer matches the bottom padding the input would have, so the gap below
            // the row stays the same when the input is hidden.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * A full-width toggleable row with a checkbox, a title and an optional reduced-colour description.
 * Vertical alignment between checkbox and title is computed from sizes measured on the previous
 * layout pass.
 */
@Composable
internal fun FeedbackOptionItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    isChecked: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // Used as the title's top and bottom padding and in the centering calculation below, not as
    // horizontal spacing.
    val horizontalSpacing = 8.dp

    val interactionSource = remember { MutableInteractionSource() }
    // Both heights start at 0 and are written from layout callbacks. The writes trigger a
    // recomposition that applies the corrected paddings, so the first frame can be misaligned.
    var checkboxHeight by remember { mutableIntStateOf(0) }
    var titleHeight by remember { mutableIntStateOf(0) }
    val checkboxStartPadding = 16.dp
    // Center the checkbox and the first title line (including its vertical padding) against each other
    val paddedTitleHeight = titleHeight + horizontalSpacing.toPixels() + horizontalSpacing.toPixels()
    // Only one of these two paddings is ever positive. For example, with a 40px title line, 8dp at
    // a density of 2 giving 16px per side, and a 48px checkbox: the padded title is 72px, so the
    // checkbox gets (72-48)/2 = 12px of top padding and the column gets 0.
    val checkboxTopPadding = ((paddedTitleHeight - checkboxHeight) / 2).coerceAtLeast(0)
    val columnTopPadding = ((checkboxHeight - paddedTitleHeight) / 2).coerceAtLeast(0)

    // The whole row is the toggle target with a Checkbox role and a ripple. The proposed new value
    // is ignored and onClick is called, so the parent owns the checked state.
    Row(
        modifier =
            modifier.toggleable(
                interactionSource = interactionSource,
                enabled = isEnabled,
                value = isChecked,
                role = Role.Checkbox,
                indication = rememberRipple(color = MaterialTheme.LocalColors.current.surfacePressed),
                onValueChange = { onClick() }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // With onCheckedChange set to null, the checkbox is not separately clickable, and taps on
        // it are handled by the row's toggleable.
        Checkbox(
            modifier = Modifier
                .padding(
                    start = checkboxStartPadding,
                    top = pxToDp(checkboxTopPadding)
                )
                .onSizeChanged { size -> checkboxHeight = size.height },
            checked = isChecked,
            enabled = isEnabled,
            onCheckedChange = null
        )
        // The column's top padding is 0 unless the checkbox is taller than the padded first title
        // line.
        Column(
            modifier = Modifier.padding(
                start = 8.dp,
                end = 24.dp,
                top = pxToDp(columnTopPadding)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When a description follows, the title drops its bottom padding so the description
            // sits directly beneath it.
            Text(
                text = title,
                modifier = Modifier.padding(
                    top = horizontalSpacing,
                    bottom = if (description.isNotEmpty()) 0.dp else horizontalSpacing
                ),
                style = MaterialTheme.LocalTypography.current.bodyMNormal,
                onTextLayout = { result ->
                    if (result.lineCount > 0) {
                        // Only the first line is measured, so a wrapped title keeps the checkbox
                        // aligned with its first line. The lineCount check avoids reading line
                        // bounds of empty layouts.
                        titleHeight = result.getLineBottom(0).roundToInt() -
                                result.getLineTop(0).roundToInt()
                    }
                }
            )

            if (description.isNotEmpty()) {
                // Shown only when non-empty, in the reduced content colour and a smaller body
                // style than the title.
                Text(
                    text = description,
                    color = MaterialTheme.LocalColors.current.contentReduced,
                    style = MaterialTheme.LocalTypography.current.bodySNormal
                )
            }
        }
    }
}
