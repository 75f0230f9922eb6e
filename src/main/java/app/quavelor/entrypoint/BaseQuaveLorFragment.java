/*
 * Base for QuaveLorEntryPointFragment that wraps its context and injects it through a
 * QuaveLorComponent. The first onAttach builds the context wrapper, then fetches the component
 * from a lazily created FragmentComponentManager and injects the fragment. The injected flag keeps
 * that injection from running twice. getContext, onGetLayoutInflater and the ViewModel factory all
 * route through the Hilt wrappers.
 */
package app.quavelor.entrypoint;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointFragment;

/**
 * Base for QuaveLorEntryPointFragment. It supplies the Hilt component, the context wrapping and
 * a single injection.
 */
public abstract class BaseQuaveLorFragment extends Fragment
        implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixDisabled;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public BaseQuaveLorFragment() {
    // Fragment's default onCreateView inflates stop_voting_entry_point_fragment from this id.
    super(R.layout.stop_voting_entry_point_fragment);
  }
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller creates the manager under the lock, and
        // later calls skip the lock once the field is set.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when detached, unless contextFixDisabled was set by an earlier
        // ensureContextWrapper; in that case the cached wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built once and kept; super.getContext() is used so that this class's getContext
            // override does not recurse.
            contextWrapper =
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled =
                ContextHelper.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Guards against injecting twice when both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((QuaveLorComponent) generatedComponent())
                .inject((QuaveLorEntryPointFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if the fragment, already wrapped, is attached to a
        // different activity.
        Preconditions.checkState(
            contextWrapper == null
                    || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should"
                    + " not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((QuaveLorComponent) generatedComponent())
                .inject((QuaveLorEntryPointFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built around the base inflater on each call, so inflated views get a
        // Hilt-aware context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
