/*
 * Gives ProfileHomeFragment a lazily built Hilt fragment component, a context wrapped by
 * FragmentComponentManager, and one injection through ProfileHomeInjector. contextWrapper2 and
 * injected are shared by both onAttach overloads, and componentManager2 is shared by every
 * generatedComponent call. getContext and onGetLayoutInflater return wrapped contexts rather than
 * the host's own.
 */
package app.profile2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeFragment;

public abstract class HiltProfileHomeFragment extends Fragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper2;
    public boolean disableGetContextFix;
    /**
     * Volatile so readers outside the lock in generatedComponent see the fully built manager.
     */
    public volatile FragmentComponentManager componentManager2;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltProfileHomeFragment() {
    }

    /**
     * Lets a subclass name the content layout that Fragment's default onCreateView inflates.
     */
    public HiltProfileHomeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContextWrapper2() {
        // Only the first call wraps. Later calls keep the same wrapper and the same ContextHelper
        // flag.
        if (contextWrapper2 == null) {
            contextWrapper2 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextHelper.hasHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when detached and the flag is false. With the flag true, a detached fragment
        // still gets the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper2();
        return contextWrapper2;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Generated component holder

    @Override
    public final Object generatedComponent() {
        if (componentManager2 == null) {
            // The second check inside the lock stops two racing threads from each building a
            // manager.
            synchronized (componentLock) {
                if (componentManager2 == null) {
                    componentManager2 = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager2.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper2();
        // Either overload may get here first, and the flag limits injection to one call per
        // instance. The cast fails unless this is a ProfileHomeFragment.
        if (!injected) {
            injected = true;
            ((ProfileHomeInjector) generatedComponent()).injectProfileHomeFragment((ProfileHomeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper from the inflater on every call, so contextWrapper2 is not reused
        // here.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapperContext = contextWrapper2;
        // Compares the activity behind an earlier wrapper with this one. A mismatch throws
        // IllegalStateException before initContextWrapper2 or injection runs.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContextWrapper2();
        if (!injected) {
            injected = true;
            ((ProfileHomeInjector) generatedComponent()).injectProfileHomeFragment((ProfileHomeFragment) this);
        }
    }
}
