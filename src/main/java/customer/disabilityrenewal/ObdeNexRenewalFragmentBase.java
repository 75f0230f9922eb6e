/*
 * Hilt fragment base for ObdeNexRenewalFragment that creates its FragmentComponentManager on
 * demand and hands out a Hilt-wrapped Context instead of the host's. Attaching builds the wrapper
 * once and, on the first attach only, passes this fragment to the component's
 * ObdeNexRenewalInjector, so the cast to ObdeNexRenewalFragment fails for any other subclass. The
 * inflater and default ViewModel factory also go through Hilt helpers, and the Activity form of
 * onAttach refuses a later attach from another activity.
 */
package customer.disabilityrenewal;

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

import io.jallalio.neptune.feature.customer.scene.disabilitystatusrenewal.ObdeNexRenewalFragment;

public abstract class ObdeNexRenewalFragmentBase extends Fragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Copied from ContextHelper alongside the wrapper; when true, getContext still returns the
     * wrapper once the host context is gone, while before the first attach it returns null.
     */
    public boolean contextInitialized;
    /**
     * Volatile for the double-checked creation in generatedComponent, which takes componentLock
     * only while the manager is still null.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays true once set, keeping injection to one call per instance across both onAttach
     * overloads.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        // Either the host context is non-null here or contextInitialized is true, which only
        // happens after the wrapper exists.
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * contentLayoutId is passed on to Fragment's constructor.
     */
    public ObdeNexRenewalFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach can itself run the Activity overload, which may already have built the
        // wrapper and injected; both steps here then do nothing.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ObdeNexRenewalInjector) generatedComponent()).inject((ObdeNexRenewalFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapper derived from the host inflater
        // and tied to this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public ObdeNexRenewalFragmentBase() {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A null wrapper means first attach; otherwise the wrapper's activity must be this
        // activity, or IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ObdeNexRenewalInjector) generatedComponent()).inject((ObdeNexRenewalFragment) this);
        }
    }
}
