/*
 * Binding mapper for the address selection module, which registers no layouts. With layoutCodes
 * empty, getDataBinder and its array overload return null for every id, getLayoutId returns 0 for
 * every tag, and convertBrIdToString returns null. Its only content is collectDependencies, which
 * lists five mappers, two of them from shared trip flow modules.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is put here, so layoutCodes.get yields 0 for any id and the tag checks below are never
   * reached.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The address lookup module mapper is not built; the root mapper adds it by its package name
    // once it is.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // A fresh list with new mapper instances is built on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.shared.trip.flow.core.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.shared.trip.flow.greeting.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Every tag, null included, maps to 0, meaning no layout.
    return 0;
  }
}
