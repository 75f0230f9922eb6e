/*
 * Maps the module's single data-bound layout, the wheelchair-accessible vehicle guidance dialog,
 * to its generated binding. layoutIds turns the resource id into local key 1 for getDataBinder,
 * which checks the root view's tag before building the binding. getLayoutId compares the tag
 * string directly and uses no lookup map. Five dependency mappers are listed, one of them the
 * customer feature's mapper.
 */
package io.jallalio.neptune.feature.trip.flow.request;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.g_2;

import app.databinding.wheelchairguidance.WheelchairGuidanceBindingImpl;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The key starts at 1 because SparseIntArray.get returns 0 for a missing id.
   */
  private static final int LAYOUT_WHEELCHAIRACCESSIBLEVEHICLEGUIDANCEDIALOG = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.wheelchair_accessible_vehicle_guidance_dialog, LAYOUT_WHEELCHAIRACCESSIBLEVEHICLEGUIDANCEDIALOG);
  }

  @Override
  public int getLayoutId(String tag) {
    // Calling equals on the literal makes a null tag fall through to 0 without a separate null
    // check.
    if("layout/wheelchair_accessible_vehicle_guidance_dialog_0".equals(tag)) {
      return R.layout.wheelchair_accessible_vehicle_guidance_dialog;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five adds, and each call builds new instances.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.feature.customer.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.shared.trip.flow.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A local key of 0 means the id belongs to another module, so the block is skipped and null is
    // returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WHEELCHAIRACCESSIBLEVEHICLEGUIDANCEDIALOG: {
          // Only the exact tag string is accepted. Because the layout id was recognised, any other
          // tag throws instead of returning null.
          if("layout/wheelchair_accessible_vehicle_guidance_dialog_0".equals(tag)) {
            return new WheelchairGuidanceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.b("The tag for wheelchair_accessible_vehicle_guidance_dialog is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinders(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Returns early so that views[0] is only read when the array has an element.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only checks that the first root view is tagged; no binding is created for several roots.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
