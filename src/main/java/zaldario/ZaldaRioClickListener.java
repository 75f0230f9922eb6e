/*
 * Handles a header click by reading the view model from the host, which must be a
 * TripTimelineUncommittedHeaderBindingImpl for the cast to succeed. With no view model the click
 * does nothing. Otherwise it first tracks an analytics action and then posts a ShowHelpCenter
 * state, wrapped in an Event, to viewState.
 */
package zaldario;

import android.view.View;

import io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForUncommittedPrebookedTripViewModel;

import app.databinding3.TripTimelineUncommittedHeaderBindingImpl;

import app.action2.Action2;

import app.util.event.Event;

public final class ZaldaRioClickListener implements View.OnClickListener {
  public final Host host;

  public ZaldaRioClickListener(Host host) {
    this.host = host;
  }

  @Override
  public final void onClick(View view) {
    TripTimelineHeaderForUncommittedPrebookedTripViewModel localVm = ((TripTimelineUncommittedHeaderBindingImpl) host).viewModel;
    boolean viewModelNotNull = localVm != null;
    if (viewModelNotNull) {
      localVm.analyticsHelper.track(Action2.ActionWaitingForPrebookingTripCommitmentInfo.INSTANCE);
      localVm.viewState.j(new Event<>(new TripTimelineHeaderForUncommittedPrebookedTripViewModel.PrebookedHeaderState.ShowHelpCenter()));
    }
  }

  public static interface Host {
  }
}
