/*
 * Implements the TelvoZo binding: the constructor maps ten views, hands them to the base, installs
 * two indexed click listeners and schedules a first pass. dirtyFlags uses bit 1 for a viewState
 * change, bit 2 for a new view model and bit 4 for a full invalidation; setViewModel,
 * onFieldChange and invalidateAll set bits and request a rebind, and executeBindings reads and
 * clears them under the object lock. Each pass enables both buttons only for an active state that
 * is neither Initial nor Creation and shows firstContainer only while active and Creating.
 */
package app.feedback.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.click2.IndexClickListener;
import app.ui.text.ViewBindingAdapter;

import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoViewModel;

public final class TelvoZoBindingImpl extends TelvoZoBinding implements IndexClickListener.IndexCallback {

    /**
     * Indices 4 to 9 come from these view ids; slots 0 to 3 are filled from the views' binding
     * tags, which is why the constructor clears the tags of exactly those four views.
     */
    public static final SparseIntArray indexedViewIds = new SparseIntArray();

    static {
        indexedViewIds.put(R.id.inAppContainer, 4);
        indexedViewIds.put(R.id.inApp_topSpace, 5);
        indexedViewIds.put(R.id.inApp_title, 6);
        indexedViewIds.put(R.id.inApp_description, 7);
        indexedViewIds.put(R.id.inApp_descriptionAndButtonContainerSpace, 8);
        indexedViewIds.put(R.id.inApp_bottomSpace, 9);
    }

    public final IndexClickListener acceptListener;

    public final IndexClickListener declineListener;

    public long dirtyFlags = -1;

    public TelvoZoBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root,
                10, (ViewDataBinding.IncludedLayouts) null, indexedViewIds));
    }

    // Views are mapped once and then handed to the base constructor
    private TelvoZoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (Space) bindings[9],
                (LinearLayout) bindings[4],
                (TextView) bindings[7],
                (Space) bindings[8],
                (Button) bindings[1],
                (Button) bindings[2],
                (TextView) bindings[6],
                (Space) bindings[5],
                (FrameLayout) bindings[3],
                (FrameLayout) bindings[0]);
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The indices 1 and 2 given here are what select receives, so they must stay in step with
        // its branches.
        this.acceptListener = new IndexClickListener(this,1);
        this.declineListener = new IndexClickListener(this,2);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 16, the same id announced in setViewModel, is accepted; other ids return false.
        if (variableId != 16) {
            return false;
        }
        setViewModel((TelvoZoViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(TelvoZoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this){ dirtyFlags |= 2; }
        // notify observers of the view model property
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Index 1 comes from acceptListener and index 2 from declineListener; each calls
     * submitFeedback on the current view model, with false for 1 and true for 2, and nothing
     * happens when no view model is set.
     */
    @Override
    public final void select(int index) {
        TelvoZoViewModel model;
        if (index != 1) {
            if (index == 2) {
                model = this.viewModel;
                if ((model != null ? true : false)) {
                    model.submitFeedback(true);
                }
            }
        } else {
            model = this.viewModel;
            if ((model != null ? true : false)) {
                model.submitFeedback(false);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TelvoZoViewModel model = this.viewModel;
        boolean acceptEnabled = false, declineEnabled = false, showLoading = false;
        // Mask 7 covers all three dirty bits, so any of them re-registers slot 0, replacing an
        // earlier LiveData, and recomputes the flags; with no model or no state value all three
        // stay false.
        if ((dirtyFlags & 7) != 0) {
            LiveData<TelvoZoViewModel.ViewState> viewState = model != null ? model.getViewState() : null;
            super.updateLiveDataRegistration(0, viewState);
            TelvoZoViewModel.ViewState state = viewState != null ? viewState.getValue() : null;
            if (state != null) {
                showLoading = state.isActive() && state instanceof TelvoZoViewModel.ViewState.Creation.Creating ? true : false;
                declineEnabled = state.isActive() && !(state instanceof TelvoZoViewModel.ViewState.Initial) &&
                        !(state instanceof TelvoZoViewModel.ViewState.Creation) ? true : false;
                acceptEnabled = state.isActive() && !(state instanceof TelvoZoViewModel.ViewState.Initial) &&
                        !(state instanceof TelvoZoViewModel.ViewState.Creation) ? true : false;
            }
        }
        // Only a full invalidation reattaches the click listeners: after setViewModel alone the
        // flags are 2, and 2 & 4 is 0, so this block is skipped.
        if ((dirtyFlags & 4) != 0) {
            this.acceptButton.setOnClickListener(acceptListener);
            this.declineButton.setOnClickListener(declineListener);
        }
        if ((dirtyFlags & 7) != 0) {
            this.acceptButton.setEnabled(acceptEnabled);
            this.declineButton.setEnabled(declineEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.firstContainer, showLoading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this){ return this.dirtyFlags != 0; }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this){ this.dirtyFlags = 4; }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelViewState((LiveData<TelvoZoViewModel.ViewState>)object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelViewState(LiveData<TelvoZoViewModel.ViewState> viewState, int fieldId) {
        // Returning true makes the base class schedule a rebind; bit 1 alone passes the mask 7
        // check in executeBindings, so only the enabled states and loading visibility are
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) { this.dirtyFlags |= 1L; } return true;
        } return false;
    }
}
