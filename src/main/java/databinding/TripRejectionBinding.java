/*
 * Concrete binding for the customer-not-shown dialog that maps the inflated tree once into ten
 * slots and holds no expressions: executeBindings only clears pendingFlags, and invalidateAll sets
 * bit 1 and requests a rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

public final class TripRejectionBinding extends TripRejectionBaseBinding {
    public long pendingFlags = -1;

    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Views found by id alone take slots 1 to 9; slot 0 is the root.
        sparseIntArray.put(R.id.contentScroll, 1);
        viewIdMap.put(R.id.content, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.description, 4);
        viewIdMap.put(R.id.fee, 5);
        viewIdMap.put(R.id.buttonsContainer, 6);
        viewIdMap.put(R.id.buttonsContainerFlowHelper, 7);
        viewIdMap.put(R.id.confirmButton, 8);
        viewIdMap.put(R.id.helpButton, 9);
    }

    public TripRejectionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    // Takes the views mapped once from the layout.
    private TripRejectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The fields are filled by slot: primaryButton from confirmButton (8), secondaryButton
        // from helpButton (9), titleView from description (4), descriptionView from fee (5),
        // constraintLayout from buttonsContainer (6) and frameLayout from the root (0).
        super(view, (Button) bindings[8], (Button) bindings[9], (FrameLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[6], bindingComponent);
        this.frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
