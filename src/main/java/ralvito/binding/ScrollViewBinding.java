package ralvito.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import io.jallalio.neptune.R;

public final class ScrollViewBinding extends BaseBinding {
    /**
     * Maps view ids to slots in the bindings array; the highest slot, 6, plus one gives the length
     * 7 passed below.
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

    public ScrollViewBinding(final androidx.databinding.f_2 bindingComponent, final View root) {
        this(bindingComponent, root, q(bindingComponent, root, 7, null, ScrollViewBinding.viewIndexMap));
    }

    private ScrollViewBinding(final androidx.databinding.f_2 bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (Button) bindings[6]);
        // All bits set, so the binding starts dirty; o() then narrows it to 1.
        this.dirtyFlags = -1L;
        ((BaseBinding) this).frame.setTag((Object) null);
        // Lets this binding be looked up from its root view.
        root.setTag(R.id.dataBinding, (Object) this);
        this.o();
    }

    @Override
    public void j() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean n() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void o() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        x();
    }

    @Override
    public boolean v(final int localFieldId, final int fieldId, final Object variable) {
        return false;
    }

}
