/*
 * Concrete binding for a layout whose frame and confirm button are kept from seven mapped binding
 * slots. It binds no variables and observes no fields, so its binding pass only clears the dirty
 * flags. hasPendingBindings reports true after construction or invalidateAll until that pass runs.
 */
package ralvito.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import io.jallalio.neptune.R;

public final class ScrollViewBinding extends BaseBinding {
    /**
     * Maps six view ids to binding slots 1 to 6. Slot 0 is not in the map and becomes frame; slots
     * 1 to 5 are mapped but not kept as fields.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        final SparseIntArray m = ScrollViewBinding.viewIndexMap;
        m.put(R.id.scrollPanel, 1);
        m.put(R.id.scrollContent, 2);
        m.put(R.id.title, 3);
        m.put(R.id.description, 4);
        m.put(R.id.loadingIndicator, 5);
        m.put(R.id.confirmButton, 6);
    }

    public ScrollViewBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, ScrollViewBinding.viewIndexMap));
    }

    private ScrollViewBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (Button) bindings[6]);
        // All bits set, so the binding starts dirty; invalidateAll() then narrows it to 1.
        this.dirtyFlags = -1L;
        this.frame.setTag(null);
        // Tags the root with this binding under R.id.dataBinding so the binding can be found from
        // the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called outside the lock, after the flag is set, so a rebind always sees the dirty state.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

}
