/*
 * Attaches one click listener to the prebookings button. On a click it uses whatever view model is
 * set at that moment to log the click, track an analytics action and post an event asking to show
 * the prebooking list. Setting the view model only marks a dirty bit and requests a rebind. The
 * listener is attached only when the full-invalidation bit is set, which the constructor's
 * invalidateAll ensures for the first bind. No observable fields are registered, so onFieldChange
 * always returns false.
 */
package app.prebooking.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.button.FloatingActionButtonLinearLayout;
import io.jallalio.neptune.feature.trip.flow.prebooking.scene.button.PrebookingsButtonViewModel;

import app.action2.Action;
import app.click.PositionClickListener;
import logging.Logger;
import app.util.event.Event;

public final class PrebookingsButtonBindingImpl extends PrebookingsButtonBinding
         implements PositionClickListener.PositionCallback {

    /**
     * Maps the icon and label view ids to binding slots 2 and 3, so mapBindings collects them by
     * id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prebookingsIcon, 2);
        sViewsWithIds.put(R.id.prebookingsButtonText, 3);
    }

    /**
     * Created once in the constructor with this binding as its callback and the value 1, then
     * reused on every bind.
     */
    public final PositionClickListener mCallback8;
    /**
     * Bits: 0x1 view model set, 0x2 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public PrebookingsButtonBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        4,
                        null,
                        sViewsWithIds));
    }

    private PrebookingsButtonBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(
                bindingComponent,
                root,
                (FloatingActionButtonLinearLayout) bindings[1],
                (FrameLayout) bindings[0]);
        TextView prebookingsButtonText = (TextView) bindings[3];
        ImageView prebookingsIcon = (ImageView) bindings[2];
        this.button.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Must exist before invalidateAll schedules the first bind, which attaches it to the
        // button.
        this.mCallback8 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (variableId == 16) {
            setViewModel((PrebookingsButtonViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final PrebookingsButtonViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(final int button) {
        // Reads the field at click time, so a view model set after binding is used without
        // rebinding; with none set, the click does nothing.
        PrebookingsButtonViewModel viewModel = this.mViewModel;
        boolean viewModelNotNull = false;

        viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {

            Logger.log("Prebookings button clicked");
            viewModel.getAnalyticsHelper().trackEvent(Action.ActionOpenPrebookingList.INSTANCE);
            viewModel.getEvents().setValue(new Event<PrebookingsButtonViewModel.ViewModelEvent>(PrebookingsButtonViewModel.ViewModelEvent.ShowPrebookingList.INSTANCE, false));
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 attaches the listener. A view model change (0x1) alone keeps the existing
        // listener, which needs no update because it reads mViewModel on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(this.mCallback8);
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
            // Assigns 0x2 so the next executeBindings reattaches the click listener.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // The superclass was told of zero observable fields, so no field change concerns this
        // binding.
        return false;
    }
}
