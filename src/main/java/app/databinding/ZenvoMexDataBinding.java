/*
 * Abstract data-binding base for the payment packages screen: a package RecyclerView, an
 * empty-state view, a FrameLayout holding an included shimmer card, and a LinearLayout root
 * holding an included redeem button and an included toolbar. Its one variable is a
 * ZenvoMexViewModel, given through setViewModel. Four observable slots are reserved for the
 * concrete class, and the static bind attaches a binding to an already inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.redeemcode.RedeemCodeButtonBinding;
import views.ToolbarBinding;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel;

public abstract class ZenvoMexDataBinding extends ViewDataBinding {
    public static final int layoutId = 0;

    public final NoContentDescription emptyView;

    public final RecyclerView packagesList;

    public final FrameLayout container;

    public final ShimmerCardDataBinding packageItemShimmerBinding;

    public final LinearLayout redeemContainer;

    public final RedeemCodeButtonBinding redeemButtonBinding;

    public final ToolbarBinding toolbarBinding;

    /**
     * Stays null until setViewModel runs; the binding code reads it each pass and treats null as
     * no state.
     */
    public ZenvoMexViewModel viewModel;

    public ZenvoMexDataBinding(Object binding, View root,
                                      NoContentDescription empty,
                                      RecyclerView recyclerView,
                                      FrameLayout frameLayout,
                                      ShimmerCardDataBinding shimmer,
                                      LinearLayout layout, RedeemCodeButtonBinding buttonBinding,
                                      ToolbarBinding toolbar) {
        // The four slots match the localFieldIds 0 to 3 that ZenvoMexDataBindingImpl dispatches in
        // onFieldChange.
        super(binding, root, 4);
        this.emptyView = empty;
        this.packagesList = recyclerView;
        this.container = frameLayout;
        this.packageItemShimmerBinding = shimmer;
        this.redeemContainer = layout;
        this.redeemButtonBinding = buttonBinding;
        this.toolbarBinding = toolbar;
    }

    public abstract void setViewModel(ZenvoMexViewModel vm);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ZenvoMexDataBinding bind(View view) {
        // Uses the default DataBindingUtil component and the payment_packages_fragment layout id;
        // the cast assumes the binding created for that layout is a ZenvoMexDataBinding.
        return (ZenvoMexDataBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.payment_packages_fragment);
    }
}
