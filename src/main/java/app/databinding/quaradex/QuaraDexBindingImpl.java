/*
 * Binds a layout that has no variables or expressions, so its only work is finding views. A static
 * table gives each view id a slot in the array that mapBindings fills from the root, and the
 * private constructor casts those slots into the parent's fields. A single long of dirty flags
 * records whether a rebind is pending. invalidateAll sets it and schedules a rebind,
 * executeBindings only clears it, and setVariable and onFieldChange decline every call.
 */
package app.databinding.quaradex;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.FooterLinearLayout;

public final class QuaraDexBindingImpl extends QuaraDexBinding {
    /**
     * Slots 1 to 3 are looked up here but kept in no field; slot 0 is not listed and becomes
     * tripMapContainer.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_tripMap, 1);
        sViewsWithIds.put(R.id.fragment_prebookingsButton, 2);
        sViewsWithIds.put(R.id.fragment_iotIndicator, 3);
        sViewsWithIds.put(R.id.sheetsContainer, 4);
        sViewsWithIds.put(R.id.dimOverlay, 5);
        sViewsWithIds.put(R.id.bottomSheet, 6);
        sViewsWithIds.put(R.id.bottomSheetScroll, 7);
        sViewsWithIds.put(R.id.bottomSheetScrollModuleContainer, 8);
        sViewsWithIds.put(R.id.bottomSheetScrollSpacer, 9);
        sViewsWithIds.put(R.id.stickyBottomContainer, 10);
    }

    public QuaraDexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 11 slots cover index 0 plus the ten ids, one more than the highest slot, 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private QuaraDexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout) bindings[6], (NestedScrollView) bindings[7], (FooterLinearLayout) bindings[8], (Space) bindings[9], (View) bindings[5], (CoordinatorLayout) bindings[4], (FrameLayout) bindings[10], (FrameLayout) bindings[0]);
        // Starts with every bit set until invalidateAll() narrows it to 1.
        this.mDirtyFlags = -1;
        // Clears the tag that mapBindings used to find this view.
        this.tripMapContainer.setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Nothing is written to views, so clearing the flags under the lock is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
