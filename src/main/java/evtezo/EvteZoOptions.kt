/*
 * Builds a Compose section of two toggle rows, each pairing a tappable label block with a switch.
 * SeatOptions stacks the rows under a spacer, resolves their texts from string resources and hands
 * each row its own checked value and callbacks, while one enabled flag governs both rows.
 * EvteZoItem keeps no state of its own: the checked value comes from the caller, and taps are
 * reported separately, through onClick for the label area and onCheckedChange for the switch. The
 * file-level suppression lets the code compile against APIs deprecated at error level, such as the
 * imported ripple theme local.
 */
@file:Suppress("DEPRECATION_ERROR")

package evtezo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.loading.ColoredSpacer
import app.loading.SwitchWidget.switchWidget
import app.theme.MaterialTheme as AppTheme
import theme.SolidRippleTheme
import io.jallalio.neptune.R

/**
 * One toggle row: a label column with an info icon and sub-label on the left, and a switch on the
 * right.
 */
@Composable
internal fun EvteZoItem(
    modifier: Modifier = Modifier,
    label: String,
    subLabel: String,
    contentDescription: String,
    checked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    onCheckedChange: ((checked: Boolean) -> Unit),
) {
    // Using IntrinsicSize.Min makes the row as tall as its tallest child needs, so the label
    // column and switch share one height and stay vertically centred.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Ripple of the clickable label area is drawn with the theme colors.
        CompositionLocalProvider(
            LocalRippleTheme provides SolidRippleTheme(
                AppTheme.LocalColors.current.surfacePressed,
                AppTheme.LocalColors.current.contentDefault,
            ),
        ) {
            // The weight gives the label column all width the switch leaves free. Padding before
            // clickable leaves an 8dp gap outside the touch area, and padding after it sits inside
            // the ripple bounds. With enabled false, label taps do nothing.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp)
                    .clickable(
                        enabled = enabled,
                        onClick = { onClick() },
                    )
                    .padding(8.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = label,
                        modifier = Modifier.padding(end = 4.dp),
                        style = AppTheme.LocalTypography.current.bodyMStrong,
                    )
                    // The icon is decorative, so a null description keeps screen readers from
                    // announcing it.
                    Icon(
                        painter = painterResource(R.drawable.ic_info_i),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = AppTheme.LocalColors.current.contentDefault,
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                // This description replaces the visible sub-label text for accessibility services.
                Text(
                    text = subLabel,
                    modifier = Modifier.semantics { this.contentDescription = contentDescription },
                    style = AppTheme.LocalTypography.current.bodySNormal,
                )
            }
        }
        // The switch is announced as a heading with the label text, and its descendants are not
        // merged into one node.
        switchWidget(
            modifier =
                Modifier.semantics(
                    mergeDescendants = false,
                ) {
                    heading()
                    this.contentDescription = label
                },
            checked = checked,
            enabled = enabled,
            onCheckedChange = onCheckedChange,
        )
    }
}

/**
 * Section with two toggle rows sharing one enabled flag, each with its own checked value and
 * callbacks.
 */
@Composable
internal fun SeatOptions(
    modifier: Modifier = Modifier,
    evteZoChecked: Boolean,
    boosterSeatChecked: Boolean,
    enabled: Boolean,
    onEvteZoLabelsClicked: () -> Unit,
    onEvteZoAdded: ((checked: Boolean) -> Unit),
    onBoosterSeatLabelsClicked: () -> Unit,
    onBoosterSeatAdded: ((checked: Boolean) -> Unit),
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The spacer, inset 16dp from the start, sits above both rows.
        ColoredSpacer(modifier = Modifier.padding(start = 16.dp))

        // The first row gets top padding and the second bottom padding, so together they form one
        // padded block with equal start and end insets.
        EvteZoItem(
            modifier =
                Modifier
                    .padding(
                        start = 8.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 0.dp,
                    ),
            label = stringResource(R.string.zalroNor_options_evteZo_label),
            subLabel = stringResource(R.string.zalroNor_options_evteZo_subLabel),
            contentDescription = stringResource(R.string.zalroNor_options_evteZo_subLabel_contentDescription),
            checked = evteZoChecked,
            enabled = enabled,
            onClick = onEvteZoLabelsClicked,
            onCheckedChange = onEvteZoAdded,
        )
        // Same layout as the first row, but with its own texts, checked value and callbacks.
        EvteZoItem(
            modifier =
                Modifier
                    .padding(
                        start = 8.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 12.dp,
                    ),
            label = stringResource(R.string.zalroNor_options_boosterSeat_label),
            subLabel = stringResource(R.string.zalroNor_options_boosterSeat_subLabel),
            contentDescription = "",
            checked = boosterSeatChecked,
            enabled = enabled,
            onClick = onBoosterSeatLabelsClicked,
            onCheckedChange = onBoosterSeatAdded,
        )
    }
}
