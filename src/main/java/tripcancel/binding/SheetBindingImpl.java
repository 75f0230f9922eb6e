/*
 * Finds the sheet's views in an inflated root and fulfils the ViewDataBinding contract for a
 * layout with no variables or observed fields. mapBindings fills a ten-slot array; six slots
 * become SheetBinding fields, the other four are only type-checked by casts, and the root is
 * tagged with this binding. The dirty flag only records whether a rebind is pending;
 * executeBindings has nothing to apply and just clears it.
 */
package tripcancel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import io.jallalio.neptune.R;

public final class SheetBindingImpl extends SheetBinding {

    /**
     * View id to bindings slot; slot 0, the root FrameLayout, is not listed and is filled by
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.jallalio.neptune.R.id.contentScroll, 1);
        sViewsWithIds.put(io.jallalio.neptune.R.id.content, 2);
        sViewsWithIds.put(io.jallalio.neptune.R.id.title, 3);
        sViewsWithIds.put(io.jallalio.neptune.R.id.description, 4);
        sViewsWithIds.put(io.jallalio.neptune.R.id.fee, 5);
        sViewsWithIds.put(io.jallalio.neptune.R.id.buttonsContainer, 6);
        sViewsWithIds.put(io.jallalio.neptune.R.id.buttonsContainerFlowHelper, 7);
        sViewsWithIds.put(io.jallalio.neptune.R.id.confirmButton, 8);
        sViewsWithIds.put(io.jallalio.neptune.R.id.dismissButton, 9);
    }

    public SheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the array size for slots 0 to 9; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private SheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , bindingComponent
            );
        // Type checks for the bound views that have no field.
        Flow buttonsContainerFlowHelper = (Flow) bindings[7];
        LinearLayout content = (LinearLayout) bindings[2];
        NestedScrollView contentScroll = (NestedScrollView) bindings[1];
        TextView title = (TextView) bindings[3];
        this.frameLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance.
        root.setTag(R.id.dataBinding, this);
        // Field initializers run after the super constructor, so mDirtyFlags already holds all
        // ones here; invalidateAll narrows it to 0x1.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist: any id and value are ignored and reported as handled.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
