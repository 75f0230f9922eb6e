package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import app.config.model.ConfigResult
import kotlinx.coroutines.flow.update

/** Builds a collector that folds each received config result into the view state. */
@JvmInline
value class OfferStateUpdateLambda(private val viewModel: ZalroNorOfferDebugViewModel) {

    /**
     * update may run the transform more than once when the state changes concurrently, so
     * transforms must not have side effects.
     */
    operator fun invoke(transform: ZalroNorOfferDebugViewModel.ViewState.(ConfigResult<Any?>) -> ZalroNorOfferDebugViewModel.ViewState): suspend (ConfigResult<Any?>) -> Unit {
        return { t ->
            viewModel.state.update { state ->
                state.transform(t)
            }
        }
    }
}
