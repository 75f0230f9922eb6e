/*
 * Renders a padded surface with a drag handle, a title, the destination address and the walking
 * ETA, and tells the caller how many pixels of height it uses. DestinationOverviewScreen collects
 * the view model's state and hands it to DestinationOverviewContent, which measures three children
 * with onSizeChanged, adds padding terms and reports the sum on every composition. Each report
 * also calls emitPrimaryEvent on the view model's repository, so that event fires as often as the
 * content recomposes.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.destinationoverview

import accessibility.accessibilityDescription
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.corner.ClickableIcon
import app.ui.corner.CornerSurface
import app.theme.MaterialTheme.LocalTypography
import dimens.SheetBottomPadding
import dimens.SheetHorizontalPadding
import dimens.SheetTopPadding
import io.jallalio.neptune.R
import app.locale.LocaleUtils
import units.toPixels

/**
 * Wraps the height callback so each reported height is followed by emitPrimaryEvent, while drag
 * handle clicks go to the view model, which emits the secondary event.
 */
@Composable
fun DestinationOverviewScreen(
    modifier: Modifier = Modifier,
    model: TripDestinationOverviewViewModel = viewModel(),
    onUsedHeightForQuaraDexChange: (Int) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, and the first composition sees the
    // default ViewState.
    val viewState by model.viewState.collectAsStateWithLifecycle()

    DestinationOverviewContent(
        modifier = modifier,
        viewState = viewState,
        onDragHandleClick = model::onDragHandleClick,
        onUsedHeightForQuaraDexChange = {
            onUsedHeightForQuaraDexChange(it)
            model.zenteVanStateRepository.emitPrimaryEvent()
        }
    )

}

@Composable
private fun DestinationOverviewContent(
    modifier: Modifier = Modifier,
    viewState: TripDestinationOverviewViewModel.ViewState,
    onDragHandleClick: () -> Unit,
    onUsedHeightForQuaraDexChange: (Int) -> Unit
) {
    // Heights start at 0, so the first report holds only the padding terms. Each measured size
    // written here recomposes and reports again. Example at density 2 with the 8dp top padding: 16 + 48
    // + 40 + 60 + 24 (12dp) = 188px.
    val dragHandleHeight = remember { mutableIntStateOf(0) }
    val titleHeight = remember { mutableIntStateOf(0) }
    val descriptionHeight = remember { mutableIntStateOf(0) }

    // Reported on every composition, so measured height changes are passed on right away
    onUsedHeightForQuaraDexChange(
        SheetTopPadding.toPixels()
                + dragHandleHeight.intValue
                + titleHeight.intValue
                + descriptionHeight.intValue
                + 12.dp.toPixels()
    )

    // Only the top padding appears in the reported sum through SheetTopPadding; the horizontal and
    // bottom paddings are not added, and the fixed 12dp term is added instead.
    CornerSurface(
        modifier = modifier.padding(
            start = SheetHorizontalPadding,
            top = SheetTopPadding,
            end = SheetHorizontalPadding,
            bottom = SheetBottomPadding
        )
    ) {
        Column(Modifier) {
            val context = LocalContext.current
            ClickableIcon(
                modifier = Modifier
                    .accessibilityDescription(viewState.dragHandleContentDescription(context), false)
                    .onSizeChanged {
                        // Written on every size change without comparing first, unlike the title
                        // height.
                        dragHandleHeight.intValue = it.height
                    },
                onClick = onDragHandleClick
            )
            val title = stringResource(R.string.tripTimetable_walkToDestination_title)
            Text(
                text = title,
                style = LocalTypography.current.bodyMNormal,
                modifier = Modifier
                    .onSizeChanged {
                        // onSizeChanged sits before padding in the chain, so this height includes
                        // the title's 8dp top padding; the value is written only when it differs.
                        if (titleHeight.intValue != it.height) {
                            titleHeight.intValue = it.height
                        }
                    }
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            )
            // SHORT gives the abbreviated form shown on screen, so 5 minutes in an English locale
            // reads as 5 min.
            val shortEta = MeasureFormat.getInstance(
                LocaleUtils.getFormattingLocale(context),
                MeasureFormat.FormatWidth.SHORT
            )
                .format(
                    Measure(
                        viewState.walkToDestinationEtaInMinutes,
                        MeasureUnit.MINUTE
                    )
                )
            // WIDE spells the unit out, as in 5 minutes, and is used only as the spoken
            // description.
            val longEta = MeasureFormat.getInstance(
                LocaleUtils.getFormattingLocale(context),
                MeasureFormat.FormatWidth.WIDE
            )
                .format(
                    Measure(
                        viewState.walkToDestinationEtaInMinutes,
                        MeasureUnit.MINUTE
                    )
                )

            InfoRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp)
                    .onSizeChanged {
                        // This onSizeChanged comes after the 24dp bottom padding in the chain, so
                        // the reported row height leaves that padding out.
                        descriptionHeight.intValue = it.height
                    },
                text = viewState.destinationAddress,
                shortText = shortEta,
                contentDescription = longEta
            )
        }
    }
}

@Composable
private fun InfoRow(
    modifier: Modifier = Modifier,
    text: String,
    shortText: String,
    contentDescription: String
) {
    Row(modifier = modifier) {
        // weight(1f) gives the address all width left after the ETA takes its natural width, so a
        // long address wraps instead of pushing the ETA off the row.
        Text(
            text = text,
            style = LocalTypography.current.titleMStrong,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, end = 8.dp)
        )
        // Screen readers announce the wide ETA text instead of the visible abbreviation.
        Text(
            text = shortText,
            style = LocalTypography.current.titleMStrong,
            modifier = Modifier
                .padding(end = 16.dp)
                .semantics { this.contentDescription = contentDescription }
        )
    }
}
