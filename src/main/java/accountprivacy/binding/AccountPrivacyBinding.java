/*
 * Abstract data-binding base for an account and privacy screen. It holds final references to the
 * layout's views, among them six SwitchWithLabel toggles, a save button and an included toolbar
 * binding, plus a bindable view model slot. A concrete subclass passes every view in through the
 * constructor and implements setViewModel. Callers get an instance from the static bind method,
 * which leaves the choice of that subclass to the data binding library.
 */
package accountprivacy.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.core.design.components.button.SwitchWithLabel;
import io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyViewModel;
import views.ToolbarBinding;

public abstract class AccountPrivacyBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant; other
     * classes read it from this class at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final Button saveButton;
    @NonNull public final TextView titleText;
    @NonNull public final SwitchWithLabel pushSwitch;
    @NonNull public final NestedScrollView contentScroll;
    @NonNull public final LinearLayout sectionLayout;
    @NonNull public final TextView descriptionText;
    @NonNull public final SwitchWithLabel marketingSwitch;
    @NonNull public final SwitchWithLabel analyticsSwitch;
    @NonNull public final SwitchWithLabel personalisedSwitch;
    @NonNull public final SwitchWithLabel locationSwitch;
    @NonNull public final SwitchWithLabel notificationSwitch;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final TextView footerText;
    /**
     * Written by the concrete subclass's setViewModel; like any reference field it is null until
     * that runs.
     */
    @Bindable public AccountAndPrivacyViewModel viewModel;
    @NonNull public final ToolbarBinding includedToolbar;

    public AccountPrivacyBinding(Object _bindingComponent, View _root,
                                 ConstraintLayout rootLayout,
                                 Button saveButton,
                                 TextView titleText,
                                 SwitchWithLabel pushSwitch,
                                 NestedScrollView contentScroll,
                                 LinearLayout sectionLayout,
                                 TextView descriptionText,
                                 SwitchWithLabel marketingSwitch,
                                 SwitchWithLabel analyticsSwitch,
                                 SwitchWithLabel personalisedSwitch,
                                 SwitchWithLabel locationSwitch,
                                 SwitchWithLabel notificationSwitch,
                                 LinearLayout footerLayout,
                                 TextView footerText,
                                 ToolbarBinding includedToolbar) {
        // The third argument is the number of observable local fields the base class tracks for
        // change notifications, so the subclass's local field ids are limited to 0 and 1.
        super(_bindingComponent, _root, 2);
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.pushSwitch = pushSwitch;
        this.contentScroll = contentScroll;
        this.sectionLayout = sectionLayout;
        this.descriptionText = descriptionText;
        this.marketingSwitch = marketingSwitch;
        this.analyticsSwitch = analyticsSwitch;
        this.personalisedSwitch = personalisedSwitch;
        this.locationSwitch = locationSwitch;
        this.notificationSwitch = notificationSwitch;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.includedToolbar = includedToolbar;
    }

    /**
     * Implemented by the concrete binding; the parameter is nullable, so null is an accepted way
     * to clear the view model.
     */
    public abstract void setViewModel(@Nullable AccountAndPrivacyViewModel viewModel);

    /** Binds the account and privacy layout through the customer module's mapper. */
    public static AccountPrivacyBinding bind(View view) {
        // DataBindingUtil.bind returns the binding already attached to this layout root, or
        // creates one through the registered data binding mapper. It throws if the view is not the
        // root of a data-binding layout. The generic result is cast to AccountPrivacyBinding here,
        // so a binding of another type fails with ClassCastException at this return.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
