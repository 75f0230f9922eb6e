/*
 * Keeps the reductions state row in step with the view model's view state LiveData through the
 * data binding dirty-flag cycle. Setting a view model, or a change in its view state, ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under
 * the lock, moves the LiveData observer to the current view model and sets visibility and
 * enablement from the current state. Until a view model is set, the state is null: the animation
 * and error layout are gone and the retry button is disabled.
 */
package app.binding.pelbevo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.text.ViewBindingAdapter;
import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductionsstate.TripPriceReductionsStateViewModel;

/**
 * Binding of the price reductions state row (trip_price_reductions_state_fragment): slot 0 the
 * root, 1 the loading animation, 2 the error layout, 3 its retry button. Dirty bits: 1 viewState
 * changed, 2 view model replaced, 4 initial pass.
 */
public final class TripPriceReductionsBinding extends ViewDataBinding {
    public final LottieAnimationView loadingView;
    public final LinearLayout errorLayout;
    public final Button retryButton;
    public TripPriceReductionsStateViewModel viewModel;
    public long mDirtyFlags;

    public TripPriceReductionsBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's four bound views into an array indexed by slot, which the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private TripPriceReductionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: local field 0 holds the view state LiveData.
        super(bindingComponent, root, 1);
        this.loadingView = (LottieAnimationView) bindings[1];
        this.errorLayout = (LinearLayout) bindings[2];
        this.retryButton = (Button) bindings[3];
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.loadingView.setTag(null);
        this.errorLayout.setTag(null);
        this.retryButton.setTag(null);
        // Tagging the root with this binding lets data binding lookups on the root view return
        // this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static TripPriceReductionsBinding bind(View view) {
        return (TripPriceReductionsBinding) ViewDataBinding.bind(null, view, R.layout.trip_price_reductions_state_fragment);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Leaves only the initial-pass bit set, so the next executeBindings does a full pass.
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
        // Only the view state (slot 0, change id 0) marks the binding dirty.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    public void setViewModel(TripPriceReductionsStateViewModel viewModel) {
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
            // Snapshot and clear under the lock; a change that arrives during the pass sets fresh
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 7 is bits 1, 2 and 4 together.
        if ((dirtyFlags & 7L) == 0L) {
            return;
        }
        TripPriceReductionsStateViewModel viewModel = this.viewModel;
        MutableLiveData<TripPriceReductionsStateViewModel.ViewState> viewState = viewModel != null ? viewModel.getViewState() : null;
        // Moves the observer to the current view model's LiveData, or drops it when there is none,
        // so an old view model's state no longer marks this binding dirty.
        updateLiveDataRegistration(0, viewState);
        TripPriceReductionsStateViewModel.ViewState state = viewState != null ? viewState.getValue() : null;
        // instanceof is false for null, so with no state both the animation and the error layout
        // are gone; a ReductionsLoading state shows only the animation.
        boolean isLoading = state instanceof TripPriceReductionsStateViewModel.ViewState.ReductionsLoading;
        boolean isError = state instanceof TripPriceReductionsStateViewModel.ViewState.ReductionsError;
        ViewBindingAdapter.setVisibleOrGone(this.loadingView, isLoading);
        ViewBindingAdapter.setVisibleOrGone(this.errorLayout, isError);
        this.retryButton.setEnabled(state != null && state.isRetryButtonEnabled());
    }
}
