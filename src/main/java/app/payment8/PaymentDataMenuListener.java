/*
 * Toolbar menu listener for one PaymentDataFragment: the edit action flips its view model's
 * editing flag and asks it to refresh its view state.
 */
package app.payment8;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataFragment;
import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataViewModel;

public final class PaymentDataMenuListener implements Toolbar.OnMenuItemClickListener {

    public final PaymentDataFragment fragment;

    public PaymentDataMenuListener(PaymentDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        PaymentDataFragment paymentDataFragment = fragment;
        if (it.getItemId() == R.id.paymentData_action_edit) {
            // The view model is fetched on each click, not stored when the listener is built.
            PaymentDataViewModel viewModel = paymentDataFragment.getViewModel();
            // Toggle edit mode, then refresh the state
            viewModel.setEditing(!viewModel.isEditing());
            viewModel.updateViewState();
        }
        // Returns true for every item, so a click on any other menu item is also reported as
        // handled, with nothing done.
        return true;
    }
}
