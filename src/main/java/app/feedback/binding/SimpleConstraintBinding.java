/*
 * Concrete binding for a layout with one bound view and no variables: the constructor maps a
 * single slot, takes slot 0 as the root ConstraintLayout, tags the root with itself and schedules
 * a first rebind, while setVariable accepts any id and field changes never trigger work.
 */
package app.feedback.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

public final class SimpleConstraintBinding extends RootConstraintBinding {

    public SimpleConstraintBinding(DataBindingComponent component, View root) {
        super(component, root, (ConstraintLayout) ViewDataBinding.mapBindings(component, root,
                1, null, null)[0]);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 1, and
     * executeBindings only clears it because there is nothing to bind.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized(this){ this.dirtyFlags = 0L; }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this){ return this.dirtyFlags != 0L; }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) { this.dirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
