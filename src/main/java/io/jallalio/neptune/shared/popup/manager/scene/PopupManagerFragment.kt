/*
 * Shows success and error popups from a shared popup controller while the fragment is resumed. On
 * resume it collects popupState in the view model's scope, consumes each popup and posts it to
 * LiveData as a ShowPopup event. onCreate observes that LiveData and shows the popup on the
 * activity. onPause cancels the collection, so no popup is consumed while paused.
 */
package io.jallalio.neptune.shared.popup.manager.scene

import android.os.Bundle
import app.activity.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import app.util.android.PopupHelper.showErrorPopup
import app.util.android.PopupHelper.showSuccessPopup
import app.util.event.Event as ConsumableEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.result2.MessageResult

@AndroidEntryPoint
class PopupManagerFragment : BaseFragment() {
    private val viewModel: PopupManagerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.popupEvents.observe(this) { event -> event.consume { onPopupEvent(it) } }
    }

    private fun onPopupEvent(popupEvent: PopupManagerViewModel.Event) {
        // Events other than ShowPopup give null and fall to the else branch, as does a
        // MessageResult that is neither Success nor Error.
        val popup = (popupEvent as? PopupManagerViewModel.Event.ShowPopup)?.popup
        when (popup) {
            is MessageResult.Success -> requireActivity().showSuccessPopup(
                popup.titleRes, popup.descriptionRes
            )
            is MessageResult.Error -> requireActivity().showErrorPopup(
                popup.titleRes, popup.descriptionRes
            )
            else -> Unit
        }
    }

    override fun onPause() {
        // Cancelling and clearing the job pairs with onResume, so only one collector runs at a
        // time.
        viewModel.collectJob?.cancel()
        viewModel.collectJob = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The collection runs in viewModelScope rather than the fragment's scope, so it is
        // cancelled by hand in onPause.
        viewModel.collectJob = viewModel.popupRepository.popupState
            .onEach { popup ->
                popup?.consume {
                    viewModel.popupEvents.value = ConsumableEvent(PopupManagerViewModel.Event.ShowPopup(it))
                }
            }
            .launchIn(viewModel.viewModelScope)
    }
}
