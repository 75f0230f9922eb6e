package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one drawer item row: a container, an icon and a title.
 */
public abstract class DrawerPrimaryItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView title;

    public DrawerPrimaryItemBinding(final Object bindingComponent, final View root,
                         final ImageView icon, final ConstraintLayout container, final TextView title) {
        // 0 locally observed fields, so this binding observes nothing itself.
        super(bindingComponent, root, 0);
        this.container = container;
        this.icon = icon;
        this.title = title;
    }
}
