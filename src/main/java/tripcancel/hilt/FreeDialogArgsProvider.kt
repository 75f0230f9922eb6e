/*
 * Builds a new free-cancellation IllustrationDialog each time it is invoked, using the winter
 * illustration while the holiday theme flag reads true. Results arrive under the key
 * CANCEL_TRIP_DIALOG_FREE, which a listener must be registered for.
 */
package tripcancel.hilt

import androidx.fragment.app.DialogFragment
import app.config.flags.DesignFlags
import app.syreno.IllustrationDialog
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelFragment

class FreeDialogArgsProvider(private val scene: TripCancelFragment) : () -> DialogFragment {
    /**
     * Reading the flag here means each dialog reflects the flag's value at the moment it is shown.
     */
    override fun invoke(): DialogFragment = scene.let {
        IllustrationDialog.newInstance(
            requestKey = "CANCEL_TRIP_DIALOG_FREE",
            imageResId = if (scene.viewModel.configProvider.readValue(DesignFlags.holidayThemeFlag))
                R.drawable.cancel_trip_dialog_free_winter_illustration
            else
                R.drawable.cancel_trip_dialog_free_illustration,
            titleResId = R.string.cancelTripDialog_free_title,
            descriptionResId = R.string.cancelTripDialog_free_description_android,
            positiveButtonTextResId = R.string.cancelTripDialog_free_confirmButton,
            negativeButtonTextResId = R.string.cancelTripDialog_free_dismissButton
        )
    }
}
