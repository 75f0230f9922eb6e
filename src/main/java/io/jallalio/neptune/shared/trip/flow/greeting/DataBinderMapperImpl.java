/*
 * Maps the layout id and view tag of this module's one data-bound layout to its generated binding,
 * and lists the mappers of the modules it depends on. getDataBinder looks the layout up in
 * layoutIds, requires a tag on the root view and builds AirportDirectionsDialogBinding only for
 * the expected tag; layouts not in the table give null.
 */
package io.jallalio.neptune.shared.trip.flow.greeting;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.AirportDirectionsDialogBinding;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_AIRPORTDIRECTIONSDIALOG = 1;

  /**
   * Keys are R.layout ids and values the local case numbers; SparseIntArray.get returns 0 for
   * absent keys, which the > 0 checks treat as a layout this mapper does not handle.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.airport_directions_dialog, LAYOUT_AIRPORTDIRECTIONSDIALOG);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.feature.customer.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.shared.trip.flow.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AIRPORTDIRECTIONSDIALOG: {
          if ("layout/airport_directions_dialog_0".equals(tag)) {
            return new AirportDirectionsDialogBinding(component, view);
          }
          // A known layout with a different tag throws instead of returning null.
          throw new IllegalArgumentException("The tag for airport_directions_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first root's tag is checked; no case here builds a binding from several roots, so
    // the result is null.
    if (views.length == 0) {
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
  public final String convertBrIdToString(int localId) {
    // The module's only layout declares no variables.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Reverse of the tag check in getDataBinder; 0 signals an unknown tag.
    return "layout/airport_directions_dialog_0".equals(tag) ? R.layout.airport_directions_dialog : 0;
  }
}
