/*
 * Gives a fragment subclass, inflated from trip_tipping_fragment, Hilt injection and a context
 * tied to its component. On attach it builds a context wrapper once, then, guarded by the injected
 * flag, casts its lazily created component to TripTippingInjector and calls inject. getContext and
 * onGetLayoutInflater hand out the wrapper, and view models come from a Hilt-wrapped factory.
 */
package app.tipping6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import app.hilt.components.GeneratedComponentHolder;

import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.driver.tipping.scene.triptipping.TripTippingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class TripTippingFragmentBase extends Fragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set from ContextHelper when the wrapper is built; when true, getContext still returns the
     * wrapper after the host context is gone.
     */
    public boolean contextRetrieved;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    
    public TripTippingFragmentBase() {
      super(R.layout.trip_tipping_fragment);
    }

    @Override
    public final Object generatedComponent() {
      // Double-checked locking on the volatile field: one manager is created, and later calls skip
      // the lock.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
      // Null before attach; after detach, null only when contextRetrieved is false.
      if (super.getContext() == null && !contextRetrieved) {
        return null;
      } else {
        initializeContext();
        return contextWrapper;
      }
    }

    @Override
    public final void onAttach(Context context) {
      super.onAttach(context);
      initializeContext();
      // super.onAttach(context) can call the onAttach(Activity) overload below, so this flag keeps
      // injection to one pass.
      if (!injected) {
        injected = true;
        TripTippingInjector injector = (TripTippingInjector) generatedComponent();
        // Both casts fail at runtime if this object is not a TripTippingFragment or the component
        // lacks TripTippingInjector.
        TripTippingFragment fragment = (TripTippingFragment) this;
        injector.inject();
      }
    }

    @Override
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
      // An existing wrapper must belong to the activity now attaching; on the first attach the
      // wrapper is still null and the check passes.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeContext();
      if (!injected) {
        injected = true;
        TripTippingInjector injector = (TripTippingInjector) generatedComponent();
        TripTippingFragment fragment = (TripTippingFragment) this;
        injector.inject();
      }
    }

    public final void initializeContext() {
      if (contextWrapper == null) {
        // Runs once; every caller here reaches it with the host context set or the wrapper already
        // built.
        contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        contextRetrieved = ContextHelper.isGetContextFixDisabled(super.getContext());
      }
    }

     /**
      * Wraps the inherited default factory so Hilt-injected view models can be created here.
      */
     @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(
          this,
          super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;
}
