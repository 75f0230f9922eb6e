/*
 * Concrete binding for the ad hoc dialog: it maps the inflated view tree once into slot-indexed
 * views, sets fixed alternative texts on the three included segment bindings on a full rebind, and
 * forwards lifecycle owner, invalidation and pending checks to them. pendingFlags, guarded by the
 * instance lock, holds bit 8 for a full rebind and bits 1, 2 and 4 for changes in local fields 0
 * to 2.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.jallalio.neptune.R;

public final class AdHocSegmentsBinding extends AdHocSegmentsBaseBinding {
    public long pendingFlags = -1;

    public static final ViewDataBinding.IncludedLayouts includeBindings;

    public static final SparseIntArray viewIdMap;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includeBindings = includedLayouts;
        // Inside the view at slot 1, the three included segment layouts fill slots 2, 3 and 4,
        // which the constructor casts to InfoItemBaseBinding.
        includedLayouts.setIncludes(1, new String[]{"trip_rejection_ad_hoc_segment_item", "trip_rejection_ad_hoc_segment_item", "trip_rejection_ad_hoc_segment_item"}, new int[]{2, 3, 4}, new int[]{R.layout.trip_rejection_ad_hoc_segment_item, R.layout.trip_rejection_ad_hoc_segment_item, R.layout.trip_rejection_ad_hoc_segment_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Views found by id alone take slots 5 to 7; of these, only slot 7, the OK button, is kept
        // as a field.
        sparseIntArray.put(R.id.title, 5);
        viewIdMap.put(R.id.description, 6);
        viewIdMap.put(R.id.okButton, 7);
    }

    public AdHocSegmentsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includeBindings, viewIdMap));
    }

    // Takes the views mapped once from the layout.
    private AdHocSegmentsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root FrameLayout and slot 1 the LinearLayout holding the includes; their
        // tags are cleared because they were needed only for mapping.
        super(bindingComponent, view, (Button) bindings[7], (InfoItemBaseBinding) bindings[2], (InfoItemBaseBinding) bindings[3], (InfoItemBaseBinding) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Registering each child makes this binding its container, so the child's rebinds are
        // driven from this binding's executeBindings.
        setContainedBinding(this.segmentOne);
        setContainedBinding(this.segmentTwo);
        setContainedBinding(this.segmentThree);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.segmentOne.setLifecycleOwner(lifecycleOwner);
        this.segmentTwo.setLifecycleOwner(lifecycleOwner);
        this.segmentThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are read and cleared under the lock, so a flag that another thread sets after
        // this point schedules a later pass instead of being lost.
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // The fixed texts are bound only on a full rebind.
        if ((flags & 8L) != 0L) {
            this.segmentOne.setText(getRoot().getResources().getString(R.string.tripRejectionAdHoc_alternative01));
            this.segmentTwo.setText(getRoot().getResources().getString(R.string.tripRejectionAdHoc_alternative02));
            this.segmentThree.setText(getRoot().getResources().getString(R.string.tripRejectionAdHoc_alternative03));
        }
        // Children run after their texts are set, so the new text reaches their views in this same
        // pass.
        executeBindingsOn(this.segmentOne);
        executeBindingsOn(this.segmentTwo);
        executeBindingsOn(this.segmentThree);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        if (this.segmentOne.hasPendingBindings()) {
            return true;
        }
        if (this.segmentTwo.hasPendingBindings()) {
            return true;
        }
        if (this.segmentThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 8 supersedes any pending field bits; each
            // child is invalidated as well, so its views are rebound.
            this.pendingFlags = 8L;
        }
        this.segmentOne.invalidateAll();
        this.segmentTwo.invalidateAll();
        this.segmentThree.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        long flag;
        // Local field ids 0, 1 and 2 map to bits 1, 2 and 4. For example, id 2 with fieldId 0 sets
        // bit 4 and returns true, while any other fieldId returns false and leaves the flags
        // unchanged.
        if (localFieldId == 0) {
            flag = 1L;
        } else if (localFieldId == 1) {
            flag = 2L;
        } else if (localFieldId == 2) {
            flag = 4L;
        } else {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= flag;
        }
        return true;
    }
}
