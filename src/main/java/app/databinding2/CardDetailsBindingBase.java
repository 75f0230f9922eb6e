/*
 * Declares the typed view handles for a card-details screen built on androidx data binding: an
 * image, three text inputs, a button, an included toolbar binding and the root layout. A subclass
 * sets each final field once, from the constructor. bind wraps an already inflated view by
 * constructing CardDetailsBindingImpl with the default binding component.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import views.ToolbarBinding;

import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.core.design.components.textfield.TextInput;

public abstract class CardDetailsBindingBase extends ViewDataBinding {

    public static final int STABILITY;

    @NonNull
    public final ImageView cardLogo;
    @NonNull
    public final TextInput cardNumberInput;
    @NonNull
    public final TextInput expirationDateInput;
    @NonNull
    public final PrimaryButton saveButton;
    @NonNull
    public final TextInput securityCodeInput;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final ConstraintLayout root;

    static {
        STABILITY = 0;
    }

    public CardDetailsBindingBase(Object _bindingComponent, View _root,
                                  ConstraintLayout root, ImageView cardLogo, TextInput cardNumberInput, TextInput expirationDateInput,
                                  PrimaryButton saveButton, TextInput securityCodeInput, ToolbarBinding toolbarBinding) {
        // The third argument is the number of local observed fields. 1 leaves room for the
        // included toolbar binding, which the implementation observes as local field 0.
        super(_bindingComponent, _root, 1);
        this.root = root;
        this.cardLogo = cardLogo;
        this.cardNumberInput = cardNumberInput;
        this.expirationDateInput = expirationDateInput;
        this.saveButton = saveButton;
        this.securityCodeInput = securityCodeInput;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * No check is made on view here. The implementation casts the slots it finds by include and
     * id, so a view from a different layout fails on those casts.
     */
    public static CardDetailsBindingBase bind(View view) {
        return new CardDetailsBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
