/*
 * Implements DiModule with one static method returning a new CouponChoiceRepositoryImpl on each
 * call.
 */
package app.injection;

import app.action.ActionHandler;

import di.DiModule;

import app.pricing.CouponChoiceRepositoryImpl;

public final class ServiceFactory implements DiModule {

  public static CouponChoiceRepositoryImpl couponChoiceRepository(final ActionHandler actionHandler) {
    return new CouponChoiceRepositoryImpl();
  }
}
