package app.binding.pelbevo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.z_2;

import app.analytics.AnalyticsEvent;
import app.callback.ClickHandler;
import app.ui.text.ViewBindingAdapter;
import app.util.event.Event;
import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon.AddCouponViewModel;

/**
 * Dirty bits: 1 viewState changed, 2 view model replaced, 4 initial pass. j() applies them.
 */
public final class AddLanleViaImpl extends AddLanleViaBase implements ClickHandler.ClickActionListener {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ClickHandler clickHandler;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bindings fill slots 2 and 3 of the 4-entry bindings array.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    public AddLanleViaImpl(final androidx.databinding.f_2 bindingComponent, final View root) {
        // 4 slots: 0 layout, 1 button, 2 icon, 3 title.
        this(bindingComponent, root, q(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AddLanleViaImpl(final androidx.databinding.f_2 bindingComponent, final View root, final Object[] bindings) {
        super(root, (Button) bindings[1], (LinearLayout) bindings[0], bindingComponent);
        // o() narrows this straight to bit 4.
        mDirtyFlags = -1L;
        this.button.setTag((Object) null);
        this.layout.setTag((Object) null);
        // Lets the binding be found from the root view.
        root.setTag(R.id.dataBinding, (Object) this);
        this.clickHandler = new ClickHandler(this);
        o();
    }

    @Override
    public boolean n() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void o() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        x();
    }

    @Override
    public boolean v(final int localFieldId, final int fieldId, final Object observable) {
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
        g(16);
        x();
    }

    @Override
    public void j() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AddCouponViewModel viewModel = this.viewModel;
        boolean isAddCouponButtonEnabled = false;
        boolean isOfferCoupon = false;
        // Any of the three bits reruns the view-state part.
        final long dirtyFlags2 = dirtyFlags & 7L;

        if (dirtyFlags2 != 0L) {
            final z_2<AddCouponViewModel.ViewState> viewState = viewModel != null ? viewModel.viewState : null;
            // Registered on every pass, so the viewState of a replaced view model gets observed.
            E(0, viewState);
            AddCouponViewModel.ViewState viewState2  = (viewState != null) ? viewState.d() : null;

            // With a null state the button stays disabled and the layout hidden.
            if (viewState2 != null) {
                isOfferCoupon = viewState2 instanceof AddCouponViewModel.ViewState.OfferCoupon;
                isAddCouponButtonEnabled = viewState2.isAddCouponButtonEnabled();
            }
        }
        if (dirtyFlags2 != 0L) {
            this.button.setEnabled(isAddCouponButtonEnabled);
            ViewBindingAdapter.setVisible(this.layout, isOfferCoupon);
        }
        // The click listener is set only on the initial pass.
        if ((dirtyFlags & 4L) != 0L) {
            this.button.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public void onClick(final int position) {
        final AddCouponViewModel viewModel = this.viewModel;
        // Clicks before a view model is set are ignored.
        if ((viewModel != null ? true : false)) {
            // Tracked before the action is posted.
            viewModel.tracker.track(AnalyticsEvent.AddCouponClicked.INSTANCE);
            viewModel.action.j(new Event<>(AddCouponViewModel.Action.AddCouponClicked.INSTANCE));
        }
    }

    private boolean onChangeViewModelViewState(final LiveData<AddCouponViewModel.ViewState> addCouponViewModelViewState, final int n) {
        // Only fieldId 0 sets bit 1. Returning true reports the change.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
}
