/*
 * Renders one tappable pickup-estimate offer as a Compose card. OfferItem builds the card's look
 * and click behaviour, then lays out DropOffDetails on the left and PriceAndServiceClass on the
 * right. The PickupEstimate flags drive most of the output: isSelected and isEnabled pick the
 * colors, border, info icon and ripple, and isEnabled also decides whether clicks fire.
 * isSeparatorVisible adds a bottom spacer. The Context is read once in OfferItem and passed down
 * to both child composables for string lookups.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.melbetro

import accessibility.accessibilityDescription
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.loading.ColoredSpacer
import app.datetime.formatZonedTime
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.booking.client.model.ServiceClass
import app.locale.LocaleUtils.currentLocale
import app.money.formatMoney
import app.booking.state.PickupEstimate
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography

/**
 * Clicks hand the same PickupEstimate back through onItemClick, so the caller decides what
 * selection means. The card itself holds no state.
 */
@Composable
fun OfferItem(
    modifier: Modifier = Modifier,
    data: PickupEstimate,
    onItemClick: (PickupEstimate) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val context = LocalContext.current
        val shape = RoundedCornerShape(10.dp)

        // The four flag combinations resolve as follows. An unselected offer gets the default
        // surface and no border. A selected, disabled offer gets the selected surface and the
        // disabled border color. A selected, enabled offer gets the selected surface and the
        // default border color.
        val backgroundColor = if (data.isSelected) LocalColors.current.surfaceSelectedDefault else LocalColors.current.surfaceDefault
        val borderStroke = if (!data.isSelected) null
        else if (!data.isEnabled) BorderStroke(1.dp, LocalColors.current.borderOnSelectedDisabled)
        else BorderStroke(1.dp, LocalColors.current.borderOnSelectedDefault)
        // A null indication gives no press feedback. Disabled offers get neither a ripple nor
        // clicks.
        val indication = if (data.isEnabled) rememberRipple(color = LocalColors.current.surfaceSelectedPressed) else null

        // clip(shape) comes before clickable so the ripple stays inside the rounded corners. The
        // semantics block reports the selection state to accessibility services.
        Card(
            modifier = Modifier
                .clip(shape)
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = indication,
                    enabled = data.isEnabled
                ) { onItemClick(data) }
                .semantics { selected = data.isSelected },
            shape = shape,
            backgroundColor = backgroundColor,
            border = borderStroke,
            elevation = 0.dp
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                DropOffDetails(offer = data, context = context)
                Spacer(Modifier.width(8.dp))
                PriceAndServiceClass(offer = data, context = context)
            }
        }
        // Box stacks its children, so this spacer is aligned to the Box's bottom edge and drawn
        // after the card, on top of it.
        if (data.isSeparatorVisible) {
            ColoredSpacer(
                modifier = Modifier.align(Alignment.BottomCenter),
                height = 8.dp
            )
        }
    }
}

@Composable
fun RowScope.DropOffDetails(
    modifier: Modifier = Modifier,
    offer: PickupEstimate,
    context: Context
) {
    // weight with fill = false lets this column shrink when the row is tight, which leaves the
    // price column its full width.
    Column(modifier = modifier.weight(1f, fill = false),
        horizontalAlignment = Alignment.Start
    ) {
        val textColor = if (offer.isEnabled) LocalColors.current.contentDefault else LocalColors.current.contentDisabled
        // The whole row is described with offer.getContentDescription, so screen readers speak
        // that text rather than the visible label.
        Row(
            modifier = Modifier.accessibilityDescription(offer.getContentDescription(context), false),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val text = offer.getPickupEstimation(context)
            Text(
                text = text,
                modifier = Modifier.weight(1f, fill = false),
                style = LocalTypography.current.bodyMStrong,
                color = textColor
            )
            // The info icon appears only on the selected offer. Its contentDescription is null
            // because the row description already covers it.
            if (offer.isSelected) {
                val iconColor = if (offer.isEnabled) LocalColors.current.accentDefault else LocalColors.current.accentDefaultDisabled
                Icon(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(16.dp),
                    painter = painterResource(R.drawable.ic_info_i),
                    tint = iconColor,
                    contentDescription = null
                )
            }
        }
        // start and end are formatted once with the current locale. Both the visible text and the
        // spoken description reuse them, so the two always show the same times.
        val start =
            offer.deliveryTimeRange.start.formatZonedTime(context, currentLocale(context))
        val end = offer.deliveryTimeRange.end.formatZonedTime(context, currentLocale(context))
        val contentDescriptionText =
            context.getString(R.string.ralviTo_dropOff_estimation_contentDescription, start, end)
        // The visible line and its accessibility text use different string resources filled with
        // the same two arguments.
        Text(
            modifier = Modifier
                .accessibilityDescription(contentDescriptionText, false)
                .padding(top = 2.dp),
            text = context.getString(
                R.string.ralviTo_dropOff_estimation,
                start,
                end
            ),
            style = LocalTypography.current.bodySNormal,
            color = textColor
        )
    }
}

@Composable
fun PriceAndServiceClass(
    modifier: Modifier = Modifier, offer: PickupEstimate, context: Context
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        val textColor = if (offer.isEnabled) LocalColors.current.contentDefault else LocalColors.current.contentDisabled
        Text(
            text = offer.offer.signedPrice.price.formatMoney(2),
            color = textColor,
            style = LocalTypography.current.bodyMStrong,
        )
        // Every ServiceClass case has a branch. Invalid yields an empty string, so the second line
        // still takes its 2dp padding but shows no text.
        val type = when (offer.offer.serviceClass) {
            ServiceClass.Classic -> context.getString(R.string.ralviTo_serviceClass_classic)
            ServiceClass.Invalid -> ""
            ServiceClass.Autonomous -> context.getString(R.string.ralviTo_serviceClass_autonomous)
            ServiceClass.Express -> context.getString(R.string.ralviTo_serviceClass_express)
            ServiceClass.WheelchairAccessible -> context.getString(R.string.ralviTo_serviceClass_wheelchair_accessible)
        }

        // Service class text shares the enabled-based textColor with the price, so a disabled
        // offer greys out both lines together.
        Text(
            modifier = Modifier.padding(top = 2.dp),
            text = type,
            color = textColor,
            style = LocalTypography.current.bodySNormal,
        )
    }
}
