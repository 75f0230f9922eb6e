/*
 * Lays out a vertical column of stop info items to the right of a start guideline, above a
 * fixed-height spacer. The end item is always composed and receives the timer flag. The top and
 * bottom items appear only when their state entries are non-null. Each constraint class links an
 * item's top and bottom to its neighbours in the column.
 */
package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
internal fun TripDetailsTimeline(
    modifier: Modifier = Modifier,
    state: OfferDetailsTripDetailsViewModel.TripDetailsContent,
) {
    ConstraintLayout(modifier = modifier) {
        // The same 4dp gap sets both the guideline's offset from the start edge and the spacer's
        // height, so changing it shifts the items horizontally and changes the bottom margin too.
        val gap = 4.dp
        // All four references are created even when the top or bottom item is absent, because the
        // end item's constraints refer to both of them unconditionally.
        val (topInfoItem, endInfoItem, bottomInfoItem, bottomPadding) = createRefs()
        // Info items start right of the timeline
        val itemsStart = createGuidelineFromStart(gap)

        // Top info item, placed above the end info item if available
        state.topDetailsItem?.let { topDetailsItem ->
            StopInfoItem(
                modifier = Modifier.constrainAs(
                    ref = topInfoItem,
                    constrainBlock = TripDetailsTopConstraints(
                        referenceLayout = endInfoItem,
                        anchor = itemsStart,
                    ),
                ),
                stopDetails = topDetailsItem,
            )
        }

        // End info item, placed between the top and bottom info items
        StopInfoItem(
            modifier = Modifier.constrainAs(
                ref = endInfoItem,
                constrainBlock = TripDetailsEndConstraints(
                    referenceLayout = bottomInfoItem,
                    anchor = itemsStart,
                    secondaryLayout = topInfoItem,
                ),
            ),
            stopDetails = state.endDetailsItem,
            timerVisible = state.timerVisible,
        )

        // Bottom info item, placed below the end info item if available
        state.bottomDetailsItem?.let { bottomDetailsItem ->
            StopInfoItem(
                modifier = Modifier.constrainAs(
                    ref = bottomInfoItem,
                    constrainBlock = TripDetailsBottomConstraints(
                        referenceLayout = bottomPadding,
                        anchor = itemsStart,
                        secondaryLayout = endInfoItem,
                    ),
                ),
                stopDetails = bottomDetailsItem,
            )
        }

        // Bottom padding
        Spacer(
            modifier = Modifier.constrainAs(ref = bottomPadding) {
                // Only the bottom edge is pinned here. The bottom item links its own bottom to
                // this spacer's top, which keeps that item 4dp above the parent bottom.
                bottom.linkTo(anchor = parent.bottom)
                height = Dimension.value(dp = gap)
            },
        )
    }
}
