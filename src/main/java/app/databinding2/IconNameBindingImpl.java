/*
 * Maps a layout with no variables or includes. mapBindings fills a three-slot array, with the root
 * at 0 and the icon and name, found by id, at 1 and 2. The dirty flags only record that a pass was
 * requested; executeBindings clears them and updates no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

public final class IconNameBindingImpl extends IconNameBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name, 2);
    }

    public long dirtyFlags;

    public IconNameBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // Passing null includes tells mapBindings that the layout embeds no other layouts.
        this(component, view, mapBindings(component, view, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private IconNameBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        // All bits are set here until invalidateAll narrows the value to 1.
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and it marks the whole binding as needing a pass.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can dirty this binding.
        return false;
    }

    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
