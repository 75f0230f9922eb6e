/*
 * Builds the address input used in address selection from Compose pieces, with every value
 * supplied by the caller. AddressInput draws a clickable, elevated Surface whose alpha and
 * elevation animate with enabled. Inside, a text column (AddressSubtitle over AddressStatus) sits
 * beside FocusOnLocationButton. A tap on the surface calls onInputClick and a tap on the round
 * icon calls onCurrentLocationButtonClick, and enabled gates both. While isLoading, AddressStatus
 * keeps its text laid out but invisible and draws a looping Lottie loader over it.
 */
@file:Suppress("DEPRECATION_ERROR")

package addressselection

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import io.jallalio.neptune.R
import androidx.compose.ui.draw.alpha
import palette.textColor
import app.loading.StepperDefaults
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import trip.overview.scene.ColorTokens

/**
 * An input element used in address selection.
 *
 * @param labelText Subtitle of the input element.
 * @param hintText Text shown when [addressText] is empty.
 * @param addressText Address text.
 * @param enabled Whether input is enabled.
 * @param isLoading Whether input is loading.
 * @param showCurrentLocation Whether to show "Current location" label in the subtitle.
 */
@Composable
internal fun AddressInput(
    modifier: Modifier = Modifier,
    labelText: String,
    hintText: String,
    addressText: String,
    enabled: Boolean,
    isLoading: Boolean,
    showCurrentLocation: Boolean,
    onInputClick: () -> Unit,
    onCurrentLocationButtonClick: () -> Unit,
) {
    // Fades the whole input, including the location button, between 1 and 0.6 over 250 ms, so
    // toggling enabled eases rather than jumps.
    val alpha by animateFloatAsState(
        targetValue = if (enabled) 1f else 0.6f,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
    )
    // Uses the same 250 ms tween as the alpha, so the shadow sinks to 0.dp in step with the fade
    // when disabled.
    val elevation by animateDpAsState(
        targetValue = if (enabled) ColorTokens.inputElevation else 0.dp,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
    )
    // Remembered so the same source survives recomposition; a fresh one on every pass would drop
    // the pressed state that drives the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val colors = LocalColors.current
    // The padding comes before clickable in the chain, so the outer margin does not react to taps;
    // only the padded inner area invokes onInputClick, and only while enabled.
    Surface(
        modifier = modifier
            .alpha(alpha)
            .padding(
                start = ColorTokens.inputHorizontalPadding,
                top = ColorTokens.inputTopPadding,
                end = ColorTokens.inputHorizontalPadding,
                bottom = 12.dp,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(color = colors.borderOnInputActive),
                enabled = enabled,
                role = Role.Button,
                onClick = onInputClick,
            ),
        shape = RoundedCornerShape(StepperDefaults.DefaultSize),
        color = colors.surfaceDefault,
        elevation = elevation,
    ) {
        Row {
            // weight(1f) gives the text column all the width the button leaves over, so a long
            // address is ellipsized instead of pushing the button off the row.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 5.dp, end = 8.dp, bottom = 5.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The subtitle and the address line share the same enabled flag, so they dim and
                // recolor together.
                AddressSubtitle(
                    text = labelText,
                    enabled = enabled,
                    showCurrentLocation = showCurrentLocation,
                )
                AddressStatus(
                    hintText = hintText,
                    text = addressText,
                    enabled = enabled,
                    isLoading = isLoading,
                )
            }
            // The button has its own clickable nested inside the surface's, so a tap on the icon
            // is taken by the inner handler and reaches onCurrentLocationButtonClick rather than
            // onInputClick.
            FocusOnLocationButton(
                modifier = Modifier
                    .padding(top = 5.dp, end = 8.dp, bottom = 5.dp)
                    .align(Alignment.CenterVertically),
                enabled = enabled,
                onClick = onCurrentLocationButtonClick,
            )
        }
    }
}

/**
 * Subtitle of an the [AddressInput].
 *
 * @param text Subtitle text.
 * @param enabled Whether the subtitle is enabled.
 * @param showCurrentLocation Whether to show "Current location" label in the subtitle.
 */
@Composable
internal fun AddressSubtitle(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    showCurrentLocation: Boolean,
) {
    val colors = LocalColors.current
    val typography = LocalTypography.current
    // The label uses the same enabled-dependent color helper as the address text in AddressStatus,
    // so both switch color at once.
    val textColor = colors.textColor(enabled)
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        Text(
            text = text,
            color = textColor,
            style = typography.captionSStrong,
        )
        if (showCurrentLocation) {
            val currentLocation = stringResource(R.string.zalroNor_currentLocation)
            Text(
                text = currentLocation,
                modifier = Modifier.padding(start = 8.dp),
                color = if (enabled) colors.contentReduced else colors.contentDisabled,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.captionSNormal,
            )
        }
    }
}

/**
 * An input state of an [AddressInput].
 *
 * If `text` is empty, `hintText` is displayed in the input field.
 * If `isLoading` is true, the text is hidden and a looping loader animation is shown.
 *
 * @param hintText Text shown when `text` is empty.
 * @param text Text of the input.
 * @param enabled Whether the text is shown in its enabled color.
 * @param isLoading Whether the state is loading.
 */
@Composable
internal fun AddressStatus(
    modifier: Modifier = Modifier,
    hintText: String,
    text: String,
    enabled: Boolean,
    isLoading: Boolean,
) {
    val colors = LocalColors.current
    // Only an empty string falls back to the hint. A text of spaces is shown as is, so an empty
    // text with hint "Search" shows "Search".
    val displayText = if (text.isEmpty()) hintText else text
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        // The polite live region lets accessibility services announce address changes. Alpha 0
        // while loading hides the text but keeps its layout, so the Box keeps its size and the
        // loader drawn at CenterStart does not make the field jump.
        Text(
            text = displayText,
            modifier = Modifier
                .semantics { liveRegion = LiveRegionMode.Polite }
                .alpha(if (isLoading) 0f else 1f),
            color = colors.textColor(enabled),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.bodyMNormal,
        )
        // The Lottie composition and its progress are created only while loading. When isLoading
        // turns false they leave the composition and the animation stops with them.
        if (isLoading) {
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.dot_loader_dark))
            // IterateForever keeps the dots looping for as long as this branch stays composed,
            // with no end state.
            val progress = animateLottieCompositionAsState(
                composition,
                iterations = LottieConstants.IterateForever,
            )
            // The loader is a fixed 12 by 6 dp at 0.6 alpha, on top of any dimming the parent
            // input already applies.
            LottieAnimation(
                composition = composition,
                progress = { progress.progress },
                modifier = Modifier
                    .size(width = 12.dp, height = 6.dp)
                    .alpha(0.6f),
            )
        }
    }
}

/**
 * A round button with the position icon, used to focus on the current location.
 *
 * @param enabled Whether the button is enabled.
 * @param onClick Executed on click.
 */
@Composable
internal fun FocusOnLocationButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Box(modifier = modifier) {
        val description = stringResource(R.string.zalroNor_focusOnLocation_contentDescription)
        val icon = painterResource(R.drawable.ic_position)
        val colors = LocalColors.current
        // Remembered for the same reason as the surface's source, so the button's pressed and
        // ripple state persists across recompositions.
        val source = remember { MutableInteractionSource() }
        // The 40.dp box is clipped to a circle before clickable, so the ripple is round. The 10.dp
        // padding comes after clickable and semantics, which shrinks the drawn icon to 20.dp while
        // the tap target stays 40.dp. When disabled the tint switches to controlsPressed.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable(
                    interactionSource = source,
                    indication = rememberRipple(color = colors.borderOnInputActive),
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick,
                )
                .semantics(properties = ContentDescriptionLambda(description))
                .padding(10.dp),
            tint = if (enabled) colors.controlsDefault else colors.controlsPressed,
        )
    }
}
