/*
 * Binds the trip history layout and observes the view model's uiState LiveData to decide which of
 * the empty view, the list and the error view are visible. Dirty bits record what changed: 0x1 for
 * a new uiState value, 0x2 for the toolbar, 0x4 for a replaced view model and 0x8 for full
 * invalidation. executeBindings consumes these bits. The buttons on the two empty-state views
 * report through PositionClickListener ids 1 and 2 and call into the view model. The included
 * toolbar binding is invalidated, checked and executed together with this one.
 */
package app.tripHistory.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.click.PositionClickListener;
import app.util.event.Event;
import app.ui.text.ViewBindingAdapter;
import views.ToolbarBinding;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.trip.history.ui.TripHistoryViewModel;

public final class TripHistoryBindingImpl extends TripHistoryBinding implements PositionClickListener.PositionCallback {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public final PositionClickListener mCallback1;
    public final PositionClickListener mCallback2;
    public long mDirtyFlags;

    public TripHistoryBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings collects 5 views by index: 0 content layout, 1 history list, 2
        // emptyTripsView, 3 emptyView and 4 the toolbar include declared in INCLUDES.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, TripHistoryBindingImpl.INCLUDES, null));
    }

    private TripHistoryBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (NoContentDescription)array[3], (RecyclerView)array[1], (NoContentDescription)array[2], (ToolbarBinding)array[4], (ConstraintLayout)array[0]);
        this.mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to find these views.
        this.emptyView.setTag(null);
        this.historyList.setTag(null);
        this.emptyTripsView.setTag(null);
        this.setContainedBinding(this.toolbarBinding);
        this.contentLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from the view
        // finds this instance.
        view.setTag(R.id.dataBinding, this);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        // This replaces the -1 set above with 0x8 alone. Because 0xD contains 0x8, the first
        // executeBindings still reads uiState as well as wiring the button listeners.
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onPositionClick(final int sourceId) {
        // Id 1 comes from emptyTripsView's button, shown on Error, and reloads the history. Id 2
        // comes from emptyView's button, shown on Empty, and posts a NavigateBack event. Other
        // ids, or a null view model, do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                final TripHistoryViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getUiEvents().setValue(new Event<>(TripHistoryViewModel.UiEvent.NavigateBack.INSTANCE, false));
                }
            }
        }
        else {
            final TripHistoryViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.loadTripHistory();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long mDirtyFlags;
        // Flags are copied and cleared under the lock, so bits set by another thread while binding
        // runs are kept for the next pass rather than lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TripHistoryViewModel viewModel = this.viewModel;
        // 0xD is 0x1 | 0x4 | 0x8. A new state value, a replaced view model or a full invalidation
        // each trigger a fresh read of the state.
        final long uiStateDirty = mDirtyFlags & 0xDL;
        boolean empty = false;
        boolean error;
        boolean loaded;
        if (uiStateDirty != 0x0L) {
            TripHistoryViewModel.UiState state = null;
            MutableLiveData<TripHistoryViewModel.UiState> uiState;
            if (viewModel != null) {
                uiState = viewModel.getUiState();
            } else {
                uiState = null;
            }
            // Moves the LiveData observation to the current view model's uiState, or drops it when
            // that is null. Later value changes come back through onFieldChange with local id 0.
            this.updateLiveDataRegistration(0, uiState);
            if (uiState != null) {
                state = uiState.getValue();
            }
            // With no view model, no value yet, or a state that is none of the three types, all
            // flags stay false and all three views are hidden.
            if (state != null) {
                empty = state instanceof TripHistoryViewModel.UiState.Empty;
                error = state instanceof TripHistoryViewModel.UiState.Error;
                loaded = state instanceof TripHistoryViewModel.UiState.Loaded;
            } else {
                error = false;
                loaded = false;
            }
        } else {
            error = false;
            loaded = false;
        }
        // Only a full invalidation sets 0x8, so the fixed callbacks are attached once and not on
        // every state change.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.emptyView.setOnButtonClickListener(this.mCallback2);
            this.emptyTripsView.setOnButtonClickListener(this.mCallback1);
        }
        if (uiStateDirty != 0x0L) {
            ViewBindingAdapter.setVisibleOrGone(this.emptyView, empty);
            ViewBindingAdapter.setVisibleOrGone(this.historyList, loaded);
            ViewBindingAdapter.setVisibleOrGone(this.emptyTripsView, error);
        }
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: any pending bits are replaced by 0x8, which already
            // implies every uiState-driven update.
            this.mDirtyFlags = 8L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is 0 for the uiState LiveData and 1 for the toolbar include. Only fieldId
        // == 0 marks anything dirty and returns true.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            final ToolbarBinding toolbar = (ToolbarBinding)object;
            if (fieldId == 0) {
                synchronized (this) {
                    // 0x2 lies outside 0xD and 0x8, so it only forces a rebind pass, and that pass
                    // still runs executeBindingsOn for the toolbar.
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            return false;
        }
        else {
            final LiveData liveData = (LiveData)object;
            if (fieldId == 0) {
                synchronized (this) {
                    // 0x1 is inside 0xD, so the next pass re-reads the state and updates
                    // visibility.
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Variable 16 is viewModel, the only variable of this layout.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (variableId != 16) {
            return false;
        }
        this.setViewModel((TripHistoryViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(final TripHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is inside 0xD, so swapping view models re-registers the LiveData observer on the
            // next pass. requestRebind then schedules that pass.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(5)).setIncludes(0, new String[] { "toolbar" }, new int[] { 4 }, new int[] { R.layout.toolbar });
    }
}
