/*
 * Renders a submit button with a text-only cancel action below it, both disabled while loading.
 * When the soft keyboard is visible the layout collapses to just the submit button, with no
 * padding, divider or cancel action. The caller supplies both labels, the loading flag and both
 * click handlers.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.scene.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.loading.ColoredSpacer
import app.loading.LoadingButton as PrimaryButton
import app.loading.LoadingButtonDefaults
import app.theme.LocalAppColors
import app.theme.LocalAppTypography

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SubmitCancelButtons(
    modifier: Modifier = Modifier,
    submitButtonText: String,
    cancelButtonText: String,
    isLoading: Boolean,
    onSubmitClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    Column(modifier = modifier) {
        // While the keyboard is open, the divider and the cancel button are hidden and no padding is applied.
        val isImeVisible = WindowInsets.isImeVisible
        // Both paddings collapse to zero together, so the submit button sits flush against the
        // keyboard. With the keyboard hidden it is inset 24dp on each side and 8dp from the
        // divider.
        val horizontalPadding = if (isImeVisible) 0.dp else 24.dp
        val verticalPadding = if (isImeVisible) 0.dp else 8.dp
        if (!isImeVisible) {
            ColoredSpacer()
        }

        // The three unnamed flags are passed by position, so their order must match the button's
        // parameter order. Reordering them silently changes which state controls which behaviour.
        PrimaryButton(
            Modifier
                .padding(
                    start = horizontalPadding,
                    top = verticalPadding,
                    end = horizontalPadding
                ),
            !isLoading,
            !isImeVisible,
            isLoading,
            onClick = onSubmitClick
        ) {
            Text(
                text = submitButtonText,
                modifier = Modifier.fillMaxWidth()
            )
        }

        if (!isImeVisible) {
            // Modifier order matters here. The vertical padding comes before the clip, so it stays
            // outside the clickable area. Clipping before clickable keeps the ripple inside the
            // rounded corners. The minimum size gives this action the same touch target as the
            // primary button.
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .defaultMinSize(LoadingButtonDefaults.minWidth, LoadingButtonDefaults.minHeight)
                    .padding(vertical = 8.dp)
                    .clip(RoundedCornerShape(LoadingButtonDefaults.cornerRadius))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(color = LocalAppColors.current.rippleColor),
                        enabled = !isLoading,
                        role = Role.Button,
                        onClick = onCancelClick
                    )
            ) {
                val colors = LocalAppColors.current
                Text(
                    text = cancelButtonText,
                    modifier = Modifier.padding(LoadingButtonDefaults.contentPadding),
                    color = when {
                        // The text colour follows the same loading flag as the clickable's enabled
                        // state, so the action looks disabled exactly when taps are ignored.
                        !isLoading -> colors.onTripButtonContainerColor
                        else -> colors.onTripButtonDisabledContainerColor
                    },
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.headlineMedium
                )
            }
        }
    }
}
