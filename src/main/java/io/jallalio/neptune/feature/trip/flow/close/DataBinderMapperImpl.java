/*
 * Maps the single trip_close_fragment layout to TripCloseFragmentBinding, and maps its tag back to
 * the layout id. layoutIds gives that layout index 1, and getDataBinder accepts it only when the
 * root view's tag matches. getLayoutId compares the tag directly instead of using a map.
 * collectDependencies lists two other mappers.
 */
package io.jallalio.neptune.feature.trip.flow.close;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import closebinding.TripCloseFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the binder index used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(io.jallalio.neptune.R.layout.trip_close_fragment, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> list = new ArrayList<>(2);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    return list;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any other layout id reads 0 here and falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before the tag comparison, so a missing tag and a wrong tag raise
        // different exceptions.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A root with any other tag throws IllegalArgumentException, and the message includes
          // the tag that was received.
          if("layout/trip_close_fragment_0".equals(tag)) {
            return new TripCloseFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_close_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Whenever this returns, it returns null. For the registered layout it first throws if the first
   * view has no tag.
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
    // The close layout reads its view model through the binding's own property.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Calling equals on the constant makes a null tag yield false, so null and unknown tags both
    // give 0.
    return "layout/trip_close_fragment_0".equals(tag) ? io.jallalio.neptune.R.layout.trip_close_fragment : 0;
  }
}
