/*
 * Abstract data-binding base for a renewal screen. It holds a scroll view, title and intro texts,
 * a bullet container with four bullet point texts, an included toolbar binding and a submit
 * button. ObdeNexRenewalBindingImpl fills these fields through the constructor, implements
 * setViewModel and is built directly by bind.
 */
package accountprivacy.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.feature.customer.scene.disabilitystatusrenewal.ObdeNexRenewalViewModel;
import views.ToolbarBinding;

public abstract class ObdeNexRenewalBinding extends ViewDataBinding {

    /**
     * Initialized in the static block, so it is not a compile-time constant.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull public final NestedScrollView contentScroll;
    /**
     * Assigned by ObdeNexRenewalBindingImpl.setViewModel and null until then.
     */
    @Bindable public ObdeNexRenewalViewModel viewModel;
    @NonNull public final TextView titleText;
    @NonNull public final TextView introText;
    @NonNull public final ConstraintLayout bulletLayout;
    @NonNull public final TextView bulletPoint01;
    @NonNull public final TextView bulletPoint02;
    @NonNull public final TextView bulletPoint03;
    @NonNull public final TextView bulletPoint04;
    @NonNull public final ToolbarBinding includedToolbar;
    @NonNull public final PrimaryButton submitButton;

    public ObdeNexRenewalBinding(Object _bindingComponent, View _root,
                                          NestedScrollView contentScroll,
                                          TextView titleText,
                                          TextView introText,
                                          ConstraintLayout bulletLayout,
                                          TextView bulletPoint01,
                                          TextView bulletPoint02,
                                          TextView bulletPoint03,
                                          TextView bulletPoint04,
                                          ToolbarBinding includedToolbar,
                                          PrimaryButton submitButton) {
        // A single observable local field, the included toolbar, is tracked; the implementation
        // handles it as local field 0.
        super(_bindingComponent, _root, 1);
        this.contentScroll = contentScroll;
        this.titleText = titleText;
        this.introText = introText;
        this.bulletLayout = bulletLayout;
        this.bulletPoint01 = bulletPoint01;
        this.bulletPoint02 = bulletPoint02;
        this.bulletPoint03 = bulletPoint03;
        this.bulletPoint04 = bulletPoint04;
        this.includedToolbar = includedToolbar;
        this.submitButton = submitButton;
    }

    /**
     * The implementation stores the view model, marks bit 0x2, notifies property 16 and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable ObdeNexRenewalViewModel viewModel);

    /** Binds the layout (the customer module's mapper makes the same binding). */
    public static ObdeNexRenewalBinding bind(View view) {
        // Creates a new binding on every call; the implementation's constructor accepts the null
        // that getDefaultComponent returns when no default component was registered.
        return new ObdeNexRenewalBindingImpl(
                (androidx.databinding.DataBindingComponent) androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
