/*
 * A callable bound to a TripRequestFragment that shows a ShowError action as an error popup, using
 * the action's title and description resources.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.request

import androidx.fragment.app.FragmentActivity
import app.util.android.PopupHelper

class ShowErrorReference constructor(private val receiver: TripRequestFragment) : (TripRequestViewModel.ViewAction.ShowError) -> Unit {
    public override operator fun invoke(action: TripRequestViewModel.ViewAction.ShowError) {
        // requireActivity throws if the fragment is not attached, so this must run while it is.
        val activity: FragmentActivity = receiver.requireActivity()
        val titleResId: Int = action.titleResId
        val callback = ErrorPopupConfigurer(action)
        PopupHelper.showErrorPopup(activity, titleResId, action.descriptionResId, callback)
    }
}
