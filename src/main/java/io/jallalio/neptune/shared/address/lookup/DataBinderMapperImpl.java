/*
 * Connects the four address lookup layouts (a dialog and three list items) to their binding
 * classes. getDataBinder first turns a layout resource id into one of the private case numbers
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then builds a binding only when the root view's tag equals
 * the expected "layout/<name>_0" string. getLayoutId reverses the mapping with a string switch.
 * collectDependencies lists three further mappers that are consulted alongside this one.
 */
package io.jallalio.neptune.shared.address.lookup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lookup.binding.AddressLookupBindingImpl;
import lookup.binding.AutoCompletePredictionItemBinding;
import lookup.binding.BookedAddressItemBinding;
import lookup.binding.SearchAddressReplacementItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ADDRESSLOOKUPDIALOG = 1;

  private static final int LAYOUT_AUTOCOMPLETEPREDICTIONITEM = 2;

  private static final int LAYOUT_BOOKEDADDRESSITEM = 3;

  private static final int LAYOUT_SEARCHADDRESSREPLACEMENTITEM = 4;

  /**
   * Each of the four layout resource ids maps to a case number from 1 to 4. SparseIntArray.get
   * returns 0 for an unknown key, so 0 can safely mean "not ours".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.jallalio.neptune.R.layout.address_lookup_dialog, LAYOUT_ADDRESSLOOKUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.jallalio.neptune.R.layout.auto_complete_prediction_item, LAYOUT_AUTOCOMPLETEPREDICTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.jallalio.neptune.R.layout.booked_address_item, LAYOUT_BOOKEDADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.jallalio.neptune.R.layout.search_address_replacement_item, LAYOUT_SEARCHADDRESSREPLACEMENTITEM);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layout ids from other modules fail this test and return null without the view's tag being
    // read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to any case, so inflation stops here with an
      // exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADDRESSLOOKUPDIALOG: {
          // For example, booked_address_item resolves to case 3 and needs the tag
          // layout/booked_address_item_0. A different tag throws IllegalArgumentException and
          // quotes the tag it received.
          if("layout/address_lookup_dialog_0".equals(tag)) {
            return new AddressLookupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_lookup_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOCOMPLETEPREDICTIONITEM: {
          if("layout/auto_complete_prediction_item_0".equals(tag)) {
            return new AutoCompletePredictionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for auto_complete_prediction_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKEDADDRESSITEM: {
          if("layout/booked_address_item_0".equals(tag)) {
            return new BookedAddressItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for booked_address_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHADDRESSREPLACEMENTITEM: {
          if("layout/search_address_replacement_item_0".equals(tag)) {
            return new SearchAddressReplacementItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_address_replacement_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup. For an owned layout, only the first view's
    // tag is checked, and the result is null either way.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The null check must come first, because a switch on a null String throws
    // NullPointerException.
    if(tag == null) {
      return 0;
    }
    // Each tag must match exactly, including the _0 suffix. Unmatched tags fall out of the switch
    // and get 0.
    switch(tag) {
      case "layout/address_lookup_dialog_0":
        return io.jallalio.neptune.R.layout.address_lookup_dialog;
      case "layout/auto_complete_prediction_item_0":
        return io.jallalio.neptune.R.layout.auto_complete_prediction_item;
      case "layout/booked_address_item_0":
        return io.jallalio.neptune.R.layout.booked_address_item;
      case "layout/search_address_replacement_item_0":
        return io.jallalio.neptune.R.layout.search_address_replacement_item;
    }
    return 0;
  }

  public final List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call and holds the three mappers in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    return result;
  }
}
