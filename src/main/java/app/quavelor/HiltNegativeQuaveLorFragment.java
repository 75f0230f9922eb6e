/*
 * Either onAttach overload builds a context wrapper around the host context and then injects, and
 * the injected flag keeps injection to one run. generatedComponent creates the
 * FragmentComponentManager on first call under lock, and inject casts its component to
 * NegativeQuaveLorInjector. getContext returns that wrapper, and onGetLayoutInflater clones the
 * framework inflater around a further wrapper, so views inflated here get a wrapped context.
 */
package app.quavelor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hilt.components.GeneratedComponentHolder;

import app.hilt.context.ContextHelper;

import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorFragment;

/**
 * Fragment base for the negative stop voting screen that creates its component lazily and injects itself on the
 * first attach.
 */
public abstract class HiltNegativeQuaveLorFragment extends Fragment implements GeneratedComponentHolder {

    /**
     * Read without the lock on the fast path; volatile makes a manager written under the lock
     * visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Flipped to true before the component is fetched, so a failing cast or injection is not
     * retried on a later attach.
     */
    public boolean injected = false;

    /**
     * Set from the base context when the wrapper is built; if true, getContext returns the wrapper
     * even once super.getContext() is null.
     */
    public boolean contextInitialized;

    /**
     * Created on the first attach and kept afterwards; initContextWrapper does nothing while it is
     * non-null.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public HiltNegativeQuaveLorFragment() {
    }

    /**
     * Passes the layout resource to Fragment so the view can be inflated from it without
     * overriding onCreateView.
     */
    public HiltNegativeQuaveLorFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory with the Hilt fragment factory for view models.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = ContextHelper.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        original,
                        this
                )
        );
    }

    private void inject() {
        if (!injected) {
            injected = true;
            NegativeQuaveLorInjector injector = (NegativeQuaveLorInjector) generatedComponent();
            // the cast fails if this fragment is not a NegativeQuaveLorFragment
            NegativeQuaveLorFragment fragment = (NegativeQuaveLorFragment) this;
            injector.inject();
        }
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
