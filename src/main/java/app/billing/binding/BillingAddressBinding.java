/*
 * Holds the view references of a billing address form: the text inputs, the save button, the
 * included toolbar binding and the CoordinatorLayout. A generated subclass receives these views
 * and binds the BillingAddressViewModel into them through setViewModel. The static bind method
 * turns an already inflated view back into this binding type.
 */
package app.billing.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.core.design.components.textfield.TextInput;
import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel;

import views.ToolbarBinding;

/**
 * Abstract binding for the billing address form: the inputs, the save button, the toolbar and
 * the view model.
 */
public abstract class BillingAddressBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final TextInput city;
    public final TextInput country;
    public final TextInput firstName;
    public final TextInput houseNumber;
    public final TextInput lastName;
    public final TextInput phone;
    public final CoordinatorLayout root;
    public final TextInput street;
    public final PrimaryButton saveButton;
    public final ToolbarBinding toolbar;
    public final TextInput postalCode;
    public BillingAddressViewModel viewModel;
    public BillingAddressBinding(final Object bindingComponent, final View root,
            final TextInput firstName, final TextInput lastName,
            final TextInput street, final TextInput houseNumber,
            final CoordinatorLayout coordinatorLayout, final TextInput postalCode,
            final TextInput city, final TextInput country, final TextInput phone,
            final PrimaryButton button, final ToolbarBinding toolbar) {
        // The 11 is the local field count given to ViewDataBinding, the number of observable local
        // fields it reserves listener slots for.
        super(bindingComponent, root, 11);
        this.firstName = firstName;
        this.lastName = lastName;
        this.street = street;
        this.houseNumber = houseNumber;
        // The root field is the CoordinatorLayout argument, not the View passed to super. The
        // parameter order differs from the field order, so callers must pass views in the
        // signature's order.
        this.root = coordinatorLayout;
        this.postalCode = postalCode;
        this.city = city;
        this.country = country;
        this.phone = phone;
        this.saveButton = button;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(BillingAddressViewModel viewModel);

    /** Binds an inflated billing_address_fragment through the data binding mappers. */
    public static BillingAddressBinding bind(View view) {
        // The return type is inferred from this method's declared result, so the cast to
        // BillingAddressBinding happens implicitly at this call.
        return DataBindingUtil.bind(view);
    }
}
