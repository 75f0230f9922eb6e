/*
 * Handles the screen's back click in one of two modes: while the view state reports editing, it
 * leaves editing mode and rebuilds the view state; otherwise it pops the navigation back stack.
 */
package app.payment8

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataFragment

class PaymentDataClickListener(
    private val fragment: PaymentDataFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null view state counts as not editing, so the click navigates back.
        if (fragment.viewModel.liveViewState.value?.isEditing == true) {
            val model = fragment.viewModel
            model.isEditing = false
            model.updateViewState()
        } else {
            NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
