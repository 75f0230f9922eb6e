/*
 * Sets up a fragment for Hilt-style injection: the first attach wraps the host context, lazily
 * creates a single FragmentComponentManager, casts its component to RalviToInjector and calls
 * inject() once. getContext() and onGetLayoutInflater() then hand out wrapped contexts, and view
 * models come from a factory built around the default one. Both onAttach overloads share the
 * wrapper, the injected flag and the manager, and each builds the wrapper before injecting.
 */
package app.ralvito;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;

import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.R;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class for RalviToFragment. It injects the fragment on attach, wraps its context, and
 * builds view models through ViewModelFactories.
 */
public abstract class OldRalviToFragmentBase extends Fragment implements GeneratedComponentHolder {
    /**
     * Built once, on the first attach or host-backed getContext() call, and kept afterwards;
     * onAttach(Activity) checks later hosts against the activity it wraps.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Assigned only together with contextWrapper, so true implies a wrapper exists; getContext()
     * relies on this to keep returning the wrapper once super.getContext() is null.
     */
    public boolean hasContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public OldRalviToFragmentBase() {
        // Handing the layout id to Fragment's constructor makes the default onCreateView inflate
        // offer_review_fragment_old.
        super(R.layout.offer_review_fragment_old);
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Reads super.getContext() because this class's own getContext() calls back into this
            // method.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = ContextHelper.hasAppContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory super_factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, super_factory);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, together with the volatile field, creates
        // exactly one manager even if threads race on the first call.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first gives super.getContext() the new host before the wrapper is built;
        // when the host has an activity, super also runs onAttach(Activity), which then injects
        // and sets the flag.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            RalviToInjector injector = (RalviToInjector) generatedComponent();
            // The cast fails fast if this is not the expected fragment type.
            io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToFragment fragment =
                    (io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToFragment) OldRalviToFragmentBase.this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper survives from an earlier attach, its activity must be the one attaching
        // now; otherwise checkState fails rather than keep a wrapper bound to the old activity.
        Preconditions.checkState(
                contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            RalviToInjector injector = (RalviToInjector) generatedComponent();
            // The cast fails fast if this is not the expected fragment type.
            io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToFragment fragment =
                    (io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToFragment) OldRalviToFragmentBase.this;
            injector.inject();
        }
    }
}
