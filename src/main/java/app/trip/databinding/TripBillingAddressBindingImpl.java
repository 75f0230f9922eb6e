/*
 * Keeps the billing address views in step with the view model. bindViewModel stores the model and
 * sets a dirty bit, LiveData changes reach onFieldChange and set another bit, and executeBindings
 * drains the bits, re-reads the state and pushes text, enabled flags and visibility onto the
 * views. A tap on the edit button comes back through IndexClickListener into select, which posts a
 * navigation event. Dirty bits are only touched under the instance lock; view updates run outside
 * it.
 */
package app.trip.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;

import clicklistener.IndexClickListener;
import app.ui.text.TextViewsKt;
import app.ui.text.ViewBindingAdapter;
import app.util.event.Event;
import io.jallalio.neptune.R;
import io.jallalio.neptune.contract.model.PaymentDataMode;
import io.jallalio.neptune.contract.model.PaymentMethodUsage;
import io.jallalio.neptune.feature.trip.flow.financial.documents.billing.scene.tripbillingaddress.TripBillingAddressViewModel;

public final class TripBillingAddressBindingImpl extends TripBillingAddressBinding implements IndexClickListener.IndexCallback {
    /**
     * Created once with this binding as its callback, and attached to the edit button only on a
     * pass that carries the initial-binding bit.
     */
    public final IndexClickListener clickListener;
    // Bit 1: billing address state, bit 2: view model, bit 4: initial binding.
    public long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so the view model can only be supplied through bindViewModel.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them: only bit 4 remains, and executeBindings
            // treats it as a reason to refresh every view and attach the listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public TripBillingAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private TripBillingAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 wrapper layout, 1 info icon, 2 title, 3 edit button, 4 animation; the
        // superclass takes them in a different order, so each cast must match its slot.
        super(root, (Button) bindings[3], (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2], (LottieAnimationView) bindings[4], bindingComponent);
        this.dirtyFlags = -1L;
        this.billingAddressTitle.setTag(null);
        this.editButton.setTag(null);
        this.infoIcon.setTag(null);
        this.animationView.setTag(null);
        this.billingAddressWrapper.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new IndexClickListener(this);
        // Runs after clickListener is assigned, so the pass it schedules can attach the listener.
        invalidateAll();
    }

    @Override // app.trip.databinding.TripBillingAddressBinding
    public final void bindViewModel(TripBillingAddressViewModel vm) {
        this.viewModel = vm;
        // The field is written before the lock is taken; executeBindings reads it after draining
        // the flags, so the rebind requested below sees this model.
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override // clicklistener.IndexClickListener.IndexCallback
    public final void select(int index) {
        // The index is ignored, and with no model bound the tap is dropped; otherwise it asks for
        // the payment data screen in Select mode for the ZalroNor usage.
        TripBillingAddressViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getNavigationEvents().setValue(new Event<>(new TripBillingAddressViewModel.Event.NavigateToPaymentData(new PaymentDataMode.Select(PaymentMethodUsage.ZalroNor.INSTANCE)), false));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelBillingAddressState((LiveData) obj, fieldId);
    }

    private boolean onChangeViewModelBillingAddressState(LiveData<TripBillingAddressViewModel.BillingAddressState> liveData, int fieldId) {
        // Only fieldId 0 sets bit 1; returning true lets ViewDataBinding schedule a rebind, while
        // false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing together means changes that arrive while views are updated set
            // fresh bits for a later pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TripBillingAddressViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits, so any cause leads to the same full re-read; for example
        // dirty 2 after bindViewModel gives 2 & 7 = 2.
        long stateDirty = 7L & dirty;
        String titleText = null;
        boolean isClickable = false;
        boolean isAddressAvailable;
        boolean isInputEnabled;
        boolean isLoading;
        boolean isEditable;
        boolean isEnabledForUser;
        if (stateDirty != 0L) {
            MutableLiveData<TripBillingAddressViewModel.BillingAddressState> liveData = viewModel != null ? viewModel.getBillingAddressState() : null;
            updateLiveDataRegistration(0, liveData);
            TripBillingAddressViewModel.BillingAddressState state = liveData != null ? liveData.getValue() : null;
            if (state != null) {
                isEnabledForUser = state.isEnabledForUser();
                isEditable = state.isEditable();
                isClickable = state.isClickable();
                titleText = state.getBillingAddressText();
                isAddressAvailable = state.isAddressAvailable();
                isInputEnabled = state.isInputEnabled();
                isLoading = state.isLoading();
            } else {
                isEditable = false;
                isEnabledForUser = false;
                isLoading = false;
                isAddressAvailable = false;
                isInputEnabled = false;
            }
            titleText = this.billingAddressTitle.getResources().getString(R.string.zalroNor_options_billingAddress_title_android, titleText);
        } else {
            isEditable = false;
            isEnabledForUser = false;
            isLoading = false;
            isAddressAvailable = false;
            isInputEnabled = false;
        }
        if (stateDirty != 0L) {
            this.billingAddressTitle.setEnabled(isClickable);
            TextViewsKt.setStringText(this.billingAddressTitle, titleText);
            this.editButton.setEnabled(isInputEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.editButton, isEnabledForUser);
            this.infoIcon.setEnabled(isEditable);
            ViewBindingAdapter.setVisibleOrGone(this.animationView, isLoading);
            ViewBindingAdapter.setVisibleOrGone(this.billingAddressWrapper, isAddressAvailable);
        }
        // Bit 4 is only set by invalidateAll, so the listener is attached on the first pass and
        // after full invalidations.
        if ((dirty & 4) != 0) {
            this.editButton.setOnClickListener(this.clickListener);
        }
    }
}
