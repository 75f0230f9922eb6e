/*
 * Fragment base that gives the add-payment-method screen its dependency component, one-time
 * injection and wrapped context. A FragmentComponentManager is built lazily under componentLock.
 * The first onAttach casts its component to AddPaymentMethodInjector and passes this fragment,
 * cast to AddPaymentMethodFragment, for injection, and the injected flag blocks a second run.
 * getContext() and the cloned layout inflater return FragmentContextWrapper instances rather than
 * the raw host context.
 */
package app.payment7;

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

import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodFragment;

public abstract class AddPaymentMethodFragmentBase extends Fragment implements GeneratedComponentHolder {
    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public boolean injected = false;

    public AddPaymentMethodFragmentBase(int layoutRes) {
        super(layoutRes);
    }

    public AddPaymentMethodFragmentBase() {
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists; the recheck inside stops two
        // racing threads from each building a manager.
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
        // A wrapper from an earlier attach must belong to this same activity, so re-attaching to a
        // different activity fails the check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The casts inside this guard fail unless the component implements
        // AddPaymentMethodInjector and this object is an AddPaymentMethodFragment.
        if (!injected) {
            injected = true;
            ((AddPaymentMethodInjector) generatedComponent()).injectAddPaymentMethodFragment((AddPaymentMethodFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // When an activity hosts the fragment, super.onAttach(context) already calls
        // onAttach(Activity), so injected is usually true by the check below.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((AddPaymentMethodInjector) generatedComponent()).injectAddPaymentMethodFragment((AddPaymentMethodFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext() calls back into this
            // method; the wrapper is made once and kept.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = ContextHelper.hasHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach hasHiltContext is false, so this returns null; after a detach the
        // cached wrapper is returned only if hasHiltContext was set true.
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
        // Builds a fresh wrapper around the inflater on each call instead of reusing
        // contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
