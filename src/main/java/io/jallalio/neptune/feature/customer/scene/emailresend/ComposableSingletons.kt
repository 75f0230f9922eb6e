/*
 * Holds shared composable lambdas for the email-resend screen, an empty slot and a full-width
 * label for the resend-confirmation button, plus a design preview.
 */
package io.jallalio.neptune.feature.customer.scene.emailresend

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import compose.Text
import app.compose.AppBarScope
import io.jallalio.neptune.R
import app.resources.stringResource

internal object ComposableSingletons {

    val emptyContent: @Composable () -> Unit = {}
    /**
     * Takes AppBarScope as its receiver, so it can only be invoked where such a scope is at hand.
     */
    val primaryButtonContent: @Composable AppBarScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.profileEmailLinkResend_confirmation_buttonTitle),
            modifier = Modifier.fillMaxWidth()
        )
    }

    // Previews
    @Preview
    @Composable
    internal fun PreviewContent() {
        // Every callback is a no-op, so the preview shows only the layout for the sample address.
        EmailResendContent(
            state = ProfileEmailResendViewModel.ViewState(
                emailAddress = "test@app.example",
            ),
            onConfirm = {},
            onTroubleshoot = {},
            onNavigate = {}
        )
    }
}
