/*
 * Maps the payment packages module's six layout resource ids to binding objects, and maps root
 * tags back to layout ids. getDataBinder translates a resource id to a local code through
 * layoutCodes, requires the root view's tag to equal the one string for that layout, and builds
 * the binding. getLayoutId does the reverse with a string switch over the same tags, and
 * collectDependencies names the other mappers to fall back on.
 */
package io.jallalio.neptune.feature.payment.packages;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.PackageContractBinding;
import app.databinding.PackagePurchaseBinding;
import app.databinding.PackageTypeItemBinding;
import app.databinding.ShimmerCardDataBindingImpl;
import app.databinding.SingleTextDataBindingImpl;
import app.databinding.ZenvoMexDataBindingImpl;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes 1 to 6 follow the order of the puts and must agree with the switch cases in
   * getDataBinder; 0 is left free because get returns 0 for absent ids.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(6);

  static {
    layoutCodes.put(R.layout.contracting_suspended_note_item, 1);
    layoutCodes.put(R.layout.package_contract_item, 2);
    layoutCodes.put(R.layout.package_item_shimmer, 3);
    layoutCodes.put(R.layout.package_purchase_dialog, 4);
    layoutCodes.put(R.layout.package_type_item, 5);
    layoutCodes.put(R.layout.payment_packages_fragment, 6);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Builds a new list of new mapper instances on every call; besides the three mappers the other
    // modules also list, it adds the shared redeem code mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.shared.redeemcode.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this mapper does not own gives 0, so the tag is never read and null is returned.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Throws before the switch when the root view has no tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.package_type_item maps to code 5. A root tagged
      // "layout/package_type_item_0" becomes a PackageTypeItemBinding, and any other tag throws
      // IllegalArgumentException quoting that tag.
      switch(localizedLayoutId) {
        case 1: {
          if ("layout/contracting_suspended_note_item_0".equals(tag)) {
            return new SingleTextDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contracting_suspended_note_item is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/package_contract_item_0".equals(tag)) {
            return new PackageContractBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for package_contract_item is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/package_item_shimmer_0".equals(tag)) {
            return new ShimmerCardDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for package_item_shimmer is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/package_purchase_dialog_0".equals(tag)) {
            return new PackagePurchaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for package_purchase_dialog is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/package_type_item_0".equals(tag)) {
            return new PackageTypeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for package_type_item is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/payment_packages_fragment_0".equals(tag)) {
            return new ZenvoMexDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_packages_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unowned ids and for any code that lacks a case, as the switch has no default.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is swapped for a string that no case matches, so it falls to default; switching
    // on a null String would throw NullPointerException.
    switch (tag == null ? "" : tag) {
      case "layout/contracting_suspended_note_item_0": return R.layout.contracting_suspended_note_item;
      case "layout/package_contract_item_0": return R.layout.package_contract_item;
      case "layout/package_item_shimmer_0": return R.layout.package_item_shimmer;
      case "layout/package_purchase_dialog_0": return R.layout.package_purchase_dialog;
      case "layout/package_type_item_0": return R.layout.package_type_item;
      case "layout/payment_packages_fragment_0": return R.layout.payment_packages_fragment;
      // 0 means no layout, the same value layoutCodes yields for an absent id.
      default: return 0;
    }
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before views[0] is touched when the array is empty.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and every path that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
