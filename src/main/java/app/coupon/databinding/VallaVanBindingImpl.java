/*
 * Binds the coupon overview layout to the ui state LiveData of VallaVanViewModel. Pending work is
 * kept as bits in dirtyFlags: 0x1 ui state, 0x2, 0x4 and 0x8 the included bindings, 0x10 the view
 * model, 0x20 a full bind. executeBindings() takes and clears those bits under the lock, reads the
 * UiState once, sets the visibility of the error, list and loading views, and on a full bind wires
 * button text and the two click callbacks. It then runs the three included bindings, which also
 * receive each invalidateAll() and lifecycle owner.
 */
package app.coupon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.coupon.binding.ShimmerCardBinding;
import app.redeem.RedeemButtonState;
import app.redeemcode.RedeemCodeButtonBinding;
import app.ui.text.ViewBindingAdapter;
import views.ToolbarBinding;
import app.coupon.callback.CouponClickListener;
import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanViewModel;

public final class VallaVanBindingImpl extends VallaVanBinding implements CouponClickListener.ClickHost {
    /**
     * Seven views are mapped; the root layout includes the toolbar and redeem button, and the
     * content frame includes the shimmer card.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public final CouponClickListener assignButtonCallback;
    public final CouponClickListener redeemCallback;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() narrows it to 0x20 before the first
     * bind.
     */
    public long dirtyFlags = -1L;

    static {
        // Index 0 is the root layout; its includes land at slots 4 and 6 of the mapped array.
        sIncludes.setIncludes(0, new String[]{"toolbar", "redeem_button"}, new int[]{4, 6}, new int[]{R.layout.toolbar, R.layout.redeem_button});
        // Index 1 is the content frame; the shimmer include lands at slot 5.
        sIncludes.setIncludes(1, new String[]{"coupon_view_shimmer"}, new int[]{5}, new int[]{R.layout.coupon_view_shimmer});
    }

    public VallaVanBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills a seven slot array whose indexes the private constructor casts into
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private VallaVanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] m) {
        super(bindingComponent, root, (RedeemCodeButtonBinding) m[6], (android.widget.LinearLayout) m[0], (io.jallalio.neptune.core.design.components.view.NoContentDescription) m[3], (androidx.recyclerview.widget.RecyclerView) m[2], (android.widget.FrameLayout) m[1], (app.coupon.binding.ShimmerCardBinding) m[5], (views.ToolbarBinding) m[4]);
        if (this.redeemButtonBinding != null) {
            // Linking the included binding to this one makes its rebind requests go through this
            // binding.
            setContainedBinding(this.redeemButtonBinding);
        }
        // Tags the layout set for view mapping are cleared once the views have been found.
        this.rootLayout.setTag(null);
        this.emptyView.setTag(null);
        this.couponList.setTag(null);
        this.contentFrame.setTag(null);
        if (this.shimmerBinding != null) {
            setContainedBinding(this.shimmerBinding);
        }
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        // Lets the binding be recovered later from the root view.
        root.setTag(R.id.dataBinding, this);
        // Each listener gets this object and its own id, 1 for the redeem button and 2 for the
        // empty view's button, as wired in executeBindings().
        assignButtonCallback = new CouponClickListener(this, 1);
        redeemCallback = new CouponClickListener(this, 2);
        // Sets 0x20, so the first executeBindings() does the full bind including text and
        // listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelUiStateIsLoaded = false;
        RedeemButtonState viewModelUiStateAssignButtonState = null;
        androidx.lifecycle.MutableLiveData<VallaVanViewModel.UiState> viewModelUiState = null;
        boolean viewModelUiStateIsLoading = false;
        boolean viewModelUiStateIsError = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VallaVanViewModel viewModel = this.viewModel;
        // 0x31 is 0x20 | 0x10 | 0x1. After setViewModel the flags are 0x10, and 0x10 & 0x31 is
        // nonzero, so the state is reread; after only a toolbar change, 0x2 & 0x31 is 0 and this
        // block is skipped.
        if ((dirtyFlags & 0x31) != 0) {
            if (viewModel != null) {
                viewModelUiState = viewModel.getUiState();
            }
            // Observes the LiveData as local field 0, moving the observer if the view model was
            // swapped; a null LiveData leaves nothing observed. Later values arrive as
            // onFieldChange with id 0.
            updateLiveDataRegistration(0, viewModelUiState);
            // A missing view model or an unset value leaves the defaults of false and null, so the
            // error view, list and loading frame all end up gone.
            final VallaVanViewModel.UiState viewModelUiStateGetValue = viewModelUiState != null ? viewModelUiState.getValue() : null;
            if ((dirtyFlags & 0x31) != 0) {
                if (viewModelUiStateGetValue != null) {
                    viewModelUiStateIsLoaded = viewModelUiStateGetValue.isLoaded();
                    viewModelUiStateAssignButtonState = viewModelUiStateGetValue.assignButtonState();
                    viewModelUiStateIsLoading = viewModelUiStateGetValue.isLoading();
                    viewModelUiStateIsError = viewModelUiStateGetValue.isError();
                }
            }
        }
        // The string is only loaded on a full bind, the only case that uses it.
        final String toolbarBindingButtonTextAndroidResourcesGetStringToolbarBindingButtonText = ((dirtyFlags & 0x20) != 0 ? getRoot().getResources().getString(R.string.couponAssign_assignButton) : null);
        if ((dirtyFlags & 0x20) != 0) {
            this.redeemButtonBinding.setButtonText(toolbarBindingButtonTextAndroidResourcesGetStringToolbarBindingButtonText);
            this.redeemButtonBinding.setClickListener(assignButtonCallback);
            this.emptyView.setOnButtonClickListener(redeemCallback);
        }
        if ((dirtyFlags & 0x31) != 0) {
            // All three visibilities come from one UiState snapshot, so they change together.
            this.redeemButtonBinding.setState(viewModelUiStateAssignButtonState);
            ViewBindingAdapter.setVisibleOrGone(this.emptyView, viewModelUiStateIsError);
            ViewBindingAdapter.setVisibleOrGone(this.couponList, viewModelUiStateIsLoaded);
            ViewBindingAdapter.setVisibleOrGone(this.contentFrame, viewModelUiStateIsLoading);
        }
        // Included bindings run after this one, so the redeem button sees the state and listeners
        // just given to it.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.shimmerBinding);
        executeBindingsOn(this.redeemButtonBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x20 alone is enough, because it falls inside every mask
            // checked in executeBindings().
            this.dirtyFlags = 0x20;
        }
        // Included bindings are invalidated as well, then one rebind is requested for the whole
        // tree.
        this.toolbarBinding.invalidateAll();
        this.shimmerBinding.invalidateAll();
        this.redeemButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has any bit set or any included binding has pending work.
        synchronized (this) { if (this.dirtyFlags != 0) { return true; } }
        { if (this.toolbarBinding.hasPendingBindings()) return true; }
        { if (this.shimmerBinding.hasPendingBindings()) return true; }
        { if (this.redeemButtonBinding.hasPendingBindings()) return true; }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8; any other id returns false.
        switch(localFieldId) { case 0 :
    {
        return onChangeUiState((LiveData<VallaVanViewModel.UiState>) object, fieldId);
    }
    case 1 :
    {
        return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
    }
    case 2 :
    {
        return onChangeShimmerBinding((ShimmerCardBinding) object, fieldId);
    }
    case 3 :
    {
        return onChangeRedeemButtonBinding((RedeemCodeButtonBinding) object, fieldId);
    }
}
        return false;
    }

    private boolean onChangeUiState(final LiveData<VallaVanViewModel.UiState> uiState, final int fieldId) {
        // Only field id 0, a change of the whole object, marks the state dirty; other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarBinding(final ToolbarBinding toolbarBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 falls outside both masks checked in executeBindings(), so it only
                    // makes hasPendingBindings() true.
                    this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShimmerBinding(final ShimmerCardBinding shimmerBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRedeemButtonBinding(final RedeemCodeButtonBinding redeemButtonBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included bindings' LiveData observers follow the same
        // lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.shimmerBinding.setLifecycleOwner(lifecycleOwner);
        this.redeemButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(final VallaVanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
                // 0x10 falls inside the 0x31 mask, so the next executeBindings() rereads and
                // re-observes the ui state.
                this.dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
