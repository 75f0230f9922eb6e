/*
 * Holds the coupon overview layout's views, its three included bindings (redeem button, shimmer
 * card, toolbar) and the bound VallaVanViewModel. The constructor stores each view and binding as
 * passed, and the concrete subclass decides how setViewModel updates them. bind() recovers the
 * binding for an already inflated view of the coupon overview layout.
 */
package app.coupon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import io.jallalio.neptune.R;
import androidx.recyclerview.widget.RecyclerView;

import app.coupon.binding.ShimmerCardBinding;
import app.redeemcode.RedeemCodeButtonBinding;
import views.ToolbarBinding;
import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanViewModel;

/**
 * Holds the views and included bindings of the coupon overview layout.
 */
public abstract class VallaVanBinding extends ViewDataBinding {
    public static final int ZERO;
    public final RedeemCodeButtonBinding redeemButtonBinding;
    public final LinearLayout rootLayout;
    public final NoContentDescription emptyView;
    public final RecyclerView couponList;
    public final FrameLayout contentFrame;
    public final ShimmerCardBinding shimmerBinding;
    public final ToolbarBinding toolbarBinding;
    public VallaVanViewModel viewModel;

    static {
        ZERO = 0;
    }

    public VallaVanBinding(final Object _bindingComponent, final View _root, final RedeemCodeButtonBinding redeemButtonBinding, final LinearLayout rootLayout, final NoContentDescription emptyView, final RecyclerView couponList, final FrameLayout contentFrame, final ShimmerCardBinding shimmerBinding, final ToolbarBinding toolbarBinding) {
        // Four observed local fields: the ui state LiveData and the three included bindings, which
        // the implementation numbers 0 to 3 in onFieldChange.
        super(_bindingComponent, _root, 4);
        this.redeemButtonBinding = redeemButtonBinding;
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.couponList = couponList;
        this.contentFrame = contentFrame;
        this.shimmerBinding = shimmerBinding;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(VallaVanViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is rejected here; the model only arrives through setViewModel.
        return false;
    }

    public static VallaVanBinding bind(View view) {
        // The cast fails if the view was bound with a different binding class.
        return (VallaVanBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.coupon_overview_fragment);
    }
}
