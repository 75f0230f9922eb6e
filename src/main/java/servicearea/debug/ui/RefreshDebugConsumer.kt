/*
 * Marks the download button disabled and loading whenever it is handed a subscription's
 * Disposable. PreCacheResultConsumer puts the button back to enabled on success.
 */
package servicearea.debug.ui

import io.jallalio.neptune.shared.service.area.debug.ui.ServiceAreaDebugViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class RefreshDebugConsumer(
    private val model: ServiceAreaDebugViewModel,
) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        model.updateViewState(
            model.viewState.value.copy(
                downloadSamDataButton = ServiceAreaDebugViewModel.DownloadSamDataButton(
                    isEnabled = false,
                    isLoading = true,
                ),
            ),
        )
    }
}
