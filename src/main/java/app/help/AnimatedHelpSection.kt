/*
 * Shows a fading help message and a tappable link under a form, then scrolls the given ScrollState
 * so the link comes into view. While the link is laid out, its position is written into a local
 * offset, and a LaunchedEffect keyed on showHelp reads that offset to work out the scroll
 * distance. Taps only call the caller's onHelpClick callback.
 */
package app.help

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AnimatedHelpRow(
    @StringRes textRes:Int,
    @StringRes linkTextRes:Int,
    showHelp:Boolean,
    scrollState:ScrollState,
    onHelpClick:()->Unit
) {
    // Plain remembered float, not Compose state, so writing to it from onGloballyPositioned never
    // triggers recomposition; the effect below only reads it.
    var scrollTarget = remember { 0f }
    // When showHelp turns false the content fades out and is then removed, so the link no longer
    // gets positioned.
    AnimatedVisibility(showHelp, enter = fadeIn(), exit = fadeOut()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.height(28.dp))

            Text(
                text = stringResource(textRes),
                textAlign = TextAlign.Center,
                style = LocalTypography.current.bodyMNormal
            )

            Text(
                text = stringResource(linkTextRes),
                textAlign = TextAlign.Center,
                style = LocalTypography.current.bodyMStrong,
                color = LocalColors.current.actionPrimaryAlternative,
                modifier = Modifier
                    .clickable {
                        onHelpClick()
                    }
                    .onGloballyPositioned {
                        // Remember where the link sits in the scrolled content
                        scrollTarget =
                            it.positionInRoot().y + scrollState.value
                    }
            )

            // Extra bottom space while the keyboard is open keeps the link clear of the keyboard
            // edge.
            Spacer(modifier = Modifier.height(
                if (WindowInsets.isImeVisible)  24.dp else 12.dp
            ))
        }
    }

    // Scroll the help link into view once it is shown
    LaunchedEffect(key1 = showHelp) {
        // Only the false-to-true change scrolls; hiding the help leaves the scroll position
        // untouched.
        if (showHelp) {
            // Scrolls by target minus the current scroll value, which is the link's root y when it
            // was recorded; with target 700 and scroll 100 it scrolls 600 px further.
            scrollState.animateScrollBy(
                scrollTarget.toInt().minus(
                    scrollState.value
                ).toFloat()
            )
        }
    }
}
