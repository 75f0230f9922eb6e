/*
 * Concrete binding for the shimmer card layout: it maps the inflated views into a five-slot array,
 * hands the card and shimmer views to the base class, tags the root with itself and schedules a
 * first bind. The layout has no variables or expressions, so a binding pass only clears the dirty
 * flags, and every setVariable or onFieldChange call reports nothing handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import io.jallalio.neptune.R;

public final class ShimmerCardDataBindingImpl extends ShimmerCardDataBinding {

    /**
     * Maps view ids to their slot in the bindings array; no id uses slot 0, which the constructor
     * reads as the root card.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cardShimmer, 1);
        viewIdMap.put(R.id.cardRoot, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.description, 4);
    }

    /**
     * All bits set at construction; invalidateAll replaces this with 1 before the constructor
     * returns.
     */
    public long mDirtyFlags = -1L;

    public ShimmerCardDataBindingImpl(androidx.databinding.DataBindingComponent binding, View root) {
        this(binding, root, ViewDataBinding.mapBindings(binding, root, 5, null, viewIdMap));
    }

    // The views are mapped once and then handed to the base constructor
    private ShimmerCardDataBindingImpl(androidx.databinding.DataBindingComponent binding, View root, Object[] bindings) {
        super(binding, root, (MaterialCardView) bindings[0], (ShimmerFrameLayout) bindings[1]);
        LinearLayout cardRoot = (LinearLayout) bindings[2];
        View description = (View) bindings[4];
        View title = (View) bindings[3];

        // mapBindings has already read the card's tag, so clearing it leaves the tag free.
        this.cardView.setTag(null);
        // Stores the binding on the root under R.id.dataBinding, so a later lookup from the view
        // returns this instance instead of binding again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing under the same lock that invalidateAll uses means a concurrent invalidate
        // either lands before the clear or leaves its bit set for the next pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
