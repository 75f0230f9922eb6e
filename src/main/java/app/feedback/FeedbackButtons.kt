/*
 * Lays out the feedback screen's bottom action area: a divider, a primary button driven by the
 * view model's UI state, and a close button, with spacing between them. The layout follows the
 * on-screen keyboard. While the keyboard is visible, the divider, the spacers and the close button
 * are dropped. The primary button then loses its 24dp side padding and gets false for its
 * dark-background flag.
 */
package app.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Divider
import app.loading.LoadingButton as PrimaryButton
import app.ui.buttons.DarkDotsButton as SecondaryButton
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.FeedbackViewModel.UIState as ButtonState

@Composable
private fun closeButton(onCloseButtonTapped: () -> Unit) {
    SecondaryButton(
        text = stringResource(R.string.telvoZo_details_closeButton),
        loading = false,
        onClick = { onCloseButtonTapped() },
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun bottomButtons(
    modifier: Modifier = Modifier,
    primaryButtonTitleRes: Int,
    primaryButtonState: ButtonState,
    onPrimaryButtonTapped: () -> Unit,
    onCloseButtonTapped: () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // While the keyboard is shown only the primary button stays, without side padding
        val imeVisible = WindowInsets.isImeVisible
        // The 24dp side padding applies only while the keyboard is hidden, for example 0dp while
        // typing.
        val horizontalPadding = if (imeVisible) 0.dp else 24.dp
        if (!imeVisible) {
            Divider()
            Spacer(Modifier.height(8.dp))
        }
        // The caller's modifier is given to the primary button, not to the column, so the padding
        // is chained onto it.
        primaryButton(
            modifier.padding(horizontal = horizontalPadding),
            primaryButtonTitleRes,
            primaryButtonState,
            !imeVisible,
            onPrimaryButtonTapped,
        )
        if (!imeVisible) {
            Spacer(Modifier.height(8.dp))
            closeButton(onCloseButtonTapped)
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
private fun primaryButton(
    modifier: Modifier = Modifier,
    titleRes: Int,
    state: ButtonState,
    isDarkBackground: Boolean,
    onClick: () -> Unit,
) {
    // The second argument is true only for Enabled and the fourth only for Loading, so any other
    // state gives false for both.
    PrimaryButton(
        modifier,
        state == ButtonState.Enabled,
        isDarkBackground,
        state == ButtonState.Loading,
        onClick = { onClick() },
    ) {
        // The title fills the button's width.
        Text(text = stringResource(titleRes), modifier = Modifier.fillMaxWidth())
    }
}
