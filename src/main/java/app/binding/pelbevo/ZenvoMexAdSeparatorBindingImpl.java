/*
 * Drives the image variant of the ad from ZenvoMexAdViewModel: executeBindings re-reads the
 * viewState LiveData, applies isButtonEnabled to the icon, layout and label together, shows the
 * layout only for ShowAd and sets the label to the title resolved with the root's Context. The
 * whole layout, not a button, takes clickHandler, and select() posts an AddPaymentPackage event.
 * Dirty bits from setViewModel, viewState changes and invalidateAll are taken and cleared under
 * one lock.
 */
package app.binding.pelbevo;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import clicklistener.IndexClickListener;
import app.ui.text.TextViewsKt;
import app.ui.text.ViewBindingAdapter;
import app.util.event.Event;
import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdViewModel;

public final class ZenvoMexAdSeparatorBindingImpl extends ZenvoMexAdImageBindingBase implements IndexClickListener.IndexCallback {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final IndexClickListener clickHandler;

    static {
        sViewsWithIds = new SparseIntArray();
        // The separator id maps to slot 3; mapBindings captures it but no field holds it.
        sViewsWithIds.put(R.id.separator, 3);
    }

    public ZenvoMexAdSeparatorBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: 0 layout, 1 label, 2 icon, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ZenvoMexAdSeparatorBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (LinearLayout) bindings[0],
                (TextView) bindings[1]);
        // invalidateAll() narrows this straight to bit 4.
        mDirtyFlags = -1L;
        // Lookup tags are cleared once the views sit in fields.
        this.icon.setTag(null);
        this.layout.setTag(null);
        this.label.setTag(null);
        // Lets the library find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        clickHandler = new IndexClickListener(this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only slot 0, the viewState LiveData, is observed.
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
        // The view model field is written before the lock; the bit makes the next pass re-read its
        // LiveData.
        synchronized (this) {
            this.mDirtyFlags |= 2L;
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
        final ZenvoMexAdViewModel viewModel = this.viewModel;
        boolean showAd = false; boolean buttonEnabled = false;
        String resolveTitle = null;
        // Bits 1, 2 and 4 all force a re-read; e.g. flags 1 after a viewState change give 1 & 7 =
        // 1.
        final long dirtyFlags2 = dirtyFlags & 7L;
        if (dirtyFlags2 != 0L) {
            final MutableLiveData<ZenvoMexAdViewModel.ViewState> viewState = (viewModel != null) ? viewModel.getViewState() : null;
            updateLiveDataRegistration(0, viewState);
            final ZenvoMexAdViewModel.ViewState state = (viewState != null) ? viewState.getValue() : null;

            // With no state all three views are disabled, the layout is gone and the label gets a
            // null title.
            if (state != null) {
                showAd = (state instanceof ZenvoMexAdViewModel.ViewState.ShowAd);
                final Context context = getRoot().getContext();
                resolveTitle = state.resolveTitle(context);
                buttonEnabled = state.isButtonEnabled();
            }
        }
        if (dirtyFlags2 != 0L) {
            this.icon.setEnabled(buttonEnabled);
            this.layout.setEnabled(buttonEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.layout, showAd);
            this.label.setEnabled(buttonEnabled);
            TextViewsKt.setStringText(this.label, resolveTitle);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The layout is the click target here, attached on the pass carrying bit 4.
            this.layout.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public void select(final int sourceId) {
        final ZenvoMexAdViewModel viewModel = this.viewModel;
        final boolean hasViewModel = true;
        // Returns only when the view model is null, since hasViewModel is always true.
        if (!(viewModel != null ? hasViewModel : false)) {
            return;
        }
        viewModel.getEvents().setValue(new Event<>(ZenvoMexAdViewModel.ViewEvent.AddPaymentPackage.INSTANCE, false));
    }

    private boolean onChangeViewModelViewState(final LiveData<ZenvoMexAdViewModel.ViewState> addCoupontViewModelViewState, final int fieldId) {
        // LiveData reports with fieldId 0; any other id returns false without marking anything
        // dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true asks ViewDataBinding to schedule a rebind.
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
}
