/*
 * Lays out a loaded offer's price breakdown as one vertical Compose column: trip price, an
 * optional discount, a list of price parts, an optional total and a fixed pricing note.
 * showPriceDetails reads the view state and hands each section to a helper. Every priced line goes
 * through PriceRow with amounts from formatMoney(2), so layout and accessibility merging stay the
 * same. PriceRow's two flags choose typography and price color.
 */
package io.jallalio.neptune.feature.offer.details.scene.veldevia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.locale.LocaleUtils.getLocale
import app.locale.localizedText
import app.money.formatMoney
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Money
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import pricing.reduction.PricePart

@Composable
fun showPriceDetails(viewState: OfferDetailsVeldeViaViewModel.ViewState.Loaded) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        showTripPrice(viewState.tripPrice)
        // When discount is null, both the 16.dp spacer and the row are skipped, so the divider
        // follows the trip price directly.
        if (viewState.discount != null) {
            Spacer(modifier = Modifier.height(16.dp))
            showDiscount(viewState.discount)
        }
        Divider(modifier = Modifier.padding(vertical = 20.dp))
        showVeldeVia(viewState.veldeVia)
        // This second divider is drawn only when there are parts, so an empty list never produces
        // two dividers stacked together.
        if (viewState.veldeVia.isNotEmpty()) {
            Divider(modifier = Modifier.padding(vertical = 20.dp))
        }
        // When the total is null, the note comes straight after the divider; the 8.dp spacer only
        // separates a shown total from the note.
        if (viewState.totalTripPrice != null) {
            showTotalTripPrice(viewState.totalTripPrice)
            Spacer(modifier = Modifier.height(8.dp))
        }
        showPricingNote()
    }
}

@Composable
fun showTripPrice(tripPrice: Money) {
    PriceRow(
        title = stringResource(R.string.offerDetails_veldeVia_tripPrice),
        price = tripPrice.formatMoney(2),
        isEmphasized = true
    )
}

@Composable
fun showTotalTripPrice(totalTripPrice: Money) {
    PriceRow(
        title = stringResource(R.string.offerDetails_veldeVia_totalTripPrice),
        price = totalTripPrice.formatMoney(2),
        isEmphasized = true
    )
}

@Composable
fun showDiscount(discount: Money) {
    PriceRow(
        title = stringResource(R.string.offerDetails_veldeVia_discount),
        price = discount.formatMoney(2),
        isEmphasized = true,
        isDiscount = true
    )
}

@Composable
fun showVeldeVia(veldeVia: List<PricePart>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The context is read once, outside the loop, and each part resolves its locale from it.
        val context = LocalContext.current
        // Parts are drawn in list order, 12.dp apart. They are never emphasized, so isDiscount
        // alone does not change their price color in PriceRow.
        veldeVia.forEach { part ->
            PriceRow(
                title = localizedText(part.title, getLocale(context)),
                description = localizedText(part.description, getLocale(context)),
                price = part.price.formatMoney(2),
                isDiscount = part.isDiscount
            )
        }
    }
}

@Composable
fun showPricingNote() {
    Text(
        text = stringResource(R.string.offerDetails_veldeVia_pricingNote),
        // Read out as a single accessibility node
        modifier = Modifier.semantics(mergeDescendants = true) {},
        color = LocalColors.current.contentReduced,
        style = LocalTypography.current.bodySNormal,
    )
}

@Composable
fun PriceRow(
    modifier: Modifier = Modifier,
    title: String,
    description: String = "",
    price: String,
    isEmphasized: Boolean = false,
    isDiscount: Boolean = false
) {
    // Read out as a single accessibility node
    Row(modifier = modifier.semantics(mergeDescendants = true) {}) {
        // weight(1f) gives the title column all remaining width, which pushes the price to the
        // row's end after the 8.dp gap.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = if (isEmphasized) LocalTypography.current.titleSStrong else LocalTextStyle.current,
            )
            // The default empty description, or a whitespace-only localized one, leaves out the
            // second line entirely.
            if (!description.isBlank()) {
                Text(
                    text = description,
                    color = LocalColors.current.contentReduced,
                    style = LocalTypography.current.bodySNormal,
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = price,
            color = if (isEmphasized && isDiscount) LocalColors.current.successDefault else Color.Unspecified,
            style = if (isEmphasized) LocalTypography.current.titleSNormal else LocalTextStyle.current
        )
    }
}
