package tripcancel.hilt

import app.config.flags.DesignFlags
import app.syreno.IllustrationDialog
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelFragment

class EducationalDialogArgsProvider(private val scene: TripCancelFragment) : () -> Any {
    override fun invoke(): Any = scene.let {
        // The holiday flag is read on every invoke, so each new dialog picks the winter or regular
        // illustration from the current flag value.
        IllustrationDialog.factory.newInstance(
            tag = "CANCEL_TRIP_DIALOG_EDUCATIONAL",
            illustration = if (scene.viewModel.configProvider[DesignFlags.holidayThemeFlag])
                R.drawable.cancel_trip_dialog_educational_winter_illustration
            else
                R.drawable.cancel_trip_dialog_educational_illustration,
            title = R.string.cancelTripDialog_educational_title,
            body = R.string.cancelTripDialog_educational_description_android,
            confirm = R.string.cancelTripDialog_educational_confirmButton,
            dismiss = R.string.cancelTripDialog_educational_dismissButton
        )
    }
}
