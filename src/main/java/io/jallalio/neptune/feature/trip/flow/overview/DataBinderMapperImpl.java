package io.jallalio.neptune.feature.trip.flow.overview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding.quaradex.QuaraDexBindingImpl;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Its dependency list pulls in the built feature mappers (prebooking, scheduling, cancel and others),
 * so their layouts resolve through this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TRIPOVERVIEWFRAGMENT = 1;

  // Maps layout resource ids to this module's local binding indices
  public static final SparseIntArray layoutIds;

  static {
    int layoutCount = 1;
    layoutIds = new SparseIntArray(layoutCount);
    layoutIds.put(R.layout.trip_overview_fragment, LAYOUT_TRIPOVERVIEWFRAGMENT);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Only the module mappers that are built are listed; the root mapper adds each module mapper on
    // the class path by its package name, so the others join once they are.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.feature.customer.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.feature.loyalty.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.feature.trip.flow.cancel.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.feature.trip.flow.cancellation.reasons.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.feature.trip.flow.prebooking.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.feature.trip.flow.scheduling.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.shared.financial.documents.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get yields 0 for any layout not registered above, which skips the switch and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. The only stored index is 1, so every positive value reaches
      // the case.
      switch(localizedLayoutId) {
        case  LAYOUT_TRIPOVERVIEWFRAGMENT: {
          // "layout/trip_overview_fragment_0" is the tag required on the fragment's root. A
          // missing tag throws RuntimeException, and a different one throws
          // IllegalArgumentException.
          if("layout/trip_overview_fragment_0".equals(tag)) {
            return new QuaraDexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_overview_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked, and the result is null whether or not it matches.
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
    // The sheet's layout reads no variables through the BR ids.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    return "layout/trip_overview_fragment_0".equals(tag) ? R.layout.trip_overview_fragment : 0;
  }
}
