/*
 * Shows the ad hoc trip rejection dialog with three icon segments and reports how it closed as a
 * fragment result. result starts as Dismissed, becomes Canceled in onCancel or OkButtonPressed on
 * the button, and onDismiss sends whatever it then holds. The result is sent under the string
 * found in the requestKey argument, with the bundle key RESULT.
 */
package trip.flow.alerts

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.animation.createViewBindingWithBinder
import app.config.SettingsReader
import app.config.flags.DesignFlags
import app.syreno.setupListeners
import app.syreno.setupContent
import app.syreno.setupWindow
import databinding.AdHocSegmentsBaseBinding as TripRejectionAdHocDialogBinding
import io.jallalio.neptune.R
import kotlinx.parcelize.Parcelize

class TripRejectionAdHocDialog : HiltTripRejectionAdHocDialog() {

    @Parcelize
    sealed class Result : Parcelable {
        /**
         * Kept when the dialog closes with neither a cancel nor the OK button.
         */
        data object Dismissed : Result()

        data object Canceled : Result()

        data object OkButtonPressed : Result()
    }

    /**
     * Lazy, so the arguments are read on first use; requireArguments throws if the dialog has
     * none.
     */
    private val argsLazy = lazy { requireArguments() }
    /**
     * Must be assigned before the view is created; onViewCreated reads the holiday flag from it
     * and would otherwise throw.
     */
    lateinit var configProvider: SettingsReader

    private val requestKeyLazy = lazy {
        // The !! throws if the argument is missing or is not a string.
        argsLazy.value.getString(REQUEST_KEY)!!
    }

    private val binding by createViewBindingWithBinder(TripRejectionAdHocDialogBinding::bind)

    /**
     * Public and mutable: onDismiss reports whatever this holds at dismiss time.
     */
    var result: Result = Result.Dismissed

    /**
     * Cancelling runs before the dismiss callback, so onDismiss reports Canceled.
     */
    override fun onCancel(dialog: DialogInterface) {
        result = Result.Canceled
        super.onCancel(dialog)
    }

    /**
     * Needs a string argument under REQUEST_KEY; without it onDismiss throws.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Listeners registered for this request key receive the bundle, whose RESULT entry is the
        // parcelable Result.
        setFragmentResult(
            requestKeyLazy.value,
            bundleOf(RESULT to result)
        )
        super.onDismiss(dialog)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.okButton.setOnClickListener {
            // Set before dismissing so that onDismiss sends OkButtonPressed. Allowing state loss
            // lets the click dismiss even after the state has been saved.
            result = Result.OkButtonPressed
            dismissAllowingStateLoss()
        }

        // Each of the three icons switches to its holiday variant while the holiday theme flag is
        // on.
        binding.segmentOne.iconView.setImageResource(
            if (configProvider.readValue(DesignFlags.holidayThemeFlag)) {
                R.drawable.ic_clock_xmas
            } else {
                R.drawable.ic_clock
            }
        )
        binding.segmentTwo.iconView.setImageResource(
            if (configProvider.readValue(DesignFlags.holidayThemeFlag)) {
                R.drawable.ic_sled_xmas
            } else {
                R.drawable.ic_train
            }
        )
        binding.segmentThree.iconView.setImageResource(
            if (configProvider.readValue(DesignFlags.holidayThemeFlag)) {
                R.drawable.ic_gift_xmas
            } else {
                R.drawable.ic_calendar_schedule_clock
            }
        )
        // Runs after the icons are chosen. The prebooked dialog uses the same three setup calls.
        setupWindow()
        setupContent()
        setupListeners()
    }

    companion object {
        private const val REQUEST_KEY = "requestKey"
        /**
         * The key under which listeners read the Result. It is the same text as
         * TripRejectionPrebookedDialog.RESULT.
         */
        const val RESULT = "result"
    }
}
