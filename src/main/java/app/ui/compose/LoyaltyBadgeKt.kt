/*
 * Draws loyalty badges as Compose layouts. BadgeContent is the common frame: an 8:9 box clipped to
 * LoyaltyBadgeShape, with a shadow, a fill and two borders whose widths scale with the measured
 * width. The badges in different states build on it. LockedBadge passes a lock icon to LockIcon,
 * InProgressBadge overlays a "current/goal" label, and UnlockedBadge can add a loyalty icon. Each
 * of these lays a picture, given as a drawable resource id, under an optional overlay, all centred
 * in the frame, and sets the accessibility text on the frame's modifier.
 */
package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import io.jallalio.neptune.R
import ui.autofill.semanticsAutofillId
import ui.autofill.semanticsContentDescription

/**
 * The border widths depend on the last measured size. So on the first frame outside inspection
 * mode, the size is zero and both borders are zero wide until onSizeChanged reports a real size
 * and recomposes.
 */
@Composable
fun BadgeContent(
    modifier: Modifier = Modifier,
    // The same colours as LoyaltyBadgeView's defaults.
    colors: LoyaltyBadgeColors = LoyaltyBadgeDefaultColors(
        fill = LocalColors.current.surfaceDefault,
        innerBorder = LocalColors.current.borderOnSelectedDefault,
        outerBorder = LocalColors.current.borderOnSelectedDefault,
        shadow = LocalColors.current.shadowReduced,
    ),
    elevation: Float = 2f,
    content: @Composable () -> Unit,
) {
    val isInEditMode = LocalInspectionMode.current
    val density = LocalDensity.current
    // In inspection mode, start from a fixed size.
    var size by remember(isInEditMode, density) {
        // 96 by 108 dp matches the 8:9 aspect ratio applied below, so preview borders are sized as
        // at runtime.
        mutableStateOf(
            if (isInEditMode) density.run { IntSize(96.dp.roundToPx(), 108.dp.roundToPx()) } else IntSize.Zero,
        )
    }
    // Remembered so the same shape instance is reused across recompositions.
    val shape = remember { LoyaltyBadgeShape() }

    // Reading size inside derivedStateOf recomputes the width when onSizeChanged stores a new
    // size. For example, a 216 px wide badge gives a 2 px outer border.
    val outerBorderWidth by remember { derivedStateOf { density.run { (size.width * (1f / 108)).toDp() } } }
    // At 216 px this gives 9 px, which is added to the outer width below to make an 11 px
    // inner-colour stroke.
    val innerBorderWidth by remember { derivedStateOf { density.run { (size.width * (1f / 24)).toDp() } } }
    // Order matters here. The shadow clips everything after it to the hexagon. Each border draws
    // over what follows it, so the narrow outer-colour stroke lands on the outer part of the wider
    // inner-colour stroke, leaving an inner-colour band inside it.
    Box(
        modifier = modifier
            .aspectRatio(8f / 9)
            .onSizeChanged {
                size = it
            }.shadow(
                elevation = elevation.dp,
                shape = shape,
                clip = true,
                spotColor = colors.shadow,
            ).background(colors.fill)
            .border(
                outerBorderWidth,
                colors.outerBorder,
                shape,
            ).border(
                outerBorderWidth + innerBorderWidth,
                colors.innerBorder,
                shape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Every child of the content lambda is centred and stacked over the others.
        content()
    }
}

/**
 *
 * @param modifier the modifier to apply to this layout.
 * @param icon the icon to display in the badge.
 */
@Composable
fun LockedBadge(
    modifier: Modifier = Modifier,
    icon: Int,
    @DrawableRes lockDrawableRes: Int = R.drawable.ic_lock,
) {
    // The lock icon has no content description; the badge's modifier carries the accessibility
    // text instead.
    LockIcon(modifier, icon, {
        Icon(
            painterResource(id = lockDrawableRes),
            null,
        )
    })
}

@Composable
fun LockIcon(
    modifier: Modifier = Modifier,
    icon: Int,
    lockIcon: @Composable () -> Unit,
) {
    BadgeContent(
        modifier
            .semanticsAutofillId(R.string.loyalty_badgeView_locked_contentDescription, true),
    ) {
        // Fit keeps the whole picture visible inside the badge without cropping it.
        Image(
            painterResource(id = icon),
            null,
            contentScale = ContentScale.Fit,
        )
        // Drawn after the picture, so it sits on top of it in the centre.
        lockIcon()
    }
}

/**
 * @param modifier the modifier to apply to this layout.
 * @param current the current level the user has reached.
 * @param goal the goal level to reach.
 * @param icon the icon to display in the badge.
 */
@Composable
fun InProgressBadge(
    modifier: Modifier = Modifier,
    icon: Int,
    current: Int,
    goal: Int,
) {
    // The spoken description is built from current and goal, for example 3 and 5, so the visible
    // label can be hidden from accessibility.
    BadgeContent(
        modifier.semanticsContentDescription(
            stringResource(
                id = R.string.loyalty_badgeView_inProgress_contentDescription,
                current,
                goal,
            ),
            true,
        ),
    ) {
        Image(
            painterResource(id = icon),
            null,
            contentScale = ContentScale.Fit,
        )
        // For 3 of 5 this shows "3" in the default colour and "/5" in the reduced content colour.
        // Its own semantics are cleared so screen readers do not read it twice.
        Text(
            text = buildAnnotatedString {
                append(current.toString())
                withStyle(SpanStyle(color = LocalColors.current.contentReduced)) {
                    append("/")
                    append(goal.toString())
                }
            },
            modifier = Modifier.clearAndSetSemantics { },
            style = LocalTypography.current.titleSStrong,
        )
    }
}

/**
 * @param modifier the modifier to apply to this layout.
 * @param icon the icon to display in the badge.
 */
@Composable
fun UnlockedBadge(
    modifier: Modifier = Modifier,
    icon: Int,
    showCardLeadingElement: Boolean = true,
) {
    BadgeContent(
        modifier
            .semanticsAutofillId(R.string.loyalty_badgeView_unlocked_contentDescription, true),
    ) {
        Image(
            painterResource(id = icon),
            null,
            contentScale = ContentScale.Fit,
        )
        // The loyalty icon is optional and is drawn over the picture only when this flag is set,
        // which is the default.
        if (showCardLeadingElement) {
            Icon(
                painterResource(id = R.drawable.ic_lp_loyalty),
                null,
                tint = LocalColors.current.accessoryDefault,
            )
        }
    }
}
