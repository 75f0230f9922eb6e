/*
 * Routes clicks from a coupon binding to its view model, and the action code fixed at construction
 * picks what happens. Action 1 invokes a SubmitCodeHandler built on the model, action 2 calls
 * refresh on the model's coupon repository, and any other code does nothing.
 */
package app.coupon.callback;

import app.vallavan.hilt.SubmitCodeHandler;
import app.coupon.databinding.VallaVanBinding;
import app.coupon.databinding.VallaVanBindingImpl;

import io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanViewModel;

public final class CouponClickListener implements android.view.View.OnClickListener{
    public final CouponClickListener.ClickHost host;
    public final int action;

    public CouponClickListener(CouponClickListener.ClickHost host, int action) {
        this.host = host;
        this.action = action;
    }

    public final void onClick(android.view.View view) {
        // Throws ClassCastException if the host is any ClickHost other than
        // VallaVanBindingImpl.
        VallaVanBinding binding = (VallaVanBindingImpl) this.host;
        switch (this.action) {
            case 1: {
                VallaVanViewModel model = binding.viewModel;
                // A click that arrives before a view model is bound is ignored rather than
                // failing.
                if (model != null) {
                    new SubmitCodeHandler(model).invoke();
                }
                break;
            }
            case 2: {
                VallaVanViewModel model = binding.viewModel;
                if (model != null) {
                    model.getCouponRepository().refresh();
                }
                break;
            }
        }
    }

    public interface ClickHost {
    }
}
