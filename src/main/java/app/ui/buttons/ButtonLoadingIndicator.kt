package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.loading.DotLoaderStyle
import app.loading.LoadingContent

/**
 * A button showing [text], with the dot loader of [loadingIndicator] at its end while [loading]
 * (unless [showIndicator] is off). [showContent] off hides the text and squares the corners.
 */
@Composable
fun ButtonLoadingIndicator(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    loading: Boolean,
    showIndicator: Boolean,
    showContent: Boolean,
    buttonColors: ButtonColors,
    border: BorderStroke? = null,
    loadingIndicator: DotLoaderStyle,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
) {
    LoadingContent(
        modifier = modifier,
        isEnabled = enabled,
        isVisible = showContent,
        isRequired = loading && showIndicator,
        state = interactionSource,
        colors = buttonColors,
        style = loadingIndicator,
        border = border,
        onClick = onClick,
    ) {
        if (showContent) {
            Text(text = text)
        }
    }
}
