/*
 * Holds the view handles of a layout with an icon and a name inside a LinearLayout. bind wraps an
 * inflated view in IconNameBindingImpl with the default binding component.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IconNameBindingBase extends ViewDataBinding {

    public static final int STABILITY;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    public final LinearLayout root;

    static {
        STABILITY = 0;
    }

    public IconNameBindingBase(Object _bindingComponent, View _root,
                               LinearLayout root, ImageView icon, TextView name) {
        // Zero local observed fields: nothing in this layout is observed for changes.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.icon = icon;
        this.name = name;
    }

    public static IconNameBindingBase bind(View view) {
        return new IconNameBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
