/*
 * Gives TripHostFragment a lazily built Hilt fragment component, a context wrapped by
 * FragmentComponentManager, and one injection through ActiveZaldaRioInjector. Both onAttach
 * overloads share contextWrapper and injected, and getContext and onGetLayoutInflater return
 * wrapped contexts. With no constructor declared, only Java's implicit no-argument one exists.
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

public abstract class HiltTripHostFragment extends Fragment implements GeneratedComponentHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean disableGetContextFix;
  /**
   * Volatile for the double-checked locking in generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void initContextWrapper() {
    // Creates the wrapper and records the ContextHelper flag together, once per instance.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextHelper.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Detached fragments get null unless the flag recorded at first wrap is true.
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
    if (componentManager == null) {
      // The lock is entered only while no manager exists. The inner check keeps a racing thread
      // from building a second one.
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
      // Marked before injecting, so the other onAttach overload and any later reattach skip
      // injection.
      injected = true;
      ActiveZaldaRioInjector injector = (ActiveZaldaRioInjector) generatedComponent();
      // The cast only checks the concrete fragment type; the injector takes no argument.
      TripHostFragment fragment = (TripHostFragment) this;
      injector.injectActiveZaldaRio();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater anew, and the cached contextWrapper is not used.
    return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperContext = this.contextWrapper;
    // The earlier wrapper must trace back to the same activity, or checkState throws
    // IllegalStateException before injection.
    Preconditions.checkState((wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ActiveZaldaRioInjector injector = (ActiveZaldaRioInjector) generatedComponent();
      TripHostFragment fragment = (TripHostFragment) this;
      injector.injectActiveZaldaRio();
    }
  }
}
