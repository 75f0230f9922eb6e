/*
 * Applies a NoBillingAddressViewData to one payment row. mapBindings fills six slots: root, icon,
 * title, animation, radio, and the selected-indicator container found by id. setState or
 * setVariable stores the state and sets a dirty bit, and the scheduled executeBindings reads four
 * booleans from the state and pushes them into the views. Bit 1 marks a new state, bit 2 a full
 * invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.jallalio.neptune.R;

import app.paymentdata.view.NoBillingAddressViewData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.ui.text.ViewBindingAdapter;

public final class PaymentItemBindingImpl extends PaymentItemBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only this view is listed by id. Slots 1 to 4 are filled by mapBindings without entries
        // in this table.
        sViewsWithIds.put(R.id.selectedIndicatorContainer, 5);
    }

    public long dirtyFlags;

    public PaymentItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 6, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private PaymentItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0], (RadioButton) bindings[4], (LottieAnimationView) bindings[3]);
        // All bits are set here until invalidateAll narrows the value to 2.
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.title.setTag(null);
        this.root.setTag(null);
        this.radio.setTag(null);
        this.animation.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 means invalidate everything. executeBindings applies the views whenever bit 1
            // or bit 2 is set.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            // Read and cleared under the lock, so a setState that arrives during the pass sets a
            // fresh bit and requests another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NoBillingAddressViewData viewData = this.state;
        boolean radioVisible = false;
        boolean selected = false;
        boolean enabled = false;
        boolean animationVisible = false;
        // Mask 3 covers both bits. Example: after setState, flags is 1 and 1 & 3 = 1, so the state
        // is read. With flags at 0, no view is touched.
        if ((flags & 3L) != 0L) {
            // A null state leaves all four values false: the row is disabled, the radio is
            // unchecked, and the radio and animation are both gone.
            if (viewData != (NoBillingAddressViewData) null) {
                radioVisible = viewData.isSelectedIndicatorVisible();
                selected = viewData.isSelected();
                enabled = viewData.isEnabled();
                animationVisible = viewData.isSelectedProgressIndicatorVisible();
            }

        }

        if ((flags & 3L) != 0L) {
            this.icon.setEnabled(enabled);
            this.title.setEnabled(enabled);
            this.root.setEnabled(enabled);
            CompoundButtonBindingAdapter.setChecked(this.radio, selected);
            ViewBindingAdapter.setVisibleOrGone(this.radio, radioVisible);
            ViewBindingAdapter.setVisibleOrGone(this.animation, animationVisible);
        }
    }

    public final void setState(@Nullable NoBillingAddressViewData state) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // state.
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // 15 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false. Id 15 goes through setState, so a value of another
        // type throws ClassCastException.
        if (variableId != 15) {
            return false;
        }
        setState((NoBillingAddressViewData) variable);
        return true;
    }
}
