/*
 * Base class that connects a profile change-name screen, built on CustomerProfileFragment, to
 * Hilt. It lazily creates the component manager, wraps the host context as a
 * FragmentContextWrapper, and clones the inflater with the fragment. It also injects the concrete
 * ProfileChangeNameFragment once from either onAttach overload. The attach guard uses checkState,
 * so a mismatched activity surfaces as IllegalStateException.
 */
package profile.changename.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hilt.components.GeneratedComponentHolder;

import app.hilt.context.ContextHelper;

import customer.profile2.CustomerProfileFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.feature.customer.scene.changename.ProfileChangeNameFragment;

public abstract class ProfileChangeNameBaseFragment extends CustomerProfileFragment implements GeneratedComponentHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Volatile, so the double-checked creation in generatedComponent safely publishes the manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The only constructor, so every subclass must pass a layout id through to
     * CustomerProfileFragment.
     */
    public ProfileChangeNameBaseFragment(int contentLayoutId) {

        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Before attach, hasHiltContext is still false and the superclass context is null, so no
        // wrapper is built around null.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {

        // Locks only while the manager is missing, and the recheck under componentLock keeps
        // concurrent callers from creating two.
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
            // The cast fails with ClassCastException unless createContextWrapper returns a
            // FragmentContextWrapper.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = ContextHelper.isHiltContext(super.getContext());
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        if (!injected) {
            // The cast requires the concrete subclass to be ProfileChangeNameFragment; otherwise
            // ClassCastException is thrown.
            injected = true;
            ((ProfileChangeNameEntryPoint) generatedComponent()).inject((ProfileChangeNameFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach passes only when the activity under the existing wrapper is the activity
        // given here.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ProfileChangeNameEntryPoint) generatedComponent()).inject((ProfileChangeNameFragment) this);
        }
    }
}
