/*
 * Turns a fragment result into an illustration dialog result, and on cancel or positive press asks
 * the host fragment's wheelchair preference view model to handle the result.
 */
package wheelchair

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import app.syreno.IllustrationDialog
import io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene.TripWheelchairPreferenceViewModel

class WheelchairPreferenceResultListener(
    private val host: Fragment
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val illustrationDialogResult = IllustrationDialog.getResult(result)

        // Any other result kind is ignored, and requestKey is never checked, so every result
        // delivered here is judged only by its kind.
        if (illustrationDialogResult is IllustrationDialog.DialogResult.Canceled || illustrationDialogResult is IllustrationDialog.DialogResult.PositiveButtonPressed) {
            // The view model is resolved from the host fragment's ViewModelStore, so this must run
            // while the host is attached.
            host.viewModels<TripWheelchairPreferenceViewModel>()
                .value
                .resultHandler
                .handleResult()
        }
    }
}
