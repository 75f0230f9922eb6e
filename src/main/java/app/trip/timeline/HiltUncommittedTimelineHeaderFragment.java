/*
 * Gives UncommittedPrebookedTripTimelineHeaderFragment its content layout, a lazily built Hilt
 * fragment component, a context wrapped by FragmentComponentManager, and one injection through
 * UncommittedTimelineHeaderInjector, which receives the fragment itself. The two onAttach
 * overloads share contextWrapper and injected. getContext and onGetLayoutInflater return wrapped
 * contexts rather than the host's.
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
import io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.UncommittedPrebookedTripTimelineHeaderFragment;

public abstract class HiltUncommittedTimelineHeaderFragment extends Fragment implements GeneratedComponentHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltUncommittedTimelineHeaderFragment() {
    // Fixed layout resource that Fragment's default onCreateView inflates.
    super(R.layout.trip_timeline_header_for_uncommitted_prebooked_trip_fragment);
  }

  /**
   * Private. The first call wraps the current super context and stores the ContextHelper result,
   * and later calls do nothing.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextHelper.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null while detached only when the stored flag is false. A true flag keeps returning the
    // cached wrapper.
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
    // Double-checked locking on a volatile field gives one manager per instance, with the lock
    // taken only until it exists.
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
    // Whichever overload runs first injects. The cast throws ClassCastException unless this is an
    // UncommittedPrebookedTripTimelineHeaderFragment.
    if (!injected) {
      injected = true;
      ((UncommittedTimelineHeaderInjector) generatedComponent()).injectUncommittedTimelineHeader((UncommittedPrebookedTripTimelineHeaderFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater freshly per call, independent of contextWrapper.
    return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperContext = contextWrapper;
    // An earlier wrapper tied to a different activity makes checkState throw IllegalStateException
    // before injection.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((UncommittedTimelineHeaderInjector) generatedComponent()).injectUncommittedTimelineHeader((UncommittedPrebookedTripTimelineHeaderFragment) this);
    }
  }
}
