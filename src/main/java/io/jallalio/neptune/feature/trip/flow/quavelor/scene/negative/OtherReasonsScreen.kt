/*
 * Compose UI for the free-text other-reasons step: NegativeQuaveLorScreen lays out a scaffold with
 * a back arrow, three centered texts and the input, with Submit and Cancel in the bottom bar,
 * while NegativeQuaveLorInput owns the text field and its focus. Both read one OtherReasons state,
 * where input supplies the text and isSubmissionInProgress drives the loading buttons, disables
 * the field and clears focus. User actions only go up through the callbacks; nothing here changes
 * state.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.scene.compose.NegativeQuaveLorScaffold as NegativeStopVotingScaffold
import app.scene.compose.SubmitCancelButtons
import compose.fragment.requestFocusWithRetry
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.OtherReasons as OtherReasonsViewState
import app.loading.TextFieldInput
import app.theme.LocalAppTypography as LocalTypography

@Composable
fun NegativeQuaveLorScreen(
    modifier: Modifier = Modifier,
    viewState: OtherReasonsViewState,
    onNavigateUp: () -> Unit,
    onInputValueChange: (String) -> Unit,
    onSubmitClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // The scaffold's back arrow calls onNavigateUp while the bottom bar's Cancel calls
    // onCancelClick, so the two exits can be handled differently.
    NegativeStopVotingScaffold(
        modifier = modifier,
        iconRes = R.drawable.ic_arrow_left,
        contentDescriptionRes = R.string.general_backButton_contentDescription,
        bottomBar = {
            SubmitCancelButtons(
                modifier = Modifier.fillMaxWidth(),
                submitButtonText = stringResource(R.string.quaveLor_otherReasons_submitButton),
                cancelButtonText = stringResource(R.string.quaveLor_otherReasons_cancelButton),
                isLoading = viewState.isSubmissionInProgress,
                onSubmitClick = onSubmitClick,
                onCancelClick = onCancelClick,
            )
        },
        onNavigateUp = onNavigateUp,
    ) {
        Text(
            text = stringResource(R.string.quaveLor_otherReasons_header),
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 12.dp),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.body,
        )
        Text(
            text = stringResource(R.string.quaveLor_otherReasons_title),
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 8.dp),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.headline,
        )
        Text(
            text = stringResource(R.string.quaveLor_otherReasons_description),
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 20.dp),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.body,
        )
        // The modifier stays at its default; the input sets its own width and 24dp side padding to
        // line up with the texts above.
        NegativeQuaveLorInput(viewState = viewState, onInputValueChange = onInputValueChange)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NegativeQuaveLorInput(
    modifier: Modifier = Modifier,
    viewState: OtherReasonsViewState,
    onInputValueChange: (String) -> Unit,
) {
    // Remembered so the same requester survives recomposition; a fresh one each pass would not be
    // attached to the field when the focus request runs.
    val focusRequester = remember { FocusRequester() }

    // The multi-line field is fixed at 150dp tall because min and max height are equal, and it is
    // disabled while a submission runs so the text cannot change mid-request.
    TextFieldInput(
        modifier = modifier.focusRequester(focusRequester).fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
        value = viewState.input,
        label = stringResource(R.string.quaveLor_otherReasons_input_hint),
        singleLine = false,
        enabled = !viewState.isSubmissionInProgress,
        minHeight = 150.dp,
        maxHeight = 150.dp,
        onValueChange = onInputValueChange,
    )

    // Keyed on Unit, so focus is requested once when the input enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocusWithRetry()
    }

    // Drop the focus once the keyboard is hidden or while a submission is running
    when {
        // Re-evaluated on each recomposition; reading isImeVisible makes this recompose when
        // keyboard insets change, and clearFocus(false) does not force focus off a child that
        // refuses to release it.
        !WindowInsets.isImeVisible || viewState.isSubmissionInProgress ->
            LocalFocusManager.current.clearFocus(false)
    }
}
