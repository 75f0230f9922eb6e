/*
 * Concrete segment item binding: setText stores the value, marks bit 1 and requests a rebind, and
 * executeBindings writes the stored text into the title view when bit 1 or the full-rebind bit 2
 * is pending. setVariable routes variable id 14 to setText.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.jallalio.neptune.R;

public final class InfoItemBinding extends InfoItemBaseBinding {
    public long pendingFlags = -1;

    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Only the illustration and icon are mapped by id, into slots 2 and 3; slot 1, later cast
        // to the title view, is not in this map.
        sparseIntArray.put(R.id.illustration, 2);
        viewIdMap.put(R.id.icon, 3);
    }

    public InfoItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    // Takes the views mapped once from the layout.
    private InfoItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The icon view comes from slot 3 and the title view from slot 1; slot 0 is the root
        // LinearLayout.
        super(view, (ImageView) bindings[3], (TextView) bindings[1], bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        CharSequence charSequence = this.text;
        // The mask 3 covers bit 1 and bit 2. For example, flags 1 after setText or flags 2 after
        // invalidateAll both rewrite the title, while flags 0 leave it alone.
        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, charSequence);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit and replaces any pending bit 1; the text is still
            // rewritten because mask 3 covers bit 2.
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 14 is the same property id that setText notifies.
        if (variableId != 14) {
            return false;
        }
        setText((String) variable);
        return true;
    }
}
