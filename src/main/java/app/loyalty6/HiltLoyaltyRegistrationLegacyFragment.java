/*
 * Abstract base that supplies Hilt wiring for a LoyaltyRegistrationLegacyFragment subclass. It
 * builds a FragmentComponentManager on first use, wraps the host context for this fragment, and
 * performs member injection a single time. On attach, initContextWrapper runs first; then
 * generatedComponent() is cast to LoyaltyRegistrationLegacyInjector and handed this, cast to
 * LoyaltyRegistrationLegacyFragment, so any other subclass fails with ClassCastException. Contexts
 * and layout inflaters given out are wrapped, and the default ViewModel factory goes through
 * Hilt's fragment factory.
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

import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationLegacyFragment;

public abstract class HiltLoyaltyRegistrationLegacyFragment extends Fragment implements GeneratedComponentHolder {

    /**
     * Volatile, so a manager assigned inside the lock is seen fully constructed by threads that
     * read it without locking.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Filled in by ContextHelper.hasHiltContext when the wrapper is created; a true value makes
     * getContext keep returning the wrapper after the super context is gone.
     */
    public boolean contextChecked;

    public boolean injected = false;

    public HiltLoyaltyRegistrationLegacyFragment() {
    }

    public HiltLoyaltyRegistrationLegacyFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Returns null while unattached and not yet checked, rather than building a wrapper from a
        // null context.
        if (super.getContext() == null && !(contextChecked)) {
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
        // Double-checked: the outer test avoids locking on later calls, and the inner test ensures
        // only one manager is ever assigned.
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
        // Runs its body once; a second attach keeps the wrapper made from the first host context.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = ContextHelper.hasHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Captures the wrapper before initContextWrapper, so a reattach to a different activity
        // fails this check, while a first attach passes since no wrapper exists yet.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            // Set before injecting, so neither onAttach overload injects twice.
            injected = true;
            ((LoyaltyRegistrationLegacyInjector) generatedComponent()).injectLoyaltyRegistrationLegacyFragment((LoyaltyRegistrationLegacyFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((LoyaltyRegistrationLegacyInjector) generatedComponent()).injectLoyaltyRegistrationLegacyFragment((LoyaltyRegistrationLegacyFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a fragment-bound wrapper, so views inflated from it resolve this
        // fragment's context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
