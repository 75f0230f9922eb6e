package app.binding.pelbevo;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.z_2;

import app.callback.ClickHandler;
import app.ui.text.TextViews;
import app.ui.text.ViewBindingAdapter;
import app.util.event.Event;
import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdViewModel;

/**
 * Uses the image base. With no button, the whole layout is the click target.
 */
public final class ZenvoMexAdSeparatorBindingImpl extends ZenvoMexAdImageBindingBase implements ClickHandler.ClickActionListener {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ClickHandler clickHandler;

    static {
        sViewsWithIds = new SparseIntArray();
        // The separator fills slot 3. The other slots are 0 layout, 1 label, 2 icon.
        sViewsWithIds.put(R.id.separator, 3);
    }

    public ZenvoMexAdSeparatorBindingImpl(final androidx.databinding.f_2 bindingComponent, final View root) {
        this(bindingComponent, root, q(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ZenvoMexAdSeparatorBindingImpl(final androidx.databinding.f_2 bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (LinearLayout) bindings[0],
                (TextView) bindings[1]);
        // o() narrows this straight to bit 4.
        mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.layout.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickHandler = new ClickHandler(this);
        o();
    }

    @Override
    public boolean n() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void o() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        this.x();
    }

    @Override
    public boolean v(int localFieldId, int fieldId, Object observable) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelViewState((LiveData<ZenvoMexAdViewModel.ViewState>)observable, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setViewModel(final ZenvoMexAdViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.g(16);
        this.x();
    }

    @Override
    public void j() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ZenvoMexAdViewModel viewModel = this.viewModel;
        boolean showAd = false; boolean buttonEnabled = false;
        String resolveTitle = null;
        final long dirtyFlags2 = dirtyFlags & 7L;
        if (dirtyFlags2 != 0L) {
            final z_2<ZenvoMexAdViewModel.ViewState> viewState = (viewModel != null) ? viewModel.viewState : null;
            // Registered on every pass, so the viewState of a replaced view model gets observed.
            E(0, viewState);
            final ZenvoMexAdViewModel.ViewState state = (viewState != null) ? viewState.d() : null;

            // With a null state: everything disabled, layout hidden, title null.
            if (state != null) {
                showAd = (state instanceof ZenvoMexAdViewModel.ViewState.ShowAd);
                final Context context = this.e.getContext();
                resolveTitle = state.resolveTitle(context);
                buttonEnabled = state.isButtonEnabled();
            }
        }
        if (dirtyFlags2 != 0L) {
            // The button flag drives the enabled state of icon, layout and label together.
            this.icon.setEnabled(buttonEnabled);
            this.layout.setEnabled(buttonEnabled);
            ViewBindingAdapter.setVisible(this.layout, showAd);
            this.label.setEnabled(buttonEnabled);
            TextViews.setStringText(this.label, resolveTitle);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The listener goes on the layout, not a button, and only on the initial pass.
            this.layout.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public void onClick(final int sourceId) {
        final ZenvoMexAdViewModel viewModel = this.viewModel;
        final boolean hasViewModel = true;
        // hasViewModel is always true, so this only checks viewModel != null.
        if (!(viewModel != null ? hasViewModel : false)) {
            return;
        }
        // Unlike add-coupon, no analytics event is tracked.
        viewModel.action.j(new Event<>(ZenvoMexAdViewModel.Action.PaymentPackageClicked.INSTANCE));
    }

    private boolean onChangeViewModelViewState(final LiveData<ZenvoMexAdViewModel.ViewState> addCoupontViewModelViewState, final int fieldId) {
        // Only fieldId 0 sets bit 1. Returning true reports the change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
}
