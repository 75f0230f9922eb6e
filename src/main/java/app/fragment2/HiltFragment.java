/*
 * Base fragment that builds a Hilt-wrapped context and injects itself when attached. Either
 * onAttach overload builds the wrapper once and then calls inject, and the injected flag keeps
 * injection to one run. The component behind the injector comes from a FragmentComponentManager
 * that is created lazily under a lock. getContext hands out the wrapper instead of the host
 * context, and layout inflaters are cloned onto a wrapper so that inflated views see the same
 * component.
 */
package app.fragment2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization.PaymentAuthorizationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base fragment that wraps its context for Hilt and injects itself when attached.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentHolder {

    /**
     * Built once by initContext and then reused; the Activity overload of onAttach compares a
     * second attach against it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragment() {
        super();
    }

    @Override
    public final Context getContext() {
        // With no host context and no earlier ready context, this returns null rather than
        // wrapping a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a fully built manager visible to the
        // unlocked read, and the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextReady is computed only when the wrapper is first created, so later calls
            // never refresh it.
            contextReady = ContextHelper.isReady(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Injection follows initContext, so the component is available with the wrapper already in
        // place.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A retained fragment re-attached to a new activity would keep a wrapper that points at
        // the old one, so this check fails fast.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained."
        );
        initContext();
        inject();
    }

    private void inject() {
        // Androidx can run both onAttach overloads for the same attach, and the flag keeps that to
        // one injection.
        if (!injected) {
            injected = true;
            // The generated component itself is cast to FragmentInjector, so the component class
            // must implement it.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Fails if this base class is extended by any other fragment.
            PaymentAuthorizationFragment fragment = (PaymentAuthorizationFragment) this;
            injector.inject();
        }
    }
}
