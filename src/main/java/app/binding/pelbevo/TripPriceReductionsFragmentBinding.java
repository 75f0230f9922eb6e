/*
 * Shows or hides the reductions list, its offer price title and its empty state from the view
 * model's view state LiveData, using the same dirty-flag cycle as the state row binding. A view
 * state change or a new view model sets a bit and requests a rebind. executeBindings clears the
 * flags, follows the LiveData of the current view model and recomputes every visibility and the
 * title text on each pass.
 */
package app.binding.pelbevo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.money.MoneyFormatKt;
import app.ui.text.ViewBindingAdapter;
import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.TripPriceReductionsViewModel;

/**
 * Binding of the trip price reductions (trip_price_reductions_fragment): slot 0 the root list, 1
 * the offer price title, 2 the rows container (filled by the fragment), 3 the empty state. Dirty
 * bits: 1 viewState changed, 2 view model replaced, 4 initial pass.
 */
public final class TripPriceReductionsFragmentBinding extends TripPriceReductionsBindingBase {
    public long mDirtyFlags;

    public TripPriceReductionsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private TripPriceReductionsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the four views in its own order, not slot order: the title is slot 1, the
        // list slot 0, the empty state slot 3 and the container slot 2.
        super(bindingComponent, root, (TextView) bindings[1], (LinearLayout) bindings[0], (LinearLayout) bindings[3], (LinearLayout) bindings[2]);
        mDirtyFlags = -1L;
        this.title.setTag(null);
        this.reductionsList.setTag(null);
        this.emptyState.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // Only the initial-pass bit remains, so the next pass recomputes everything.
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

    @Override
    public void setViewModel(TripPriceReductionsViewModel viewModel) {
        // The viewModel field lives in the base; bit 2 marks it replaced, even when the same
        // instance is passed again.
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
            // Snapshot and clear under the lock, so changes during the pass schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 7L) == 0L) {
            return;
        }
        TripPriceReductionsViewModel viewModel = this.viewModel;
        MutableLiveData<TripPriceReductionsViewModel.ViewState> viewState = viewModel != null ? viewModel.getViewState() : null;
        // Re-points the observer at the current view model's LiveData, or removes it when the view
        // model is null.
        updateLiveDataRegistration(0, viewState);
        TripPriceReductionsViewModel.ViewState state = viewState != null ? viewState.getValue() : null;
        boolean isVisible = state != null && state.isVisible();
        // The title needs both the visible flag and a non-null offer price; if either is missing,
        // the title is gone and its text is cleared.
        boolean isOfferPriceVisible = state != null && state.isOfferPriceVisible() && state.getOfferPrice() != null;
        ViewBindingAdapter.setVisibleOrGone(this.reductionsList, isVisible);
        ViewBindingAdapter.setVisibleOrGone(this.title, isOfferPriceVisible);
        this.title.setText(isOfferPriceVisible ? MoneyFormatKt.formatMoney(state.getOfferPrice(), 2) : null);
        // The empty state depends only on getVeldeVia being empty, not on isVisible; with a null
        // state it is gone.
        ViewBindingAdapter.setVisibleOrGone(this.emptyState, state != null && state.getVeldeVia().isEmpty());
    }
}
