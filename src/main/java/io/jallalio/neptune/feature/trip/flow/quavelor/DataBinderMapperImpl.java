/*
 * Maps the module's single data-bound layout, stop_voting_entry_point_fragment, to its generated
 * binding. layoutIds turns the resource id into local key 1, and getDataBinder checks the root
 * view's tag before building the binding. getLayoutId maps the tag string back to the resource id
 * through a holder map. Unknown ids and tags give null or 0.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.quavelor.QuaveLorEntryPointBindingImpl;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The key is 1 rather than 0 because SparseIntArray.get returns 0 for ids it does not hold.
   */
  private static final int LAYOUT_STOPVOTINGENTRYPOINTFRAGMENT = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.stop_voting_entry_point_fragment, LAYOUT_STOPVOTINGENTRYPOINTFRAGMENT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Four mappers are listed, and each call creates new instances of them.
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
    int localizedLayoutId = layoutIds.get(layoutId);
    // Any id other than R.layout.stop_voting_entry_point_fragment gives 0 here and falls through
    // to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_STOPVOTINGENTRYPOINTFRAGMENT: {
          // The layout has been recognised, so any other tag, including a non-String object,
          // throws below instead of returning null.
          if("layout/stop_voting_entry_point_fragment_0".equals(tag)) {
            return new QuaveLorEntryPointBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for stop_voting_entry_point_fragment is invalid. Received: " + tag);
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
    // The module's layout reads its variable through its own setter only.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the holder class is touched.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag not found in sKeys gives a null Integer, which becomes 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Loaded only on the first read of sKeys, which holds the single tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(1);

    static {
      sKeys.put("layout/stop_voting_entry_point_fragment_0", R.layout.stop_voting_entry_point_fragment);
    }
  }
}
