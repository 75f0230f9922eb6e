package throbber

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.MaterialTheme.LocalColors

/** A busy indicator over the whole screen, on the dimmed surface, while a step waits for an answer. */
@Composable
fun Throbber(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(LocalColors.current.surfaceDimmedDefault),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = LocalColors.current.actionPrimaryDefault)
    }
}
