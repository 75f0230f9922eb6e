/*
 * Binds one drawer row: mapBindings fills three slots from the id table, and the constructor casts
 * them into the indicator, root and title fields. The binding keeps a single dirty bit, set by
 * invalidateAll and cleared by executeBindings, and has no variables or observed fields.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import io.jallalio.neptune.R;

public final class PrimaryItemBindingImpl extends DrawerPrimaryItemBinding {

    /**
     * Slot 0 is the root container, which has no id here. The title is slot 1, and the indicator
     * is slot 2, which fills the indicator field.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(R.id.indicator, 2);
    }


    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public PrimaryItemBindingImpl(final DataBindingComponent bindingComponent,
            final View root) {
        // No include table is passed, because the row contains no nested layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private PrimaryItemBindingImpl(final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (ConstraintLayout) bindings[0],
                (TextView) bindings[1]);
        // The root container's mapping tag is cleared once its slot is filled, and the root view
        // is then tagged with this binding.
        navigationEntryRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Executing only clears the flag, since there are no variables to write into the views.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
