/*
 * Builds the data-binding object for this module's three onboarding layouts. A layout resource id
 * becomes an index through layoutIds, the root view's tag must equal "layout/<name>_0", and the
 * matching binding class is constructed. getLayoutId maps tags back to layout ids with a string
 * switch instead of a map.
 */
package io.jallalio.neptune.feature.onboarding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.IconTextBindingImpl;
import app.ui.binding.OnboardingBindingImpl;
import app.ui.binding.TitleDescriptionBindingImpl;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal binding indices used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for unknown keys, which means the
    // layout isn't handled here.
    layoutIds.put(R.layout.onboarding_fragment, 1);

    layoutIds.put(R.layout.onboarding_page_fragment, 2);

    layoutIds.put(R.layout.round_expandable_primary_button, 3);

  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Null tags throw a RuntimeException, and non-matching tags throw IllegalArgumentException
      // further down.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Example: R.layout.onboarding_fragment gives index 1, and the tag
          // "layout/onboarding_fragment_0" yields an OnboardingBindingImpl.
          if("layout/onboarding_fragment_0".equals(tag)) {
            return new OnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/onboarding_page_fragment_0".equals(tag)) {
            return new TitleDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_page_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/round_expandable_primary_button_0".equals(tag)) {
            return new IconTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for round_expandable_primary_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This overload checks only the first view's tag and returns null on every path that doesn't
    // throw.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This check is required: a switch on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Each case must match the tag literals in getDataBinder exactly; any other string falls
    // through to 0.
    switch (tag) {
      case "layout/onboarding_fragment_0": return R.layout.onboarding_fragment;
      case "layout/onboarding_page_fragment_0": return R.layout.onboarding_page_fragment;
      case "layout/round_expandable_primary_button_0": return R.layout.round_expandable_primary_button;
    }
    return 0;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list holds three mappers, newly created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    return result;
  }
}
