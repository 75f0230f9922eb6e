/*
 * Wraps the shared TextFieldInput as a multi-line message box whose text is owned by the caller.
 * Each edit goes to onMessageValueChange and appears only once messageInputValue comes back
 * updated. Equal min and max heights fix the box at 150dp, and it never shows an error state.
 */
package app.feedback

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.loading.TextFieldInput

@Composable
internal fun MessageInput(
    modifier: Modifier = Modifier,
    @StringRes hint: Int,
    messageInputValue: String,
    onMessageValueChange: (String) -> Unit
) {
    TextFieldInput(
        modifier = modifier.fillMaxWidth(),
        value = messageInputValue,
        label = stringResource(hint),
        onValueChange = onMessageValueChange,
        singleLine = false,
        isError = false,
        minHeight = 150.dp,
        maxHeight = 150.dp
    )
}
