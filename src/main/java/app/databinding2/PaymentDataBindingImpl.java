package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.text.ViewBindingAdapter;
import app.billing.control.BillingAddressController;
import app.ui.click3.IndexClickListener;
import views.ToolbarBinding;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataViewModel;

/**
 * Binds the payment data screen: empty/error view, item list and the included toolbar binding.
 */
public final class PaymentDataBindingImpl extends PaymentDataBindingBase implements IndexClickListener.IndexClickCallback {

    public static final ViewDataBinding.e_2 sIncludes;
    public final IndexClickListener mCallback;
    public long mDirtyFlags;

    static {
        // Four binding slots; the toolbar layout is included under the root (slot 0) and lands in
        // slot 3.
        sIncludes = new ViewDataBinding.e_2(4);
        sIncludes.a(0, new int[] { 3 }, new int[] { R.layout.toolbar }, new String[] { "toolbar" });
    }

    public PaymentDataBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 4, sIncludes, null));
    }

    private PaymentDataBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NoContentDescription) bindings[1], (RecyclerView) bindings[2], (LinearLayout) bindings[0], (ToolbarBinding) bindings[3]);
        this.mDirtyFlags = -1L;
        this.emptyView.setTag(null);
        this.items.setTag(null);
        this.root.setTag(null);
        ViewDataBinding binding = super.toolbarBinding;
        if (binding != null) {
            binding.k = this;
        }
        root.setTag(R.ViewIds.dataBinding, this);
        // Assigned before o() so the listener exists once the full-rebind bit is acted on.
        this.mCallback = new IndexClickListener(this);
        this.o();
    }

    @Override
    public final void D(r_2 lifecycleOwner) {
        super.D(lifecycleOwner);
        super.toolbarBinding.D(lifecycleOwner);
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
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
    public final void j() {
        int showError = 0;
        int showLoaded = 0;
        long dirtyFlags;
        PaymentDataViewModel viewModel;
        synchronized (this) {
            // Snapshot and clear under the lock; changes arriving mid-bind set fresh bits for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        viewModel = super.viewModel;

        // 13 is 8|4|1: view state changed, view model replaced, or full rebind. Bit 2 alone does
        // not refresh visibility.
        long viewState_dirtyFlags = dirtyFlags & 13;
        if (viewState_dirtyFlags != 0) {
            PaymentDataViewModel.ViewState viewState = null;
            z_2<PaymentDataViewModel.ViewState> viewModel_viewState = null;
            if (viewModel != null) {
                viewModel_viewState = viewModel.viewState;
            }
            this.E(0, viewModel_viewState);
            if (viewModel_viewState != null) {
                viewState = viewModel_viewState.d();
            }
            // Without a view model or state both stay 0, hiding both views; so does any state
            // besides Loaded and LoadError.
            if (viewState != null) {
                showLoaded = viewState instanceof PaymentDataViewModel.ViewState.Loaded ? 1 : 0;
                showError = viewState instanceof PaymentDataViewModel.ViewState.LoadError ? 1 : 0;
            }
        }
        // The click listener is attached only on a full rebind (bit 8), not on every state change.
        if ((dirtyFlags & 8) != 0) {
            this.emptyView.setOnButtonClickListener(this.mCallback);
        }
        if (viewState_dirtyFlags != 0) {
            ViewBindingAdapter.setVisible(this.emptyView, showError != 0);
            ViewBindingAdapter.setVisible(this.items, showLoaded != 0);
        }
        super.toolbarBinding.k();
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar counts too, so the screen is dirty while either has pending
        // changes.
        if (super.toolbarBinding.n()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        super.toolbarBinding.o();
        this.x();
    }

    @Override
    public final void setViewModel(PaymentDataViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.g(16);
        this.x();
    }

    @Override
    public final void onIndexClicked(int viewId) {
        PaymentDataViewModel viewModel = super.viewModel;
        boolean state = viewModel != null;
        if (!state) {
            return;
        }
        viewModel.paymentMethodsRepository.refresh(false);
        // Throws NullPointerException if useBillingAddress is null, after payment methods have
        // already been refreshed.
        viewModel.useBillingAddress.getClass();
        // Billing addresses are refreshed only in list or trip booking mode.
        if (BillingAddressController.isListOrZalroNor(viewModel.mode)) {
            viewModel.billingAddressRepository.refresh(false);
        }
    }
}
