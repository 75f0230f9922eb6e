/*
 * Maps the trip alerts module's six dialog and segment item layouts to binding objects, and maps
 * root tags back to layout ids. getDataBinder turns a resource id into a local code through
 * layoutCodes, checks the root view's tag against the single string for that layout, and
 * constructs the binding. getLayoutId reads the reverse table in InnerLayoutIdLookup, and
 * collectDependencies lists the mappers to try for layouts this one does not own.
 */
package io.jallalio.neptune.feature.trip.flow.alerts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.AdHocSegmentsBinding;
import databinding.InfoItemBinding;
import databinding.OptionItemBinding;
import databinding.PrebookedBinding;
import databinding.TripRejectionBinding;
import databinding.TripRejectionFeeBinding;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes 1 to 6 follow the put order and each must match a case in getDataBinder; 0 stays unused
   * because get returns it for an absent id.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(6);

  static {
    layoutCodes.put(R.layout.basic_customer_not_shown_dialog, 1);
    layoutCodes.put(R.layout.time_range_update_dialog, 2);
    layoutCodes.put(R.layout.trip_rejection_ad_hoc_dialog, 3);
    layoutCodes.put(R.layout.trip_rejection_ad_hoc_segment_item, 4);
    layoutCodes.put(R.layout.trip_rejection_prebooked_dialog, 5);
    layoutCodes.put(R.layout.trip_rejection_prebooked_segment_item, 6);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // (The notifications and trip flow core modules' mappers are not in the tree; the root mapper
    // loads module mappers by package.)
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each call returns a new list of new mapper instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unowned id gives 0, so the method returns null without reading the tag.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Every owned layout requires a tagged root view, and this check runs before the switch.
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.trip_rejection_prebooked_dialog gives code 5. A root tagged
      // "layout/trip_rejection_prebooked_dialog_0" becomes a PrebookedBinding, and any other tag
      // throws IllegalArgumentException naming that tag.
      switch(localizedLayoutId) {
        case 1: {
          if ("layout/basic_customer_not_shown_dialog_0".equals(tag)) {
            return new TripRejectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for basic_customer_not_shown_dialog is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/time_range_update_dialog_0".equals(tag)) {
            return new TripRejectionFeeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for time_range_update_dialog is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/trip_rejection_ad_hoc_dialog_0".equals(tag)) {
            return new AdHocSegmentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_rejection_ad_hoc_dialog is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/trip_rejection_ad_hoc_segment_item_0".equals(tag)) {
            return new InfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_rejection_ad_hoc_segment_item is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/trip_rejection_prebooked_dialog_0".equals(tag)) {
            return new PrebookedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_rejection_prebooked_dialog is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/trip_rejection_prebooked_segment_item_0".equals(tag)) {
            return new OptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_rejection_prebooked_segment_item is invalid. Received: " + tag);
        }
      }
    }
    // Also reached by any code without a case, since the switch has no default.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is indexed.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked, and every path that does not throw returns null.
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
    // Returning here keeps null out of the map lookup and leaves InnerLayoutIdLookup unloaded for
    // that call.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the map, which is turned into 0 before any unboxing so no
    // NullPointerException occurs.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: Java initializes it, and so fills sKeys, only when getLayoutId first reads it,
   * so the map is never built if only getDataBinder is used.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder accepts, and this table has to stay in step with
     * layoutCodes when a layout is added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(6);

    static {
      sKeys.put("layout/basic_customer_not_shown_dialog_0", R.layout.basic_customer_not_shown_dialog);
      sKeys.put("layout/time_range_update_dialog_0", R.layout.time_range_update_dialog);
      sKeys.put("layout/trip_rejection_ad_hoc_dialog_0", R.layout.trip_rejection_ad_hoc_dialog);
      sKeys.put("layout/trip_rejection_ad_hoc_segment_item_0", R.layout.trip_rejection_ad_hoc_segment_item);
      sKeys.put("layout/trip_rejection_prebooked_dialog_0", R.layout.trip_rejection_prebooked_dialog);
      sKeys.put("layout/trip_rejection_prebooked_segment_item_0", R.layout.trip_rejection_prebooked_segment_item);
    }
  }
}
