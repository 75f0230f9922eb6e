/*
 * Resolves three trip timeline layouts, a full fragment and two header variants, into their
 * generated binding classes. Lookup takes two steps. First, layoutIds maps a resource id to index
 * 1, 2 or 3. Then getDataBinder requires the root view's tag to name that same layout before it
 * constructs TripTimelineFragmentBinding, TripTimelineHeaderBinding or
 * TripTimelineUncommittedHeaderBindingImpl. getLayoutId maps a tag back to its resource id through
 * a lazily built map. collectDependencies returns four mappers, the shared trip flow core one
 * among them.
 */
package io.jallalio.neptune.feature.trip.flow.eta;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.TripTimelineFragmentBinding;
import app.databinding3.TripTimelineHeaderBinding;
import app.databinding3.TripTimelineUncommittedHeaderBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the binder index used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(io.jallalio.neptune.R.layout.trip_timeline_fragment, 1);
    layoutIds.put(io.jallalio.neptune.R.layout.trip_timeline_header_for_active_trip_fragment, 2);
    layoutIds.put(io.jallalio.neptune.R.layout.trip_timeline_header_for_uncommitted_prebooked_trip_fragment, 3);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, and each call builds a new list.
    ArrayList<DataBinderMapper> list = new ArrayList<>(4);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    list.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    list.add(new io.jallalio.neptune.shared.trip.flow.core.DataBinderMapperImpl());
    return list;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids read 0 from the SparseIntArray, which no case uses, so they return null at the
    // end instead of throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This check comes first, so a tagless root raises this RuntimeException rather than the
      // invalid-tag error from a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/trip_timeline_fragment_0".equals(tag)) {
            return new TripTimelineFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_timeline_fragment is invalid. Received: " + tag);
        }
        // For example, the active-trip header maps to index 2, and only the tag
        // "layout/trip_timeline_header_for_active_trip_fragment_0" produces
        // TripTimelineHeaderBinding.
        case  2: {
          if("layout/trip_timeline_header_for_active_trip_fragment_0".equals(tag)) {
            return new TripTimelineHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_timeline_header_for_active_trip_fragment is invalid. Received: " + tag);
        }
        // Index 3 covers the uncommitted prebooked header, which gets its own Impl class.
        case  3: {
          if("layout/trip_timeline_header_for_uncommitted_prebooked_trip_fragment_0".equals(tag)) {
            return new TripTimelineUncommittedHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_timeline_header_for_uncommitted_prebooked_trip_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * As in the single-view form, the tag of views[0] is checked only for a registered layout.
   * Whenever this returns, it returns null, including for an empty array.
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
    // HashMap.get accepts null, so this early return only skips the lookup; the result is the same
    // 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The map lives in a nested holder class, so it is created on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(3);

    static {
      sKeys.put("layout/trip_timeline_fragment_0", io.jallalio.neptune.R.layout.trip_timeline_fragment);
      sKeys.put("layout/trip_timeline_header_for_active_trip_fragment_0", io.jallalio.neptune.R.layout.trip_timeline_header_for_active_trip_fragment);
      sKeys.put("layout/trip_timeline_header_for_uncommitted_prebooked_trip_fragment_0", io.jallalio.neptune.R.layout.trip_timeline_header_for_uncommitted_prebooked_trip_fragment);
    }
  }
}
