/*
 * Draws the phone number step of authentication from a view state and passes every user action out
 * through callbacks rather than changing state itself. The outer screen picks a body by state. The
 * loaded body lays out a scaffold with a title, a help row or consent text, the number field and a
 * continue button. The continue button's state decides whether the button is enabled, whether it
 * shows loading, and whether the keyboard's Done key continues. The field is asked for focus once,
 * when the loaded body first appears.
 */
package io.jallalio.neptune.feature.authentication.scene.phonenumber

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.autofill.autofill
import compose.fragment.requestFocusWithRetry
import app.help.AnimatedHelpRow
import app.help.AuthenticationScaffold
import app.help.BackTopBar
import app.help.PrimaryBottomButton
import app.help.TitleAndSubtitle
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import io.jallalio.neptune.shared.customer.phone.number.model.Country
import app.loading.ClickableTextButton
import app.loading.SolidBackgroundStyle
import app.loading.SolidScreenBackground
import phone.number.ui.PhoneNumberInput
import app.resources.stringResourceWithArgs
import app.theme.MaterialTheme.LocalTypography

@Composable
fun PhoneNumberScreen(
    viewState: AuthenticationPhoneNumberViewModel.ViewState,
    onPhoneNumberUpdate: (String) -> Unit,
    onCountrySelectorClick: () -> Unit,
    onContinueClick: () -> Unit,
    onHelpClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    onNavigateBack: () -> Unit
) {
    // Loading shows only a solid background and Loaded gets the full screen; any other state falls
    // to the empty branch, so the screen stays blank for it.
    when (viewState) {
        is AuthenticationPhoneNumberViewModel.ViewState.Loading -> SolidScreenBackground(style = SolidBackgroundStyle.Solid)
        is AuthenticationPhoneNumberViewModel.ViewState.Loaded -> LoadedPhoneNumberScreen(
            viewState = viewState,
            onPhoneNumberUpdate = onPhoneNumberUpdate,
            onCountrySelectorClick = onCountrySelectorClick,
            onContinueClick = onContinueClick,
            onHelpClick = onHelpClick,
            onUrlClick = onUrlClick,
            onNavigateBack = onNavigateBack
        )

        else -> {
            // Other view states render nothing
        }
    }
}

/**
 * Builds the loaded layout from the state alone; the caller supplies every callback, and a null
 * phone number in the state is shown as empty text.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
fun LoadedPhoneNumberScreen(
    viewState: AuthenticationPhoneNumberViewModel.ViewState.Loaded,
    onPhoneNumberUpdate: (String) -> Unit,
    onCountrySelectorClick: () -> Unit,
    onContinueClick: () -> Unit,
    onHelpClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    onNavigateBack: () -> Unit
) {
    // Shared by the scaffold and the help row so both follow the same scroll position.
    val scrollState: ScrollState = rememberScrollState()
    // Remembered so the same requester survives recomposition; it is attached to the input below
    // and used by the focus effect at the end.
    val focusRequester: FocusRequester = remember { FocusRequester() }

    // The bottom button is enabled only when Idle and shows loading only when InProgress, so
    // Disabled gives a plain inactive button. Typed and autofilled numbers both reach
    // onPhoneNumberUpdate, because the field's autofill modifier gets the same callback.
    AuthenticationScaffold(
        scrollState = scrollState,
        title = {
            if (viewState.isPhoneNumberKnown) {
                // Wording used when the state says the number is already known.
                TitleAndSubtitle(
                    titleRes = R.string.authPhoneNumber_numberKnown_title,
                    subtitleRes = R.string.authPhoneNumber_numberKnown_description,
                )
            } else {
                TitleAndSubtitle(
                    titleRes = R.string.authPhoneNumber_numberUnknown_title,
                    subtitleRes = R.string.authPhoneNumber_numberUnknown_description,
                )
            }
        },
        topBar = { elevation -> BackTopBar(elevation = elevation, onNavigateBack = onNavigateBack) },
        helpContent = {
            Box {
                AnimatedHelpRow(
                    textRes = R.string.authPhoneNumber_help_description,
                    linkTextRes = R.string.authPhoneNumber_help_button,
                    showHelp = viewState.showHelp,
                    scrollState = scrollState,
                    onHelpClick = onHelpClick
                )
                // The help row and the consent text share one box; the consent is visible only
                // while showHelp is false, fading in and out as that flag changes.
                AnimatedVisibility(
                    visible = !viewState.showHelp,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    val termsConditionsUrl: String = stringResource(id = R.string.common_termsAndConditions_url_android)
                    val privacyPolicyUrl: String = stringResource(id = R.string.common_privacyPolicy_url_android)
                    // Both URLs are passed as arguments to the consent text; the click handler
                    // below looks for annotations tagged URL on this text.
                    val annotatedString: AnnotatedString = stringResourceWithArgs(
                        id = R.string.authPhoneNumber_consentDescription_android,
                        termsConditionsUrl, privacyPolicyUrl
                    )
                    val style = LocalTypography.current.bodyMNormal
                    // A tap reports a character offset; the first URL annotation covering that
                    // offset goes to onUrlClick, and taps outside any link do nothing.
                    ClickableTextButton(modifier = Modifier.padding(24.dp), text = annotatedString, textAlign = TextAlign.Center, style = style, onClick = { offset ->
                        annotatedString.getStringAnnotations("URL", offset, offset)
                            .firstOrNull()
                            ?.let {
                                onUrlClick(it.item)
                            }
                    })
                }
            }
        },
        content = {
            val country: Country = viewState.country
            val phoneNumber: String = viewState.phoneNumber.orEmpty()
            val keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done)
            val keyboardActions: KeyboardActions = if (viewState.continueButtonState is AuthenticationContinueButtonState.Idle) {
                // Done continues only when the button is Idle, matching the button's enabled rule;
                // in any other state Done keeps its default behaviour.
                KeyboardActions(onDone = { onContinueClick() })
            } else {
                KeyboardActions.Default
            }
            val autofill = Modifier.focusRequester(focusRequester).autofill(autofillTypes = listOf(AutofillType.PhoneNumber, AutofillType.PhoneNumberDevice, AutofillType.PhoneNumberNational), onPhoneNumberUpdate)

            PhoneNumberInput(
                country = country,
                phoneNumber = phoneNumber,
                modifier = autofill,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                onPhoneNumberUpdate = onPhoneNumberUpdate,
                onCountrySelectorClick = onCountrySelectorClick
            )
        },
        bottomBar = {
            PrimaryBottomButton(
                textRes = R.string.authPhoneNumber_continueButton,
                enabled = viewState.continueButtonState is AuthenticationContinueButtonState.Idle,
                loading = viewState.continueButtonState is AuthenticationContinueButtonState.InProgress,
                onClick = onContinueClick
            )
        }
    )
    // Focus the phone number field when the screen is first shown
    LaunchedEffect(key1 = Unit) {
        // The key never changes, so this runs only when the loaded body first enters composition
        // and not on later recompositions.
        focusRequester.requestFocusWithRetry()
    }
}
