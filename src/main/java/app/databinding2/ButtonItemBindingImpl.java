/*
 * Concrete binding for the button row. It maps four views out of the inflated layout, wires a
 * click callback into the button, and shows or hides that button from the view data. The setters
 * record dirty bits (1 for view data, 2 for the item, 4 for a full invalidation) and request a
 * rebind; executeBindings later reads and clears those bits under the lock. The item is read only
 * when the button is clicked, so a click uses whichever item is current at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.text.ViewBindingAdapter;
import listener.IndexClickListener;
import app.paymentdata.view.PendingPayPalPaymentMethodItem;
import app.paymentdata.view.PendingPayPalPaymentMethodViewData;

import io.jallalio.neptune.R;

public final class ButtonItemBindingImpl extends AbstractButtonItemBinding implements IndexClickListener.IndexClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public final IndexClickListener mCallback;
    public long mDirtyFlags;

    static {
        // Maps layout ids to binding slots: the icon fills slot 2 and the name view fills slot 3,
        // matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.name, 3);
    }

    public ButtonItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ButtonItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(view, (Button) objArr[1], (ImageView) objArr[2], (LinearLayout) objArr[0], (TextView) objArr[3], bindingComponent);
        // The -1 start value is replaced by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        this.mContainer.setTag(null);
        this.mButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This click callback carries source id 1 and routes button clicks to onItemClick.
        this.mCallback = new IndexClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void setItem(PendingPayPalPaymentMethodItem item) {
        // Bit 2 is set, but executeBindings tests only bits 1 and 4. A new item therefore changes
        // nothing on screen until the button is clicked.
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        PendingPayPalPaymentMethodViewData viewModelIsRefreshVisible;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isVisible = false;
        PendingPayPalPaymentMethodViewData viewModel = this.mViewModel;
        // Mask 5 covers the view-data bit and the invalidation bit. For example, after
        // setViewModel alone the flags are 1: 1 & 5 is nonzero, so visibility is refreshed, while
        // 1 & 4 is zero, so the listener is not set again.
        long viewmodel_dirtyFlags = dirtyFlags & 5;
        if (viewmodel_dirtyFlags != 0) {
            viewModelIsRefreshVisible = viewModel;
        } else {
            viewModelIsRefreshVisible = null;
        }
        // With no view data, isVisible stays false and the button is hidden.
        if (viewModelIsRefreshVisible != null) {
            isVisible = viewModelIsRefreshVisible.isRefreshVisible();
        }
        if ((dirtyFlags & 4) != 0) {
            this.mButton.setOnClickListener(this.mCallback);
        }
        if (viewmodel_dirtyFlags != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.mButton, isVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed: bit 4 alone forces the listener install
            // and, through mask 5, the visibility pass.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(PendingPayPalPaymentMethodViewData viewData) {
        this.mViewModel = viewData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        PendingPayPalPaymentMethodItem pendingPayPalPaymentMethodItem = this.mItem;
        if (pendingPayPalPaymentMethodItem != null) {
            pendingPayPalPaymentMethodItem.getOnRefreshClicked().invoke();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 9 and 15 are the same ids raised by notifyPropertyChanged in setItem and
        // setViewModel. Any other id returns false.
        if (variableId == 9) {
            setItem((PendingPayPalPaymentMethodItem) variable);
        } else if (variableId == 15) {
            setViewModel((PendingPayPalPaymentMethodViewData) variable);
        } else {
            return false;
        }
        return true;
    }
}
