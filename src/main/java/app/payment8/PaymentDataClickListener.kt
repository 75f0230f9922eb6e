package app.payment8

import android.view.View
import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataFragment

class PaymentDataClickListener(
    private val fragment: PaymentDataFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null view state counts as not editing, so the click falls through to the else branch.
        if (fragment.viewModel.viewState.value?.isEditing() == true) {
            val model = fragment.viewModel
            // Clear the edit flag before refreshing the view state.
            model.isEditMode = false
            model.updateViewState()
        } else {
            v4.b_2.a(fragment).t()
        }
    }
}
