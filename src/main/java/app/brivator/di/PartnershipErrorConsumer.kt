package app.brivator.di

import io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorViewModel
import ui0.e_2

class PartnershipErrorConsumer internal constructor(
    private val viewModel: BrivaTorViewModel
) : e_2<Throwable> {

    override fun accept(throwable: Throwable) {
        // Thrown failures share the handler used for UpdateError, but here the cause is kept.
        viewModel.onPartnershipUpdateError(throwable)
    }
}
