/*
 * Binding for the payment data screen. It shows the error view for a LoadError view state and the
 * item list for a Loaded state, hiding each otherwise, and forwards the error view's button click
 * to the view model's repositories. An included toolbar binding is mapped into slot 3 and kept in
 * step for lifecycle owner, invalidation, pending checks and execution. Dirty bits are 1 for a
 * view-state change, 4 for a new view model and 8 for a full invalidation; executeBindings reads
 * and clears them under the lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.text.ViewBindingAdapter;
import app.billing.control.BillingAddressController;
import listener.IndexClickListener;
import views.ToolbarBinding;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataViewModel;

public final class PaymentDataBindingImpl extends PaymentDataBindingBase implements IndexClickListener.IndexClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final IndexClickListener mCallback;
    public long mDirtyFlags;

    static {
        // Declares one included layout under the root (index 0): the toolbar layout, bound into
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 3 }, new int[] { R.layout.toolbar });
    }

    public PaymentDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private PaymentDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NoContentDescription) bindings[1], (RecyclerView) bindings[2], (LinearLayout) bindings[0], (ToolbarBinding) bindings[3]);
        this.mDirtyFlags = -1L;
        this.emptyView.setTag(null);
        this.items.setTag(null);
        this.root.setTag(null);
        ViewDataBinding binding = super.toolbarBinding;
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(binding);
        root.setTag(R.id.dataBinding, this);
        this.mCallback = new IndexClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData in the toolbar binding updates only once it has a lifecycle owner, so the owner
        // is forwarded to it.
        super.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Only fieldId 0, the id a LiveData change reports, marks the binding dirty. Local
                // field 0 maps to bit 1 and local field 1 maps to bit 2.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        int showError = 0;
        int showLoaded = 0;
        long dirtyFlags;
        PaymentDataViewModel viewModel;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        viewModel = super.viewModel;

        // Mask 13 is bits 1, 4 and 8. A new view state, a new view model or a full invalidation
        // each recompute visibility.
        long viewState_dirtyFlags = dirtyFlags & 13;
        if (viewState_dirtyFlags != 0) {
            PaymentDataViewModel.ViewState viewState = null;
            LiveData<PaymentDataViewModel.ViewState> viewModel_viewState = null;
            if (viewModel != null) {
                viewModel_viewState = viewModel.getLiveViewState();
            }
            // The registration is renewed on each pass so that local field 0 follows the LiveData
            // of the current view model; later state changes come back through onFieldChange.
            this.updateLiveDataRegistration(0, viewModel_viewState);
            if (viewModel_viewState != null) {
                viewState = viewModel_viewState.getValue();
            }
            // A null view model or an unset state leaves both flags at 0, which hides both the
            // error view and the list. For example, a Loaded state gives showLoaded 1 and
            // showError 0.
            if (viewState != null) {
                showLoaded = viewState instanceof PaymentDataViewModel.ViewState.Loaded ? 1 : 0;
                showError = viewState instanceof PaymentDataViewModel.ViewState.LoadError ? 1 : 0;
            }
        }
        if ((dirtyFlags & 8) != 0) {
            this.emptyView.setOnButtonClickListener(this.mCallback);
        }
        if (viewState_dirtyFlags != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.emptyView, showError != 0);
            ViewBindingAdapter.setVisibleOrGone(this.items, showLoaded != 0);
        }
        // The included toolbar's pending bindings are executed as part of this pass.
        executeBindingsOn(super.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too.
        if (super.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone installs the click listener and, through mask 13, recomputes visibility.
            // The toolbar is invalidated as well.
            this.mDirtyFlags = 8;
        }
        super.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setViewModel(PaymentDataViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int viewId) {
        PaymentDataViewModel viewModel = super.viewModel;
        // Clicks that arrive before a view model is set are ignored.
        boolean state = viewModel != null;
        if (!state) {
            return;
        }
        // Both repositories are called with false. The billing refresh happens only when the mode
        // passes isListOrZalroNor.
        viewModel.getPaymentMethodsRepository().setRefreshing(false);
        if (BillingAddressController.Companion.isListOrZalroNor(viewModel.getMode())) {
            viewModel.getBillingAddressRepository().refreshBillingAddresses(false);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 16, the id raised by setViewModel, is accepted.
        if (variableId != 16) {
            return false;
        }
        setViewModel((PaymentDataViewModel) variable);
        return true;
    }
}
