/*
 * Hilt-style fragment base for the authentication phone number fragment, supplying its component,
 * context wrapper and view-model factory. The first attach, through either onAttach overload,
 * creates the wrapper and injects this fragment as an AuthenticationPhoneNumberFragment into the
 * lazily built component. getContext and onGetLayoutInflater expose the wrapper rather than the
 * host context, and the view-model factory is wrapped by Hilt's. The injected flag, the wrapper
 * and the component manager are each set up once per instance.
 */
package app.injection.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import app.hilt.components.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.hilt.context.ContextHelper;

import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberFragment;

/**
 * The fragment base to fit the Hilt transform
 */
public abstract class BasePhoneNumberFragment extends Fragment
        implements GeneratedComponentHolder {

    public BasePhoneNumberFragment() {
        super();
    }

    public BasePhoneNumberFragment(int resId) {
        super(resId);
    }

    /**
     * Created once by ensureContextWrapper; onAttach(Activity) checks that its activity matches
     * any later attach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean useParentContext;

    /**
     * Guards the lazy creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();

    public volatile FragmentComponentManager componentManager;

    /**
     * Keeps injection to one run, because super.onAttach(Context) can call onAttach(Activity) and
     * both overrides inject.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((PhoneNumberFragmentInjector) generatedComponent())
                    .inject((AuthenticationPhoneNumberFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a retained fragment is attached to a different
        // activity than the one its wrapper holds.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((PhoneNumberFragmentInjector) generatedComponent())
                    .inject((AuthenticationPhoneNumberFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless useParentContext is set; otherwise returns the
        // wrapper, creating it if needed.
        if (super.getContext() == null && !useParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so view models created here can
        // receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures a single FragmentComponentManager
        // per fragment.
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
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Decided once from the base context, at the same time the wrapper is built.
            useParentContext = ContextHelper.shouldUseParentContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the wrapped context, so lookups from them reach
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
