/*
 * Holds the handles for a payment-data screen: an empty-state view, a list, the root layout and an
 * included toolbar, plus a bindable PaymentDataViewModel field. Subclasses supply setViewModel.
 * bind builds PaymentDataBindingImpl with the default binding component.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataViewModel;

import views.ToolbarBinding;

public abstract class PaymentDataBindingBase extends ViewDataBinding {

    public static final int STABILITY;

    @NonNull
    public final NoContentDescription emptyView;
    /**
     * Annotated nullable, unlike the other views here, so check it for null before use.
     */
    @Nullable
    public final RecyclerView items;
    @NonNull
    public final LinearLayout root;
    @Bindable
    public PaymentDataViewModel viewModel;
    @NonNull
    public final ToolbarBinding toolbarBinding;

    static {
        STABILITY = 0;
    }

    public PaymentDataBindingBase(Object _bindingComponent, View _root,
                                  NoContentDescription emptyView, RecyclerView items, LinearLayout root,
                                  ToolbarBinding toolbarBinding) {
        // Two local observed fields are reserved for the implementation.
        super(_bindingComponent, _root, 2);
        this.emptyView = emptyView;
        this.items = items;
        this.root = root;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setViewModel(@Nullable PaymentDataViewModel viewModel);

    public static PaymentDataBindingBase bind(View view) {
        return new PaymentDataBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
