/*
 * Passes each fragment result to runIfResumed on the trip history fragment as a
 * PdfViewerLaunchLambda; the request key is not checked.
 */
package app.tripHistory.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.animation.runIfResumed
import io.jallalio.neptune.feature.trip.history.ui.TripHistoryFragment

class TripHistoryResultListener(
    private val fragment: TripHistoryFragment
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        fragment.runIfResumed(PdfViewerLaunchLambda(bundle, fragment))
    }

}
