/*
 * Dialog fragment that shows a current and an offered zoned time range and reports the user's
 * choice through the fragment result API. create packs the request key, string resource ids and
 * both ranges into the arguments, and lazy properties read them back once the fragment is
 * attached. onViewCreated fills the views from those ids and formats each range's start and end
 * with the device locale. The confirm button and cancelling each set result first, and onDismiss
 * then publishes it under the request key, so result must be set before the dialog is dismissed.
 */
package trip.flow.alerts

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.animation.createViewBindingWithBinder
import app.animation.fromHtml
import app.animation.getParcelableCompat
import app.datetime.formatZonedTime
import app.syreno.setupListeners
import app.syreno.setupContent
import app.syreno.setupWindow
import app.locale.LocaleUtils
import databinding.TripRejectionFeeBaseBinding as TimeRangeUpdateDialogBinding
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.model.model.ZonedTimeRange
import kotlinx.parcelize.Parcelize

/**
 * Dialog that displays a time range update to the customer together with the offered time range.
 */
class TimeRangeUpdateDialog :
    DialogFragment(R.layout.time_range_update_dialog) {

    /**
     * Parcelable so the chosen case can travel in the result bundle under RESULT.
     */
    @Parcelize
    sealed class Result : Parcelable {
        data object Dismissed : Result()

        data object Canceled : Result()

        data object ConfirmButtonPressed : Result()
    }

    /**
     * Read on first use only; requireArguments throws if the fragment was built without arguments,
     * as create always sets them.
     */
    private val argsLazy = lazy { requireArguments() }

    private val requestKeyLazy = lazy {
        // The !! throws if the key is absent; create always puts it.
        argsLazy.value.getString(REQUEST_KEY)!!
    }

    private val zonedTimeRangeLazy = lazy {
        argsLazy.value.getParcelableCompat(ZONED_TIME_RANGE, ZonedTimeRange::class)!!
    }

    private val offeredZonedTimeRangeLazy = lazy {
        argsLazy.value.getParcelableCompat(OFFERED_ZONED_TIME_RANGE, ZonedTimeRange::class)!!
    }

    private val binding by createViewBindingWithBinder(TimeRangeUpdateDialogBinding::bind)

    /**
     * Stays Dismissed for any dismissal that neither the confirm button nor cancelling overrides.
     */
    var result: Result = Result.Dismissed

    override fun onCancel(dialog: DialogInterface) {
        // Set before super, because a cancelled dialog goes on to onDismiss, which reads result.
        result = Result.Canceled
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Confirming, cancelling and any other dismissal all end here, so the listener for the
        // request key gets the final result.
        setFragmentResult(
            requestKeyLazy.value,
            bundleOf(RESULT to result)
        )
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title id fills feeLabelView, and the description id, parsed as HTML, fills
        // titleView.
        binding.feeLabelView.setText(argsLazy.value.getInt(TITLE_RES_ID))
        binding.titleView.text = getString(argsLazy.value.getInt(DESCRIPTION_RES_ID)).fromHtml()

        binding.feeView.text = formatTimeRange(
            zonedTimeRange = zonedTimeRangeLazy.value,
            timeRangeResIdKey = TIME_RANGE_RES_ID
        ).fromHtml()
        // The content description uses the same formatted string without HTML parsing, so
        // accessibility services get it apart from the styled text.
        binding.feeView.contentDescription = formatTimeRange(
            zonedTimeRange = zonedTimeRangeLazy.value,
            timeRangeResIdKey = TIME_RANGE_CONTENT_DESCRIPTION_RES_ID
        )

        // The offered range follows the same pattern, with its own display and content-description
        // resources.
        binding.subtitleView.text = formatTimeRange(
            zonedTimeRange = offeredZonedTimeRangeLazy.value,
            timeRangeResIdKey = OFFERED_TIME_RANGE_RES_ID
        ).fromHtml()
        binding.subtitleView.contentDescription = formatTimeRange(
            zonedTimeRange = offeredZonedTimeRangeLazy.value,
            timeRangeResIdKey = OFFERED_TIME_RANGE_CONTENT_DESCRIPTION_RES_ID
        )

        binding.primaryButton.setText(argsLazy.value.getInt(CONFIRM_BUTTON_TEXT_RES_ID))
        // Setting result before dismissing matters because onDismiss publishes whatever result
        // holds at that moment.
        binding.primaryButton.setOnClickListener {
            result = Result.ConfirmButtonPressed
            dismissAllowingStateLoss()
        }
        setupWindow()
        setupContent()
        setupListeners()
    }

    // Reads the string resource id stored under the given argument key and fills in start and end.
    private fun formatTimeRange(zonedTimeRange: ZonedTimeRange, timeRangeResIdKey: String): String {
        // The resource under the given key must take two format arguments, the start first and the
        // end second, each formatted with the locale looked up for the current context.
        return getString(
            argsLazy.value.getInt(timeRangeResIdKey),
            zonedTimeRange.start.formatZonedTime(
                context = requireContext(),
                locale = LocaleUtils.getLocale(requireContext())
            ),
            zonedTimeRange.end.formatZonedTime(
                context = requireContext(),
                locale = LocaleUtils.getLocale(requireContext())
            )
        )
    }

    companion object {

        private const val REQUEST_KEY = "requestKey"
        /**
         * Public so the caller can read the Result from the fragment result bundle under this key.
         */
        const val RESULT = "result"
        private const val TITLE_RES_ID = "titleResId"
        private const val DESCRIPTION_RES_ID = "descriptionResId"
        private const val TIME_RANGE_RES_ID = "timeRangeResId"
        private const val TIME_RANGE_CONTENT_DESCRIPTION_RES_ID = "timeRangeContentDescriptionResId"
        private const val OFFERED_TIME_RANGE_RES_ID = "offeredTimeRangeResId"
        private const val OFFERED_TIME_RANGE_CONTENT_DESCRIPTION_RES_ID = "offeredTimeRangeContentDescriptionResId"
        private const val ZONED_TIME_RANGE = "zonedTimeRange"
        private const val OFFERED_ZONED_TIME_RANGE = "offeredZonedTimeRange"
        private const val CONFIRM_BUTTON_TEXT_RES_ID = "confirmButtonTextResId"
        /**
         * Title, description and confirm texts are fixed resources, and only the range texts and
         * ranges come from the caller; requestKey must match the caller's result listener.
         */
        fun create(
            requestKey: String,
            @StringRes timeRangeResId: Int,
            @StringRes timeRangeContentDescriptionResId: Int,
            zonedTimeRange: ZonedTimeRange,
            @StringRes offeredTimeRangeResId: Int,
            @StringRes offeredTimeRangeContentDescriptionResId: Int,
            offeredZonedTimeRange: ZonedTimeRange
        ) = TimeRangeUpdateDialog().apply {
            // Every key stored here must match a read in the lazy properties or onViewCreated; a
            // missing range would throw at its !!.
            arguments = bundleOf(
                REQUEST_KEY to requestKey,
                TITLE_RES_ID to R.string.timeRangeUpdateDialog_title,
                DESCRIPTION_RES_ID to R.string.timeRangeUpdateDialog_description,
                TIME_RANGE_RES_ID to timeRangeResId,
                TIME_RANGE_CONTENT_DESCRIPTION_RES_ID to timeRangeContentDescriptionResId,
                ZONED_TIME_RANGE to zonedTimeRange,
                OFFERED_TIME_RANGE_RES_ID to offeredTimeRangeResId,
                OFFERED_TIME_RANGE_CONTENT_DESCRIPTION_RES_ID to offeredTimeRangeContentDescriptionResId,
                OFFERED_ZONED_TIME_RANGE to offeredZonedTimeRange,
                CONFIRM_BUTTON_TEXT_RES_ID to R.string.timeRangeUpdateDialog_confirmButton
            )
        }
    }
}
