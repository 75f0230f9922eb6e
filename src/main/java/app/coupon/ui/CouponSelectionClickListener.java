/*
 * Handles clicks for the coupon selection binding, with the action code choosing the behaviour.
 * Action 1 submits the entered code through SubmitCodeHandler, and action 2 launches a coroutine
 * that reloads coupons through LoadCouponsCoroutine. Both cast the target to
 * CouponSelectionBindingImpl and read its view model at click time, doing nothing while it is
 * null. Any other action code is ignored.
 */
package app.coupon.ui;

import android.view.View;

import lanlevia.CouponSelectionBindingImpl;

import coupon.selection.lambdas.LoadCouponsCoroutine;

import coupon.selection.lambdas.SubmitCodeHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel;

import androidx.lifecycle.ViewModelKt;

public final class CouponSelectionClickListener implements View.OnClickListener {

  /**
   * For actions 1 and 2 this must be a CouponSelectionBindingImpl, since onClick casts it.
   */
  public final ClickHost target;

  /**
   * Selects the branch in onClick: 1 submits a code, 2 reloads coupons.
   */
  public final int action;

  public CouponSelectionClickListener(ClickHost target, int action) {
    super();
    this.target = target;
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    boolean hasViewModel = false;
    switch (action) {
      case 1: {
        CouponSelectionViewModel viewModel = ((CouponSelectionBindingImpl) target).mViewModel;
        if(viewModel!= null) {
          hasViewModel = true;
        }
        if (hasViewModel) {
          // The redeem button bar submits the entered code, like the keyboard's done action.
          new SubmitCodeHandler(viewModel).invoke();
        }
        break;
      }
      case 2: {
        CouponSelectionViewModel viewModel2 = ((CouponSelectionBindingImpl) target).mViewModel;
        if(viewModel2!= null) {
          hasViewModel = true;
        }
        if (hasViewModel) {
          // The load error's button loads the offer's coupons again in the view model's scope.
          final CouponSelectionViewModel model = viewModel2;
          // The job runs in the view model's own scope with an empty extra context and default
          // start, so it is cancelled when that scope is cleared.
          BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, continuation) -> new LoadCouponsCoroutine(model).load(continuation));
        }
        break;
      }
      default:
        break;
    }
  }

  /**
   * Marker interface with no methods; it only types the click target.
   */
  public interface ClickHost {
  }
}
