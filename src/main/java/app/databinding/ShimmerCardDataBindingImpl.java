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
     * Maps layout view ids to array slots 1 to 4; slot 0 holds the card and is not listed here.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id_2.cardShimmer, 1);
        viewIdMap.put(R.id_2.cardRoot, 2);
        viewIdMap.put(R.id_2.title, 3);
        viewIdMap.put(R.id_2.description, 4);
    }

    /**
     * -1 sets every bit, so the binding starts dirty until o() sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ShimmerCardDataBindingImpl(androidx.databinding.f_2 binding, View root) {
        // Five slots, indices 0 to 4, matching the map above.
        this(binding, root, ViewDataBinding.q(binding, root, 5, null, viewIdMap));
    }

    // The views are mapped once and then handed to the base constructor
    private ShimmerCardDataBindingImpl(androidx.databinding.f_2 binding, View root, Object[] bindings) {
        // Slot 0 must be a MaterialCardView and slot 1 a ShimmerFrameLayout, or the casts throw.
        super(binding, root, (MaterialCardView) bindings[0], (ShimmerFrameLayout) bindings[1]);
        LinearLayout cardRoot = (LinearLayout) bindings[2];
        View description = (View) bindings[4];
        View title = (View) bindings[3];

        this.cardView.setTag(null);
        root.setTag(R.id_2.dataBinding, this);
        o();
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            // Any nonzero flag means there are pending changes.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        x();
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
