/*
 * Builds the screen's bottom action button. PrimaryBottomButton turns a string resource into
 * full-width text and hands it to BottomButtonWithContent as its content. BottomButtonWithContent
 * then sizes and pads the button according to keyboard visibility before delegating to
 * LoadingButton.
 */
package app.help

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.loading.LoadingButton
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible

@Composable
fun PrimaryBottomButton(
    @StringRes textRes: Int,
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit
) {
    BottomButtonWithContent(
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        content = {
            Text(
                text = stringResource(textRes),
                modifier = Modifier.fillMaxWidth()
            )
        }
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BottomButtonWithContent(
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // While the soft keyboard is shown, all four paddings drop to 0.dp and the button keeps its
    // natural width. Otherwise it gets 24 dp start, 12 dp top, 24 dp end and 24 dp bottom padding
    // and fills the available width.
    val isCompact = WindowInsets.isImeVisible
    // The loading flag is passed on as isRequired, while enabled, the click handler and the
    // content go through unchanged.
    LoadingButton(
        modifier = Modifier.padding(
            start = if (isCompact) 0.dp else 24.dp,
            top = if (isCompact) 0.dp else 12.dp,
            end = if (isCompact) 0.dp else 24.dp,
            bottom = if (isCompact) 0.dp else 24.dp
        ).then(if (isCompact) Modifier else Modifier.fillMaxWidth()),
        isEnabled = enabled,
        isRequired = loading,
        onClick = onClick,
        content = content
    )
}
