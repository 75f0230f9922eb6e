/*
 * Lets the data binding framework build bindings for the coupon card layout and its shimmer
 * placeholder layout. A layout resource id is turned into a case number, and the root view's tag
 * is checked against "layout/<name>_0" before the matching binding class is built. getLayoutId
 * maps those same two tags back to resource ids. collectDependencies lists four other mappers to
 * be consulted with this one.
 */
package io.jallalio.neptune.shared.coupon;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.coupon.binding.CouponCardBinding;
import app.coupon.binding.ShimmerCardBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COUPONVIEW = 1;

  private static final int LAYOUT_COUPONVIEWSHIMMER = 2;

  /**
   * Maps each layout resource id to case 1 or 2. Lookups for any other id return 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.jallalio.neptune.R.layout.coupon_view, LAYOUT_COUPONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.jallalio.neptune.R.layout.coupon_view_shimmer, LAYOUT_COUPONVIEWSHIMMER);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout belongs elsewhere, and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COUPONVIEW: {
          // For example, coupon_view resolves to case 1 and needs the tag layout/coupon_view_0.
          // Any other tag throws instead of returning null.
          if("layout/coupon_view_0".equals(tag)) {
            return new CouponCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONVIEWSHIMMER: {
          if("layout/coupon_view_shimmer_0".equals(tag)) {
            return new ShimmerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_view_shimmer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For an owned layout this form only checks that the first view is tagged, and it returns null
    // in every case.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public final List<DataBinderMapper> collectDependencies() {
    // Each call makes a new list with four mappers in this fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.shared.redeemcode.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The literal is the receiver of equals, so a null tag simply fails both comparisons and 0 is
    // returned without a separate null check.
    if ("layout/coupon_view_0".equals(tag)) {
      return io.jallalio.neptune.R.layout.coupon_view;
    }
    return "layout/coupon_view_shimmer_0".equals(tag) ? io.jallalio.neptune.R.layout.coupon_view_shimmer : 0;
  }
}
