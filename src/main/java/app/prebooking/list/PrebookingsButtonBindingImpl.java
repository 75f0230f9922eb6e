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

import app.action2.Action2;
import app.prebooking.button.PrebookingClickListener;
import app.prebooking.button.PrebookingClickListener.ClickHandler;
import logging.Logger;
import app.util.event.Event;

/**
 * Sends clicks on the prebookings button to the view model. Dirty bits are 0x1 for a new view
 * model and 0x2 for a full refresh.
 */
public final class PrebookingsButtonBindingImpl extends PrebookingsButtonBinding
         implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon and text views sit at slots 2 and 3. They are read in the constructor but not
        // kept as fields.
        sViewsWithIds.put(R.ViewIds.prebookingsIcon, 2);
        sViewsWithIds.put(R.ViewIds.prebookingsButtonText, 3);
    }

    public final PrebookingClickListener mCallback8;
    public long mDirtyFlags = -1L;

    public PrebookingsButtonBindingImpl(
            final androidx.databinding.f_2 bindingComponent,
            final View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.q(
                        bindingComponent,
                        root,
                        4,
                        null,
                        sViewsWithIds));
    }

    private PrebookingsButtonBindingImpl(
            final androidx.databinding.f_2 bindingComponent,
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
        root.setTag(R.ViewIds.dataBinding, this);
        // Created once with this binding as handler, so the same listener instance is attached on
        // every full refresh.
        this.mCallback8 = new PrebookingClickListener(this);
        o();
    }

    @Override
    public final void setViewModel(final PrebookingsButtonViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        g(16);
        super.x();
    }

    @Override
    public final void onClick(final int button) {
        PrebookingsButtonViewModel viewModel = this.mViewModel;
        boolean viewModelNotNull = false;

        viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {

            Logger.instance.log("Prebookings button clicked");
            viewModel.tracker.track(Action2.PrebookingsButtonClicked.INSTANCE);
            viewModel.navigationEvents.j(new Event<>(PrebookingsButtonViewModel.Destination.PrebookingList.INSTANCE));
        }
    }

    @Override
    public final void j() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh attaches the listener. Setting the view model (0x1) does not,
        // because the listener reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(this.mCallback8);
        }
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.x();
    }

    @Override
    public final boolean v(
            final int localFieldId,
            final int fieldId,
            final Object object) {
        // There are no observed fields, so only the setter and o() mark this binding dirty.
        return false;
    }
}
