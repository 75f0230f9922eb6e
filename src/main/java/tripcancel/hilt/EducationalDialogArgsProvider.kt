/*
 * Builds a new educational cancel-trip IllustrationDialog each time it is invoked. It picks the
 * winter illustration when the holiday theme flag reads true. Results come back under the key
 * CANCEL_TRIP_DIALOG_EDUCATIONAL, so a result listener must be registered for that exact key.
 */
package tripcancel.hilt

import androidx.fragment.app.DialogFragment
import app.config.flags.DesignFlags
import app.syreno.IllustrationDialog
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelFragment

class EducationalDialogArgsProvider(private val scene: TripCancelFragment) : () -> DialogFragment {
    /**
     * The flag is read on every invoke rather than at construction, so a flag change affects the
     * next dialog created.
     */
    override fun invoke(): DialogFragment = scene.let {
        IllustrationDialog.newInstance(
            requestKey = "CANCEL_TRIP_DIALOG_EDUCATIONAL",
            imageResId = if (scene.viewModel.configProvider.readValue(DesignFlags.holidayThemeFlag))
                R.drawable.cancel_trip_dialog_educational_winter_illustration
            else
                R.drawable.cancel_trip_dialog_educational_illustration,
            titleResId = R.string.cancelTripDialog_educational_title,
            descriptionResId = R.string.cancelTripDialog_educational_description_android,
            positiveButtonTextResId = R.string.cancelTripDialog_educational_confirmButton,
            negativeButtonTextResId = R.string.cancelTripDialog_educational_dismissButton
        )
    }
}
