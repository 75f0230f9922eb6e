package trip.dialogs

import androidx.fragment.app.FragmentActivity
import io.jallalio.neptune.R
import trip.flow.alerts.TripRejectionPrebookedDialog

/** Creates the prebooked trip rejection dialog with a title for the given time. */
class PrebookedDialogTitleProvider(private val context: FragmentActivity, private val timeText: String) :
    () -> Any {
    /**
     * The same timeText fills both the visible title and its content description, so the two
     * always name the same time.
     */
    override operator fun invoke(): Any = TripRejectionPrebookedDialog.newInstance(
        "TAG_TRIP_REJECTION_PREBOOKED_DIALOG",
        context.getString(R.string.tripRejectionPrebooked_title_today, timeText),
        context.getString(
            R.string.tripRejectionPrebooked_title_today_contentDescription,
            timeText,
        ),
    )
}
