/*
 * Supplies bindings for the six country selector and sticky index layouts to the data binding
 * framework. getDataBinder turns a layout resource id into one of six private case numbers. It
 * then demands that the root view's tag equal "layout/<name>_0" before it builds the binding class
 * for that case. getLayoutId, unlike getDataBinder, recognises a single tag. collectDependencies
 * lists three other mappers to be consulted alongside this one.
 */
package io.jallalio.neptune.shared.customer.phone.number;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import countryselector.CountrySelectorCountryBinding;
import countryselector.CountrySelectorCurrentCountryBinding;
import countryselector.CountrySelectorFragmentBinding;
import countryselector.StickyIndexLayoutBinding;
import countryselector.StickyIndexRowHeaderLayoutBinding;
import countryselector.StickyIndexRowLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers run from 1 to 6, so 0 is never a valid case and stays free to mean "layout not
   * owned here".
   */
  private static final int LAYOUT_COUNTRYSELECTORCOUNTRY = 1;

  private static final int LAYOUT_COUNTRYSELECTORCURRENTCOUNTRY = 2;

  private static final int LAYOUT_COUNTRYSELECTORFRAGMENT = 3;

  private static final int LAYOUT_STICKYINDEXLAYOUT = 4;

  private static final int LAYOUT_STICKYINDEXROWHEADERLAYOUT = 5;

  private static final int LAYOUT_STICKYINDEXROWLAYOUT = 6;

  /**
   * Filled once, when the class loads, with one entry per layout. The capacity of 6 matches those
   * six entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.jallalio.neptune.R.layout.country_selector_country, LAYOUT_COUNTRYSELECTORCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.jallalio.neptune.R.layout.country_selector_current_country, LAYOUT_COUNTRYSELECTORCURRENTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.jallalio.neptune.R.layout.country_selector_fragment, LAYOUT_COUNTRYSELECTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.jallalio.neptune.R.layout.sticky_index_layout, LAYOUT_STICKYINDEXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.jallalio.neptune.R.layout.sticky_index_row_header_layout, LAYOUT_STICKYINDEXROWHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.jallalio.neptune.R.layout.sticky_index_row_layout, LAYOUT_STICKYINDEXROWLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layout ids outside the table give 0, skip tag handling and lead to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag decides which case is accepted, so an untagged root is rejected outright rather
      // than guessed at.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COUNTRYSELECTORCOUNTRY: {
          // For example, country_selector_country resolves to case 1 and needs the tag
          // layout/country_selector_country_0. A view tagged for another layout throws even if its
          // layout id was found.
          if("layout/country_selector_country_0".equals(tag)) {
            return new CountrySelectorCountryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for country_selector_country is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYSELECTORCURRENTCOUNTRY: {
          if("layout/country_selector_current_country_0".equals(tag)) {
            return new CountrySelectorCurrentCountryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for country_selector_current_country is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYSELECTORFRAGMENT: {
          if("layout/country_selector_fragment_0".equals(tag)) {
            return new CountrySelectorFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for country_selector_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKYINDEXLAYOUT: {
          if("layout/sticky_index_layout_0".equals(tag)) {
            return new StickyIndexLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sticky_index_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKYINDEXROWHEADERLAYOUT: {
          // The header row and the plain row are separate cases with separate tags. A view tagged
          // layout/sticky_index_row_layout_0 fails here and throws.
          if("layout/sticky_index_row_header_layout_0".equals(tag)) {
            return new StickyIndexRowHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sticky_index_row_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKYINDEXROWLAYOUT: {
          if("layout/sticky_index_row_layout_0".equals(tag)) {
            return new StickyIndexRowLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sticky_index_row_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is nothing to tag-check, so null comes back at once. Otherwise only the
    // first view's tag is required, and the result is still null.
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

  @Override
  public String convertBrIdToString(int localId) {
    // Every id, known or not, gets null.
    return null;
  }

  /**
   * Only the sticky index layout is bound through DataBindingUtil (LormeTro); its root carries the tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Any other tag, including null and the five other layouts' tags, yields 0 because equals is
    // called on the literal.
    return "layout/sticky_index_layout_0".equals(tag) ? io.jallalio.neptune.R.layout.sticky_index_layout : 0;
  }

  public final List<DataBinderMapper> collectDependencies() {
    // Each call makes a new list. The three mappers keep this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    return result;
  }
}
