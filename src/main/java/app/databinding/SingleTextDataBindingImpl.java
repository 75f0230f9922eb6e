/*
 * Concrete binding for the single-TextView layout, where the TextView is the root itself. The
 * constructor tags that view with this binding and schedules a first pass, which only clears the
 * dirty flags because there is nothing to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

public final class SingleTextDataBindingImpl extends SingleTextDataBinding {
    public long mDirtyFlags = -1L;

    public SingleTextDataBindingImpl(androidx.databinding.DataBindingComponent binding,
                                     View view) {
        // With one slot and no id map, element 0 is the root view, so the cast requires the root
        // to be a TextView.
        super(binding, view, (TextView) ViewDataBinding.mapBindings(binding, view, 1, null, null)[0]);

        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
