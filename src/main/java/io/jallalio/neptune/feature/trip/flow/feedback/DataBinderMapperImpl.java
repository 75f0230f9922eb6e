/*
 * Binds the root views of three layouts to SimpleConstraintBinding, LegacyFeedbackBindingImpl and
 * TelvoZoBindingImpl. layoutIds converts the requested resource id to an index, and getDataBinder
 * builds a binding only when the root view's tag names the same layout. getLayoutId reverses the
 * mapping through a map held in a nested class. collectDependencies returns four mappers, the
 * shared trip flow core one included.
 */
package io.jallalio.neptune.feature.trip.flow.feedback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.feedback.binding.LegacyFeedbackBindingImpl;
import app.feedback.binding.SimpleConstraintBinding;
import app.feedback.binding.TelvoZoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the binder index used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(io.jallalio.neptune.R.layout.category_selector_view, 1);
    layoutIds.put(io.jallalio.neptune.R.layout.feedback_fragment, 2);
    layoutIds.put(io.jallalio.neptune.R.layout.telvo_zo_fragment, 3);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list is rebuilt on each call, and its capacity equals the four mappers added.
    ArrayList<DataBinderMapper> list = new ArrayList<>(4);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    list.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    list.add(new io.jallalio.neptune.shared.trip.flow.core.DataBinderMapperImpl());
    return list;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from layoutIds reads as 0, fails the check below, and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag there is nothing to compare, so the view is rejected before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Index 1 pairs category_selector_view with SimpleConstraintBinding; a root tagged for
          // another layout throws.
          if("layout/category_selector_view_0".equals(tag)) {
            return new SimpleConstraintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for category_selector_view is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/feedback_fragment_0".equals(tag)) {
            return new LegacyFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
        }
        case  3: {
          // Index 3 likewise requires the exact "layout/telvo_zo_fragment_0" tag.
          if("layout/telvo_zo_fragment_0".equals(tag)) {
            return new TelvoZoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for telvo_zo_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Whenever this returns, it returns null. An empty array exits first, and a registered layout
   * requires a tag on the first view.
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
    // A null tag gives 0 here; unknown tags give 0 below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The nested class delays building this map until getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(3);

    static {
      sKeys.put("layout/category_selector_view_0", io.jallalio.neptune.R.layout.category_selector_view);
      sKeys.put("layout/feedback_fragment_0", io.jallalio.neptune.R.layout.feedback_fragment);
      sKeys.put("layout/telvo_zo_fragment_0", io.jallalio.neptune.R.layout.telvo_zo_fragment);
    }
  }
}
