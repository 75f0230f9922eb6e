/*
 * Concrete binding for a shimmer placeholder card that has no variables. The static table gives
 * the views with ids inside the layout their binding slots, and the constructor keeps slots 0 and
 * 1 as the card and the shimmer. The dirty flags only track the single pending pass that
 * invalidateAll requests.
 */
package app.coupon.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import io.jallalio.neptune.R;

public final class ShimmerCardBindingImpl extends ShimmerCardBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slot indexes in the array that mapBindings fills. Slot
        // 0 is left for the card, and the 7 passed below covers slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardShimmer, 1);
        sViewsWithIds.put(R.id.fixSection, 2);
        sViewsWithIds.put(R.id.validity, 3);
        sViewsWithIds.put(R.id.discount, 4);
        sViewsWithIds.put(R.id.code, 5);
        sViewsWithIds.put(R.id.showMoreLess, 6);
    }

    /**
     * Starts with every bit set, so the binding reads as dirty until invalidateAll() narrows it to 0x1.
     */
    public long mDirtyFlags = -1;

    public ShimmerCardBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ShimmerCardBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView) bindings[0],
                (ShimmerFrameLayout) bindings[1]);

        card.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets 0x1 and requests the pass in which executeBindings clears it.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so a pass only clears the flags, and hasPendingBindings
        // returns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }


    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
