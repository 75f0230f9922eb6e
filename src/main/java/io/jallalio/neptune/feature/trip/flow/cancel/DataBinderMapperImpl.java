/*
 * Turns the root views of two inflated layouts into their generated binding classes, and maps root
 * tags back to layout ids. The static layoutIds table converts a layout resource id into a small
 * index. getDataBinder switches on that index and checks the root view's tag before it builds
 * SheetBindingImpl or TripCancelBindingImpl. getLayoutId goes the other way through a map that is
 * filled lazily. collectDependencies names three further mappers that the data binding framework
 * can query alongside this one.
 */
package io.jallalio.neptune.feature.trip.flow.cancel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tripcancel.binding.SheetBindingImpl;
import tripcancel.binding.TripCancelBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the binder index used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(io.jallalio.neptune.R.layout.basic_cancel_trip_dialog, 1);
    layoutIds.put(io.jallalio.neptune.R.layout.trip_cancel_fragment, 2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // (The trip flow core module's mapper is not in the tree; the root mapper loads module
    // mappers by package.)
    ArrayList<DataBinderMapper> list = new ArrayList<>(3);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    list.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    return list;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id missing from the table, so layouts of other modules
    // skip the switch and end in null; trip_cancel_fragment yields 2.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag gets its own RuntimeException, kept apart from the IllegalArgumentException
      // thrown for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Index and tag must agree: index 1 with tag "layout/basic_cancel_trip_dialog_0" builds
      // SheetBindingImpl, and any other tag throws.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/basic_cancel_trip_dialog_0".equals(tag)) {
            return new SheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basic_cancel_trip_dialog is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/trip_cancel_fragment_0".equals(tag)) {
            return new TripCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_cancel_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Whenever this returns, it returns null. An empty array returns before the table is read, and
   * for a registered layout the first view must carry a tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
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
  public String convertBrIdToString(int localId) {
    // The module's layouts read their variables through their own setters only.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0; "layout/trip_cancel_fragment_0" gives
    // R.layout.trip_cancel_fragment.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As a nested holder, its map is built on the first getLayoutId call, not when the mapper loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
      sKeys.put("layout/basic_cancel_trip_dialog_0", io.jallalio.neptune.R.layout.basic_cancel_trip_dialog);
      sKeys.put("layout/trip_cancel_fragment_0", io.jallalio.neptune.R.layout.trip_cancel_fragment);
    }
  }
}
