/*
 * Logs a failure to load software licenses and attaches the Throwable to the log entry when one is
 * given; it changes no view state.
 */
package app.legal.di

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer
import io.jallalio.neptune.feature.legal.scene.softwareLicenses.SoftwareLicensesViewModel

internal class SoftwareLicensesErrorConsumer<T>(
    private val viewModel: SoftwareLicensesViewModel
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        if (error == null) {
            Logger.error("Failed to get software licenses")
        } else {
            Logger.e(error, "Failed to get software licenses")
        }
    }

}
