/*
 * Concrete binding that shows or hides the list, empty view and shimmer container from the view
 * model's state LiveData and wires click callbacks. mDirtyFlags bits mark what changed: 1 the
 * state LiveData, 2, 4 and 8 the toolbar, shimmer and redeem-button includes, 16 a new view model,
 * 32 a full invalidation. Setters and onFieldChange set bits and request a rebind; executeBindings
 * takes and clears them, re-reads state on bit 1, 16 or 32, sets listeners and text only on bit
 * 32, then runs the three includes. Clicks return through onItemClick with each listener's index.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.redeem.RedeemButtonState;
import app.redeemcode.RedeemCodeButtonBinding;
import views.ToolbarBinding;
import app.ui.text.ViewBindingAdapter;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel;

import listener.IndexClickListener;

public final class ZenvoMexDataBindingImpl extends ZenvoMexDataBinding implements IndexClickListener.IndexClickCallback {

    /**
     * Seven slots in all: the view in slot 0 holds the toolbar (slot 4) and the redeem button
     * (slot 6), and the view in slot 1 holds the shimmer card (slot 5).
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(
                0,
                new String[]{"toolbar", "redeem_button"},
                new int[]{4, 6},
                new int[]{R.layout.toolbar, R.layout.redeem_button}
        );
        includedLayouts.setIncludes(
                1,
                new String[]{"package_item_shimmer"},
                new int[]{5},
                new int[]{R.layout.package_item_shimmer});
    }

    /**
     * Overwritten with 32 by invalidateAll before the constructor returns, so the first pass takes
     * the full-invalidation branch.
     */
    public long mDirtyFlags = -1L;

    /**
     * Index 2: executeBindings sets it on the empty view's button, and onItemClick turns it into
     * loadCustomerState.
     */
    public final IndexClickListener redeemCodeClickListener;

    /**
     * Index 1: executeBindings sets it on the included redeem button, and onItemClick turns it
     * into a submit on the redeem code.
     */
    public final IndexClickListener redeemButtonListener;

    public ZenvoMexDataBindingImpl(DataBindingComponent binding,
                                          View view) {
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 7, includedLayouts, null));
    }

    // The views are mapped once and then handed to the base constructor
    private ZenvoMexDataBindingImpl(DataBindingComponent binding,
                                           View view, Object[] bindings) {
        // Slot order is 0 root LinearLayout, 1 shimmer container, 2 list, 3 empty view, 4 toolbar,
        // 5 shimmer card, 6 redeem button; the include slots hold binding objects rather than
        // views.
        super(binding, view,
                ((NoContentDescription) bindings[3]),
                ((RecyclerView) bindings[2]),
                ((FrameLayout) bindings[1]),
                ((ShimmerCardDataBinding) bindings[5]),
                ((LinearLayout) bindings[0]),
                ((RedeemCodeButtonBinding) bindings[6]),
                ((ToolbarBinding) bindings[4]));

        this.emptyView.setTag(null);
        this.packagesList.setTag(null);
        this.container.setTag(null);
        // Marking each include as contained routes its rebind requests through this binding.
        if (this.packageItemShimmerBinding != null) {
            setContainedBinding(this.packageItemShimmerBinding);
        }
        this.redeemContainer.setTag(null);
        if (this.redeemButtonBinding != null) {
            setContainedBinding(this.redeemButtonBinding);
        }
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        // Lets a later lookup from the root view return this instance instead of creating another
        // binding.
        view.setTag(R.id.dataBinding, this);
        // Both listeners call back into this binding; the number given is the sourceId that
        // onItemClick later receives.
        this.redeemCodeClickListener = new IndexClickListener(this, 2);
        this.redeemButtonListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to every include lets their LiveData observations follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.packageItemShimmerBinding.setLifecycleOwner(lifecycleOwner);
        this.redeemButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ZenvoMexViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 16 lies inside the 49 mask, so the next pass registers and reads the state
            // LiveData of the new view model.
            this.mDirtyFlags |= 16;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        boolean fallback = false;
        // A sourceId other than 1 or 2 does nothing, and so does any click while viewModel is
        // null.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ZenvoMexViewModel zenvoMexViewModel = this.viewModel;
                if ((zenvoMexViewModel != null ? true : fallback)) {
                    zenvoMexViewModel.loadCustomerState();
                }
            }
        } else {
            ZenvoMexViewModel zenvoMexViewModel2 = this.viewModel;
            if ((zenvoMexViewModel2 != null ? true : fallback)) {
                zenvoMexViewModel2.getRedeemCode().submit();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean listVisible;
        boolean shimmerVisible;
        boolean emptyVisible;
        synchronized (this) {
            // Copying and clearing in one locked step means changes arriving while views are
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ZenvoMexViewModel zenvoMexViewModel = this.viewModel;
        // 49 is 32 + 16 + 1. After setViewModel the flags are 16: 16 & 49 is 16, so the state is
        // re-read, while 16 & 32 is 0, so the listeners are not attached again.
        long viewStateDirty = dirtyFlags & 49;
        RedeemButtonState redeemButtonState = null;
        if (viewStateDirty != 0) {
            MutableLiveData<ZenvoMexViewModel.ViewState> emptyViewModelLiveData = zenvoMexViewModel != null ? zenvoMexViewModel.getState() : null;
            // Puts the current state LiveData in slot 0, replacing whatever was registered there,
            // so its later emissions reach onFieldChange with localFieldId 0; with no view model,
            // null is passed.
            updateLiveDataRegistration(0, emptyViewModelLiveData);
            ZenvoMexViewModel.ViewState viewState = emptyViewModelLiveData != null ? emptyViewModelLiveData.getValue() : null;
            // A null state (no view model or no value yet) leaves all three flags false, so the
            // list, the empty view and the shimmer container are all hidden, and a null state goes
            // to the redeem button.
            if (viewState != null) {
                boolean contentList = viewState.isLoaded();
                boolean container = viewState.isLoading();
                boolean empty = viewState.hasError();
                redeemButtonState = viewState.redeemButtonState();
                listVisible = contentList;
                emptyVisible = empty;
                shimmerVisible = container;
            } else {
                listVisible = false;
                shimmerVisible = false;
                emptyVisible = false;
            }
        } else {
            listVisible = false;
            shimmerVisible = false;
            emptyVisible = false;
        }
        // Bit 32 is set only by invalidateAll, so listeners and the button text are applied on the
        // first pass and after each full invalidation.
        if ((dirtyFlags & 32) != 0) {
            this.emptyView.setOnButtonClickListener(this.redeemCodeClickListener);
            this.redeemButtonBinding.setButtonText(getRoot().getResources().getString(R.string.zenvoMex_redeemCode_redeemButton));
            this.redeemButtonBinding.setClickListener(this.redeemButtonListener);
        }
        if (viewStateDirty != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.emptyView, emptyVisible);
            ViewBindingAdapter.setVisibleOrGone(this.packagesList, listVisible);
            ViewBindingAdapter.setVisibleOrGone(this.container, shimmerVisible);
            this.redeemButtonBinding.setState(redeemButtonState);
        }
        // The includes run after this binding's own updates, so each applies its pending changes
        // in the same pass.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.packageItemShimmerBinding);
        executeBindingsOn(this.redeemButtonBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts, so this binding reports work to do even when
        // only a child is dirty.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.packageItemShimmerBinding.hasPendingBindings()) {
            return true;
        }
        return this.redeemButtonBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops earlier bits, but 32 alone passes both the 49 and
            // the 32 checks, so executeBindings still does everything those bits would have
            // triggered.
            this.mDirtyFlags = 32L;
        }
        // Each include is invalidated too, so the next pass rebinds the whole tree.
        this.toolbarBinding.invalidateAll();
        this.packageItemShimmerBinding.invalidateAll();
        this.redeemButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slots map 0 to the state LiveData, 1 to the toolbar, 2 to the shimmer card and 3 to the
        // redeem button; each handler sets its own bit (1, 2, 4, 8) only for fieldId 0 and returns
        // whether it did.
        if (localFieldId == 0) {
            return onViewStateChange((LiveData<ZenvoMexViewModel.ViewState>) object, fieldId);
        }
        if (localFieldId == 1) {
            return onToolbarChange((ToolbarBinding) object, fieldId);
        }
        if (localFieldId == 2) {
            return onShimmerChange((ShimmerCardDataBinding) object, fieldId);
        }
        // An unknown slot is reported as unchanged.
        if (localFieldId != 3) {
            return false;
        }
        RedeemCodeButtonBinding redeemButtonDataBinding = (RedeemCodeButtonBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                changed = true;
            }
        }
        return changed;
    }

    private boolean onShimmerChange(ShimmerCardDataBinding shimmerCardDataBinding, int fieldId) {
        // Returning true after setting bit 4 tells the library a rebind is needed; bit 4 is
        // outside the 49 and 32 masks, so it only keeps hasPendingBindings true.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onToolbarChange(ToolbarBinding toolbarBinding, int fieldId) {
        // Bit 2 is outside the 49 and 32 masks, so it only makes the next pass run and call
        // executeBindingsOn on the includes.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onViewStateChange(LiveData<ZenvoMexViewModel.ViewState> liveData, int fieldId) {
        // Bit 1 is inside the 49 mask, so a new state value makes executeBindings recompute the
        // three visibilities and the redeem button state.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
