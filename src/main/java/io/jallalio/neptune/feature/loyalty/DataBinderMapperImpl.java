/*
 * Builds the data-binding object for this module's eight loyalty layouts. These cover the details
 * and overview screens, their item rows, two shimmer placeholders, a completion dialog and a
 * registration screen. A layout resource id becomes an index through layoutIds, the root view's
 * tag must equal "layout/<name>_0", and that index picks the binding class to construct.
 * getLayoutId runs the opposite direction through a lazily built map. collectDependencies returns
 * the mappers to consult alongside this one.
 */
package io.jallalio.neptune.feature.loyalty;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import loyalty.binding.LoyaltyBadgeBinding;
import loyalty.binding.LoyaltyBadgeCardBindingImpl;
import loyalty.binding.LoyaltyDetailsBindingImpl;
import loyalty.binding.LoyaltyDetailsShimmerBindingImpl;
import loyalty.binding.LoyaltyOverviewBindingImpl;
import loyalty.binding.LoyaltyRegistrationBinding;
import loyalty.binding.LoyaltyRewardBindingImpl;
import loyalty.binding.ShimmerLayoutBindingImpl;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal binding indices used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    // Indices run 1 to 8, all above 0, because SparseIntArray.get returns 0 for an absent key and
    // that value means the layout isn't handled here.
    layoutIds.put(R.layout.loyalty_details_fragment, 1);

    layoutIds.put(R.layout.loyalty_details_mission_item, 2);

    layoutIds.put(R.layout.loyalty_details_shimmer, 3);

    layoutIds.put(R.layout.loyalty_full_screen_shimmer, 4);

    layoutIds.put(R.layout.loyalty_mission_completion_dialog, 5);

    layoutIds.put(R.layout.loyalty_overview_fragment, 6);

    layoutIds.put(R.layout.loyalty_overview_mission_badge_item, 7);

    layoutIds.put(R.layout.loyalty_registration_legacy_fragment, 8);

  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only layouts in layoutIds go on to the tag checks; any other id returns null at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag fails here with a RuntimeException before any case is chosen.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Example: R.layout.loyalty_details_fragment maps to 1, and a root view tagged
          // "layout/loyalty_details_fragment_0" produces a LoyaltyDetailsBindingImpl.
          if("layout/loyalty_details_fragment_0".equals(tag)) {
            return new LoyaltyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_details_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/loyalty_details_mission_item_0".equals(tag)) {
            // The binding class name differs from the layout name, so editing a case means
            // checking the layout string, the tag literal and the constructed class together.
            return new LoyaltyBadgeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_details_mission_item is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/loyalty_details_shimmer_0".equals(tag)) {
            return new LoyaltyDetailsShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_details_shimmer is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/loyalty_full_screen_shimmer_0".equals(tag)) {
            return new ShimmerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_full_screen_shimmer is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/loyalty_mission_completion_dialog_0".equals(tag)) {
            return new LoyaltyRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_mission_completion_dialog is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/loyalty_overview_fragment_0".equals(tag)) {
            return new LoyaltyOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_overview_fragment is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/loyalty_overview_mission_badge_item_0".equals(tag)) {
            // Example: index 7 with a tag like "layout/loyalty_overview_mission_badge_item_1"
            // fails the exact match and throws IllegalArgumentException, because only the "_0" tag
            // is accepted.
            return new LoyaltyBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_overview_mission_badge_item is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/loyalty_registration_legacy_fragment_0".equals(tag)) {
            return new LoyaltyRegistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_registration_legacy_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layout ids return null instead of throwing.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // For known layouts this overload checks only the first view's tag. It builds nothing, so
    // every call that doesn't throw returns null, including one with an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The customer and trip-flow-core module mappers are not built yet; the root mapper adds each
    // module mapper on the class path by its package name, so they join once they are.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Every call creates new instances of the three listed mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null and unknown tags give 0. Example: "layout/loyalty_details_shimmer_0" gives
    // R.layout.loyalty_details_shimmer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As a nested class, this map is built on the first getLayoutId call rather than when the outer
   * class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(8);

    static {
      sKeys.put("layout/loyalty_details_fragment_0", R.layout.loyalty_details_fragment);
      sKeys.put("layout/loyalty_details_mission_item_0", R.layout.loyalty_details_mission_item);
      sKeys.put("layout/loyalty_details_shimmer_0", R.layout.loyalty_details_shimmer);
      sKeys.put("layout/loyalty_full_screen_shimmer_0", R.layout.loyalty_full_screen_shimmer);
      sKeys.put("layout/loyalty_mission_completion_dialog_0", R.layout.loyalty_mission_completion_dialog);
      sKeys.put("layout/loyalty_overview_fragment_0", R.layout.loyalty_overview_fragment);
      sKeys.put("layout/loyalty_overview_mission_badge_item_0", R.layout.loyalty_overview_mission_badge_item);
      sKeys.put("layout/loyalty_registration_legacy_fragment_0", R.layout.loyalty_registration_legacy_fragment);
    }
  }
}
