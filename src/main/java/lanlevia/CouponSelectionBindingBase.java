/*
 * Abstract data binding for the coupon selection screen, holding the root LinearLayout, the coupon
 * RecyclerView, a NoContentDescription view, a FrameLayout container and three included bindings
 * for toolbar, shimmer and redeem button. Subclasses receive these views already resolved and
 * apply the view model given to setViewModel; bind attaches such a binding to an inflated view.
 */
package lanlevia;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import io.jallalio.neptune.R;
import androidx.recyclerview.widget.RecyclerView;

import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel;

import app.redeemcode.RedeemCodeButtonBinding;

import app.coupon.binding.ShimmerCardBinding;

import views.ToolbarBinding;

public abstract class CouponSelectionBindingBase extends ViewDataBinding {
  public static final int DEFAULT_ID;
  public final RedeemCodeButtonBinding redeemButtonBinding;
  public final LinearLayout toolbarLayout;
  public final NoContentDescription noContentDescription;
  public final RecyclerView couponList;
  public final FrameLayout container;
  public final ShimmerCardBinding shimmerBinding;
  public final ToolbarBinding toolbarBinding;
  public CouponSelectionViewModel mViewModel;

  static {
    DEFAULT_ID = 0;
  }

  public CouponSelectionBindingBase(Object _bindingComponent, View _root,
      RedeemCodeButtonBinding redeemButtonBinding, LinearLayout toolbarLayout,
      NoContentDescription noContentDescription, RecyclerView couponList, FrameLayout container,
      ShimmerCardBinding shimmerBinding, ToolbarBinding toolbarBinding) {
    // The 4 is the number of local observed fields; CouponSelectionBindingImpl handles ids 0 to 3
    // in onFieldChange.
    super(_bindingComponent, _root, 4);
    this.redeemButtonBinding = redeemButtonBinding;
    this.toolbarLayout = toolbarLayout;
    this.noContentDescription = noContentDescription;
    this.couponList = couponList;
    this.container = container;
    this.shimmerBinding = shimmerBinding;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setViewModel(CouponSelectionViewModel viewModel);

  /**
   * Reports every variable id as unhandled, so the view model reaches the binding only through
   * setViewModel.
   */
  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  /**
   * Binds a view inflated from coupon_selection_fragment with the default component; the cast
   * fails if that layout maps to another binding class.
   */
  public static CouponSelectionBindingBase bind(View view) {
    return (CouponSelectionBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.coupon_selection_fragment);
  }
}
