/*
 * Concrete binding for the time range update dialog that maps the inflated tree once into eight
 * slots and has no expressions, so executeBindings only clears the flag that invalidateAll sets.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

public final class TripRejectionFeeBinding extends TripRejectionFeeBaseBinding {
    public long pendingFlags = -1;

    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Views found by id alone take slots 1 to 7; slot 0 is the root FrameLayout.
        sparseIntArray.put(R.id.contentScroll, 1);
        viewIdMap.put(R.id.content, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.description, 4);
        viewIdMap.put(R.id.timeRange, 5);
        viewIdMap.put(R.id.offeredTimeRange, 6);
        viewIdMap.put(R.id.confirmButton, 7);
    }

    public TripRejectionFeeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    // Takes the views mapped once from the layout.
    private TripRejectionFeeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The fields are filled by slot: primaryButton from confirmButton (7), titleView from
        // description (4), subtitleView from offeredTimeRange (6), feeView from timeRange (5),
        // feeLabelView from title (3) and feeContainer from the root (0).
        super(bindingComponent, view, (Button) bindings[7], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (FrameLayout) bindings[0], (TextView) bindings[3]);
        this.feeContainer.setTag(null);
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
        // No variables exist for this layout, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
