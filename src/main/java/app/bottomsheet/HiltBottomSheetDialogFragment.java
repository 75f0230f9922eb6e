/*
 * Base bottom sheet dialog fragment that wraps its context for Hilt and injects itself on first
 * attach. getContext() and onGetLayoutInflater() hand out Hilt fragment context wrappers, and
 * ensureContextWrapper() creates the wrapper lazily. generatedComponent() builds the
 * FragmentComponentManager once under componentLock. Both onAttach overloads share the injected
 * flag so injection runs once per instance. The casts require the instance to be a
 * PackagePurchaseDialogFragment and the component to implement PackagePurchaseInjector.
 */
package app.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseDialogFragment;

/**
 * Bottom sheet dialog fragment base with Hilt injection.
 */
public abstract class HiltBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean parentContextValid;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Nothing to wrap while the fragment has no context.
        if (super.getContext() == null && !parentContextValid) {
            return null;
        }
        // After the first call the same wrapper is returned; it is never rebuilt for a later base
        // context.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the superclass factory, which it can fall back
        // to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets other threads see a fully built manager,
        // and the second null check inside the lock stops two racing threads from each creating
        // one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built around the unwrapped base context from the superclass.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records ContextHelper's result for that base context; getContext() consults it when
            // the superclass has no context.
            parentContextValid = ContextHelper.hasAppContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Set before injecting, so the other onAttach overload, which can also run during one
            // attach, skips injection.
            injected = true;

            ((PackagePurchaseInjector) generatedComponent()).inject((PackagePurchaseDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning into a wrapper makes views inflated through this inflater see the Hilt fragment
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, its activity must be the one now attaching; reattaching a
        // retained instance to a new activity throws IllegalStateException here.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;

            ((PackagePurchaseInjector) generatedComponent()).inject((PackagePurchaseDialogFragment) this );
        }
    }
}
