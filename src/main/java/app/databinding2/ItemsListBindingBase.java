/*
 * Holds the handles for a list screen: a RecyclerView, an included toolbar binding and the root
 * LinearLayout. bind wraps an inflated view in ItemsListBindingImpl with the default binding
 * component.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import views.ToolbarBinding;

public abstract class ItemsListBindingBase extends ViewDataBinding {

    public static final int STABILITY;

    @NonNull
    public final RecyclerView items;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final LinearLayout root;

    static {
        STABILITY = 0;
    }

    public ItemsListBindingBase(View _root, LinearLayout root, RecyclerView items,
                                ToolbarBinding toolbarBinding, Object _bindingComponent) {
        // One local observed field is reserved, used by the implementation for the toolbar binding
        // at id 0. The component arrives last among this constructor's parameters but goes first
        // to ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.root = root;
        this.items = items;
        this.toolbarBinding = toolbarBinding;
    }

    public static ItemsListBindingBase bind(View view) {
        return new ItemsListBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
