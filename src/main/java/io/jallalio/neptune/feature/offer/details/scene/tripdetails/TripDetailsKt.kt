/*
 * Renders an offer's trip details card. TripDetailsScreen reads the view model's UI state and
 * passes the current content value to TripDetailsContent, which draws a title, two icon rows (the
 * endpoints and the ride duration), a divider and the timeline. TripDetailsTimeline places
 * everything in one ConstraintLayout: the four sections' labels, values and details are stacked
 * top to bottom beside a shared start barrier, and the markers, dotted paths and
 * pickup-to-delivery line are placed against that barrier. Every text comes from a format call on
 * the content model with the current Context, and every dot is a TripDetailsBackground, repeated
 * by TripDetailsSkeleton.
 */
package io.jallalio.neptune.feature.offer.details.scene.tripdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.ColoredSpacer
import app.offer.tripdetails.BottomConstraints
import app.offer.tripdetails.MiddleConstraints
import app.offer.tripdetails.SetTestTagBlock
import app.offer.tripdetails.TopRowConstraints
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import composestate.collectAsStateValue
import io.jallalio.neptune.R

/**
 * The model defaults to viewModel(), which returns the instance held by the current
 * ViewModelStoreOwner or creates one; passing a model skips that lookup.
 */
@Composable
internal fun TripDetailsScreen(model: OfferDetailsTripDetailsViewModel = viewModel()) {
    // Only the collected content value goes on, so TripDetailsContent depends on the content type
    // and not on the view model itself.
    TripDetailsContent(model.uiState.collectAsStateValue())
}

@Composable
internal fun TripDetailsContent(model: OfferDetailsTripDetailsViewModel.TripDetailsContent) {
    // RoundedCornerShape(10) takes an Int percentage, so the corner radius is 10 percent of the
    // shorter side; for a card 300.dp wide and 200.dp tall that gives 20.dp corners.
    Surface(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(10),
        color = LocalColors.current.surfaceDefault,
        elevation = 2.dp,
    ) {
        // sectionSpacing serves as the horizontal padding and the first row's top gap;
        // dividerSpacing serves as the vertical padding and the gaps above the divider and the
        // timeline.
        val sectionSpacing = 16.dp
        val dividerSpacing = 20.dp
        Column(modifier = Modifier.padding(horizontal = sectionSpacing, vertical = dividerSpacing)) {
            Text(
                text = stringResource(R.string.offerDetails_tripDetails_title),
                modifier = Modifier.fillMaxWidth(),
                style = LocalTypography.current.titleLStrong,
            )
            // The Context is read once and passed to every format call below.
            val context = LocalContext.current
            // The subtitle is left out, so it becomes "" inside TripDetailsRow.
            TripDetailsRow(
                modifier = Modifier.padding(top = sectionSpacing).fillMaxWidth(),
                iconRes = R.drawable.ic_route,
                title = model.formatEndpoints(context),
            )
            // This row sits closer (12.dp) than the first one (16.dp). It shows the short duration
            // as its title and passes the long form as the subtitle.
            TripDetailsRow(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                iconRes = R.drawable.ic_clock,
                title = model.formatRideDurationShort(context),
                subtitle = model.formatRideDuration(context),
            )
            ColoredSpacer(modifier = Modifier.padding(top = dividerSpacing).fillMaxWidth())
            TripDetailsTimeline(
                modifier = Modifier.padding(top = dividerSpacing).fillMaxWidth(),
                model = model,
            )
        }
    }
}

/**
 * An icon, an empty spacer text the icon is centred on (one line of the title's style) and the
 * title; the subtitle goes to the title's semantics.
 */
@Composable
internal fun TripDetailsRow(
    modifier: Modifier = Modifier,
    iconRes: Int,
    title: String,
    subtitle: String = "",
) {
    // The row takes its size and placement from the caller's modifier; the three children are
    // positioned only by the constraint blocks.
    ConstraintLayout(modifier = modifier) {
        // Three references in the order icon, spacer, label; each block captures one of the others.
        val (icon, spacer, label) = createRefs()
        // A null contentDescription leaves the 18.dp icon out of accessibility; the title carries
        // the meaning.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(18.dp).constrainAs(icon, TopRowConstraints(spacer, label)),
            tint = LocalColors.current.accessoryDefault,
        )
        val style = LocalTypography.current.bodyMNormal
        Text(text = "", modifier = Modifier.constrainAs(spacer, BottomConstraints(label)), style = style)
        Text(
            text = title,
            modifier = Modifier.constrainAs(label, MiddleConstraints(icon)).semantics(properties = SetTestTagBlock(subtitle)),
            style = style,
        )
    }
}

/**
 * The way to the pickup, the pickup, the delivery and the way to the destination as label and value
 * rows, with the timeline beside them: a marker at each end, dotted paths and a line between the
 * pickup and the delivery.
 */
@Composable
internal fun TripDetailsTimeline(
    modifier: Modifier = Modifier,
    model: OfferDetailsTripDetailsViewModel.TripDetailsContent,
) {
    val context = LocalContext.current
    val colors = LocalColors.current
    val typography = LocalTypography.current
    // Section labels use the caption style; values and details use the body style.
    val labelStyle = typography.captionSNormal
    val bodyStyle = typography.bodyMNormal
    ConstraintLayout(modifier = modifier) {
        // The references are split over four createRefs calls, one group per area of the timeline.
        // Each destructured name gets a distinct reference, so the order inside a group only
        // assigns names.
        val (wayToPickupMarker, wayToPickupPath, timeline, wayToDestinationPath, wayToDestinationMarker) = createRefs()
        val (wayToPickupLabel, wayToPickupValue, pickupDivider, pickupLabel, pickupSpacer, pickupValue, pickupDetail) = createRefs()
        val (deliveryDivider, deliveryLabel, deliverySpacer, deliveryValue, deliveryDetail) = createRefs()
        val (wayToDestinationDivider, wayToDestinationLabel, wayToDestinationValue) = createRefs()

        // Every label and value starts behind this barrier.
        val labelsEnd = createStartBarrier(
            wayToPickupLabel,
            wayToPickupValue,
            pickupLabel,
            pickupValue,
            deliveryLabel,
            deliveryValue,
            wayToDestinationLabel,
            wayToDestinationValue,
        )

        TripDetailsBackground(
            modifier = Modifier.constrainAs(wayToPickupMarker, AlignedBarrierConstraints(wayToPickupLabel, labelsEnd)),
            color = colors.accessoryDefault,
        )
        // The pickup path always has 4 dots; the destination path takes its count from the content.
        TripDetailsSkeleton(
            modifier = Modifier.constrainAs(wayToPickupPath, EndAlignedConstraints(timeline, labelsEnd, wayToPickupMarker)),
            count = 4,
        )
        // This spacer has no size modifier, so its bounds come only from its constraints between
        // the pickup and delivery spacers; CircleShape rounds the ends of the painted background.
        Spacer(
            modifier = Modifier
                .constrainAs(timeline, AlignedSpacerConstraints(deliverySpacer, labelsEnd, pickupSpacer))
                .background(colors.accessoryReduced, CircleShape),
        )
        // The Int returned by getLayoutType is used directly as the dot count for this path.
        TripDetailsSkeleton(
            modifier = Modifier.constrainAs(wayToDestinationPath, AlignedEndConstraints(wayToDestinationMarker, labelsEnd, timeline)),
            count = model.getLayoutType(),
        )
        // TripDetailsHeaderConstraints links this marker's top and bottom to the destination
        // label's, which centres it vertically on that label. It also links the end to labelsEnd
        // with a 20.dp gap and the start to the parent's start.
        TripDetailsBackground(
            modifier = Modifier.constrainAs(wayToDestinationMarker, TripDetailsHeaderConstraints(wayToDestinationLabel, labelsEnd)),
            color = colors.accessoryDefault,
        )

        // This label heads the stack: its top is tied to the parent and its bottom to the value
        // below. fillToConstraints makes its width run from the barrier to the parent's end, so
        // long text wraps within that span.
        Text(
            text = stringResource(R.string.offerDetails_tripDetails_wayToPickup_label),
            modifier = Modifier.constrainAs(wayToPickupLabel) {
                top.linkTo(parent.top)
                bottom.linkTo(wayToPickupValue.top)
                start.linkTo(labelsEnd)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            style = labelStyle,
        )
        // The short walking time is shown, and the long form goes into this text's semantics
        // block.
        Text(
            text = model.formatWalkingToPickupShort(context),
            modifier = Modifier
                .constrainAs(wayToPickupValue, EndMarginThirdConstraints(pickupDivider, labelsEnd, wayToPickupLabel))
                .semantics(properties = TestTagSemantics(model.formatWalkingToPickup(context))),
            style = bodyStyle,
        )

        // One 16.dp top padding is shared by all three dividers.
        val dividerTopPadding = 16.dp
        // The padding is part of the divider's measured size, so the 16.dp gap above the line
        // counts toward any link made to the divider's top or bottom.
        ColoredSpacer(
            modifier = Modifier
                .padding(top = dividerTopPadding)
                .constrainAs(pickupDivider, ZeroMarginConstraints(pickupLabel, labelsEnd, wayToPickupValue)),
        )
        Text(
            text = stringResource(R.string.offerDetails_tripDetails_pickup_label),
            modifier = Modifier.constrainAs(pickupLabel, StartMarginConstraints(pickupValue, labelsEnd, pickupDivider)),
            style = labelStyle,
        )
        // Both spacers are 1.dp; the timeline runs from the pickup's spacer to the delivery's.
        val spacerSize = 1.dp
        // This 1.dp spacer is placed from the pickup label and serves as the upper anchor of the
        // timeline line.
        Spacer(modifier = Modifier.size(spacerSize).constrainAs(pickupSpacer, BarrierEdgeConstraints(pickupLabel)))
        Text(
            text = model.formatPickupTime(context),
            modifier = Modifier
                .constrainAs(pickupValue, EndMarginConstraints(pickupDetail, labelsEnd, pickupLabel))
                .semantics(properties = ContentDescriptionSemantics(model.formatPickupTimeContentDescription(context))),
            style = bodyStyle,
        )
        // The address is computed once and used both as the shown text and as an argument to the
        // constraint block, so the two always get the same value.
        val pickupDetailText = model.formatPickupAddress(context)
        Text(
            text = pickupDetailText,
            modifier = Modifier.constrainAs(
                pickupDetail,
                OptionalLabelConstraints(deliveryDivider, labelsEnd, pickupValue, pickupDetailText),
            ),
            color = colors.contentReduced,
            style = bodyStyle,
        )

        ColoredSpacer(
            modifier = Modifier
                .padding(top = dividerTopPadding)
                .constrainAs(deliveryDivider, ZeroMarginAltConstraints(deliveryLabel, labelsEnd, pickupDetail)),
        )
        Text(
            text = stringResource(R.string.offerDetails_tripDetails_delivery_label),
            modifier = Modifier.constrainAs(deliveryLabel, StartMarginAltConstraints(deliveryValue, labelsEnd, deliveryDivider)),
            style = labelStyle,
        )
        // The delivery spacer is the lower anchor of the timeline line and is constrained from the
        // delivery label, as the pickup spacer is.
        Spacer(modifier = Modifier.size(spacerSize).constrainAs(deliverySpacer, ChainedEdgeConstraints(deliveryLabel)))
        Text(
            text = model.formatDeliveryTimeRange(context),
            modifier = Modifier.constrainAs(deliveryValue, EndMarginConstraints(deliveryDetail, labelsEnd, deliveryLabel)),
            style = bodyStyle,
        )
        // As with the pickup address, one format call feeds both the text and its constraint
        // block.
        val deliveryDetailText = model.formatDropOffAddress(context)
        Text(
            text = deliveryDetailText,
            modifier = Modifier.constrainAs(
                deliveryDetail,
                OptionalLabelAltConstraints(wayToDestinationDivider, labelsEnd, deliveryValue, deliveryDetailText),
            ),
            color = colors.contentReduced,
            style = bodyStyle,
        )

        ColoredSpacer(
            modifier = Modifier
                .padding(top = dividerTopPadding)
                .constrainAs(wayToDestinationDivider, EndMarginAltConstraints(wayToDestinationLabel, labelsEnd, deliveryDetail)),
        )
        Text(
            text = stringResource(R.string.offerDetails_tripDetails_wayToDestination_label),
            modifier = Modifier.constrainAs(
                wayToDestinationLabel,
                StartMarginConstraints(wayToDestinationValue, labelsEnd, wayToDestinationDivider),
            ),
            style = labelStyle,
        )
        // The last value gets only its label and the barrier; the long walking time goes into its
        // semantics block.
        Text(
            text = model.formatWalkingToDestinationShort(context),
            modifier = Modifier
                .constrainAs(wayToDestinationValue, SwappedBarrierConstraints(wayToDestinationLabel, labelsEnd))
                .semantics(properties = ContentDescriptionSemanticsAlt(model.formatWalkingToDestination(context))),
            style = bodyStyle,
        )
    }
}

/**
 * Calls TripDetailsBackground count times; a count of 0 or less draws nothing.
 */
@Composable
internal fun TripDetailsSkeleton(
    modifier: Modifier = Modifier,
    count: Int,
) {
    // SpaceEvenly splits any spare height equally before, between and after the dots. Four 6.dp
    // dots (24.dp) in a 64.dp column leave 40.dp, which gives five gaps of 8.dp; the column's
    // height comes from the caller's modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(count) {
            // Each dot reads its color from LocalColors and gets only the default modifier, so
            // every dot in a path looks the same.
            TripDetailsBackground(color = LocalColors.current.accessoryDefault)
        }
    }
}

/** A 6.dp dot of the given color. */
@Composable
internal fun TripDetailsBackground(
    modifier: Modifier = Modifier,
    color: Color,
) {
    // The caller's modifier comes first and size follows it, so a constrainAs passed in still
    // places the dot while the dot stays 6.dp; background comes after size, so it paints the 6.dp
    // circle.
    Spacer(modifier = modifier.size(6.dp).background(color, CircleShape))
}
