/*
 * Provides a fragment base that hands out a component-aware context and inflater, and injects the
 * concrete DrawerFragment when it first attaches. generatedComponent builds a
 * FragmentComponentManager lazily under componentLock. Both onAttach overloads first build the
 * context wrapper, then cast the component to DrawerFragmentInjector and inject. getContext and
 * onGetLayoutInflater both return wrapped objects, so views inflated here reach the same
 * component. The injected flag is shared by both overloads, so whichever runs second skips
 * injection.
 */
package app.navigation.drawer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.context.ContextHelper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.hilt.components.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import io.jallalio.neptune.scene.navigation.DrawerFragment;

public abstract class BaseDrawerFragment extends Fragment implements GeneratedComponentHolder {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from whether the base context already carries a Hilt context; lets getContext return the
     * wrapper even when the framework context is null.
     */
    public boolean contextReady;
    public boolean injected;

    public BaseDrawerFragment() {
        componentLock = new Object();
        injected = false;
    }

    public BaseDrawerFragment(@LayoutRes final int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and the wrapper was never marked
        // ready. Otherwise the wrapper is built on demand and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to DefaultViewModelFactories, with the framework's default factory passed in
        // as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check under the lock stops two racing threads from each creating a manager.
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
            // Built once and reused on later attaches, which is why onAttach(Activity) checks that
            // the wrapper belongs to the same activity.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = ContextHelper.hasHiltContext(super.getContext());

        }
    }

    @Override
    public final void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);

        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A wrapper left from an earlier attach must resolve to this activity. A different
        // activity means the fragment outlived its host, and checkState throws with the message
        // below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before injecting, so the other onAttach overload, or any later attach,
        // does not inject again.
        if (!injected) {
            injected = true;
            ((DrawerFragmentInjector) generatedComponent()).injectDrawerFragment((DrawerFragment) this);
        }
    }



    @Override
    public final void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DrawerFragmentInjector)generatedComponent()).injectDrawerFragment((DrawerFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapper, so views inflated for this fragment see the
        // fragment's component through their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
