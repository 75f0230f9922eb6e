/*
 * Binds the three layouts of the prebooking module, an item, a list fragment and a button
 * fragment, to their binding classes, and points to three shared mappers for everything else.
 * getDataBinder turns a resource id into a local index through layoutIds and, when the root view's
 * tag matches that layout's _0 string, builds the binding. getLayoutId maps the same tag strings
 * back to resource ids through a HashMap held in a nested class. The local indices, both tables
 * and the tag strings have to agree for a layout to resolve both ways.
 */
package io.jallalio.neptune.feature.trip.flow.prebooking;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.prebooking.list.PrebookingItemBinding;
import app.prebooking.list.PrebookingListBindingImpl;
import app.prebooking.list.PrebookingsButtonBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get answers 0 for an absent key, which the > 0 test
   * reads as not found.
   */
  private static final int LAYOUT_PREBOOKINGITEM = 1;

  private static final int LAYOUT_PREBOOKINGLISTFRAGMENT = 2;

  private static final int LAYOUT_PREBOOKINGSBUTTONFRAGMENT = 3;

  // Maps layout resource ids to this module's local binding indices
  public static final SparseIntArray layoutIds;

  static {
    int layoutCount = 3;
    layoutIds = new SparseIntArray(layoutCount);
    layoutIds.put(R.layout.prebooking_item, LAYOUT_PREBOOKINGITEM);
    layoutIds.put(R.layout.prebooking_list_fragment, LAYOUT_PREBOOKINGLISTFRAGMENT);
    layoutIds.put(R.layout.prebookings_button_fragment, LAYOUT_PREBOOKINGSBUTTONFRAGMENT);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new instance of each is created on every call. (The trip flow core module's mapper is not
    // in the tree; the root mapper loads module mappers by package.)
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.prebooking_list_fragment gives 2, while an id not put above gives 0
    // and ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PREBOOKINGITEM: {
          // A mismatched tag on one of this module's layouts throws instead of returning null, so
          // a caller learns that the view and layout id disagree.
          if("layout/prebooking_item_0".equals(tag)) {
            return new PrebookingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prebooking_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PREBOOKINGLISTFRAGMENT: {
          if("layout/prebooking_list_fragment_0".equals(tag)) {
            return new PrebookingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prebooking_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PREBOOKINGSBUTTONFRAGMENT: {
          if("layout/prebookings_button_fragment_0".equals(tag)) {
            return new PrebookingsButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prebookings_button_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on an empty array keeps views[0] from throwing.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Even once the tag check passes, no binding is built for view arrays, so the result is null.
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
    // Returning here means a null tag gives 0 without touching the nested class, so its map is not
    // built for it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss yields a null Integer, which has to be tested before unboxing to int, since unboxing
    // null throws NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The JVM initializes this holder on first access to sKeys, so the map is built only when
   * getLayoutId first sees a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(3);

    static {
      sKeys.put("layout/prebooking_item_0", R.layout.prebooking_item);
      sKeys.put("layout/prebooking_list_fragment_0", R.layout.prebooking_list_fragment);
      sKeys.put("layout/prebookings_button_fragment_0", R.layout.prebookings_button_fragment);
    }
  }
}
