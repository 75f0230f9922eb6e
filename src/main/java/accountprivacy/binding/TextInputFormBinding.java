/*
 * Abstract data-binding base for a form with two TextInput fields, a submit button inside a
 * content layout, a scroll view and an included toolbar binding. It declares no view model, so the
 * layout has no bindable variable of its own. TextInputFormBindingImpl receives the views through
 * the constructor and is built by bind.
 */
package accountprivacy.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.core.design.components.textfield.TextInput;
import views.ToolbarBinding;

public abstract class TextInputFormBinding extends ViewDataBinding {

    /**
     * Initialized in the static block, so other classes read it at run time.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull public final NestedScrollView contentScroll;
    @NonNull public final TextInput firstInput;
    @NonNull public final TextInput secondInput;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final PrimaryButton submitButton;
    @NonNull public final ToolbarBinding includedToolbar;

    public TextInputFormBinding(Object _bindingComponent, View _root,
                                NestedScrollView contentScroll,
                                TextInput firstInput,
                                TextInput secondInput,
                                ConstraintLayout contentLayout,
                                PrimaryButton submitButton,
                                ToolbarBinding includedToolbar) {
        // One observable local field is tracked, with id 0.
        super(_bindingComponent, _root, 1);
        this.contentScroll = contentScroll;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.includedToolbar = includedToolbar;
    }

    /**
     * Binds the change-name layout, as the customer module's DataBinderMapperImpl maps
     * R.layout.profile_change_name_fragment.
     */
    public static TextInputFormBinding bind(View view) {
        // Always builds a new binding with the default binding component, which is null when none
        // was registered.
        return new TextInputFormBindingImpl(
                (androidx.databinding.DataBindingComponent) androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
