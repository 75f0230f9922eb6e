/*
 * Maps the two trip history layouts to their binding classes for the data binding framework. A
 * layout resource id is first turned into a private case number through INTERNAL_LAYOUT_ID_LOOKUP.
 * The root view's tag is then checked against the expected "layout/<name>_0" string, and only a
 * match produces a binding. getLayoutId works in the other direction, from tag to resource id,
 * through a map built on first use. collectDependencies names four other mappers to consult
 * alongside this one.
 */
package io.jallalio.neptune.feature.trip.history;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.tripHistory.databinding.TripHistoryEntryBinding;
import app.tripHistory.databinding.TripHistoryBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TRIPHISTORYENTRY = 1;

  private static final int LAYOUT_TRIPHISTORYFRAGMENT = 2;

  /**
   * Keys are layout resource ids and values are the case numbers above. Those numbers start at 1
   * because SparseIntArray.get answers 0 for a missing key.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.jallalio.neptune.R.layout.trip_history_entry, LAYOUT_TRIPHISTORYENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.jallalio.neptune.R.layout.trip_history_fragment, LAYOUT_TRIPHISTORYFRAGMENT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout this mapper does not own yields 0, skips the whole block and ends in null, so a
    // caller holding several mappers can try the next one.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TRIPHISTORYENTRY: {
          // For example, a view inflated from trip_history_entry must carry the tag
          // layout/trip_history_entry_0. Any other tag throws rather than falling through to null.
          if("layout/trip_history_entry_0".equals(tag)) {
            return new TripHistoryEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_history_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_TRIPHISTORYFRAGMENT: {
          if("layout/trip_history_fragment_0".equals(tag)) {
            return new TripHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_history_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form returns null for an empty array. For an owned layout it only requires a
    // tag on the first view, and it returns null in every case.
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
    // Each call returns a new list, in the order the four mappers are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.shared.financial.documents.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The module's layouts read their variables through their own setters only.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same answer as an unknown tag, and never reaches the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Because this is a nested holder class, its map is filled on the first getLayoutId lookup, not
   * when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
      sKeys.put("layout/trip_history_entry_0", io.jallalio.neptune.R.layout.trip_history_entry);
      sKeys.put("layout/trip_history_fragment_0", io.jallalio.neptune.R.layout.trip_history_fragment);
    }
  }
}
