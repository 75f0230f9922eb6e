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
import app.compose.f2_2
import app.compose.z2_2

@Composable
fun PrimaryBottomButton(
    @StringRes textRes: Int,
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit
) {
    // Text fills the width the button gives it.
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

@Composable
fun BottomButtonWithContent(
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit,
    content: @Composable f2_2.() -> Unit
) {
    val isCompact = z2_2.a()
    // When isCompact is true, padding is zero on every side and the button is not full width.
    // Otherwise it gets 24dp start, end and bottom, and 12dp top.
    LoadingButton(
        modifier = Modifier.padding(
            start = if (isCompact) 0.dp else 24.dp,
            top = if (isCompact) 0.dp else 12.dp,
            end = if (isCompact) 0.dp else 24.dp,
            bottom = if (isCompact) 0.dp else 24.dp
        ),
        isFullWidth = !isCompact,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        content = content
    )
}
