package app.tripHistory.ui

import android.os.Bundle
import androidx.fragment.app.p0_2
import app.animation.runIfResumed
import io.jallalio.neptune.feature.trip.history.ui.TripHistoryFragment

class TripHistoryResultListener(
    private val fragment: TripHistoryFragment
) : p0_2 {

    override fun c(bundle: Bundle, requestKey: String) {
        // Work is handed to runIfResumed with the received bundle, and requestKey is ignored.
        fragment.runIfResumed(PdfViewerLaunchLambda(bundle, fragment))
    }

}
