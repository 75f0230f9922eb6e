package trip.flow.alerts

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.animation.createViewBindingWithBinder
import app.syreno.setupContent
import app.syreno.setupListeners
import app.syreno.setupWindow
import databinding.PrebookedBaseBinding
import io.jallalio.neptune.R
import kotlinx.parcelize.Parcelize

/**
 * Tells the customer that a prebooked trip was rejected, with the departure in the title and the
 * three alternatives of the layout. For its callers (the alerts' prebooked dialog
 * provider, the result listeners): the title and its content description come as arguments, the
 * result goes back under the request key like the ad hoc dialog's.
 */
class TripRejectionPrebookedDialog : DialogFragment(R.layout.trip_rejection_prebooked_dialog) {

    @Parcelize
    sealed class Result : Parcelable {
        data object Dismissed : Result()

        data object Canceled : Result()

        data object ConfirmButtonPressed : Result()
    }

    private val argsLazy = lazy { requireArguments() }

    private val binding by createViewBindingWithBinder(PrebookedBaseBinding::bind)

    var result: Result = Result.Dismissed

    override fun onCancel(dialog: DialogInterface) {
        result = Result.Canceled
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        setFragmentResult(argsLazy.value.getString(REQUEST_KEY)!!, bundleOf(RESULT to result))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text = argsLazy.value.getString(TITLE)
        binding.titleView.contentDescription = argsLazy.value.getString(CONTENT_DESCRIPTION)
        binding.confirmButton.setOnClickListener {
            result = Result.ConfirmButtonPressed
            dismissAllowingStateLoss()
        }
        setupWindow()
        setupContent()
        setupListeners()
    }

    companion object {
        private const val REQUEST_KEY = "requestKey"
        private const val TITLE = "title"
        private const val CONTENT_DESCRIPTION = "contentDescription"
        const val RESULT = "result"

        fun newInstance(tag: String, title: String, contentDescription: String) =
            TripRejectionPrebookedDialog().apply {
                arguments = bundleOf(REQUEST_KEY to tag, TITLE to title, CONTENT_DESCRIPTION to contentDescription)
            }
    }
}
