/*
 * Resolves this module's single bound layout, trip_map_fragment, to its binding class MapItem, and
 * lists four other modules' mappers for every other layout. getDataBinder turns a layout resource
 * id into local index 1 through layoutIds, checks the root view's tag and builds the binding.
 * getLayoutId goes the other way, from the tag string back to the resource id, so the constant,
 * the table entry and both tag literals must stay in step.
 */
package io.jallalio.neptune.feature.trip.flow.map;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import tripmap.MapItem;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get reports a missing key as 0, which the > 0
   * test reads as not this module's layout.
   */
  private static final int LAYOUT_TRIPMAPFRAGMENT = 1;

  // Maps layout resource ids to this module's local binding indices
  public static final SparseIntArray layoutIds;

  static {
    int layoutCount = 1;
    layoutIds = new SparseIntArray(layoutCount);
    layoutIds.put(R.layout.trip_map_fragment, LAYOUT_TRIPMAPFRAGMENT);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.shared.trip.flow.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An id from another module gives 0 and falls through to null, leaving the lookup to the
    // dependency mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TRIPMAPFRAGMENT: {
          // The tag must be exactly the layout name with its _0 suffix; a view passed with this
          // layout id but any other tag throws rather than returning null.
          if("layout/trip_map_fragment_0".equals(tag)) {
            return new MapItem(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_map_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // A layout of this module still ends in null here once the first view's tag is present,
    // because no binding is built for view arrays.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Calling equals on the literal lets a null tag fall through to 0 instead of throwing; any
    // other string also gives 0.
    if ("layout/trip_map_fragment_0".equals(tag)) {
      return R.layout.trip_map_fragment;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
