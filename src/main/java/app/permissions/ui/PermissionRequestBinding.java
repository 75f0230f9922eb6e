/*
 * Data-binding base for the permission request screen. It holds the layout's switches, layouts,
 * scroll view and continue button as final fields, plus the current view model. The static bind
 * builds a PermissionRequestBindingImpl over an already inflated view; that class fills these
 * fields from the layout and implements setViewModel, which stores the model and triggers a
 * rebind.
 */
package app.permissions.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.core.design.components.button.SwitchWithLabel;
import io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestViewModel;

public abstract class PermissionRequestBinding extends ViewDataBinding {
    public static final int ZERO = 0;
    public final PrimaryButton continueButton;
    public final NestedScrollView scrollView;
    public final LinearLayout container;
    public final SwitchWithLabel firstSwitch;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final SwitchWithLabel secondSwitch;
    public final LinearLayout thirdLayout;
    public final SwitchWithLabel thirdSwitch;
    public final FrameLayout frameLayout;
    public final LinearLayout fourthLayout;
    public final SwitchWithLabel fourthSwitch;
    /**
     * The implementation reads this on every rebind and every UI callback. While it is null, the
     * views show default values and the callbacks do nothing.
     */
    public PermissionRequestViewModel mViewModel;

    public PermissionRequestBinding(Object _bindingComponent, View _root
            , PrimaryButton continueButton, NestedScrollView scrollView, LinearLayout container
            , SwitchWithLabel firstSwitch, LinearLayout firstLayout, LinearLayout secondLayout
            , SwitchWithLabel secondSwitch, LinearLayout thirdLayout, SwitchWithLabel thirdSwitch
            , FrameLayout frameLayout, LinearLayout fourthLayout, SwitchWithLabel fourthSwitch) {
        // The 1 tells ViewDataBinding to keep one observed local field; the implementation uses
        // slot 0 of it for the view state LiveData.
        super(_bindingComponent, _root, 1);
        this.continueButton = continueButton;
        this.scrollView = scrollView;
        this.container = container;
        this.firstSwitch = firstSwitch;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.secondSwitch = secondSwitch;
        this.thirdLayout = thirdLayout;
        this.thirdSwitch = thirdSwitch;
        this.frameLayout = frameLayout;
        this.fourthLayout = fourthLayout;
        this.fourthSwitch = fourthSwitch;
    }

    public abstract void setViewModel(PermissionRequestViewModel viewModel);

    /** The binding of an inflated permission_request_fragment layout. */
    public static PermissionRequestBinding bind(View view) {
        // Passes the default binding component set through DataBindingUtil, which is null when
        // none was set.
        return new PermissionRequestBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
