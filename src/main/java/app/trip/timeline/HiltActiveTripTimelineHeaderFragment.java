/*
 * Gives ActiveTripTimelineHeaderFragment its content layout, a lazily built Hilt fragment
 * component, a context wrapped by FragmentComponentManager, and one injection through
 * TimelineHeaderInjector. The two onAttach overloads share contextWrapper and injected, so the
 * first to run wraps and injects and the other only re-checks. getContext and onGetLayoutInflater
 * return wrapped contexts instead of the host's.
 */
package app.trip.timeline;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.ActiveTripTimelineHeaderFragment;

public abstract class HiltActiveTripTimelineHeaderFragment extends Fragment implements GeneratedComponentHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltActiveTripTimelineHeaderFragment() {
    // Fixed layout resource handed to Fragment, whose default onCreateView inflates it.
    super(R.layout.trip_timeline_header_for_active_trip_fragment);
  }

  /**
   * Private, so only getContext and the attach methods trigger the one-time wrap and the
   * ContextHelper flag.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextHelper.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached only if the stored flag is false. Otherwise the wrapper from the
    // first attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Unlocked fast path. The volatile field makes a built manager visible without taking
    // componentLock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // Set before injecting and never cleared by this class, so reattaching the same instance
      // does not inject again.
      injected = true;
      TimelineHeaderInjector injector = (TimelineHeaderInjector) generatedComponent();
      // The cast only checks the concrete fragment type; the injector takes no argument.
      ActiveTripTimelineHeaderFragment fragment = (ActiveTripTimelineHeaderFragment) this;
      injector.injectTimelineHeader();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Builds a new wrapper around the inflater on each call, separate from the cached
    // contextWrapper.
    return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperContext = contextWrapper;
    // If an earlier attach left a wrapper tied to another activity, checkState throws
    // IllegalStateException and injection is skipped.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      TimelineHeaderInjector injector = (TimelineHeaderInjector) generatedComponent();
      ActiveTripTimelineHeaderFragment fragment = (ActiveTripTimelineHeaderFragment) this;
      injector.injectTimelineHeader();
    }
  }
}
