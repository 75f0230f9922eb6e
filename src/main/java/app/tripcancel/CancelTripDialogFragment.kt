/*
 * Shows a cancel-trip dialog with a fee amount and reports how it was closed back to the caller as
 * a fragment result. The request key and the Money amount come from the fragment arguments, are
 * read lazily, and must be present. The `result` field starts as `Dismissed`. The two buttons and
 * `onCancel` overwrite it, and `onDismiss` then sends its current value under "result" with the
 * caller's request key.
 */
package app.tripcancel

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.animation.createViewBindingWithBinder
import app.animation.fromHtml
import app.animation.getParcelableCompat
import app.syreno.equalizeChildWidths
import app.syreno.setupContent
import app.syreno.setupListeners
import app.syreno.setupWindow
import app.money.formatMoney
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Money
import tripcancel.binding.SheetBinding as BasicCancelTripDialogBinding
import kotlinx.parcelize.Parcelize
import androidx.core.os.bundleOf

class CancelTripDialogFragment : DialogFragment(R.layout.basic_cancel_trip_dialog) {
    val args by lazy { requireArguments() }
    /**
     * Read on first use, which must come after the arguments are attached; `!!` throws if the
     * "requestKey" entry is missing.
     */
    val requestKey by lazy { args.getString("requestKey")!! }
    val amount by lazy { args.getParcelableCompat("amount", Money::class)!! }
    /**
     * Default outcome: a dismissal that passes through neither a button handler nor `onCancel`
     * reports `Dismissed`.
     */
    var result: DialogResult = DialogResult.Dismissed

    val binding by createViewBindingWithBinder(BasicCancelTripDialogBinding::bind)

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling also leads to `onDismiss`, so setting the field here makes that later call
        // report `Canceled` instead of the default.
        result = DialogResult.Canceled
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // `DialogResult` is Parcelable, so `bundleOf` can store it; a listener registered for
        // `requestKey` reads it back under "result".
        setFragmentResult(requestKey, bundleOf("result" to result))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.descriptionText.text = getString(R.string.cancelTripDialog_basic_description).fromHtml()

        // The amount is passed through `formatMoney(2)`, inserted into the fee string, and the
        // combined text is parsed with `fromHtml`.
        binding.feeText.text = getString(
            R.string.cancelTripDialog_basic_fee_android,
            amount.formatMoney(2)
        ).fromHtml()

        binding.confirmButton.setOnClickListener {
            // The field must be set before dismissing, because the dismissal callback reads it to
            // build the result.
            result = DialogResult.ConfirmButtonPressed
            dismissAllowingStateLoss()
        }

        binding.dismissButton.setOnClickListener {
            result = DialogResult.DismissButtonPressed
            dismissAllowingStateLoss()
        }

        setupWindow()
        setupContent()

        // Gives the confirm and dismiss buttons equal widths within `contentLayout`.
        binding.contentLayout.equalizeChildWidths(binding.confirmButton, binding.dismissButton)

        setupListeners()
    }

    companion object {}

    /**
     * The four possible outcomes, each a parcelable data object so it can travel in the result
     * Bundle and be matched by type.
     */
    sealed class DialogResult : Parcelable {
        @Parcelize
        data object Canceled : DialogResult(), Parcelable
        @Parcelize
        data object ConfirmButtonPressed : DialogResult(), Parcelable
        @Parcelize
        data object DismissButtonPressed : DialogResult(), Parcelable
        @Parcelize
        data object Dismissed : DialogResult(), Parcelable
    }
}
