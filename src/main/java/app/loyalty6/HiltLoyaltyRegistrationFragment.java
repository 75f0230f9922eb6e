/*
 * Abstract base that gives a LoyaltyRegistrationFragment subclass its Hilt setup: a lazily built
 * FragmentComponentManager, a context wrapper bound to this fragment, and member injection done
 * once. Either onAttach overload runs initContextWrapper, then casts generatedComponent() to
 * LoyaltyRegistrationInjector and injects this. Because of that cast, the subclass must be a
 * LoyaltyRegistrationFragment or a ClassCastException is thrown. getContext and
 * onGetLayoutInflater return wrapped contexts, and ViewModels default to Hilt's fragment factory.
 */
package app.loyalty6;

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

import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationFragment;

public abstract class HiltLoyaltyRegistrationFragment extends Fragment implements GeneratedComponentHolder {

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set from ContextHelper.hasHiltContext when the wrapper is first built; once true, getContext
     * returns the wrapper even if the super context is null.
     */
    public boolean contextChecked;

    public boolean injected = false;

    public HiltLoyaltyRegistrationFragment() {
    }

    public HiltLoyaltyRegistrationFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Before the first attach both conditions hold, so callers get null instead of a wrapper
        // around a null context.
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
        // The unlocked read skips the lock once the manager exists, and the recheck inside the
        // lock stops two threads from each creating one.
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
        // Built only once, so later attaches reuse the wrapper made around the first host context.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = ContextHelper.hasHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is read before initContextWrapper, so the check compares with the previous
        // attach; a first attach passes because it is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((LoyaltyRegistrationInjector) generatedComponent()).injectLoyaltyRegistrationFragment((LoyaltyRegistrationFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((LoyaltyRegistrationInjector) generatedComponent()).injectLoyaltyRegistrationFragment((LoyaltyRegistrationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a fragment-bound wrapper so inflated views see this
        // fragment's context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
