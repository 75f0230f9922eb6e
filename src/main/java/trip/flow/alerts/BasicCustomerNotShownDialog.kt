/*
 * Shows a fee notice with a confirm and a help button, and reports how it closed through the
 * fragment result API under the caller's request key. Each button's listener stores a DialogResult
 * in result and dismisses, and a cancel stores Canceled. onDismiss then sends whatever result
 * holds, which stays Dismissed if nothing set it. The arguments must hold the request key and a
 * Money amount.
 */
package trip.flow.alerts

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.animation.fromHtml
import app.animation.getParcelableCompat
import app.animation.createViewBindingWithBinder
import androidx.core.os.bundleOf
import app.syreno.setupContent
import app.syreno.setupListeners
import app.syreno.setupWindow
import app.syreno.equalizeChildWidths
import app.money.formatMoney
import databinding.TripRejectionBaseBinding as BasicCustomerNotShownDialogBinding
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Money
import kotlinx.parcelize.Parcelize

class BasicCustomerNotShownDialog : DialogFragment(R.layout.basic_customer_not_shown_dialog) {

    companion object {
        /** String extra representing request key for the dialog result. */
        private const val ARG_REQUEST_KEY = "requestKey"

        /** Money extra shown in the fee text. */
        private const val ARG_AMOUNT = "amount"

        /** Key under which the dialog result is put in the result bundle. */
        private const val ARG_RESULT = "result"
    }

    private val args by lazy { requireArguments() }
    /**
     * The !! makes a missing request key throw on first use, at the latest when onDismiss sends
     * the result.
     */
    val requestKey by lazy { args.getString(ARG_REQUEST_KEY)!! }
    private val amount by lazy { args.getParcelableCompat(ARG_AMOUNT, Money::class)!! }

    /**
     * Written by the click listeners and by onCancel before dismissal. onDismiss reads it once, so
     * the last write wins.
     */
    var result: DialogResult = DialogResult.Dismissed

    private val binding by createViewBindingWithBinder(BasicCustomerNotShownDialogBinding::bind)

    /**
     * A cancel reaches onCancel before onDismiss, so Canceled is stored in time to be sent.
     */
    override fun onCancel(dialog: DialogInterface) {
        result = DialogResult.Canceled
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        setFragmentResult(requestKey, bundleOf(ARG_RESULT to result))

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleView.text = getString(R.string.noShowDialog_basic_description).fromHtml()
        binding.descriptionView.text = getString(R.string.noShowDialog_basic_fee_android, amount.formatMoney(2)).fromHtml()


        with(binding) {
            primaryButton.setOnClickListener(ConfirmClickListener(this@BasicCustomerNotShownDialog))
            secondaryButton.setOnClickListener(HelpClickListener(this@BasicCustomerNotShownDialog))
        }

        setupWindow()
        setupContent()
        binding.constraintLayout.equalizeChildWidths(binding.primaryButton, binding.secondaryButton)
        setupListeners()
    }

    /**
     * Parcelable so each value can be placed in the result bundle by bundleOf.
     */
    sealed class DialogResult : Parcelable {
        @Parcelize
        data object ConfirmButtonPressed : DialogResult()

        @Parcelize
        data object HelpButtonPressed : DialogResult()

        @Parcelize
        data object Dismissed : DialogResult()

        @Parcelize
        data object Canceled : DialogResult()
    }
}
