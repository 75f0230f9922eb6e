/*
 * An RxJava Consumer that reports a failed profile fetch to the BrivaTor view model, with a fixed
 * message and the received Throwable.
 */
package app.brivator.di

import io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorViewModel
import io.reactivex.rxjava3.functions.Consumer

class ProfileErrorConsumer internal constructor(
    private val viewModel: BrivaTorViewModel
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        viewModel.reportError("Error while getting profile for hvv partnership.", throwable)
    }
}
