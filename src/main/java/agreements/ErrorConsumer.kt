package agreements

import io.jallalio.neptune.feature.customer.scene.hvvpartnershipagreements.BrivaTorAgreementsViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * A failed activation request: the view model shows the error and leaves its loading state.
 */
class ErrorConsumer internal constructor(
    private val viewModel: BrivaTorAgreementsViewModel
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        viewModel.handleError(throwable)
    }
}
