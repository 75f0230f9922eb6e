/*
 * Declares the three views of one drawer row and stores them in final fields; the row observes no
 * fields of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one drawer item row: its root, a title and a new-content indicator.
 */
public abstract class DrawerPrimaryItemBinding extends ViewDataBinding {
    public final ConstraintLayout navigationEntryRoot;
    public final ImageView indicator;
    public final TextView title;

    public DrawerPrimaryItemBinding(final Object bindingComponent, final View root,
                         final ImageView indicator, final ConstraintLayout navigationEntryRoot, final TextView title) {
        // A local field count of 0 means this row registers no observed fields.
        super(bindingComponent, root, 0);
        this.navigationEntryRoot = navigationEntryRoot;
        this.indicator = indicator;
        this.title = title;
    }
}
