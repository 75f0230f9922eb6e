/*
 * Abstract data-binding base for an application screen. It holds a submit button, a scroll view,
 * title and intro texts, a bullet container with an intro text and four bullet point texts, and an
 * included toolbar binding. ObdeNexApplicationBindingImpl fills the fields through this
 * constructor, implements setViewModel and is created directly by bind.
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
import io.jallalio.neptune.feature.customer.scene.disabilitystatusapplication.ObdeNexApplicationViewModel;
import views.ToolbarBinding;

public abstract class ObdeNexApplicationBinding extends ViewDataBinding {

    /**
     * Set in the static block, so it is read from this class at run time and never inlined.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull public final PrimaryButton submitButton;
    @NonNull public final NestedScrollView contentScroll;
    /**
     * Assigned only by ObdeNexApplicationBindingImpl.setViewModel; null before then or after null
     * is set.
     */
    @Bindable public ObdeNexApplicationViewModel viewModel;
    @NonNull public final TextView titleText;
    @NonNull public final TextView introText;
    @NonNull public final TextView bulletIntro;
    @NonNull public final ConstraintLayout bulletLayout;
    @NonNull public final TextView bulletPoint01;
    @NonNull public final TextView bulletPoint02;
    @NonNull public final TextView bulletPoint03;
    @NonNull public final TextView bulletPoint04;
    @NonNull public final ToolbarBinding includedToolbar;

    public ObdeNexApplicationBinding(Object _bindingComponent, View _root,
                                              PrimaryButton submitButton,
                                              NestedScrollView contentScroll,
                                              TextView titleText,
                                              TextView introText,
                                              TextView bulletIntro,
                                              ConstraintLayout bulletLayout,
                                              TextView bulletPoint01,
                                              TextView bulletPoint02,
                                              TextView bulletPoint03,
                                              TextView bulletPoint04,
                                              ToolbarBinding includedToolbar) {
        // One observable local field is tracked: the included toolbar, which the implementation's
        // onFieldChange handles as local field 0.
        super(_bindingComponent, _root, 1);
        this.submitButton = submitButton;
        this.contentScroll = contentScroll;
        this.titleText = titleText;
        this.introText = introText;
        this.bulletIntro = bulletIntro;
        this.bulletLayout = bulletLayout;
        this.bulletPoint01 = bulletPoint01;
        this.bulletPoint02 = bulletPoint02;
        this.bulletPoint03 = bulletPoint03;
        this.bulletPoint04 = bulletPoint04;
        this.includedToolbar = includedToolbar;
    }

    /**
     * ObdeNexApplicationBindingImpl stores the value, marks bit 0x2 dirty, notifies property 16
     * and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ObdeNexApplicationViewModel viewModel);

    /** Binds the layout (the customer module's mapper makes the same binding). */
    public static ObdeNexApplicationBinding bind(View view) {
        // The implementation's constructor takes a nullable component, so a null default component
        // from getDefaultComponent is accepted; a fresh binding is built on every call.
        return new ObdeNexApplicationBindingImpl(
                (androidx.databinding.DataBindingComponent) androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
