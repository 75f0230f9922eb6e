package tripcancel.hilt

import app.config.flags.DesignFlags
import app.syreno.IllustrationDialog
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelFragment

class FreeDialogArgsProvider(private val scene: TripCancelFragment) : () -> Any {
    override fun invoke(): Any = scene.let {
        // Same shape as the educational dialog with its own tag and strings; the holiday flag is
        // read per invoke to choose the illustration.
        IllustrationDialog.factory.newInstance(
            tag = "CANCEL_TRIP_DIALOG_FREE",
            illustration = if (scene.viewModel.configProvider[DesignFlags.holidayThemeFlag])
                R.drawable.cancel_trip_dialog_free_winter_illustration
            else
                R.drawable.cancel_trip_dialog_free_illustration,
            title = R.string.cancelTripDialog_free_title,
            body = R.string.cancelTripDialog_free_description_android,
            confirm = R.string.cancelTripDialog_free_confirmButton,
            dismiss = R.string.cancelTripDialog_free_dismissButton
        )
    }
}
