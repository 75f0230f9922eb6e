/*
 * Routes a licenses result: a success publishes its license list to the view model's view state as
 * Loaded, while an error result is only logged and leaves the current state as it was.
 */
package app.legal.di

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer
import io.jallalio.neptune.feature.legal.scene.softwareLicenses.SoftwareLicensesViewModel
import licenses.LicensesResult

internal class SoftwareLicensesSuccessConsumer<T>(
    private val viewModel: SoftwareLicensesViewModel
) : Consumer<LicensesResult> {

    override fun accept(result: LicensesResult) {
        when (result) {
            is LicensesResult.LicensesSuccess -> {
                viewModel.viewState.setValue(SoftwareLicensesViewModel.ViewState.Loaded(result.softwareLicenses))
            }
            is LicensesResult.LicensesError -> {
                Logger.error("Failed to get software licenses")
            }
        }
    }

}
