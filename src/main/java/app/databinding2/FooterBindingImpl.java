package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import io.jallalio.neptune.R;

public final class FooterBindingImpl extends AbstractFooterBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Maps view ids to binding slots 1 to 3; slot 0 is the root container, giving four slots
        // in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.separator, 1);
        sViewsWithIds.put(R.ViewIds.header, 2);
        sViewsWithIds.put(R.ViewIds.footer, 3);
    }

    public FooterBindingImpl(f_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.q(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private FooterBindingImpl(f_2 bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[3], (TextView) objArr[2], (LinearLayout) objArr[0], (View) objArr[1]);
        this.mDirtyFlags = -1;
        this.mContainer.setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        this.o();
    }

    /**
     * Nothing is bound from variables, so a bind pass only clears the dirty flags.
     */
    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            // The single flag bit means a full rebind is pending.
            this.mDirtyFlags = 1;
        }
        this.x();
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
