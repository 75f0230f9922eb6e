/*
 * On a failed sign-out, marks the view model as not initialized and logs a warning. After this
 * reset, an empty profile result makes CustomerProfileConsumer post its load-error effect.
 */
package app.profile2

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer
import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeViewModel

internal class SignOutErrorConsumer<T>(
    private val viewModel: ProfileHomeViewModel,
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        this.viewModel.isInitialized = false
        Logger.warn(e, "Failed to sign out")
    }
}
