/*
 * Holds display texts keyed by string, plus an image that is either an SVG string or marked
 * unavailable.
 */
package app.booking.state

import io.jallalio.neptune.shared.trip.flow.booking.client.model.DisplayText

public data class ImprobableState(
    val displayTexts: Map<String, DisplayText>,
    val imageState: ImageState,
) {

    public sealed interface ImageState {
        public data class Available(val svgString: String) : ImageState
        public data object Unavailable : ImageState
    }
}
