/*
 * Wraps the platform TimePickerDialog in a DialogFragment and reports the outcome through the
 * fragment result API. It reads its request key and starting time from its arguments, which must
 * be set before it is shown. Both a chosen time and a cancellation are published as a parcelable
 * Result under RESULT_KEY, so the listener on the request key always gets one of the two.
 */
package io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import logging.Logger

class SchedulingTimePickerDialog : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    private val argumentsBundle by lazy { requireArguments() }
    /**
     * The request key argument is required: first access throws a NullPointerException if it is
     * missing.
     */
    private val requestKey by lazy { argumentsBundle.getString(ARGS_REQUEST_KEY)!! }
    /**
     * Bundle.getInt returns 0 for a missing key, so absent hour and minute arguments open the
     * picker at 0:00.
     */
    private val initialHour by lazy { argumentsBundle.getInt(ARGS_REQUEST_KEY_HOUR) }
    private val initialMinute by lazy { argumentsBundle.getInt(ARGS_REQUEST_KEY_MINUTE) }

    /**
     * The 24-hour view follows the device setting, not the locale.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        TimePickerDialog(
            requireContext(),
            this,
            initialHour,
            initialMinute,
            DateFormat.is24HourFormat(requireContext())
        )

    override fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        publishResult(Result.Set(hour, minute))
    }

    override fun onCancel(dialog: DialogInterface) {
        // The Canceled result is published before super.onCancel runs, so the listener hears about
        // the cancellation as well as a chosen time.
        publishResult(Result.Canceled)
        super.onCancel(dialog)
    }

    private fun publishResult(result: Result) {
        Logger.d("SchedulingTimePickerDialog set Result to: $result")
        // Hands the result back to the fragment listening on the request key
        setFragmentResult(requestKey, bundleOf(RESULT_KEY to result))
    }

    /**
     * Result is Parcelable so it can be put into the result bundle; Set carries the picked hour
     * and minute, and Canceled carries nothing.
     */
    sealed class Result : Parcelable {
        @Parcelize
        data class Set(val hour: Int, val minute: Int) : Result()

        @Parcelize
        data object Canceled : Result()
    }

    companion object {
        const val ARGS_REQUEST_KEY = "SchedulingTimePickerDialogRequest"
        const val ARGS_REQUEST_KEY_HOUR = "SchedulingTimePickerDialogRequestHour"
        const val ARGS_REQUEST_KEY_MINUTE = "SchedulingTimePickerDialogRequestMinute"
        const val RESULT_KEY = "SchedulingTimePickerDialogResult"
    }
}
