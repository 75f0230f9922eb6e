package app.airportdirections

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import io.jallalio.neptune.R

/**
 * The airport greeting's directions (the address selection sheet opens it
 * from the greeting's action): how to reach the airport pickup point, closed with its button.
 */
class AirportDirectionsDialogFragment : DialogFragment(R.layout.airport_directions_dialog) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.airportDirectionsCloseButton).setOnClickListener { dismiss() }
    }
}
