/*
 * Abstract base that adds Hilt setup to its fragment subclass: it builds a
 * FragmentComponentManager on demand, wraps the host context for this fragment, and injects
 * members on the first attach. Each onAttach overload calls initContextWrapper, then hands this to
 * ObdeNexInjector.injectObdeNexFragment through the generated component. The injected flag stops a
 * later attach from injecting again. getContext and onGetLayoutInflater expose wrapped contexts,
 * and the default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.obdenex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;

import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.feature.customer.scene.disabilitystatusapplication.ObdeNexApplicationFragment;

/**
 * The casts below require the subclass to be ObdeNexApplicationFragment.
 */
public abstract class HiltObdeNexFragment extends Fragment implements GeneratedComponentHolder {

    /**
     * Volatile so that the lock-free read in generatedComponent sees only a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Taken from ContextHelper.check on the host context when the wrapper is first built; if true,
     * getContext returns the wrapper even when the super context is null.
     */
    public boolean contextChecked;

    public boolean injected = false;

    public HiltObdeNexFragment() {
    }

    public HiltObdeNexFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Not attached and not yet checked: null is returned instead of a wrapper around a null
        // context.
        if (super.getContext() == null && !contextChecked) {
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
        // Double-checked locking: after the first build no lock is taken, and the second test
        // inside prevents two managers from being created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Created once only, so reattaching keeps the wrapper around the original host context.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = ContextHelper.check(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The local copy is taken before initContextWrapper, so this compares against the activity
        // from an earlier attach; with no wrapper yet, the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            // Marked before the injector call, which keeps both overloads from injecting twice.
            injected = true;
            ((ObdeNexInjector) generatedComponent()).injectObdeNexFragment((ObdeNexApplicationFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ObdeNexInjector) generatedComponent()).injectObdeNexFragment((ObdeNexApplicationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a fragment-bound wrapper so inflated views see this fragment's
        // context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
