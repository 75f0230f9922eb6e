/*
 * Base fragment that lazily builds a Hilt fragment component and runs injection once on attach;
 * the instance must be a TripPaymentInitiationFragment. ensureContextWrapper creates the context
 * wrapper a single time, and getContext and onGetLayoutInflater expose it. generatedComponent
 * creates one FragmentComponentManager under componentLock. The two onAttach overloads share the
 * injected flag.
 */
package app.payment.initiation;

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

import io.jallalio.neptune.feature.trip.payment.scene.initiation.TripPaymentInitiationFragment;

public abstract class PaymentInitiationFragment extends Fragment implements GeneratedComponentHolder {
    /**
     * Built once from the attached context by ensureContextWrapper and returned by getContext.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so threads that skip the lock in generatedComponent still see a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so injection happens once per instance.
     */
    public boolean injected = false;
    /**
     * False until ensureContextWrapper first runs. After that it can let getContext return the
     * wrapper even when the base context is null.
     */
    public boolean isHiltAware;

    @Override
    public final Context getContext() {
        // Unattached and not yet marked Hilt-aware, so return null rather than wrap a null
        // context.
        if (super.getContext() == null && !this.isHiltAware) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock after creation, and the inner test
        // keeps a racing thread from replacing the manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltAware = ContextHelper.isHiltAware(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before the casts. A failed cast therefore leaves it true, and a later
        // attach does not retry.
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the fragment component does not implement
            // PaymentInitiationInjector.
            PaymentInitiationInjector injector = (PaymentInitiationInjector) generatedComponent();
            // fails fast when this is not the trip payment initiation fragment
            TripPaymentInitiationFragment fragment = (TripPaymentInitiationFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapping context, so inflated views can reach this
        // fragment's component.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes on first attach, when there is no wrapper, or when the wrapper's activity is this
        // same activity; otherwise it throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Same injection sequence as onAttach(Context); the shared flag decides which overload
            // performs it.
            PaymentInitiationInjector injector = (PaymentInitiationInjector) generatedComponent();
            // fails fast when this is not the trip payment initiation fragment
            TripPaymentInitiationFragment fragment = (TripPaymentInitiationFragment) this;
            injector.inject();
        }
    }
}
