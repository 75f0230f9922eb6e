/*
 * Base class that connects a fragment to Hilt. It lazily builds a FragmentComponentManager, wraps
 * the host context and the layout inflater with the fragment, and injects the concrete
 * LoyaltyOverviewFragment during attach. Either onAttach overload may run, and the injected flag
 * limits injection to one call. ensureContextWrapper builds the wrapper only once, and getContext
 * and both attach paths rely on it.
 */
package app.loyalty5;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import app.hilt.components.GeneratedComponentHolder;

import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import io.jallalio.neptune.feature.loyalty.scene.overview.LoyaltyOverviewFragment;

public abstract class LoyaltyOverviewBaseFragment extends Fragment implements GeneratedComponentHolder {

    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public LoyaltyOverviewBaseFragment() {
    }

    public LoyaltyOverviewBaseFragment(int contentLayoutId) {

        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Before attach, the superclass context is null and hasHiltContext is still false, so null
        // is returned instead of wrapping null.
        if (super.getContext() == null && !hasHiltContext) {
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

        // The unlocked check skips the monitor once the manager exists, and the recheck inside
        // stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Only the first call does any work, so a later change of the superclass context never
        // replaces the wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = ContextHelper.isHiltContext(super.getContext());
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        if (!injected) {
            // The cast requires the concrete subclass to be LoyaltyOverviewFragment; any other
            // subclass throws ClassCastException here.
            injected = true;
            ((LoyaltyOverviewEntryPoint) generatedComponent()).inject((LoyaltyOverviewFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, the activity found under it must be the activity passed in,
        // otherwise IllegalArgumentException is thrown.
        Preconditions.checkArgument(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((LoyaltyOverviewEntryPoint) generatedComponent()).inject((LoyaltyOverviewFragment) this);
        }
    }
}
