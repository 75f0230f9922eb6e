/*
 * Maps the module's two data-bound layouts, scheduling_day and scheduling_fragment, to their
 * generated bindings. layoutIds turns a resource id into local key 1 or 2, and getDataBinder
 * switches on that key, checks the root view's tag and builds the matching binding. getLayoutId
 * maps a tag string back to its resource id through the InnerLayoutIdLookup holder. Unknown
 * layouts or tags give null or 0.
 */
package io.jallalio.neptune.feature.trip.flow.scheduling;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import scheduling.databinding.SchedulingOptionBindingImpl;
import scheduling.databinding.SchedulingBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys start at 1 because SparseIntArray.get returns 0 for a missing id, which leaves 0 to mean
   * "not this module".
   */
  private static final int LAYOUT_SCHEDULINGDAY = 1;

  private static final int LAYOUT_SCHEDULINGFRAGMENT = 2;

  /**
   * Sized for the two entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.scheduling_day, LAYOUT_SCHEDULINGDAY);
    layoutIds.put(R.layout.scheduling_fragment, LAYOUT_SCHEDULINGFRAGMENT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The shared.trip.flow.core mapper is not in the tree; the root mapper adds it by name when it is.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each call returns a new list of new mapper instances.
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.scheduling_fragment gives 2 and reaches LAYOUT_SCHEDULINGFRAGMENT,
    // while an id from another module gives 0 and gets null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SCHEDULINGDAY: {
          // The case is chosen from layoutId, and the tag only confirms that choice. So a view
          // tagged "layout/scheduling_fragment_0" but passed with R.layout.scheduling_day throws.
          if("layout/scheduling_day_0".equals(tag)) {
            return new SchedulingOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scheduling_day is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULINGFRAGMENT: {
          if("layout/scheduling_fragment_0".equals(tag)) {
            return new SchedulingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scheduling_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Returns early so that views[0] is only read when the array has an element.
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
    // A null tag returns 0 before the holder class is loaded.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example, "layout/scheduling_day_0" returns R.layout.scheduling_day. Any other string
    // misses, and its null Integer becomes 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Java initializes a nested class on first use, so sKeys is built only when getLayoutId first
   * needs it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
      sKeys.put("layout/scheduling_day_0", R.layout.scheduling_day);
      sKeys.put("layout/scheduling_fragment_0", R.layout.scheduling_fragment);
    }
  }
}
