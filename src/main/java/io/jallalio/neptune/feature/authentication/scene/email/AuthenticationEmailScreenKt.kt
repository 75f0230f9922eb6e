/*
 * Renders the email step of authentication from a view model's LiveData state: a solid background
 * while loading, then a scaffold with an email field, an optional domain hint, a help row, a
 * continue button and, when flagged, a sign-out confirmation dialog. AuthenticationEmailScreen
 * observes the state and wires each view-model handler into AuthenticationContent, which hands the
 * same Loaded state down to EmailTextField and EmailHintText. All user input flows back up as
 * callbacks, so the composables hold no state of their own beyond focus and scroll. The email
 * field is asked for focus once, after the first composition.
 */
package io.jallalio.neptune.feature.authentication.scene.email

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ui.autofill.autofill
import app.help.AnimatedHelpRow
import app.help.AuthenticationScaffold
import app.help.BackTopBar
import app.help.PrimaryBottomButton
import app.loading.SolidBackgroundStyle
import app.loading.SolidScreenBackground
import app.loading.TextFieldInput
import confirm.dialog.DialogAction
import confirm.dialog.showConfirmDialog
import compose.fragment.requestFocusWithRetry
import app.navigation.NavigationButton
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel.ViewState
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel.ViewState.Loaded
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel.ViewState.Loading
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import app.theme.MaterialTheme.LocalTypography

@Composable
public fun AuthenticationEmailScreen(model: AuthenticationEmailViewModel = viewModel()) {
    // Starting from Loading means the first frame shows the background before the LiveData has
    // emitted anything.
    val state by model.state.observeAsState(ViewState.Loading)
    // State is read through a property delegate, so the compiler cannot smart-cast it, which is
    // why the Loaded branch casts explicitly.
    when (state) {
        is Loading -> SolidScreenBackground(style = SolidBackgroundStyle.Solid)
        is Loaded -> AuthenticationContent(
            state = state as Loaded,
            onEmailChange = model::onEmailUpdated,
            onContinue = model::onContinueButtonClicked,
            onGetHelp = model::onGetHelpClicked,
            onNavigateUp = model::onNavigateUp,
            onSignOutDismissed = model::onSignOutDialogDismissed,
            onSignOut = model::onSignOutClicked,
        )
    }
}

@Composable
fun AuthenticationContent(
    state: Loaded,
    onEmailChange: (String) -> Unit,
    onContinue: () -> Unit,
    onGetHelp: () -> Unit,
    onNavigateUp: () -> Unit,
    onSignOutDismissed: () -> Unit,
    onSignOut: () -> Unit,
) {
    // Remembered so the same requester stays attached to the field across recompositions; the
    // LaunchedEffect at the end relies on that instance.
    val focusRequester = remember { FocusRequester() }
    // One scroll state is shared by the scaffold and the help row, so both see the same scroll
    // position.
    val scrollState = rememberScrollState()
    // Continue is enabled only in Idle and shows a spinner only in InProgress; any other button
    // state leaves it disabled without a spinner.
    AuthenticationScaffold(
        scrollState = scrollState,
        title = { Text(text = stringResource(R.string.authEmail_title)) },
        topBar = { elevation ->
            BackTopBar(
                navigationButton = NavigationButton.Close,
                elevation = elevation,
                onNavigateBack = onNavigateUp,
            )
        },
        helpContent = {
            AnimatedHelpRow(
                textRes = R.string.authEmail_help_description,
                linkTextRes = R.string.authEmail_help_button,
                showHelp = state.showHelp,
                scrollState = scrollState,
                onHelpClick = onGetHelp,
            )
        },
        bottomBar = {
            PrimaryBottomButton(
                textRes = R.string.authEmail_continueButton,
                enabled = state.continueButtonState is AuthenticationContinueButtonState.Idle,
                loading = state.continueButtonState is AuthenticationContinueButtonState.InProgress,
                onClick = onContinue,
            )
        },
        content = {
            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                // The keyboard's Done action calls the same onContinue as the bottom button, and
                // it does so whatever the button's state is.
                EmailTextField(
                    modifier = Modifier
                        .focusRequester(focusRequester),
                    state = state,
                    onEmailChange = onEmailChange,
                    onContinue = onContinue,
                )
                // Draws nothing when the state has no email hint.
                EmailHintText(state)
            }
        },
    )

    // The dialog stays composed while showSignOutDialog is true. The secondary button, back press
    // and outside tap all call onSignOutDismissed, so the dialog hides only once the view model
    // clears that flag.
    if (state.showSignOutDialog) {
        showConfirmDialog(
            title = stringResource(R.string.authEmail_signOutDialog_title),
            primaryButtonText = stringResource(R.string.authEmail_signOutDialog_primaryButton),
            secondaryButton = DialogAction(
                label = stringResource(R.string.authEmail_signOutDialog_secondaryButton),
                onClick = onSignOutDismissed,
            ),
            isCancelable = true,
            isOutsideCancelable = true,
            onPrimaryButtonClick = onSignOut,
            onDismissRequest = onSignOutDismissed,
        )
    }
    // Focus the email field once the screen is shown.
    LaunchedEffect(Unit) { focusRequester.requestFocusWithRetry() }
}

@Composable
fun EmailHintText(state: Loaded) {
    // Copying the hint into a local lets the null check smart-cast it for the property reads
    // below.
    val hint = state.emailHint
    if (hint != null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = CenterVertically,
        ) {
            // The icon is decorative and has no content description; the text beside it carries
            // the meaning.
            Icon(
                painter = painterResource(R.drawable.ic_info_i),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
            Spacer(Modifier.width(4.dp))
            // The arguments are passed as localPart first and suggestedDomain second, and this
            // order must match the placeholders in the string resource.
            Text(
                text = stringResource(
                    R.string.authEmail_emailDomainHint,
                    hint.localPart, hint.suggestedDomain,
                ),
                style = LocalTypography.current.bodyMNormal,
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EmailTextField(
    modifier: Modifier = Modifier,
    state: Loaded,
    onEmailChange: (String) -> Unit,
    onContinue: () -> Unit,
) {
    // A null email is shown as an empty field rather than failing.
    val email = state.email ?: ""
    val placeholder = stringResource(R.string.authEmail_emailPlaceholder)
    // Autofill's onFill and typing both go to onEmailChange, so filled values take the same path
    // as typed ones. The "emailInput" tag lets UI tests find the field.
    TextFieldInput(
        modifier = modifier
            .testTag("emailInput")
            .autofill(autofillTypes = listOf(AutofillType.EmailAddress), onFill = onEmailChange),
        value = email,
        label = placeholder,
        isError = state.showEmailHasError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onContinue() }),
        onValueChange = onEmailChange,
    )
}
