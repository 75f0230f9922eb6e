/*
 * Maps this module's six data-bound layouts to their generated binding classes. Lookup runs in two
 * steps. layoutIds turns an app-wide layout resource id into a small local key, and getDataBinder
 * switches on that key, checks the root view's tag and builds the binding. getLayoutId goes the
 * other way, from a tag string back to the resource id, through the InnerLayoutIdLookup holder.
 * Layouts or tags it does not know give null or 0, and collectDependencies names the other mappers
 * that this module's layouts rely on.
 */
package io.jallalio.neptune.feature.trip.flow.pelbevo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.pelbevo.AddLanleViaImpl;
import app.binding.pelbevo.ZenvoMexAdBindingImpl;
import app.binding.pelbevo.ZenvoMexAdSeparatorBindingImpl;
import app.binding.pelbevo.ZenteVanSummaryBinding;
import app.binding.pelbevo.TripPriceReductionsFragmentBinding;
import app.binding.pelbevo.TripPriceReductionsBinding;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for a missing id, so 0 can mean
   * that the layout is not from this module.
   */
  private static final int LAYOUT_ADDCOUPONFRAGMENT = 1;

  private static final int LAYOUT_PAYMENTPACKAGESADFRAGMENT = 2;

  private static final int LAYOUT_PAYMENTPACKAGESNEWADFRAGMENT = 3;

  private static final int LAYOUT_PRICEPART = 4;

  private static final int LAYOUT_TRIPPRICEREDUCTIONSFRAGMENT = 5;

  private static final int LAYOUT_TRIPPRICEREDUCTIONSSTATEFRAGMENT = 6;

  /**
   * Keyed by layout resource id and valued by the local keys above; it is sized for the six
   * entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.add_coupon_fragment, LAYOUT_ADDCOUPONFRAGMENT);
    layoutIds.put(R.layout.payment_packages_ad_fragment, LAYOUT_PAYMENTPACKAGESADFRAGMENT);
    layoutIds.put(R.layout.payment_packages_new_ad_fragment, LAYOUT_PAYMENTPACKAGESNEWADFRAGMENT);
    layoutIds.put(R.layout.price_part, LAYOUT_PRICEPART);
    layoutIds.put(R.layout.trip_price_reductions_fragment, LAYOUT_TRIPPRICEREDUCTIONSFRAGMENT);
    layoutIds.put(R.layout.trip_price_reductions_state_fragment, LAYOUT_TRIPPRICEREDUCTIONSSTATEFRAGMENT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list of new instances: the data-binding base-adapters mapper and
    // three other modules' mappers. The capacity of 4 matches the four adds.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.shared.trip.flow.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.price_part maps to 4 and reaches the LAYOUT_PRICEPART case, while an
    // id from another module maps to 0, skips the whole block and gets null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag string is what shows which layout file the view was inflated from, so an untagged
      // view of a recognised layout is an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADDCOUPONFRAGMENT: {
          // The tag must match exactly, and calling equals on the literal means a non-String tag
          // never matches, so such a view reaches the IllegalArgumentException below.
          if("layout/add_coupon_fragment_0".equals(tag)) {
            return new AddLanleViaImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_coupon_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPACKAGESADFRAGMENT: {
          if("layout/payment_packages_ad_fragment_0".equals(tag)) {
            return new ZenvoMexAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_packages_ad_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPACKAGESNEWADFRAGMENT: {
          if("layout/payment_packages_new_ad_fragment_0".equals(tag)) {
            return new ZenvoMexAdSeparatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_packages_new_ad_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRICEPART: {
          if("layout/price_part_0".equals(tag)) {
            return new ZenteVanSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for price_part is invalid. Received: " + tag);
        }
        case  LAYOUT_TRIPPRICEREDUCTIONSFRAGMENT: {
          if("layout/trip_price_reductions_fragment_0".equals(tag)) {
            return new TripPriceReductionsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for trip_price_reductions_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRIPPRICEREDUCTIONSSTATEFRAGMENT: {
          if("layout/trip_price_reductions_state_fragment_0".equals(tag)) {
            return new TripPriceReductionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for trip_price_reductions_state_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not claim the layout id.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // An empty array returns before any lookup, so views[0] below is never read out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only checks that the first root view is tagged; no binding is created for several roots.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The module's layouts read their variables through their own setters only.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so its map is not loaded for it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag gives a null Integer, which becomes 0 instead of being unboxed. For example,
    // "layout/price_part_0" gives R.layout.price_part, and "layout/price_part_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: Java initializes a nested class on first use, so its map is built only when
   * getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<>(6);

    static {
      sKeys.put("layout/add_coupon_fragment_0", R.layout.add_coupon_fragment);
      sKeys.put("layout/payment_packages_ad_fragment_0", R.layout.payment_packages_ad_fragment);
      sKeys.put("layout/payment_packages_new_ad_fragment_0", R.layout.payment_packages_new_ad_fragment);
      sKeys.put("layout/price_part_0", R.layout.price_part);
      sKeys.put("layout/trip_price_reductions_fragment_0", R.layout.trip_price_reductions_fragment);
      sKeys.put("layout/trip_price_reductions_state_fragment_0", R.layout.trip_price_reductions_state_fragment);
    }
  }
}
