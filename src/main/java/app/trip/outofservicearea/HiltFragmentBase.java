/*
 * Hilt base for OutOfServiceAreaFragment. It lazily creates one component manager, wraps the
 * fragment's context so dependents see a fragment-bound context, and injects through
 * FragmentComponent on the first attach only. Both attach overloads build the wrapper first, then
 * inject. The Activity overload also rejects a reattach to a different activity.
 */
package app.trip.outofservicearea;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentHolder {
    /**
     * Records ContextHelper's verdict on the base context when the wrapper is created; getContext
     * uses it to decide between null and the cached wrapper.
     */
    public boolean contextCreated;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Volatile, paired with componentLock, so the lazily created manager is seen complete by any
     * thread reading it.
     */
    public volatile FragmentComponentManager componentManager;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before the wrapper has been built against a valid context, a missing base context yields
        // null rather than an empty wrapper.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice, outside and inside the lock, so the manager is created exactly once
        // without locking on every call.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Only the first call wraps the context; the wrapper and contextCreated are never reset
        // afterwards.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = ContextHelper.isValidContext(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Set before injecting, so if both onAttach overloads run for one attach, only the first
        // performs injection.
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // checks that this is the concrete fragment
            OutOfServiceAreaFragment fragment = (OutOfServiceAreaFragment) this;
            component.injectFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a fragment-bound wrapper so views it inflates resolve through
        // this fragment's context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper's activity is the one now
        // attaching; otherwise throws with the message shown.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // checks that this is the concrete fragment
            OutOfServiceAreaFragment fragment = (OutOfServiceAreaFragment) this;
            component.injectFragment();
        }
    }
}
