/*
 * Renders the name step of authentication: a plain background while the view model state is
 * Loading, then a form with first and last name fields, consent text with tappable links, and a
 * continue button. Every edit, autofill, link tap, back tap and continue request goes straight to
 * the caller's callbacks. The form keeps no name state of its own and redraws from each new
 * ViewState. Both the button and the keyboard Done action follow continueButtonState. Focus is
 * requested on the first-name field once, when the form first appears.
 */
package io.jallalio.neptune.feature.authentication.scene.name

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ui.autofill.autofill
import compose.fragment.requestFocusWithRetry
import app.help.AuthenticationScaffold
import app.help.BackTopBar
import app.help.PrimaryBottomButton
import app.loading.ClickableTextButton
import app.loading.SolidBackgroundStyle
import app.loading.SolidScreenBackground
import app.loading.TextFieldInput
import app.resources.stringResourceWithArgs
import app.theme.MaterialTheme.LocalTypography
import androidx.compose.ui.ExperimentalComposeUiApi

import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState

/**
 * Picks what to draw from the ViewState subtype; in the Loading state none of the callbacks are
 * used.
 */
@Composable
fun AuthenticationNameScreen(
    viewState: AuthenticationNameViewModel.ViewState,
    onFirstNameUpdate: (String) -> Unit,
    onLastNameUpdate: (String) -> Unit,
    onUrlClick: (String) -> Unit,
    onContinueClick: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    when (viewState) {
        is AuthenticationNameViewModel.ViewState.Loading ->
            SolidScreenBackground(style = SolidBackgroundStyle.Solid)

        is AuthenticationNameViewModel.ViewState.Loaded ->
            AuthenticationNameForm(
                viewState = viewState,
                onFirstNameUpdate = onFirstNameUpdate,
                onLastNameUpdate = onLastNameUpdate,
                onContinueClick = onContinueClick,
                onUrlClick = onUrlClick,
                onNavigateBack = onNavigateBack
            )
    }
}

/**
 * Builds the form from a Loaded state; scrollState is handed to AuthenticationScaffold, whose
 * topBar lambda receives an elevation value that is passed on to BackTopBar.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AuthenticationNameForm(
    viewState: AuthenticationNameViewModel.ViewState.Loaded,
    onFirstNameUpdate: (String) -> Unit,
    onLastNameUpdate: (String) -> Unit,
    onUrlClick: (String) -> Unit,
    onContinueClick: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    val scrollState = rememberScrollState()
    // Remembered so the same requester survives recomposition; it is attached to the first-name
    // field and used by the launched effect at the end.
    val focusRequester = remember { FocusRequester() }

    // The consent text is built from its description resource with the terms and privacy URL
    // resources as arguments. The continue button is enabled only in Idle and shows loading only
    // in InProgress. In Disabled it is neither enabled nor loading.
    AuthenticationScaffold(
        scrollState = scrollState,
        topBar = { elevation ->
            BackTopBar(elevation = elevation, onNavigateBack = onNavigateBack)
        },
        title = {
            val termsAndConditions = stringResource(id = R.string.common_termsAndConditions_url_android)
            val privacyPolicy = stringResource(id = R.string.common_privacyPolicy_url_android)
            val consentDescription = stringResourceWithArgs(
                id = R.string.authName_consentDescription_android,
                termsAndConditions,
                privacyPolicy)
            ClickableTextButton(
                text = consentDescription,
                style = LocalTypography.current.bodyMNormal,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(24.dp),
            ) { event ->
                // Opens the URL annotated at the clicked character offset, if any
                consentDescription
                    .getStringAnnotations("URL", event, event)
                    .firstOrNull()
                    ?.let { annotation ->
                        onUrlClick(annotation.item)
                    }
            }
        },
        bottomBar = {
            PrimaryBottomButton(
                textRes = R.string.authName_buttonTitle,
                enabled = viewState.continueButtonState is AuthenticationContinueButtonState.Idle,
                loading = viewState.continueButtonState is AuthenticationContinueButtonState.InProgress,
                onClick = onContinueClick,
            )
        },
    ) {
        // Autofill and typing both call onFirstNameUpdate, so filled values reach the view model
        // the same way typed ones do; ImeAction.Next lets the user move on to the last-name field.
        TextFieldInput(
            value = viewState.firstName,
            label = stringResource(id = R.string.authName_firstNamePlaceholder),
            modifier = Modifier
                .focusRequester(focusRequester)
                .autofill(
                    autofillTypes = listOf(AutofillType.PersonFirstName),
                    onFill = onFirstNameUpdate
                ),
            onValueChange = onFirstNameUpdate,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                capitalization = KeyboardCapitalization.Sentences,
            )
        )

        Spacer(Modifier.size(8.dp))
        // The last-name field ends input with ImeAction.Done, whose action below can submit the
        // form just like the button.
        TextFieldInput(
            value = viewState.lastName,
            label = stringResource(id = R.string.authName_lastNamePlaceholder),
            modifier = Modifier.autofill(
                autofillTypes = listOf(AutofillType.PersonLastName),
                onFill = onLastNameUpdate,
            ),
            onValueChange = onLastNameUpdate,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
                capitalization = KeyboardCapitalization.Sentences,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (viewState.continueButtonState is AuthenticationContinueButtonState.Idle) {
                        // Same Idle check as the button's enabled flag, so Done does nothing while
                        // the button is Disabled or a submit is InProgress.
                        onContinueClick()
                    }
                }
            ),
        )
    }

    // Keyed on Unit, so it runs once when the form enters composition and not on each state
    // change; by then the focusRequester modifier on the first-name field has been applied.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocusWithRetry()
    }
}
