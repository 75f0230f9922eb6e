/*
 * Fragment base that gives the boarding authentication screen its dependency component, one-time
 * injection and a wrapped context. generatedComponent() builds a FragmentComponentManager once
 * under componentLock. The first onAttach casts that component to
 * SimpleBoardingAuthenticationInjector and runs its inject call, and the injected flag stops any
 * repeat. ensureContextWrapper() caches a FragmentContextWrapper around the host context, which
 * getContext() returns in place of the raw context, while the layout inflater is cloned around a
 * wrapper of its own. The fragment must be attached before getContext() can return anything but
 * null.
 */
package app.boarding.injection;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication.SimpleBoardingAuthenticationFragment;

public abstract class SimpleBoardingAuthenticationFragmentBase extends Fragment implements GeneratedComponentHolder {
    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public boolean injected = false;

    public SimpleBoardingAuthenticationFragmentBase(int layoutRes) {
        super(layoutRes);
    }

    public SimpleBoardingAuthenticationFragmentBase() {
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists; the second check inside the
        // lock stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper made on an earlier attach must belong to this same activity, so re-attaching
        // to a different activity fails this check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The object returned by generatedComponent() must implement SimpleBoardingAuthenticationInjector, or
            // this cast throws.
            SimpleBoardingAuthenticationInjector injector = (SimpleBoardingAuthenticationInjector) generatedComponent();
            // This cast fails unless the instance is a SimpleBoardingAuthenticationFragment.
            SimpleBoardingAuthenticationFragment fragment = (SimpleBoardingAuthenticationFragment) this;
            injector.injectSimpleBoardingAuthenticationFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Fragment's own onAttach(Context) calls onAttach(Activity) when an activity hosts it, so
        // injection has usually run already and the flag keeps it to one run.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SimpleBoardingAuthenticationInjector injector = (SimpleBoardingAuthenticationInjector) generatedComponent();
            SimpleBoardingAuthenticationFragment fragment = (SimpleBoardingAuthenticationFragment) this;
            injector.injectSimpleBoardingAuthenticationFragment();
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext() rather than the overridden getContext(), which calls back
            // into this method. The wrapper and hasHiltContext are set once and kept after a
            // detach.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = ContextHelper.hasHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach hasHiltContext is still false, so this returns null; after a
        // detach it returns the cached wrapper only if hasHiltContext was set true.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built on every call, around the inflater rather than the cached
        // fragment wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
