/*
 * Resolves the billing address screen and the invoice download button layouts to their binding
 * classes for data binding. A layout resource id is turned into a private case number, and the
 * root view's tag must equal "layout/<name>_0" before a binding is built. getLayoutId maps those
 * tags back to resource ids through a map that is built the first time it is used.
 * collectDependencies returns three other mappers to be consulted with this one.
 */
package io.jallalio.neptune.shared.financial.documents;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.billing.binding.BillingAddressBindingImpl;
import app.billing.binding.LottieButtonBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BILLINGADDRESSFRAGMENT = 1;

  private static final int LAYOUT_INVOICEDOWNLOADBUTTON = 2;

  /**
   * Holds the two owned layout ids mapped to case 1 or 2. An id not stored here reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.jallalio.neptune.R.layout.billing_address_fragment, LAYOUT_BILLINGADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.jallalio.neptune.R.layout.invoice_download_button, LAYOUT_INVOICEDOWNLOADBUTTON);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unowned layout ids return null without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BILLINGADDRESSFRAGMENT: {
          // For example, billing_address_fragment resolves to case 1 and needs the tag
          // layout/billing_address_fragment_0. A mismatched tag throws IllegalArgumentException
          // quoting the received value.
          if("layout/billing_address_fragment_0".equals(tag)) {
            return new BillingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for billing_address_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEDOWNLOADBUTTON: {
          if("layout/invoice_download_button_0".equals(tag)) {
            // The invoice_download_button layout is served by the binding class imported for it,
            // whose name does not follow the layout name.
            return new LottieButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_download_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For an owned layout, the multi-view form only insists that the first view is tagged, and it
    // returns null whatever the input.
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

  public final List<DataBinderMapper> collectDependencies() {
    // The list is rebuilt on every call, with the three mappers in insertion order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The module's layouts read their variables through their own setters only.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Without this guard a null tag would be looked up in the map. Here it is answered with 0
    // directly.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unboxed null would throw, so a missing key is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Being a nested holder class, its map is created on the first getLayoutId lookup rather than
   * when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
      sKeys.put("layout/billing_address_fragment_0", io.jallalio.neptune.R.layout.billing_address_fragment);
      sKeys.put("layout/invoice_download_button_0", io.jallalio.neptune.R.layout.invoice_download_button);
    }
  }
}
