/*
 * Maps the four bound layouts of the trip order module to their binding classes and back, and
 * names six other mappers whose layouts resolve alongside them. A layout resource id passes
 * through layoutIds to a local index from 1 to 4; the switch in getDataBinder then checks the root
 * view's tag against that layout's _0 string and builds BaseBinding, RalviToBinding2,
 * OfferDropOffItemBinding or RalmeRenFragmentBinding. getLayoutId inverts the same tag strings
 * into resource ids. The index constants, the layoutIds entries, the switch cases and both sets of
 * tag literals have to change together when a layout is added or removed.
 */
package io.jallalio.neptune.feature.trip.flow.order;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.List;

import ralvito.binding.BaseBinding;
import ralvito.binding.RalviToBinding2;
import ralvito.binding.OfferDropOffItemBinding;
import ralvito.RalmeRenFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices run from 1 with no zero, because SparseIntArray.get returns 0 for an id that was never
   * put and the lookup treats 0 as not found.
   */
  private static final int LAYOUT_ACTIVETRIPDIALOG = 1;

  private static final int LAYOUT_OFFERREVIEWFRAGMENTOLD = 2;

  private static final int LAYOUT_OFFERREVIEWITEMLAYOUTOLD = 3;

  private static final int LAYOUT_TRIPORDERFRAGMENT = 4;

  // Maps layout resource ids to this module's local binding indices
  public static final SparseIntArray layoutIds;

  static {
    // The count only presizes the array and matches the four put calls below.
    int layoutCount = 4;
    layoutIds = new SparseIntArray(layoutCount);
    layoutIds.put(R.layout.active_trip_dialog, LAYOUT_ACTIVETRIPDIALOG);
    layoutIds.put(R.layout.offer_review_fragment_old, LAYOUT_OFFERREVIEWFRAGMENTOLD);
    layoutIds.put(R.layout.offer_review_item_layout_old, LAYOUT_OFFERREVIEWITEMLAYOUTOLD);
    layoutIds.put(R.layout.trip_order_fragment, LAYOUT_TRIPORDERFRAGMENT);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added, and each call builds new instances of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.feature.trip.flow.pelbevo.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.shared.payment.method.selection.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.shared.trip.flow.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.trip_order_fragment gives 4 and reaches the last case, while an id
    // from another module gives 0 and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; a null tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVETRIPDIALOG: {
          // A matching layout id with a different tag is treated as an error, not a fall-through,
          // so no other mapper is tried for it.
          if("layout/active_trip_dialog_0".equals(tag)) {
            return new BaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for active_trip_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERREVIEWFRAGMENTOLD: {
          if("layout/offer_review_fragment_old_0".equals(tag)) {
            return new RalviToBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_review_fragment_old is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERREVIEWITEMLAYOUTOLD: {
          if("layout/offer_review_item_layout_old_0".equals(tag)) {
            return new OfferDropOffItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_review_item_layout_old is invalid. Received: " + tag);
        }
        case  LAYOUT_TRIPORDERFRAGMENT: {
          if("layout/trip_order_fragment_0".equals(tag)) {
            return new RalmeRenFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_order_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is indexed.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Layouts of this module pass the tag check but still get null, since no case here builds a
    // binding from several root views.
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
    // Variable names are resolved by the dependency mappers.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is mapped to 0 before the
    // switch.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/active_trip_dialog_0": return R.layout.active_trip_dialog;
      case "layout/offer_review_fragment_old_0": return R.layout.offer_review_fragment_old;
      case "layout/offer_review_item_layout_old_0": return R.layout.offer_review_item_layout_old;
      case "layout/trip_order_fragment_0": return R.layout.trip_order_fragment;
      // Any tag not listed, including other modules' layout tags, gives 0.
      default: return 0;
    }
  }
}
