/*
 * Builds the data-binding object for the four legal and license screens of this module. A layout
 * resource id is mapped to an index through layoutIds, the root view's tag is checked against
 * "layout/<name>_0", and the binding class for that index is constructed. getLayoutId maps a tag
 * back to its layout id through LAYOUT_IDS_BY_TAG. Both tables are filled by static blocks when
 * the class loads.
 */
package io.jallalio.neptune.feature.legal;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding2.LicenseScrollBinding;
import databinding2.ListScreenBinding;
import databinding2.NameGroupBinding;
import databinding2.TermsScrollBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal binding indices used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    // Indices must stay above 0, since SparseIntArray.get returns 0 for an unknown key and that
    // value means "not this module's layout".
    layoutIds.put(io.jallalio.neptune.R.layout.layout_software_licenses_entry, 1);

    layoutIds.put(io.jallalio.neptune.R.layout.legal_fragment, 2);

    layoutIds.put(io.jallalio.neptune.R.layout.license_viewer_fragment, 3);

    layoutIds.put(io.jallalio.neptune.R.layout.software_licenses_fragment, 4);

  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An index of 0 skips all tag checks and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Example: R.layout.layout_software_licenses_entry maps to 1, so its root view must
          // carry the tag "layout/layout_software_licenses_entry_0" to produce a NameGroupBinding;
          // any other tag throws.
          if("layout/layout_software_licenses_entry_0".equals(tag)) {
            return new NameGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_software_licenses_entry is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/legal_fragment_0".equals(tag)) {
            return new TermsScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for legal_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/license_viewer_fragment_0".equals(tag)) {
            return new LicenseScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for license_viewer_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/software_licenses_fragment_0".equals(tag)) {
            return new ListScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for software_licenses_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // For known layouts this overload checks only the first view's tag, and it returns null on
    // every path that doesn't throw.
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
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The list holds three mappers, all newly created on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LAYOUT_IDS_BY_TAG.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * The static block right below fills this map, and it runs after this field is assigned because
   * static initializers run in textual order.
   */
  private static final java.util.HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new java.util.HashMap<>(4);

  static {
    LAYOUT_IDS_BY_TAG.put("layout/layout_software_licenses_entry_0", io.jallalio.neptune.R.layout.layout_software_licenses_entry);
    LAYOUT_IDS_BY_TAG.put("layout/legal_fragment_0", io.jallalio.neptune.R.layout.legal_fragment);
    LAYOUT_IDS_BY_TAG.put("layout/license_viewer_fragment_0", io.jallalio.neptune.R.layout.license_viewer_fragment);
    LAYOUT_IDS_BY_TAG.put("layout/software_licenses_fragment_0", io.jallalio.neptune.R.layout.software_licenses_fragment);
  }
}
