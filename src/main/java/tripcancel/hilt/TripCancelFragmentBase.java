/*
 * Abstract base that wires Hilt injection into TripCancelFragment and sets its layout to
 * trip_cancel_fragment. onAttach builds the fragment context wrapper and takes the component that
 * generatedComponent creates lazily. It casts that component to TripCancelInjector and runs
 * injection once, guarded by the injected flag. getContext and onGetLayoutInflater return contexts
 * wrapped around this fragment, and the view model factory is routed through Hilt.
 */
package tripcancel.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hilt.components.GeneratedComponentHolder;

import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelFragment;

public abstract class TripCancelFragmentBase extends Fragment implements GeneratedComponentHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextReady;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public TripCancelFragmentBase() {
    // This is the only constructor, so every instance inflates R.layout.trip_cancel_fragment
    // through Fragment's default onCreateView.
    super(R.layout.trip_cancel_fragment);
  }

  @Override
  public final Context getContext() {
    // With no host context and contextReady unset, this returns null; once the wrapper exists and
    // contextReady is true, the wrapper is still returned after the host context is gone.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock; the volatile field makes the unlocked read see a
    // completed manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Private, so the wrapper is built only from getContext and the onAttach overloads.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = ContextHelper.isHiltContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // Set before injecting, because androidx's onAttach(Context) calls onAttach(Activity) when
      // the fragment is hosted by an activity; the second entry then skips injection.
      injected = true;
      TripCancelInjector injector = (TripCancelInjector) generatedComponent();
      // The cast checks that this base belongs to a TripCancelFragment.
      TripCancelFragment tripCancelFragment = (TripCancelFragment) this;
      injector.injectTripCancelFragment();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes; reattaching to an activity other than the kept wrapper's throws
    // IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      TripCancelInjector injector = (TripCancelInjector) generatedComponent();
      // The cast checks that this base belongs to a TripCancelFragment.
      TripCancelFragment tripCancelFragment = (TripCancelFragment) this;
      injector.injectTripCancelFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Every call builds a fresh wrapper around the inflater and clones the inflater into it.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
