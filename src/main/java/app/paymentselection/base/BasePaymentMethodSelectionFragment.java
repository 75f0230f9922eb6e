/*
 * Wires dependency injection into a payment method selection fragment. When the fragment attaches,
 * it wraps the host context, lazily creates a component manager and injects the fragment once
 * through PaymentMethodSelectionFragmentInjector. getContext returns that wrapped context, and the
 * layout inflater is cloned onto a wrapper as well, so inflated views resolve dependencies against
 * this fragment. View models come from a factory built around the default one.
 */
package app.paymentselection.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.R;
import io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection.PaymentMethodSelectionFragment;
import app.hilt.context.ContextHelper;
import app.hilt.components.GeneratedComponentHolder;

abstract public class BasePaymentMethodSelectionFragment extends Fragment implements GeneratedComponentHolder {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against a second injection, since both onAttach overloads may run for one attach.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Lets getContext keep returning the wrapper even when the base context is null.
     */
    public boolean usesHiltContext;

    public BasePaymentMethodSelectionFragment() {}

    // The argument is ignored; this fragment always uses the payment method selection layout.
    public BasePaymentMethodSelectionFragment(@LayoutRes int contentLayoutId) {
        super(R.layout.payment_method_selection_fragment);
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Before attach with a plain context this yields null; otherwise the wrapper is built on
        // first use and returned.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads from each creating a manager.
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
        // Built only once, so later calls keep the first host; the activity check in onAttach
        // depends on this.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = ContextHelper.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity, for example a retained one, fails here.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        // Injection casts to PaymentMethodSelectionFragment, so any other subclass would throw
        // ClassCastException on attach.
        if (!injected) {
            injected = true;
            ((PaymentMethodSelectionFragmentInjector) generatedComponent()).injectFragment((PaymentMethodSelectionFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((PaymentMethodSelectionFragmentInjector) generatedComponent()).injectFragment((PaymentMethodSelectionFragment) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)  {
        LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
        // The clone ties inflated views to this fragment's component scope instead of the
        // activity's.
        return local.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(local, this));
    }
}
