/*
 * Base fragment tied to a Hilt fragment component. On attach it wraps the host context, builds the
 * component lazily and calls its onInjected once. getContext, the layout inflater and the default
 * ViewModel factory all go through that wrapper or component, so subclasses see Hilt-aware
 * objects. The Activity attach overload also checks that a later attach uses the same activity as
 * the existing wrapper.
 */
package app.hilt.fragment2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends androidx.fragment.app.Fragment implements GeneratedComponentHolder {

    // Field Properties
    public final Object componentLock = new Object();
    /**
     * Built lazily under componentLock in generatedComponent(); volatile so the unlocked check sees a finished
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Ensures onInjected runs only once per instance, even when both onAttach overloads run or the
     * fragment is attached again.
     */
    public boolean injected;

    public boolean contextCreated;
    /**
     * Built once from the first base context seen and kept after that; getContext and both attach
     * paths create it on demand.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public HiltFragment(){
        injected = false;
    }

    @Override
    public final Context getContext() {
        // Before any attach there is no base context and no wrapper, so this returns null instead
        // of wrapping null. Once a wrapper over a Hilt context exists, the same wrapper is
        // returned even after the base context is gone.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent(){
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextCreated records whether the base context is a Hilt context.
            contextCreated = ContextHelper.hasHiltContext(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's fragment factory helper, which returns the
        // factory this fragment uses for view models.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before onInjected is called, so an attach that happens again during
        // injection cannot inject a second time.
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).onInjected();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity; a first attach, with no wrapper yet, always passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).onInjected();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper context from FragmentComponentManager, so views
        // inflated through it receive that context instead of the plain one.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
