/*
 * Wraps a modifier, a list of pickup estimates and a selection callback into a composable function
 * object that renders them through OfferItemList each time it is invoked.
 */
package app.ralvito

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.state.PickupEstimate
import io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.OfferItemList

class OfferListContentLambda(
    private val modifier: Modifier,
    private val offers: List<PickupEstimate>,
    private val onOfferSelected: (PickupEstimate) -> Unit,
) : @Composable () -> Unit {
    /**
     * The stored values are passed through unchanged.
     */
    @Composable
    override fun invoke() {
        OfferItemList(
            modifier = modifier,
            offers = offers,
            onOfferSelected = onOfferSelected,
        )
    }
}
