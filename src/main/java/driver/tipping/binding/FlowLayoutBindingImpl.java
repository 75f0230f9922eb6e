/*
 * Concrete binding with no variables. It finds the root and Flow views, tags the root with itself
 * and requests one rebind; after that, executeBindings only clears the pending flags.
 */
package driver.tipping.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

public final class FlowLayoutBindingImpl extends FlowLayoutBinding{
    /**
     * Tells mapBindings which view id fills which slot: the view with id flowHelper goes into slot
     * 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bits of pending rebinds
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.flowHelper, 1);
    }

    public FlowLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped. Slot 0 must hold the root ConstraintLayout and slot 1 the Flow, as
        // the casts in the private constructor expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null,
                sViewsWithIds));
    }

    private FlowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (Flow) bindings[1]);
        this.dirtyFlags = 0xFFFFFFFF_FFFFFFFFL;

        this.driverTippingOptionSelectorRoot.setTag(null);

        // Storing this binding on the root under R.id.dataBinding lets it be found from the view
        // later.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only one dirty bit is used, and setting it makes hasPendingBindings report true
            // until executeBindings clears it.
            dirtyFlags = 0x00000001L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set, without storing anything.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x00000000_00000000L;
        }
    }
}
