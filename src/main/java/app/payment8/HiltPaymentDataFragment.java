/*
 * Abstract base that gives a PaymentDataFragment subclass its Hilt wiring: a
 * FragmentComponentManager built on first use, a fragment-bound context wrapper, and injection
 * done once. Both onAttach overloads run initContextWrapper, then cast generatedComponent() to
 * PaymentDataInjector and this to PaymentDataFragment; any other subclass fails with
 * ClassCastException. getContext and onGetLayoutInflater return wrapped contexts, and ViewModels
 * use Hilt's fragment factory by default.
 */
package app.payment8;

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

import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataFragment;

public abstract class HiltPaymentDataFragment extends Fragment implements GeneratedComponentHolder {

    /**
     * Volatile so the double-checked creation in generatedComponent is safely published across
     * threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Recorded from ContextHelper.check when the wrapper is built; once true, getContext returns
     * the wrapper even if the super context is null.
     */
    public boolean contextChecked;

    public boolean injected = false;

    public HiltPaymentDataFragment() {
    }

    public HiltPaymentDataFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Before any attach, this yields null rather than wrapping a null context.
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
        // The unlocked check skips synchronization after creation, and the locked recheck keeps a
        // second manager from being made.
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
        // Done once; later attaches reuse the wrapper around the first host context.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = ContextHelper.check(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is read before initContextWrapper, so the activity from a prior attach is
        // compared; a first attach passes with a null wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((PaymentDataInjector) generatedComponent()).injectPaymentDataFragment((PaymentDataFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((PaymentDataInjector) generatedComponent()).injectPaymentDataFragment((PaymentDataFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a fragment-bound wrapper so inflated views use this
        // fragment's context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
