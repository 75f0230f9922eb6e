package servicearea.debug.ui

import io.jallalio.neptune.shared.service.area.debug.ui.ServiceAreaDebugViewModel
import ti0.c_2
import ui0.e_2

class RefreshDebugConsumer(
    private val model: ServiceAreaDebugViewModel,
) : e_2<c_2> {
    override fun accept(t: c_2) {
        // Disables the download button and shows loading; a successful pre-cache result turns both
        // back.
        model.updateViewState(
            model.viewState.value.copy(
                downloadSamDataButton = ServiceAreaDebugViewModel.DownloadSamDataButtonState(
                    isEnabled = false,
                    isLoading = true,
                ),
            ),
        )
    }
}
