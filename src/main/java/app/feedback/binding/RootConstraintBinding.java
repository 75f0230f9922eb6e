/*
 * Abstract binding that holds only a ConstraintLayout handle, passing 0 to the base so no
 * observable slots are reserved for data registrations.
 */
package app.feedback.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootConstraintBinding extends ViewDataBinding {

    public RootConstraintBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    public final ConstraintLayout rootLayout;
}
