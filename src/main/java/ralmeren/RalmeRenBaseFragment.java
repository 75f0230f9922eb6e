/*
 * Base of the order step fragment: it inflates `trip_order_fragment`, wraps the fragment's context
 * and layout inflater in Hilt's fragment context wrapper, and injects the fragment once when it is
 * attached. `getContext` and both `onAttach` overloads build the wrapper lazily through
 * `ensureContextWrapper`. `generatedComponent` creates the component manager once, and the
 * `injected` flag keeps the two attach paths from injecting twice. View models come from Hilt's
 * fragment factory, which wraps the default factory.
 */
package ralmeren;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;

import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class for RalmeRenFragment (the order step, like RalviToFragmentBase). It injects the fragment on attach, wraps its context,
 * and builds view models through ViewModelFactories.
 */
public abstract class RalmeRenBaseFragment extends Fragment implements GeneratedComponentHolder {
    /**
     * Set once and kept for the fragment's life; `onAttach(Activity)` checks that it still belongs
     * to the activity being attached.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Records whether an app context was reachable when the wrapper was made. `getContext` then
     * keeps returning the wrapper even after `super.getContext()` turns null.
     */
    public boolean hasContext;
    /**
     * Volatile so that the double-checked creation in `generatedComponent` hands a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    /**
     * Both `onAttach` overloads can run on one attach, and this flag makes only the first of them
     * inject.
     */
    public boolean injected = false;

    /** The fragment names no layout of its own: the base inflates the order step's. */
    public RalmeRenBaseFragment() {
        super(io.jallalio.neptune.R.layout.trip_order_fragment);
    }

    private void ensureContextWrapper() {
        // The null check makes repeated attaches reuse the first wrapper instead of replacing it.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = ContextHelper.hasAppContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only before attach, when neither a context nor an earlier app context
        // exists.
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
        // The first check avoids taking the lock once the manager exists; the second, under the
        // lock, stops two threads from each creating one.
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
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            RalmeRenInjector injector = (RalmeRenInjector) generatedComponent();
            // The cast fails fast if this is not the expected fragment type.
            io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenFragment fragment = (io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenFragment) RalmeRenBaseFragment.this;
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the wrapped context, so they can reach the
        // fragment's component.
        return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a new activity would keep the old activity's wrapper,
        // so this check fails instead.
        Preconditions.checkState(
                contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            RalmeRenInjector injector = (RalmeRenInjector) generatedComponent();
            // The cast fails fast if this is not the expected fragment type.
            io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenFragment fragment = (io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenFragment) RalmeRenBaseFragment.this;
            injector.injectFragment();
        }
    }
}
