/*
 * Renders the phone-number verification screen from the view model's view state, and the file
 * continues with state updates that reset or confirm the entered code. PhoneVerificationScreen
 * draws nothing unless the state is Loaded. PhoneVerificationContent maps the code state to a
 * throbber flag and a field style. It forwards typed or autofilled codes and resend taps to the
 * callbacks. It also focuses the code field and scrolls the resend section into view when that
 * section appears.
 */
package io.jallalio.neptune.feature.authentication.scene.phoneverification

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.autofill.autofill
import compose.fragment.requestFocusWithRetry
import io.jallalio.neptune.R
import app.resources.stringResourceWithArgs
import app.help.AuthenticationScaffold
import app.help.BackTopBar
import app.animation.insertZeroWidthSpaces
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import throbber.Throbber
import app.auth.phoneverification.VerificationBoxState
import app.auth.phoneverification.VerificationCodeField

/**
 * Only a Loaded state produces UI. Any other view state composes nothing, including no top bar, so
 * back navigation from this screen is not offered.
 */
@Composable
fun PhoneVerificationScreen(
    viewState: AuthenticationPhoneVerificationViewModel.ViewState,
    onCodeChange: (String) -> Unit,
    onResendCodeClick: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    if (viewState is AuthenticationPhoneVerificationViewModel.ViewState.Loaded) {
        PhoneVerificationContent(
            viewState = viewState,
            onCodeChange = onCodeChange,
            onResendCodeClick = onResendCodeClick,
            onNavigateBack = onNavigateBack,
        )
    }
}

/**
 * Each recomposition derives its visuals from viewState alone. The only remembered objects are the
 * bring-into-view requester, the focus requester and the scroll state.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
fun PhoneVerificationContent(
    viewState: AuthenticationPhoneVerificationViewModel.ViewState.Loaded,
    onCodeChange: (String) -> Unit,
    onResendCodeClick: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // Attached to the resend Column below, so bringIntoView scrolls that Column into the visible
    // area.
    val otpState = remember { BringIntoViewRequester() }
    // Bound to the code field's modifier and requested once by the LaunchedEffect at the end.
    val focusRequester = remember { FocusRequester() }
    val scrollState = rememberScrollState()

    // Both values are assigned exactly once by the exhaustive when below. Adding a CodeState
    // without a branch fails compilation.
    val showThrobber: Boolean
    val verificationState: VerificationBoxState

    // Loading shows the throbber but keeps the field in its default look. Error and Success only
    // restyle the field. For example, Error gives showThrobber false and
    // VerificationBoxState.Error.
    when (viewState.codeState) {
        AuthenticationPhoneVerificationViewModel.CodeState.Idle -> {
            showThrobber = false
            verificationState = VerificationBoxState.Default
        }
        AuthenticationPhoneVerificationViewModel.CodeState.Loading -> {
            showThrobber = true
            verificationState = VerificationBoxState.Default
        }
        AuthenticationPhoneVerificationViewModel.CodeState.Error -> {
            showThrobber = false
            verificationState = VerificationBoxState.Error
        }
        AuthenticationPhoneVerificationViewModel.CodeState.Success -> {
            showThrobber = false
            verificationState = VerificationBoxState.Success
        }
    }

    // Composed before the scaffold while Loading, and removed as soon as the state leaves Loading.
    if (showThrobber) {
        Throbber()
    }

    // Arguments are passed by position, so their order is what decides which lambda fills which
    // slot of AuthenticationScaffold.
    AuthenticationScaffold(
        if (showThrobber) {
            // Hides the screen content from accessibility services while the code is being checked
            Modifier.clearAndSetSemantics {
                invisibleToUser()
            }
        } else {
            Modifier
        },
        scrollState,
        {
            Text(
                text = stringResource(R.string.authVerifyPhoneNumber_title),
                modifier = Modifier.padding(horizontal = 12.dp),
                textAlign = TextAlign.Center,
                style = LocalTypography.current.headlineSStrong,
            )
            Spacer(Modifier.height(8.dp))
            // The phone number goes through insertZeroWidthSpaces before being formatted into the
            // description string.
            Text(
                text = stringResourceWithArgs(
                    R.string.authVerifyPhoneNumber_description_android,
                    viewState.phoneNumber.insertZeroWidthSpaces(),
                ),
                modifier = Modifier.padding(horizontal = 12.dp),
                textAlign = TextAlign.Center,
                style = LocalTypography.current.captionSNormal,
            )
        },
        { elevation ->
            BackTopBar(elevation = elevation, onNavigateBack = onNavigateBack)
        },
        {
            // Shown and hidden with a fade, driven only by showResendCodeButton from the view
            // state.
            AnimatedVisibility(
                visible = viewState.showResendCodeButton,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp)
                        .bringIntoViewRequester(otpState),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.authVerifyPhoneNumber_resend_description),
                        style = LocalTypography.current.captionSNormal,
                    )
                    Text(
                        text = stringResource(R.string.authVerifyPhoneNumber_resend_button),
                        modifier = Modifier.clickable(onClick = onResendCodeClick),
                        color = LocalColors.current.actionPrimaryAlternative,
                        style = LocalTypography.current.bodyMNormal,
                    )
                }
                // Scrolls the resend section into view once it appears
                LaunchedEffect(viewState.showResendCodeButton) {
                    // The effect restarts whenever the flag changes, which includes a switch to
                    // false during the fade-out, so this guard limits scrolling to the moment the
                    // button becomes visible.
                    if (viewState.showResendCodeButton) {
                        otpState.bringIntoView()
                    }
                }
            }
        },
    ) {
        // A null code is shown as an empty field. SMS one-time-code autofill calls the same
        // onCodeChange as typing. Input is disabled only while Loading, so a new code can be
        // entered after Error.
        VerificationCodeField(
            code = viewState.code.orEmpty(),
            onCodeChange = onCodeChange,
            modifier =
            Modifier
                .focusRequester(focusRequester)
                .autofill(
                    autofillTypes = listOf(AutofillType.SmsOtpCode),
                    onFill = onCodeChange,
                ),
            enabled = viewState.codeState != AuthenticationPhoneVerificationViewModel.CodeState.Loading,
            digitCount = 6,
            state = verificationState,
        )
    }

    // Keyed on Unit, so focus is requested once when this content first enters composition, not on
    // each state change.
    LaunchedEffect(Unit) {
        focusRequester.requestFocusWithRetry()
    }
}
