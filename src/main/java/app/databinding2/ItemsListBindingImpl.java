/*
 * Binds the list layout. Static tables name the toolbar include and the items id, and mapBindings
 * resolves them into a three-slot array. The constructor hands slot 0 to root, slot 1 to the
 * toolbar binding and slot 2 to the list. Bit 1 of the dirty flags marks a toolbar change and bit
 * 2 a full invalidation. executeBindings clears both bits and runs the toolbar's pending bindings,
 * as the layout has no variables.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import io.jallalio.neptune.R;

import views.ToolbarBinding;

public final class ItemsListBindingImpl extends ItemsListBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0, the toolbar include at 1, and the items list, found by id,
        // at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        String[] layouts = new String[]{"toolbar"};
        sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.items, 2);
    }

    public long dirtyFlags;

    public ItemsListBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemsListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // This base constructor takes the view first and the component last, in a different order
        // from CardDetailsBindingBase.
        super(view, (LinearLayout) bindings[0], (RecyclerView) bindings[2], (ToolbarBinding) bindings[1], component);
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        ViewDataBinding includedBinding = this.toolbarBinding;
        if (includedBinding != (ViewDataBinding) null) {
            // Links the toolbar as a contained binding, so its rebind requests go through this
            // binding.
            setContainedBinding(includedBinding);
        }

        view.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 2 with a rebind requested, so the first pass runs executeBindings.
        this.invalidateAll();
    }

    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        // The toolbar is invalidated as well, so a full refresh reaches the included layout.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Checked after this binding's lock is released, so that lock is not held while the
        // toolbar is queried.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarBinding(ToolbarBinding binding, int fieldId) {
        // Field id 0 sets bit 1 and reports a change. Any other id is ignored.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // Runs the pending bindings of the included toolbar after this binding's bits are cleared.
        executeBindingsOn(this.toolbarBinding);
    }
}
