package scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one day row. Dirty bits are 0x1 for selected, 0x2 for enabled, 0x4 for the day name, 0x8
 * for the day date and 0x10 for a full refresh.
 */
public final class SchedulingOptionBindingImpl extends SchedulingOptionBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The barrier at slot 4 is read in the constructor but not kept as a field.
        sViewsWithIds.put(R.id.dayAndDayDateBarrier, 4);
    }

    public long mDirtyFlags = -1L;

    public SchedulingOptionBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        5,
                        null,
                        sViewsWithIds));
    }

    private SchedulingOptionBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(
                bindingComponent,
                root,
                (ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.RadioButton) bindings[3]);
        Barrier dayAndDayDateBarrier = (Barrier) bindings[4];
        this.root.setTag(null);
        this.dayNameText.setTag(null);
        this.dayDateText.setTag(null);
        this.radioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full refresh bit, so the first pass applies all four inputs.
        invalidateAll();
    }

    @Override
    public final void setDayDate(final String dayDate) {
        this.mDayDate = dayDate;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setDayName(final String dayName) {
        this.mDayName = dayName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setEnabled(final Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setSelected(final Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so setter calls made during the pass leave their bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.mSelected;
        boolean selectedBoolean = false;
        java.lang.Boolean enabled = this.mEnabled;
        boolean enabledBoolean = false;
        java.lang.String dayName = this.mDayName;
        java.lang.String dayDate = this.mDayDate;

        // Each mask is one input's bit plus 0x10; for example, 0x14 means the day name changed or
        // a full refresh is due. Calling only setDayName leaves 0x4, so only the name text is
        // updated.
        if ((dirtyFlags & 0x11L) != 0) {

            selectedBoolean = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            enabledBoolean = ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The enabled state applies to the row and all three child views together.
            this.root.setEnabled(enabledBoolean);
            this.dayNameText.setEnabled(enabledBoolean);
            this.dayDateText.setEnabled(enabledBoolean);
            this.radioButton.setEnabled(enabledBoolean);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The selected state marks the row as selected and checks the radio button; the name
            // and date texts are untouched.
            this.root.setSelected(selectedBoolean);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, selectedBoolean);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.dayNameText, dayName);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.dayDateText, dayDate);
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
            // Assigned, not ORed, so any pending single bits are replaced by the full refresh bit,
            // which every mask includes.
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // There are no observed fields, so only the setters and o() mark this row dirty.
        return false;
    }
}
