/*
 * Wires a fragment into its component: attaching wraps the host context, a
 * FragmentComponentManager is created lazily once, and its component, cast to ZenvoMexInjector,
 * receives this fragment as a ZenvoMexAdFragment through inject(). getContext() returns that
 * wrapper, onGetLayoutInflater() clones the inflater onto a new wrapper, and view models come from
 * a factory built on the default one.
 */
package app.zenvomex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;

import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class for ZenvoMexAdFragment. It injects on attach, wraps the context, and builds
 * view models through ViewModelFactories.
 */
public abstract class ZenvoMexFragmentBase extends Fragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasContext;
    /**
     * Volatile for the double-checked creation in generatedComponent(), so an unlocked read never
     * sees a half-built manager.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads; it is set before inject() is called.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null comes back only when there is no host and no wrapper was built with an app context;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        } else {
            ensureContextWrapper();
            return this.contextWrapper;
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory super_factory = super.getDefaultViewModelProviderFactory();
        // DefaultViewModelFactories receives this fragment and the default factory, which it
        // wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super_factory);
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second, under the lock,
        // stops two racing threads from each creating one.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Needs the raw host context from super, as this class's getContext() would come back
            // here; only the first call, while the wrapper is null, builds anything.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = ContextHelper.hasAppContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag makes injection run only once, since onAttach(Context) also calls
        // onAttach(Activity). The cast throws if this is not a ZenvoMexAdFragment.
        if (!injected) {
            injected = true;
            ((ZenvoMexInjector) generatedComponent()).inject((ZenvoMexAdFragment) ZenvoMexFragmentBase.this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The new wrapper is built around the inflater and not stored, so each inflater gets its
        // own.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means a first attach; otherwise the activity found in it must equal the
        // one attaching, or checkState fails.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ZenvoMexInjector) generatedComponent()).inject((ZenvoMexAdFragment) ZenvoMexFragmentBase.this);
        }
    }
}
