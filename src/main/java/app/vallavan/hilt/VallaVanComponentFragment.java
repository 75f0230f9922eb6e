package app.vallavan.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanFragment;

/**
 * Hilt base for VallaVanFragment. Its component is built lazily, and injection happens once,
 * on first attach.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class VallaVanComponentFragment extends Fragment implements GeneratedComponentHolder {

    // Holds the generated component manager, which keeps a reference to the generated component.
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean needsContextWrapper;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile read skips the lock once the field is set, and the
        // lock stops two threads from each building a manager.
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
    public final Context getContext() {
        // After detach, this returns the existing wrapper if one was flagged as needed; otherwise
        // it returns null, as a plain fragment would.
        if (super.getContext() == null && !needsContextWrapper) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {

        // Built once and kept, so a later attach to another activity is rejected in
        // onAttach(Activity).
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextWrapper = ContextHelper.needsContextWrapper(super.getContext());
        }
    }

    /**
     * Called when the Fragment is attached to a context or activity. Here we assume there is a
     * direct relationship between a Fragment and the context. In other words, we never expect the
     * Fragment to be moved to another Activity or Context.
     *
     * <p>This method can be called multiple times; injection happens only once.
     */
    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set before the wrapper is built
        // from it.
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before injecting, so a repeated attach never injects twice.
        if (!injected) {
            injected = true;
            ((VallaVanInjector) generatedComponent()).inject((VallaVanFragment) this);
        }
    }

    /** @return the fragment's layout inflater, cloned into the component context wrapper. */
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new context wrapper, so views inflated through it can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public VallaVanComponentFragment() {
        super();
    }

    // Passes the layout id on to Fragment, which inflates it as the default view.
    public VallaVanComponentFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Called when the Fragment is attached to a context or activity. Here we assume there is a
     * direct relationship between a Fragment and the context. In other words, we never expect the
     * Fragment to be moved to another Activity or Context.
     *
     * <p>This method can be called multiple times; injection happens only once.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Checked before ensureContextWrapper, because a wrapper built for another activity would
        // otherwise be reused without notice.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((VallaVanInjector) generatedComponent()).inject((VallaVanFragment) this);
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt view models be created for this fragment, and falls back to the default
        // factory for all others.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
