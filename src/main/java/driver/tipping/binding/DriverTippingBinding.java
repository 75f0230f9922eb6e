/*
 * Abstract data binding for the driver tipping layout. It holds final references to that layout's
 * views and a mutable view model slot. A concrete subclass supplies setViewModel, and bind builds
 * that subclass over an existing view using the default binding component.
 */
package driver.tipping.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel;
import io.jallalio.neptune.feature.driver.tipping.view.DriverTippingOptionSelector;

public abstract class DriverTippingBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final Button confirmButton;
    public final LottieAnimationView animation;
    public final DriverTippingOptionSelector optionSelector;
    public final FrameLayout frameLayout;
    public final TextView subtitle;
    public final PrimaryButton primaryButton;
    public final LinearLayout footerLayout;
    public final TextView title;
    public final NestedScrollView scrollView;
    public final LinearLayout secondaryLayout;
    public final ShapeableImageView avatar;
    /**
     * Unlike the view fields it is not final, and this constructor leaves it null, so any reader
     * must allow for null until a model is set.
     */
    public DriverTippingViewModel viewModel;

    public static final int NO_ID = 0;

    /**
     * The arguments arrive in a different order from the field declarations. Each one is assigned
     * by name, and nestedScrollView is stored as scrollView.
     */
    public DriverTippingBinding(Object _bindingComponent, View _root, LinearLayout container,
            TextView title, Button confirmButton, NestedScrollView nestedScrollView,
            ShapeableImageView avatar, LottieAnimationView animation,
            DriverTippingOptionSelector optionSelector, FrameLayout frameLayout,
            LinearLayout secondaryLayout, TextView subtitle, PrimaryButton primaryButton,
            LinearLayout footerLayout) {
        // The last argument tells ViewDataBinding how many observable fields this binding tracks,
        // here 2.
        super(_bindingComponent, _root, 2);
        this.container = container;
        this.title = title;
        this.confirmButton = confirmButton;
        this.scrollView = nestedScrollView;
        this.avatar = avatar;
        this.animation = animation;
        this.optionSelector = optionSelector;
        this.frameLayout = frameLayout;
        this.secondaryLayout = secondaryLayout;
        this.subtitle = subtitle;
        this.primaryButton = primaryButton;
        this.footerLayout = footerLayout;
    }

    /**
     * Abstract; the concrete binding decides how the new model is stored and bound to the views.
     */
    public abstract void setViewModel(DriverTippingViewModel viewModel);

    /**
     * Binds the inflated driver_tipping_dialog layout.
     */
    public static DriverTippingBinding bind(View view) {
        // Each call allocates a new DriverTippingBindingImpl, so repeated calls on one view do not
        // share a binding object.
        return new DriverTippingBindingImpl(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
