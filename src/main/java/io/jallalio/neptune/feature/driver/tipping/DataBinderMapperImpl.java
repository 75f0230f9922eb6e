/*
 * Builds the data-binding object for each of this module's four tipping layouts. A layout resource
 * id is turned into a small index through layoutIds. The root view's tag is then checked against
 * the expected "layout/<name>_0" string, and on a match the binding class for that index is
 * constructed. getLayoutId does the reverse, turning a tag into a layout resource id.
 * collectDependencies lists the other mappers to consult alongside this one. The lookup tables are
 * static and are not changed after they are filled.
 */
package io.jallalio.neptune.feature.driver.tipping;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import driver.tipping.binding.DriverTippingBindingImpl;
import driver.tipping.binding.FlowLayoutBindingImpl;
import driver.tipping.binding.TippingOptionItemBinding;
import driver.tipping.binding.TripTippingBindingImpl;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal binding indices used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // treats 0 as "not a layout of this module", so any new entry needs a unique index above 0.
    layoutIds.put(R.layout.driver_tipping_dialog, 1);

    layoutIds.put(R.layout.driver_tipping_option_item, 2);

    layoutIds.put(R.layout.driver_tipping_option_selector, 3);

    layoutIds.put(R.layout.trip_tipping_fragment, 4);

  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag and a wrong tag fail differently: null throws RuntimeException here, while a
      // tag that differs from the expected string throws IllegalArgumentException naming the
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Example: R.layout.driver_tipping_dialog gives index 1, so a root view tagged
          // "layout/driver_tipping_dialog_0" yields a DriverTippingBindingImpl; with the literal
          // on the left, a non-String tag simply fails the match.
          if("layout/driver_tipping_dialog_0".equals(tag)) {
            return new DriverTippingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_tipping_dialog is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/driver_tipping_option_item_0".equals(tag)) {
            return new TippingOptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_tipping_option_item is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/driver_tipping_option_selector_0".equals(tag)) {
            return new FlowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_tipping_option_selector is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/trip_tipping_fragment_0".equals(tag)) {
            return new TripTippingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_tipping_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids missing from layoutIds reach this line and return null instead of throwing.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // When the layout is known, this overload only checks that the first view has a tag. It has no
    // case that builds a binding, so every call that doesn't throw returns null, including one
    // with an empty array.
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
    // The built modules' mappers (the payment method selection and verification modules have none
    // in the tree).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each call creates new mapper instances rather than reusing cached ones.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.shared.trip.flow.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The module's layouts read their variables through their own setters only.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/trip_tipping_fragment_0" gives R.layout.trip_tipping_fragment, while
    // unknown tags give 0, the same "absent" value layoutIds uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the map in a nested class means it is built the first time getLayoutId reads it, not
   * when this mapper class is loaded.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(4);

    static {
      sKeys.put("layout/driver_tipping_dialog_0", io.jallalio.neptune.R.layout.driver_tipping_dialog);
      sKeys.put("layout/driver_tipping_option_item_0", io.jallalio.neptune.R.layout.driver_tipping_option_item);
      sKeys.put("layout/driver_tipping_option_selector_0", io.jallalio.neptune.R.layout.driver_tipping_option_selector);
      sKeys.put("layout/trip_tipping_fragment_0", io.jallalio.neptune.R.layout.trip_tipping_fragment);
    }
  }
}
