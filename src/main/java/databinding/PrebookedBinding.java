/*
 * Concrete binding for the prebooked dialog: it maps the inflated tree once into eleven slots,
 * fills the three included option bindings with fixed titles, descriptions and icons on a full
 * rebind, and forwards lifecycle owner, invalidation and pending checks to them. pendingFlags,
 * guarded by the instance lock, holds bit 8 for a full rebind and bits 1, 2 and 4 for changes in
 * local fields 0 to 2.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.content.res.AppCompatResources;

import io.jallalio.neptune.R;

public final class PrebookedBinding extends PrebookedBaseBinding {
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 8.
     */
    public long pendingFlags = -1;

    public static final ViewDataBinding.IncludedLayouts includeBindings;

    public static final SparseIntArray viewIdMap;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includeBindings = includedLayouts;
        // Within the content layout at slot 1, the three included option layouts fill slots 2, 3
        // and 4.
        includedLayouts.setIncludes(1, new String[]{"trip_rejection_prebooked_segment_item", "trip_rejection_prebooked_segment_item", "trip_rejection_prebooked_segment_item"}, new int[]{2, 3, 4}, new int[]{R.layout.trip_rejection_prebooked_segment_item, R.layout.trip_rejection_prebooked_segment_item, R.layout.trip_rejection_prebooked_segment_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Views found by id alone take slots 5 to 10; of these, only the title (6) and the confirm
        // button (10) become fields.
        sparseIntArray.put(R.id.scrollView, 5);
        viewIdMap.put(R.id.title, 6);
        viewIdMap.put(R.id.description, 7);
        viewIdMap.put(R.id.help, 8);
        viewIdMap.put(R.id.stickyBottom_root, 9);
        viewIdMap.put(R.id.confirmButton, 10);
    }

    public PrebookedBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includeBindings, viewIdMap));
    }

    // Takes the views mapped once from the layout.
    private PrebookedBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root LinearLayout, becomes stickyBottomLayout, and slot 1 becomes
        // contentLayout.
        super(bindingComponent, view, (Button) bindings[10], (LinearLayout) bindings[1], (OptionItemBaseBinding) bindings[2], (OptionItemBaseBinding) bindings[3], (OptionItemBaseBinding) bindings[4], (TextView) bindings[6], (LinearLayout) bindings[0]);
        this.contentLayout.setTag(null);
        // Registering each child makes this binding its container, so the child's rebinds run from
        // this binding's executeBindings.
        setContainedBinding(this.firstOption);
        setContainedBinding(this.secondOption);
        setContainedBinding(this.thirdOption);
        this.stickyBottomLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstOption.setLifecycleOwner(lifecycleOwner);
        this.secondOption.setLifecycleOwner(lifecycleOwner);
        this.thirdOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so flags set afterwards schedule
            // another pass rather than being lost.
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // The fixed texts and icons are bound only on a full rebind.
        if ((flags & 8L) != 0L) {
            // Each setter marks its child dirty and requests a rebind, and the executeBindingsOn
            // calls below apply these values in the same pass. Drawables are loaded through
            // AppCompatResources using the root view's context.
            this.firstOption.setDescription(getRoot().getResources().getString(R.string.tripRejectionPrebooked_option1_description));
            this.firstOption.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_vehicle_fleet));
            this.firstOption.setTitle(getRoot().getResources().getString(R.string.tripRejectionPrebooked_option1_title));
            this.secondOption.setDescription(getRoot().getResources().getString(R.string.tripRejectionPrebooked_option2_description));
            this.secondOption.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_voucher));
            this.secondOption.setTitle(getRoot().getResources().getString(R.string.tripRejectionPrebooked_option2_title_android));
            this.thirdOption.setDescription(getRoot().getResources().getString(R.string.tripRejectionPrebooked_option3_description));
            this.thirdOption.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mail_check));
            this.thirdOption.setTitle(getRoot().getResources().getString(R.string.tripRejectionPrebooked_option3_title));
        }
        executeBindingsOn(this.firstOption);
        executeBindingsOn(this.secondOption);
        executeBindingsOn(this.thirdOption);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or any of the three children has unapplied
            // flags.
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        if (this.firstOption.hasPendingBindings()) {
            return true;
        }
        if (this.secondOption.hasPendingBindings()) {
            return true;
        }
        if (this.thirdOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 clears any pending field bits; the children are invalidated as well, so
            // every row is rebuilt.
            this.pendingFlags = 8L;
        }
        this.firstOption.invalidateAll();
        this.secondOption.invalidateAll();
        this.thirdOption.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        long flag;
        // Example: local field 2 with fieldId 0 sets bit 4 and returns true; a nonzero fieldId, or
        // a local field id above 2, returns false.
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
