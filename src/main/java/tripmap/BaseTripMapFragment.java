/*
 * Base for TripMapFragment that adds Hilt context wrapping and a single injection through
 * TripMapComponent. onAttach creates the wrapper around the host context, obtains the component
 * from a lazily built FragmentComponentManager and injects the fragment once. The injected flag is
 * shared by both onAttach overloads. getContext, onGetLayoutInflater and the default ViewModel
 * factory are all routed through Hilt's wrappers.
 */
package tripmap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment;

public abstract class BaseTripMapFragment extends Fragment
        implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixDisabled;

    /**
     * Volatile so that a thread seeing a non-null manager in generatedComponent also sees it fully
     * initialised.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * Sets no layout id, so Fragment inflates nothing by default.
     */
    public BaseTripMapFragment() {}

    // The argument only selects the constructor that sets the layout.
    public BaseTripMapFragment(int i) {
        // Any argument, for example 0, still selects trip_map_fragment as the layout.
        super(R.layout.trip_map_fragment);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates exactly one manager even if several threads call at once.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and contextFixDisabled is false; otherwise it
        // falls through to the cached wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Done only once; super.getContext() avoids recursing into this class's getContext.
            contextWrapper =
                (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled =
                ContextHelper.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Prevents repeated injection when onAttach(Context) and onAttach(Activity) both run.
        if (!injected) {
            injected = true;
            ((TripMapComponent) generatedComponent())
                .inject((TripMapFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes with a null wrapper. Attaching later to a different activity
        // throws IllegalStateException.
        Preconditions.checkState(
            contextWrapper == null
                    || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should"
                    + " not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((TripMapComponent) generatedComponent())
                .inject((TripMapFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the base inflater is made per call rather than reusing
        // contextWrapper.
        return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    /** @see Fragment#getDefaultViewModelProviderFactory() */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the Fragment default factory so that Hilt can supply injected ViewModels.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
