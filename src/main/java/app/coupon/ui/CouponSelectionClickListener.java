package app.coupon.ui;

import android.view.View;

import lanlevia.CouponSelectionBindingImpl;

import coupon.selection.lambdas.LoadCouponsCoroutine;

import coroutines.CoroutineLauncher;

import events.AppEvent.CouponsAssign;

import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel;

import viewmodel.ViewModelScopes;

/**
 * One listener serves several views, and action picks the branch. The target must be a
 * CouponSelectionBindingImpl or the cast throws.
 */
public final class CouponSelectionClickListener implements View.OnClickListener {

  public final ClickHost target;

  public final int action;

  public CouponSelectionClickListener(ClickHost target, int i) {
    super();
    this.target = target;
    this.action = i;
  }

  @Override
  public final void onClick(View view) {
    // A click that arrives while the binding has no view model is ignored.
    boolean hasViewModel = false;
    switch (action) {
      case 1: {
        CouponSelectionViewModel viewModel = ((CouponSelectionBindingImpl) target).viewModel;
        if(viewModel!= null) {
          hasViewModel = true;
        }
        if (hasViewModel) {
          // The assign event is sent before navigating back, while this screen's view model is
          // still in use.
          viewModel.events.send(CouponsAssign.INSTANCE);
          viewModel.navigation.navigateBack();
        }
        break;
      }
      case 2: {
        CouponSelectionViewModel viewModel2 = ((CouponSelectionBindingImpl) target).viewModel;
        if(viewModel2!= null) {
          hasViewModel = true;
        }
        if (hasViewModel) {
          // Drops any pending coupon, then resets and launches a fresh coupon load in the view
          // model's scope.
          viewModel2.pendingCoupon = null;
          viewModel2.reset();
          CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel2), null, null, new LoadCouponsCoroutine(viewModel2, null), 3);
        }
        break;
      }
      // Any other action id does nothing.
      default:
        break;
    }
  }

  public interface ClickHost {
  }
}
