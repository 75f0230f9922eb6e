/*
 * Renders one step of the authentication flow inside the shared scaffold. The centered area shows
 * a Lottie animation above a title, and the footer holds a single action button.
 * currentProgressStep picks the animation, titleRes and buttonTextRes are string resource ids, and
 * allowRepeat decides whether the animation plays once or loops.
 */
package app.dranovik.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.loading.ColoredSpacer
import app.ui.buttons.AccentDotsButton
import app.theme.LocalAppTypography as LocalTypography
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun DranoVikAuthenticationStep(
    titleRes: Int,
    buttonTextRes: Int,
    currentProgressStep: Int,
    allowRepeat: Boolean = false,
    onNavigateUp: () -> Unit,
    onButtonClick: () -> Unit
) {
    DranoVikAuthenticationScaffold(
        onNavigateUp = onNavigateUp,
        nfcSpecificContent = {
            DranoVikAuthenticationActionButton(
                actionTextResId = buttonTextRes,
                onClick = onButtonClick
            )
        },
        nfcCenteredContent = {
            val itemCount = rememberLottieComposition(LottieCompositionSpec.RawRes(currentProgressStep))
            // Loop the animation forever when repeating is allowed, otherwise play it once
            val stepCount = if (allowRepeat) {
                Int.MAX_VALUE
            } else {
                1
            }
            val rememberedState = animateLottieCompositionAsState(itemCount.value, iterations = stepCount)
            LottieAnimation(
                composition = itemCount.value,
                progress = { rememberedState.value },
                modifier = Modifier.aspectRatio(1f)
            )
            val selectedPillStyle = LocalTypography.current.title
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.padding(top = 32.dp, start = 24.dp, end = 24.dp),
                textAlign = TextAlign.Center,
                style = selectedPillStyle
            )
        },
    )
}

/**
 * Footer made of a colored divider above a full-width accent button. Unlike the footer in
 * NfcDisabledContent, it adds no side padding and no spacers.
 */
@Composable
fun DranoVikAuthenticationActionButton(
    actionTextResId: Int,
    onClick: () -> Unit
) {
    Column {
        ColoredSpacer()
        AccentDotsButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(actionTextResId),
            onClick = onClick
        )
    }
}
