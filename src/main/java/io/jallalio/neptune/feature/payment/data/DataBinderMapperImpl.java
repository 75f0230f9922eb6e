/*
 * Maps the payment data module's layout resource ids to binding objects for an inflated view, and
 * maps root tags back to layout ids. getDataBinder turns a resource id into a small local code
 * through layoutCodes, checks the root view's tag against the one string expected for that layout,
 * and constructs the matching binding. collectDependencies lists the other mappers to consult for
 * layouts this one does not own, and getLayoutId runs the reverse lookup through
 * LAYOUT_IDS_BY_TAG. Both tables are filled in static initializers, so they are complete before
 * any instance method runs.
 */
package io.jallalio.neptune.feature.payment.data;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.IconNameBindingImpl;
import app.databinding2.ItemsListBindingImpl;
import app.databinding2.BillingAddressItemBinding;
import app.databinding2.CardDetailsBindingImpl;
import app.databinding2.PaymentItemBindingImpl;
import app.databinding2.PaymentDataBindingImpl;
import app.databinding2.FooterBindingImpl;
import app.databinding2.PaymentMethodItemBinding;
import app.databinding2.PspStatusItemBinding;
import app.databinding2.ButtonItemBindingImpl;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to a local code, 1 through 10 in the order of the puts below, and each code
   * needs a matching case in getDataBinder. SparseIntArray.get yields 0 for an absent key, which
   * is why 0 is never used as a code.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(10);

  static {
    layoutCodes.put(R.layout.add_credit_card_fragment, 1);
    layoutCodes.put(R.layout.add_payment_data_item, 2);
    layoutCodes.put(R.layout.add_payment_method_fragment, 3);
    layoutCodes.put(R.layout.billing_address_item, 4);
    layoutCodes.put(R.layout.no_billing_address_item, 5);
    layoutCodes.put(R.layout.payment_data_fragment, 6);
    layoutCodes.put(R.layout.payment_data_header_item, 7);
    layoutCodes.put(R.layout.payment_method_item, 8);
    layoutCodes.put(R.layout.payment_method_type_item, 9);
    layoutCodes.put(R.layout.pending_paypal_payment_method_item, 10);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The Google Pay and payment verification module mappers are in no file; the root mapper adds
    // them by their package names once they are.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each call returns a fresh list holding new mapper instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.shared.financial.documents.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from layoutCodes gives 0, skips the whole block and returns null, meaning this
    // mapper does not own the layout; the view's tag is then never read.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For every layout this mapper owns, a root view without a tag fails here with
      // RuntimeException before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException for any
      // other. Example: R.layout.payment_method_item gives code 8; a root tagged
      // "layout/payment_method_item_0" yields a PaymentMethodItemBinding, while one tagged
      // "layout/billing_address_item_0" throws with that tag in the message.
      switch(localizedLayoutId) {
        case 1: {
          if ("layout/add_credit_card_fragment_0".equals(tag)) {
            return new CardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_credit_card_fragment is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/add_payment_data_item_0".equals(tag)) {
            return new IconNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_payment_data_item is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/add_payment_method_fragment_0".equals(tag)) {
            return new ItemsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_payment_method_fragment is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/billing_address_item_0".equals(tag)) {
            return new BillingAddressItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for billing_address_item is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/no_billing_address_item_0".equals(tag)) {
            return new PaymentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_billing_address_item is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/payment_data_fragment_0".equals(tag)) {
            return new PaymentDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_data_fragment is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/payment_data_header_item_0".equals(tag)) {
            return new FooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_data_header_item is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/payment_method_item_0".equals(tag)) {
            return new PaymentMethodItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_method_item is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/payment_method_type_item_0".equals(tag)) {
            return new PspStatusItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_method_type_item is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/pending_paypal_payment_method_item_0".equals(tag)) {
            return new ButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pending_paypal_payment_method_item is invalid. Received: " + tag);
        }
      }
    }
    // Also reached if a code in layoutCodes has no case in the switch, since the switch has no
    // default.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, which avoids
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For an owned layout a missing tag throws, and
      // otherwise the method returns null for every id, so no binding over several root views
      // comes from this mapper.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No local variable id is mapped to a name; every id yields null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to null without querying the map, and an unknown tag also gives
    // null from HashMap.get.
    Integer layoutId = tag == null ? null : LAYOUT_IDS_BY_TAG.get(tag);
    // Testing for null before unboxing avoids a NullPointerException; 0 stands for no layout, the
    // same value layoutCodes yields for an absent id.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Reverse of layoutCodes, keyed by the same tag strings getDataBinder accepts. A layout added to
   * one table has to be added to the other so that both directions agree.
   */
  private static final java.util.HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new java.util.HashMap<>(10);

  static {
    LAYOUT_IDS_BY_TAG.put("layout/add_credit_card_fragment_0", R.layout.add_credit_card_fragment);
    LAYOUT_IDS_BY_TAG.put("layout/add_payment_data_item_0", R.layout.add_payment_data_item);
    LAYOUT_IDS_BY_TAG.put("layout/add_payment_method_fragment_0", R.layout.add_payment_method_fragment);
    LAYOUT_IDS_BY_TAG.put("layout/billing_address_item_0", R.layout.billing_address_item);
    LAYOUT_IDS_BY_TAG.put("layout/no_billing_address_item_0", R.layout.no_billing_address_item);
    LAYOUT_IDS_BY_TAG.put("layout/payment_data_fragment_0", R.layout.payment_data_fragment);
    LAYOUT_IDS_BY_TAG.put("layout/payment_data_header_item_0", R.layout.payment_data_header_item);
    LAYOUT_IDS_BY_TAG.put("layout/payment_method_item_0", R.layout.payment_method_item);
    LAYOUT_IDS_BY_TAG.put("layout/payment_method_type_item_0", R.layout.payment_method_type_item);
    LAYOUT_IDS_BY_TAG.put("layout/pending_paypal_payment_method_item_0", R.layout.pending_paypal_payment_method_item);
  }
}
