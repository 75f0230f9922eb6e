/*
 * Drives the ad layout from ZenvoMexAdViewModel: each dirty pass re-reads the viewState LiveData,
 * enables the button from isButtonEnabled, shows the layout only for ShowAd and sets the label to
 * the state's title resolved with the root view's Context. Dirty bits from setViewModel, viewState
 * changes and invalidateAll are swapped out under one lock in executeBindings. The button's
 * listener is clickHandler, and select() posts an AddPaymentPackage event without any analytics
 * call.
 */
package app.binding.pelbevo;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import clicklistener.IndexClickListener;
import app.ui.text.TextViewsKt;
import app.ui.text.ViewBindingAdapter;
import app.util.event.Event;
import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdViewModel;

/**
 * Dirty bits: 1 viewState changed, 2 view model replaced, 4 initial pass. executeBindings() applies them.
 */
public final class ZenvoMexAdBindingImpl extends ZenvoMexAdBindingBase implements IndexClickListener.IndexCallback {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final IndexClickListener clickHandler;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is mapped, to slot 3; mapBindings captures it but no field keeps it.
        sViewsWithIds.put(R.id.icon, 3);
    }

    public ZenvoMexAdBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Slots 0, 1 and 2 hold the layout, label and button, in that order, as the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, ZenvoMexAdBindingImpl.sViewsWithIds));
    }

    private ZenvoMexAdBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(root,
                (Button) bindings[2],
                (LinearLayout) bindings[0],
                (TextView) bindings[1],
                bindingComponent);
        // invalidateAll() narrows this straight to bit 4.
        this.mDirtyFlags = -1L;
        // The views are held in fields now, so their lookup tags are cleared.
        this.button.setTag(null);
        this.layout.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickHandler = new IndexClickListener(this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the viewState LiveData registered in executeBindings; unknown slots
                // report no change.
                return this.onChangeViewModelViewState((LiveData<ZenvoMexAdViewModel.ViewState>)observable, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setViewModel(final ZenvoMexAdViewModel viewModel) {
        // Only the dirty bit is set under the lock; the rebind re-registers slot 0 against the new
        // view model's LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset together, so bits set after the lock is released carry over to
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ZenvoMexAdViewModel viewModel = this.viewModel;
        boolean showAd = false; boolean buttonEnabled = false;
        String resolveTitle = null;
        final long dirtyFlags2 = dirtyFlags & 7L;
        if (dirtyFlags2 != 0L) {
            final MutableLiveData<ZenvoMexAdViewModel.ViewState> viewState = (viewModel != null) ? viewModel.getViewState() : null;
            // A null view model leaves slot 0 unregistered, so no viewState changes are observed.
            updateLiveDataRegistration(0, viewState);
            final ZenvoMexAdViewModel.ViewState state = (viewState != null) ? viewState.getValue() : null;

            if (state != null) {
                showAd = (state instanceof ZenvoMexAdViewModel.ViewState.ShowAd);
                // The title is resolved against the root view's Context on every dirty pass.
                final Context context = getRoot().getContext();
                resolveTitle = state.resolveTitle(context);
                buttonEnabled = state.isButtonEnabled();
            }
        }
        if (dirtyFlags2 != 0L) {
            this.button.setEnabled(buttonEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.layout, showAd);
            // A null title, from a missing view model or state, is passed through as is.
            TextViewsKt.setStringText(this.label, resolveTitle);
        }
        // Listener setup needs bit 4, which invalidateAll sets.
        if ((dirtyFlags & 4L) != 0L) {
            this.button.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public void select(final int sourceId) {
        final ZenvoMexAdViewModel viewModel = this.viewModel;
        final boolean hasViewModel = true;
        // hasViewModel is always true, so this returns only when the view model is null.
        if (!(viewModel != null ? hasViewModel : false)) {
            return;
        }
        // setValue has to run on the main thread, as click callbacks do.
        viewModel.getEvents().setValue(new Event<>(ZenvoMexAdViewModel.ViewEvent.AddPaymentPackage.INSTANCE, false));
    }

    private boolean onChangeViewModelViewState(final LiveData<ZenvoMexAdViewModel.ViewState> addCoupontViewModelViewState, final int fieldId) {
        // LiveData reports with fieldId 0; anything else is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
}
