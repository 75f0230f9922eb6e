/*
 * Logs a failed customer profile download. It leaves the view model untouched, so the screen keeps
 * whatever state it last published.
 */
package app.profile2

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer
import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeViewModel

internal class ProfileDownloadErrorConsumer(
    private val viewModel: ProfileHomeViewModel,
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        when (e) {
            null -> Logger.warn("Error while downloading customer profile")
            else -> Logger.error(e, "Error while downloading customer profile")
        }
    }
}
