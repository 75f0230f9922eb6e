/*
 * Declares the typed fields and the view model slot for the add_coupon_fragment layout binding; a
 * subclass fills the button and layout through this constructor and implements setViewModel.
 */
package app.binding.pelbevo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon.AddCouponViewModel;

public abstract class AddLanleViaBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final Button button;
    public final LinearLayout layout;

    public AddCouponViewModel viewModel;

    public AddLanleViaBase(View root, Button button, LinearLayout layout, Object component) {
        // Reserves one observation slot, which AddLanleViaImpl uses for the view model's viewState
        // LiveData.
        super(component, root, 1);
        this.button = button;
        this.layout = layout;
    }

    /**
     * Binds an already inflated add_coupon_fragment view with no binding component and casts the
     * result to this type.
     */
    public static AddLanleViaBase bind(View view) {
        return (AddLanleViaBase) ViewDataBinding.bind(null, view, R.layout.add_coupon_fragment);
    }

    public abstract void setViewModel(AddCouponViewModel viewModel);
}
