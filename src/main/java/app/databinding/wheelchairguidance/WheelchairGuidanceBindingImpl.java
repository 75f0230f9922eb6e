/*
 * Fills three bullet-point texts from string resources and drives an included toolbar binding as a
 * child. sIncludes puts the toolbar layout in slot 4, sViewsWithIds gives slots 5 to 14 by id, and
 * mapBindings fills a 15-slot array from both. invalidateAll sets dirty value 2, invalidates the
 * toolbar and schedules a rebind. executeBindings writes the texts only for that bit and then runs
 * the toolbar's bindings on every pass. hasPendingBindings is true when either binding has work.
 */
package app.databinding.wheelchairguidance;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import io.jallalio.neptune.R;

import app.ui.text.TextViewsKt;
import views.ToolbarBinding;

public final class WheelchairGuidanceBindingImpl extends WheelchairGuidanceBinding {

    /**
     * Sized 15 to match the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * Slots 1 to 3 have no id in the table; these views receive the bullet-point strings.
     */
    public final TextView mboundView1;

    public final TextView mboundView2;

    public final TextView mboundView3;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes = includes;
        // The include sits in the view at slot 0, is named "toolbar", and becomes slot 4, inflated
        // from R.layout.toolbar.
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{4}, new int[]{R.layout.toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contentScroll, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.bulletPoint01_container, 8);
        sViewsWithIds.put(R.id.bulletPoint02_container, 9);
        sViewsWithIds.put(R.id.bulletPoint03_container, 10);
        sViewsWithIds.put(R.id.moreInformation_description, 11);
        sViewsWithIds.put(R.id.moreInformation_link, 12);
        sViewsWithIds.put(R.id.stickyBottom_container, 13);
        sViewsWithIds.put(R.id.confirmButton, 14);
    }

    public WheelchairGuidanceBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 15 slots cover indices 0 to 14.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private WheelchairGuidanceBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 6 to 11 are looked up but kept in no field.
        super(bindingComponent, view, (Button) bindings[14], (NestedScrollView) bindings[5], (TextView) bindings[12], (ToolbarBinding) bindings[4], (LinearLayout) bindings[13]);
        this.mDirtyFlags = -1;
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        // Clears the tag that mapBindings used to find this view, as is also done for the two
        // views below.
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.mboundView2 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[3];
        this.mboundView3 = textView3;
        textView3.setTag(null);
        // Link the included toolbar binding back to this binding
        setContainedBinding(this.toolbarBinding);
        this.stickyBottomContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last, after the toolbar link, because it also calls toolbarBinding.invalidateAll().
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        this.toolbarBinding.setLifecycleOwner(owner);
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock means an invalidation during the pass sets bits
            // for the next one.
            this.mDirtyFlags = 0L;
        }
        // Flag 2 is set by invalidateAll() and requests the static texts
        if ((dirtyFlags & 2) != 0) {
            TextViewsKt.setStringText(this.mboundView1, this.mboundView1.getResources().getString(R.string.wheelchairAccessibleVehicleGuidance_bulletPoint01_description_android));
            TextViewsKt.setStringText(this.mboundView2, this.mboundView2.getResources().getString(R.string.wheelchairAccessibleVehicleGuidance_bulletPoint02_description_android));
            TextViewsKt.setStringText(this.mboundView3, this.mboundView3.getResources().getString(R.string.wheelchairAccessibleVehicleGuidance_bulletPoint03_description_android));
        }
        // Runs even when no bit of this binding is set, so a pass triggered by a toolbar change
        // still updates the toolbar.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Called after the lock is released, so the toolbar's own lock is not taken while this one
        // is held.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Done before requestRebind, so the child is already dirty when the pass reaches
        // executeBindingsOn.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 is the only observed field, the toolbar binding; any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        ToolbarBinding toolbarBinding = (ToolbarBinding) obj;
        // Field id 0 is data binding's id for all properties. It sets bit 1, and returning true
        // lets the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
