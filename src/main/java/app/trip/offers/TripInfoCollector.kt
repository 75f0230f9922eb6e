/*
 * Maps each trip info update to a nullable ImprobableState for a downstream collector. An AdHoc
 * trip that hides offers produces two emissions: first the display texts with no image, then the
 * same texts with the result of fetching the image. Every other trip info emits null, which clears
 * any state shown before.
 */
package app.trip.offers

import app.booking.state.ImprobableState
import kotlinx.coroutines.flow.FlowCollector
import app.svg.SvgResult
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo

class TripInfoCollector(
    private val collector: FlowCollector<ImprobableState?>,
    private val dependencies: OfferImageDependencies
) : FlowCollector<RequestTripInfo> {

    override suspend fun emit(value: RequestTripInfo) {
        if (value is RequestTripInfo.AdHoc && value.displayInfo.hideOffers) {
            val displayTexts = value.displayInfo.displayTexts

            // This emits before the fetch so the texts appear while fetchImage suspends.
            collector.emit(
                ImprobableState(
                    displayTexts = displayTexts,
                    imageState = ImprobableState.ImageState.Unavailable
                )
            )

            val imageUrl = value.displayInfo.imageUrl
            val imageState = when {
                // A null or blank URL skips the fetch. A fetch error also gives Unavailable, so
                // the second emission can equal the first.
                imageUrl != null && imageUrl.isNotBlank() -> when (val result = dependencies.improbableOfferImageRepository.fetchImage(imageUrl)) {
                    is SvgResult.Success -> ImprobableState.ImageState.Available(result.svgImage)
                    is SvgResult.Error -> ImprobableState.ImageState.Unavailable
                }
                else -> ImprobableState.ImageState.Unavailable
            }

            collector.emit(
                ImprobableState(
                    displayTexts = displayTexts,
                    imageState = imageState
                )
            )
        } else {
            // No improbable state to show for this trip info
            collector.emit(null)
        }
    }

}
