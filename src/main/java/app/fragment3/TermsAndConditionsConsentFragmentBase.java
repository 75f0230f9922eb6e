/*
 * Base class that sets up Hilt injection for TermsAndConditionsConsentFragment. Either onAttach
 * overload builds a context wrapper once, lazily creates the fragment component manager and, on
 * the first attach only, injects the fragment through TermsAndConditionsConsentInjector.
 * getContext hands out the wrapper, and onGetLayoutInflater clones inflaters around a wrapper, so
 * inflation and context lookups go through the Hilt context. The casts require the runtime
 * instance to be a TermsAndConditionsConsentFragment and the component to implement the injector.
 */
package app.fragment3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.context.ContextHelper;
import dagger.hilt.internal.Preconditions;
import app.hilt.components.GeneratedComponentHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.feature.customer.scene.consent.TermsAndConditionsConsentFragment;

public abstract class TermsAndConditionsConsentFragmentBase extends Fragment implements GeneratedComponentHolder {
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    public TermsAndConditionsConsentFragmentBase() {
    }

    public TermsAndConditionsConsentFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // With no host context and injected unset, null is returned; once injected is true, the
        // wrapper built earlier is returned even after detaching.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models obtained from this fragment can be
        // supplied through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component manager lazily with double-checked locking.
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

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // The null check keeps the first wrapper, which is what lets onAttach(Activity)
            // compare it with a newly supplied activity.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Sets injected from ContextHelper; getContext uses this flag when the host context
            // becomes null.
            this.injected = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // On a first attach there is no wrapper yet, so only reattachment to a different activity
        // fails the precondition below.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Marking injection done before calling the component means a repeated attach through
        // either overload skips a second injection.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((TermsAndConditionsConsentInjector) generatedComponent()).injectTermsAndConditionsConsentFragment((TermsAndConditionsConsentFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((TermsAndConditionsConsentInjector) generatedComponent()).injectTermsAndConditionsConsentFragment((TermsAndConditionsConsentFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned around its own wrapper, so views inflated here resolve the
        // Hilt-aware context.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
