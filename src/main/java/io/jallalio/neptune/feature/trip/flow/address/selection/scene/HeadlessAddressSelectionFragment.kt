/*
 * Drives an address picker that reacts to trip deep-link data and shows only loader and error UI
 * on the host activity. In onCreate, the view model's loaderState events become one of three
 * things: show the dimmed loader, hide it, or hide it and show a no-place error popup. While the
 * fragment is resumed, deep-link data from the view model's repository flows through UpdateHandler
 * in viewModelScope. The job is kept in pendingJob so onPause can cancel it.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection.scene

import android.os.Bundle
import androidx.fragment.app.viewModels
import addressselection.AddressPickerBaseFragment
import addressselection.UpdateHandler
import app.util.android.PopupHelper.showErrorPopup
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.lordeto.hideLordeTo
import app.lordeto.setDimmedLoaderVisible
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.HeadlessAddressSelectionViewModel.UiEvent
import logging.Logger
import androidx.lifecycle.viewModelScope

class HeadlessAddressSelectionFragment : AddressPickerBaseFragment() {

    private val viewModel: HeadlessAddressSelectionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment itself is the lifecycle owner here, not a view lifecycle.
        viewModel.loaderState.observe(this) {
            it.consume { action: UiEvent ->
                Logger.log("Received action with $action")
                when (action) {
                    is UiEvent.ShowLoader -> requireActivity().setDimmedLoaderVisible(true)
                    is UiEvent.HideLoader -> requireActivity().hideLordeTo()
                    is UiEvent.ShowErrorTripDeepLinkThenHideLoader -> {
                        requireActivity().hideLordeTo()
                        requireActivity().showErrorPopup(
                            R.string.deepLink_error_tripPreferences_noPlace_title,
                            R.string.deepLink_error_tripPreferences_noPlace_description
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Hiding the loader on destroy keeps it from staying visible on the activity if no
        // HideLoader event arrived.
        requireActivity().hideLordeTo()
        super.onDestroy()
    }

    override fun onPause() {
        viewModel.pendingJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        // Collect updates while resumed; the job is cancelled again in onPause.
        val model = viewModel
        val updates = model.tripDeepLinkDataRepository.deepLinkData
        val handler = UpdateHandler(model)
        // The collection is launched in viewModelScope, so it would outlive the pause unless
        // onPause cancels pendingJob. Each resume starts a new job and replaces the stored one.
        model.pendingJob = updates.onEach(handler).launchIn(model.viewModelScope)
        super.onResume()
    }
}
