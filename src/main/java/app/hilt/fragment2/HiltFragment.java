package app.hilt.fragment2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Fragment base that creates its component and context wrapper lazily and injects once.
 */
public abstract class HiltFragment extends androidx.fragment.app.Fragment implements sl.b_2{

    // Field Properties
    public final Object componentLock = new Object();
    /**
     * Built lazily under componentLock in j(); volatile so the unlocked check sees a finished
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean injected;

    public boolean contextCreated;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public HiltFragment(){
        injected = false;
    }

    @Override
    public final Context getContext() {
        // Before attach, and unless a wrapper context was already created, this returns null
        // instead of building a wrapper around a null context.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object j(){
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.j();
    }

    /**
     * Builds the wrapper only once; later attaches keep the first one.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // contextCreated takes the result of nl.a_2.a for the base context.
            contextCreated = nl.a_2.a(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pl.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // onInjected runs at most once per instance, even if both onAttach overloads fire.
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) j()).onInjected();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Attaching to a different activity once a wrapper exists fails this check.
        c1.n0_2.a(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) j()).onInjected();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets its own wrapper, so inflated views see this fragment's context.
        return inflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
