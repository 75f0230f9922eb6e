/*
 * Draws the screen purely from the view model's ViewState and sends user input back only through
 * the callbacks. The code state picks three things: the look of the code boxes, whether a throbber
 * is shown, and whether the field accepts input. The resend link fades in and out with
 * showResendCodeButton. The scaffold receives a remembered scroll state, a title block that puts
 * state.email into the description (a null email becomes an empty string), a back top bar and the
 * help area, and the code field is its body.
 */
package io.jallalio.neptune.feature.authentication.scene.emailverification

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth.phoneverification.VerificationBoxState
import app.auth.phoneverification.VerificationCodeField
import app.help.AuthenticationScaffold
import app.help.BackTopBar
import app.resources.stringResourceWithArgs
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel.CodeState
import throbber.Throbber

/**
 * The e-mail verification step's screen (shown by its fragment, like the phone verification
 * step's): the address the code went to, the six code boxes (a full code is submitted), a throbber
 * while the code is checked, and the resend link once the view model shows it.
 */
@Composable
internal fun EmailVerificationScreen(
    state: AuthenticationEmailVerificationViewModel.ViewState,
    onVerificationCodeChanged: (String) -> Unit,
    resendCodeClick: () -> Unit,
    navigateBack: () -> Unit,
) {
    // Maps four code states onto three box looks. Idle and Loading both show the default boxes, so
    // only a finished check changes them: Error gives VerificationBoxState.Error and Success gives
    // VerificationBoxState.Success. The when has no else branch, so adding a new CodeState value
    // will not compile until it is mapped here.
    val boxState = when (state.codeState) {
        CodeState.Error -> VerificationBoxState.Error
        CodeState.Success -> VerificationBoxState.Success
        CodeState.Idle, CodeState.Loading -> VerificationBoxState.Default
    }
    // The throbber is composed only while the state is Loading, and it leaves the composition as
    // soon as the state moves on.
    if (state.codeState == CodeState.Loading) {
        Throbber()
    }
    // rememberScrollState keeps the scroll position across recompositions. The elevation the
    // scaffold passes to topBar goes straight to BackTopBar.
    AuthenticationScaffold(
        scrollState = rememberScrollState(),
        title = {
            Text(
                text = stringResource(R.string.authVerifyEmail_title),
                modifier = Modifier.padding(horizontal = 12.dp),
                textAlign = TextAlign.Center,
                style = LocalTypography.current.headlineSStrong,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResourceWithArgs(R.string.authVerifyEmail_description_android, state.email.orEmpty()),
                modifier = Modifier.padding(horizontal = 12.dp),
                textAlign = TextAlign.Center,
                style = LocalTypography.current.captionSNormal,
            )
        },
        topBar = { elevation ->
            BackTopBar(elevation = elevation, onNavigateBack = navigateBack)
        },
        helpContent = {
            AnimatedVisibility(visible = state.showResendCodeButton, enter = fadeIn(), exit = fadeOut()) {
                // The column fills the available width and centres both texts horizontally, with
                // 24dp of padding on every side.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.authVerifyEmail_resend_description),
                        style = LocalTypography.current.captionSNormal,
                    )
                    // Only this second text is clickable. The whole text is the touch target, and
                    // it calls resendCodeClick.
                    Text(
                        text = stringResource(R.string.authVerifyEmail_resend_button),
                        modifier = Modifier.clickable(onClick = resendCodeClick),
                        color = LocalColors.current.actionPrimaryAlternative,
                        style = LocalTypography.current.bodyMNormal,
                    )
                }
            }
        },
    ) {
        // A null code shows as empty boxes, and every edit is passed to onVerificationCodeChanged.
        // Input is refused while Loading and after Success, so the code can't change during a
        // check or after it has passed. Idle and Error both accept edits, so the user can correct
        // a wrong code.
        VerificationCodeField(
            code = state.code.orEmpty(),
            onCodeChange = onVerificationCodeChanged,
            enabled = state.codeState != CodeState.Loading && state.codeState != CodeState.Success,
            digitCount = 6,
            state = boxState,
        )
    }
}
