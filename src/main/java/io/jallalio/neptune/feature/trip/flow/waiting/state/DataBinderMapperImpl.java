/*
 * Maps two data-bound layouts, the waiting-for-trip-commitment fragment and its footer, to their
 * generated bindings. layoutIds turns a resource id into local key 1 or 2, and getDataBinder
 * switches on that key, requires the root view's tag to match that layout and builds the binding.
 * getLayoutId checks the two tag strings directly instead of using a map. Anything unrecognised
 * gives null or 0.
 */
package io.jallalio.neptune.feature.trip.flow.waiting.state;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.List;

import trip.waiting.databinding.WaitingForTripCommitmentFooterBinding;
import trip.waiting.databinding.WaitingForTripCommitmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys start at 1 because 0 is the value SparseIntArray.get returns for a missing id.
   */
  private static final int LAYOUT_WAITINGFORTRIPCOMMITMENTFOOTERFRAGMENT = 1;

  private static final int LAYOUT_WAITINGFORTRIPCOMMITMENTFRAGMENT = 2;

  /**
   * Sized for the two entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.waiting_for_trip_commitment_footer_fragment, LAYOUT_WAITINGFORTRIPCOMMITMENTFOOTERFRAGMENT);
    layoutIds.put(R.layout.waiting_for_trip_commitment_fragment, LAYOUT_WAITINGFORTRIPCOMMITMENTFRAGMENT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Four mappers are listed, and each call creates new instances of them.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
    result.add(new io.jallalio.neptune.shared.trip.flow.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.waiting_for_trip_commitment_footer_fragment gives 1, and an id from
    // another module gives 0 and leads to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A recognised layout with an untagged root is an error, not a miss, so it throws instead of
      // falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WAITINGFORTRIPCOMMITMENTFOOTERFRAGMENT: {
          if("layout/waiting_for_trip_commitment_footer_fragment_0".equals(tag)) {
            return new WaitingForTripCommitmentFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for waiting_for_trip_commitment_footer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WAITINGFORTRIPCOMMITMENTFRAGMENT: {
          // The two tags differ only by "_footer", and each case compares the full string. So a
          // view carrying the footer's tag but passed with the fragment's layout id throws below.
          if("layout/waiting_for_trip_commitment_fragment_0".equals(tag)) {
            return new WaitingForTripCommitmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for waiting_for_trip_commitment_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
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

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts' view models are set through the bindings' own setters.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag fails both equals calls and gives 0. For example,
    // "layout/waiting_for_trip_commitment_fragment_0" fails this first check and gets
    // R.layout.waiting_for_trip_commitment_fragment from the second.
    if ("layout/waiting_for_trip_commitment_footer_fragment_0".equals(tag)) {
      return R.layout.waiting_for_trip_commitment_footer_fragment;
    }
    return "layout/waiting_for_trip_commitment_fragment_0".equals(tag) ? R.layout.waiting_for_trip_commitment_fragment : 0;
  }
}
