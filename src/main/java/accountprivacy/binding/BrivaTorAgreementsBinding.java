/*
 * Abstract data-binding base for a partnership agreements screen. It holds three parallel groups
 * of CheckBox, TextView and ConstraintLayout, plus a PrimaryButton, a scroll view, a button
 * container, footer text and an included toolbar binding. BrivaTorAgreementsBindingImpl receives
 * these final fields through the constructor and implements setViewModel. The static bind method
 * builds that implementation directly with the default binding component.
 */
package accountprivacy.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.feature.customer.scene.hvvpartnershipagreements.BrivaTorAgreementsViewModel;
import views.ToolbarBinding;

public abstract class BrivaTorAgreementsBinding extends ViewDataBinding {

    /**
     * Set in the static block, so it is not a compile-time constant and is read from this class at
     * run time.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The agreement, second and third fields form matching groups of check box, label and
     * container layout.
     */
    @NonNull public final CheckBox agreementCheckBox;
    @NonNull public final TextView agreementText;
    @NonNull public final ConstraintLayout agreementLayout;
    /**
     * Null until the implementation's setViewModel stores a view model.
     */
    @Bindable public BrivaTorAgreementsViewModel viewModel;
    @NonNull public final PrimaryButton submitButton;
    @NonNull public final NestedScrollView contentScroll;
    @NonNull public final CheckBox secondCheckBox;
    @NonNull public final TextView secondText;
    @NonNull public final ConstraintLayout secondLayout;
    @NonNull public final LinearLayout buttonLayout;
    @NonNull public final CheckBox thirdCheckBox;
    @NonNull public final TextView thirdText;
    @NonNull public final ConstraintLayout thirdLayout;
    @NonNull public final TextView footerText;
    @NonNull public final ToolbarBinding includedToolbar;

    public BrivaTorAgreementsBinding(Object _bindingComponent, View _root,
                                           CheckBox agreementCheckBox,
                                           TextView agreementText,
                                           ConstraintLayout agreementLayout,
                                           PrimaryButton submitButton,
                                           NestedScrollView contentScroll,
                                           CheckBox secondCheckBox,
                                           TextView secondText,
                                           ConstraintLayout secondLayout,
                                           LinearLayout buttonLayout,
                                           CheckBox thirdCheckBox,
                                           TextView thirdText,
                                           ConstraintLayout thirdLayout,
                                           TextView footerText,
                                           ToolbarBinding includedToolbar) {
        // The base class tracks two observable local fields for this binding, so change
        // notifications use local field ids 0 and 1.
        super(_bindingComponent, _root, 2);
        this.agreementCheckBox = agreementCheckBox;
        this.agreementText = agreementText;
        this.agreementLayout = agreementLayout;
        this.submitButton = submitButton;
        this.contentScroll = contentScroll;
        this.secondCheckBox = secondCheckBox;
        this.secondText = secondText;
        this.secondLayout = secondLayout;
        this.buttonLayout = buttonLayout;
        this.thirdCheckBox = thirdCheckBox;
        this.thirdText = thirdText;
        this.thirdLayout = thirdLayout;
        this.footerText = footerText;
        this.includedToolbar = includedToolbar;
    }

    /**
     * Implemented by BrivaTorAgreementsBindingImpl; null is an accepted value.
     */
    public abstract void setViewModel(@Nullable BrivaTorAgreementsViewModel viewModel);

    /**
     * Binds the partnership agreements layout. Made directly until the customer module's
     * DataBinderMapperImpl, which maps it to BrivaTorAgreementsBindingImpl, is built.
     */
    public static BrivaTorAgreementsBinding bind(@NonNull View view) {
        // getDefaultComponent returns the component registered through
        // DataBindingUtil.setDefaultComponent, or null when none was registered, and the cast
        // passes null through unchanged. Unlike DataBindingUtil.bind, this always constructs a new
        // binding rather than returning one already attached to the view.
        return new BrivaTorAgreementsBindingImpl((androidx.databinding.DataBindingComponent) androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
