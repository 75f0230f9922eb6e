/*
 * Binding mapper for a module that registers no layouts of its own. layoutCodes is empty, so every
 * lookup misses and both getDataBinder overloads return null without reading any tag, while
 * collectDependencies still supplies three other mappers to consult.
 */
package io.jallalio.neptune.feature.referral.program;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is ever put here, so get returns 0 for every id and the tag checks below are never
   * reached.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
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
