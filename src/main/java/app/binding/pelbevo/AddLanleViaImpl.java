/*
 * Drives the add-coupon layout from AddCouponViewModel: executeBindings reads the viewState
 * LiveData, enables the button from isAddCouponButtonEnabled and shows the layout only for the
 * OfferCoupon state. setViewModel, viewState changes and invalidateAll set dirty bits and request
 * a rebind; executeBindings takes and clears them under the same lock, so a change arriving
 * mid-pass causes another pass. Button clicks go to clickHandler, built with this binding as its
 * IndexCallback.
 */
package app.binding.pelbevo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.action2.Action2;
import clicklistener.IndexClickListener;
import app.ui.text.ViewBindingAdapter;
import app.util.event.Event;
import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon.AddCouponViewModel;

/**
 * Dirty bits: 1 viewState changed, 2 view model replaced, 4 initial pass. executeBindings() applies them.
 */
public final class AddLanleViaImpl extends AddLanleViaBase implements IndexClickListener.IndexCallback {
    /**
     * Maps the icon and title ids to slots 2 and 3, so mapBindings fills them even though only
     * slots 0 and 1 become fields.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final IndexClickListener clickHandler;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    public AddLanleViaImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills a 4-slot array from the root; the private constructor casts slot 0 to
        // the layout and slot 1 to the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AddLanleViaImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(root, (Button) bindings[1], (LinearLayout) bindings[0], bindingComponent);
        // invalidateAll() narrows this straight to bit 4.
        mDirtyFlags = -1L;
        this.button.setTag(null);
        this.layout.setTag(null);
        // Registers this binding on its root view so the library can look it up from that view.
        root.setTag(R.id.dataBinding, this);
        this.clickHandler = new IndexClickListener(this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so the view model arrives only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // Slot 0 is the viewState LiveData that executeBindings registers; other slots report no
        // change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelViewState((LiveData) observable, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setViewModel(final AddCouponViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AddCouponViewModel viewModel = this.viewModel;
        boolean isAddCouponButtonEnabled = false;
        boolean isOfferCoupon = false;
        // Any of bits 1, 2 or 4 forces a re-read; e.g. flags 2 after setViewModel give 2 & 7 = 2.
        final long dirtyFlags2 = dirtyFlags & 7L;

        if (dirtyFlags2 != 0L) {
            final MutableLiveData<AddCouponViewModel.ViewState> viewState = viewModel != null ? viewModel.getViewState() : null;
            // Points slot 0 at the current viewState, or at nothing when the view model is null,
            // so its later changes reach onFieldChange.
            updateLiveDataRegistration(0, viewState);
            AddCouponViewModel.ViewState viewState2  = (viewState != null) ? viewState.getValue() : null;

            // Without a view model or a state value both flags stay false: button disabled, layout
            // gone.
            if (viewState2 != null) {
                isOfferCoupon = viewState2 instanceof AddCouponViewModel.ViewState.OfferCoupon;
                isAddCouponButtonEnabled = viewState2.isAddCouponButtonEnabled();
            }
        }
        if (dirtyFlags2 != 0L) {
            this.button.setEnabled(isAddCouponButtonEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.layout, isOfferCoupon);
        }
        // Bit 4 is set by invalidateAll, so the listener is attached on that pass rather than on
        // each state change.
        if ((dirtyFlags & 4L) != 0L) {
            this.button.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public void select(final int position) {
        final AddCouponViewModel viewModel = this.viewModel;
        // A click with no view model does nothing.
        if ((viewModel != null ? true : false)) {
            viewModel.getAnalyticsHelper().trackEvent(Action2.CouponsAdd.INSTANCE);
            // setValue must run on the main thread, where click callbacks arrive.
            viewModel.getEvents().setValue(new Event<>(AddCouponViewModel.Event.AddCoupon.INSTANCE, false));
        }
    }

    private boolean onChangeViewModelViewState(final LiveData<AddCouponViewModel.ViewState> addCouponViewModelViewState, final int n) {
        // LiveData changes arrive with fieldId 0; other ids report no change.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true makes ViewDataBinding schedule the rebind that handles bit 1.
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
}
