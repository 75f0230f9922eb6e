/*
 * Builds the generated bindings for the billing address and invoice note layouts. A resource id
 * passes through layoutIds to index 1 or 2. getDataBinder then checks the root view's tag against
 * that layout and constructs TripBillingAddressBindingImpl or TripInvoiceNoteBindingImpl.
 * getLayoutId maps tags back to resource ids through a lazily created map. collectDependencies
 * returns five mappers, including those for shared financial documents and the trip flow core.
 */
package io.jallalio.neptune.feature.trip.flow.financial.documents;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.trip.databinding.TripBillingAddressBindingImpl;
import app.trip.databinding.TripInvoiceNoteBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the binder index used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(io.jallalio.neptune.R.layout.trip_billing_address_fragment, 1);
    layoutIds.put(io.jallalio.neptune.R.layout.trip_invoice_note_fragment, 2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of mappers added; the order of the list is the order in
    // which they are added.
    ArrayList<DataBinderMapper> list = new ArrayList<>(5);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    list.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    list.add(new io.jallalio.neptune.shared.financial.documents.DataBinderMapperImpl());
    list.add(new io.jallalio.neptune.shared.trip.flow.core.DataBinderMapperImpl());
    return list;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids not in the table read 0, so ids from other modules reach the final null without touching
    // the tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag must exist before the cases compare it; a null tag gets this RuntimeException
      // instead of an invalid-tag one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // For example, trip_billing_address_fragment has index 1, and its root must be tagged
          // "layout/trip_billing_address_fragment_0", otherwise IllegalArgumentException follows.
          if("layout/trip_billing_address_fragment_0".equals(tag)) {
            return new TripBillingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_billing_address_fragment is invalid. Received: " + tag);
        }
        case  2: {
          // Index 2 accepts only the invoice note tag.
          if("layout/trip_invoice_note_fragment_0".equals(tag)) {
            return new TripInvoiceNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_invoice_note_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Whenever this returns, it returns null. It only enforces that the first view has a tag when
   * the layout id is registered.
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
    // Null returns 0 before the lookup; unmatched tags also end as 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    /**
     * The type is fully qualified because this file imports ArrayList and List but not HashMap; it
     * is built on the first getLayoutId call.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<>(2);

    static {
      sKeys.put("layout/trip_billing_address_fragment_0", io.jallalio.neptune.R.layout.trip_billing_address_fragment);
      sKeys.put("layout/trip_invoice_note_fragment_0", io.jallalio.neptune.R.layout.trip_invoice_note_fragment);
    }
  }
}
