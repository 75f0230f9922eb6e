/*
 * Base for QuaraDexFragment that provides a Hilt component, a wrapped context and a single
 * injection through QuaraDexComponent. When onAttach runs, it wraps the host context, creates the
 * FragmentComponentManager lazily with double-checked locking, and injects the fragment once,
 * guarded by injected. getContext and onGetLayoutInflater expose wrapped contexts.
 * getDefaultViewModelProviderFactory wraps the Fragment default factory with Hilt's.
 */
package app.trip.overview;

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

import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.QuaraDexFragment;

/**
 * Base for QuaraDexFragment. It supplies the Hilt component, the context wrapping and a single
 * injection.
 */
public abstract class BaseQuaraDexFragment extends Fragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixDisabled;

    /**
     * Volatile, needed for the unlocked first check in generatedComponent to be correct.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * Leaves Fragment without a layout id, so nothing is inflated unless the subclass creates its
     * own view.
     */
    public BaseQuaraDexFragment() {}

    // The argument only selects the constructor that sets the layout.
    public BaseQuaraDexFragment(int ignoredLayoutId) {
        // For example, passing 0 or any other number still gives trip_overview_fragment as the
        // layout.
        super(R.layout.trip_overview_fragment);
    }

    @Override
    public final Object generatedComponent() {
        // Lazy, thread-safe creation: the inner check under the lock stops two threads from each
        // building a manager.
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
        // Null while detached unless contextFixDisabled is true; that flag is set only together
        // with the wrapper in ensureContextWrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is read here because calling getContext would recurse back into
            // this method.
            contextWrapper =
                (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled =
                ContextHelper.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // injected stays true after the first injection, so a second onAttach call or overload
        // does not inject again.
        if (!injected) {
            injected = true;
            ((QuaraDexComponent) generatedComponent())
                .inject((QuaraDexFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an existing wrapper belongs to an activity other than
        // the one now attaching.
        Preconditions.checkState(
            contextWrapper == null
                    || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should"
                    + " not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((QuaraDexComponent) generatedComponent())
                .inject((QuaraDexFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the base inflater each time, so inflation uses a Hilt-aware
        // context.
        return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    /** @see Fragment#getDefaultViewModelProviderFactory() */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory gets the Fragment default factory to delegate to.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
