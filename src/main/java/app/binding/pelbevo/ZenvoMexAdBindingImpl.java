package app.binding.pelbevo;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.z_2;

import app.callback.ClickHandler;
import app.ui.text.TextViews;
import app.ui.text.ViewBindingAdapter;
import app.util.event.Event;
import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdViewModel;

/**
 * Dirty bits: 1 viewState changed, 2 view model replaced, 4 initial pass. j() applies them.
 */
public final class ZenvoMexAdBindingImpl extends ZenvoMexAdBindingBase implements ClickHandler.ClickActionListener {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ClickHandler clickHandler;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon fills slot 3. The other slots are 0 layout, 1 label, 2 button.
        sViewsWithIds.put(R.id.icon, 3);
    }

    public ZenvoMexAdBindingImpl(final androidx.databinding.f_2 bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 4, null, ZenvoMexAdBindingImpl.sViewsWithIds));
    }

    private ZenvoMexAdBindingImpl(final androidx.databinding.f_2 bindingComponent, final View root, final Object[] bindings) {
        super(root,
                (Button) bindings[2],
                (LinearLayout) bindings[0],
                (TextView) bindings[1],
                bindingComponent);
        // o() narrows this straight to bit 4.
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        this.layout.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickHandler = new ClickHandler(this);
        o();
    }

    @Override
    public boolean n() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void o() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
            this.E(0, viewState);
            final ZenvoMexAdViewModel.ViewState state = (viewState != null) ? viewState.d() : null;

            // With a null state: button disabled, layout hidden, title null.
            if (state != null) {
                showAd = (state instanceof ZenvoMexAdViewModel.ViewState.ShowAd);
                final Context context = this.e.getContext();
                // The title needs a Context, so it is resolved here at binding time.
                resolveTitle = state.resolveTitle(context);
                buttonEnabled = state.isButtonEnabled();
            }
        }
        if (dirtyFlags2 != 0L) {
            this.button.setEnabled(buttonEnabled);
            ViewBindingAdapter.setVisible(this.layout, showAd);
            TextViews.setStringText(this.label, resolveTitle);
        }
        // The click listener is set only on the initial pass.
        if ((dirtyFlags & 4L) != 0L) {
            this.button.setOnClickListener(this.clickHandler);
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
