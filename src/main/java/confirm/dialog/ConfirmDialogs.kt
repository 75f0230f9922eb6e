/*
 * Shows a modal confirmation dialog made of an optional header, a title, an optional message and
 * body, one primary button and an optional secondary button. The cancel flags and the dismiss
 * callback go straight to Dialog. Inside it, the text block scrolls while the buttons stay pinned
 * beneath it.
 */
package confirm.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import app.ui.buttons.BrightDotsButton
import app.ui.buttons.DarkDotsButton

@Composable
public fun showConfirmDialog(
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
    title: String,
    message: String? = null,
    body: (@Composable () -> Unit)? = null,
    primaryButtonText: String,
    secondaryButton: DialogAction? = null,
    isCancelable: Boolean = false,
    isOutsideCancelable: Boolean = false,
    onPrimaryButtonClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    Dialog(
        modifier = modifier,
        isCancelable = isCancelable,
        isOutsideCancelable = isOutsideCancelable,
        onDismissRequest = onDismissRequest
    ) {
        // The header sits outside the padded column, so it runs edge to edge without the 20dp side
        // and 24dp top insets.
        header?.invoke()
        Column(Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp)) {
            // Title, message and body scroll; the buttons below stay in place
            Column(Modifier.verticalScroll(rememberScrollState()).weight(1f, fill = false)) {
                val titleStyle = LocalTypography.current.titleMStrong
                val color = LocalColors.current.contentDefault

                Text(
                    text = title,
                    color = color,
                    textAlign = TextAlign.Center,
                    style = titleStyle
                )
                // A null message is left out entirely, along with its 8dp top gap.
                message?.let {
                    val bodyStyle = LocalTypography.current.bodyMNormal
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 8.dp),
                        color = LocalColors.current.contentDefault,
                        textAlign = TextAlign.Center,
                        style = bodyStyle
                    )
                }
                body?.let {
                    // Puts a 20dp gap between the text and the caller's body; the gap is skipped
                    // along with a null body.
                    Spacer(Modifier.padding(top = 20.dp))
                    it()
                }
            }
            BrightDotsButton(
                modifier = Modifier.padding(top = 20.dp),
                text = primaryButtonText,
                onClick = onPrimaryButtonClick
            )
            // The secondary button shows only when both the action and its label are non-null, so
            // an action with a null label shows nothing. Its click lambda is remembered per
            // action, so it is rebuilt only when a different action is passed.
            secondaryButton?.label?.let { text ->
                DarkDotsButton(
                    modifier = Modifier.padding(top = 4.dp),
                    text = text,
                    onClick = remember(secondaryButton) { { secondaryButton.onClick() } }
                )
            }
            // Uses the same condition as the secondary button: 12dp below two buttons, 24dp below
            // the primary button alone.
            Spacer(Modifier.height(if (secondaryButton?.label != null) 12.dp else 24.dp))
        }
    }
}
