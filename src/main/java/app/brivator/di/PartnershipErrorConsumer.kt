/*
 * An RxJava Consumer that hands every Throwable it receives to the BrivaTor view model's
 * reportInactiveError.
 */
package app.brivator.di

import io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorViewModel
import io.reactivex.rxjava3.functions.Consumer

class PartnershipErrorConsumer internal constructor(
    private val viewModel: BrivaTorViewModel
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        viewModel.reportInactiveError(throwable)
    }
}
