/*
 * Base fragment that wraps its context with a Hilt fragment context wrapper and injects the
 * concrete OnboardingFragment from a lazily built component. Attachment drives the flow: either
 * onAttach overload calls the superclass, ensures the wrapper exists, then injects once, guarded
 * by the injected flag. generatedComponent creates the FragmentComponentManager on first use under
 * double-checked locking on componentLock. getContext, onGetLayoutInflater and the default
 * ViewModel factory go through Hilt helpers, so views and ViewModels see the wrapped context.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.feature.onboarding.scene.onboarding.OnboardingFragment;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentHolder {
    /**
     * Volatile so the unsynchronized null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    /**
     * Set before the inject call, so a second onAttach does not inject again.
     */
    public boolean injected = false;

    public InjectableFragment() {    }

    @java.lang.Override
    public final android.content.Context getContext() {
	    // With no super context this returns null, unless isActivityContext was set by an earlier
	    // ensureContextWrapper, in which case the wrapper built then is returned.
	    if (super.getContext() == null && !isActivityContext) {
	      return null;
	    }
	    ensureContextWrapper();
	    return contextWrapper;
    }

    @java.lang.Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @java.lang.Override
    public final java.lang.Object generatedComponent() {
	    if (componentManager == null) {
	      synchronized (componentLock) {
	        if (componentManager == null) {
	          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
	        }
	      }
	    }
	    return componentManager.generatedComponent();
    }
    public final void ensureContextWrapper() {
	    // Built only once; later calls keep the first wrapper even if the super context changes.
	    if (contextWrapper == null) {
	      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
	      isActivityContext = ContextHelper.isContextFixDisabled(super.getContext());
	    }
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean isActivityContext;

    @java.lang.Override
    public final void onAttach(android.app.Activity activity) {
	    super.onAttach(activity);
	    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
	    // Rejects reattachment to a different activity, since the existing wrapper and injection
	    // belong to the first one.
	    Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
	    ensureContextWrapper();
	    if (!injected) {
	        injected = true;
	        ((FragmentInjector) generatedComponent()).inject((OnboardingFragment) this);
	    }
    }
    @java.lang.Override
    public final void onAttach(android.content.Context context) {
	    super.onAttach(context);
	    ensureContextWrapper();
	    if (!injected) {
	        injected = true;
	        ((FragmentInjector) generatedComponent()).inject((OnboardingFragment) this);
	    }
    }

    public InjectableFragment(int contentLayoutId) {
	    super(contentLayoutId);
    }

	@java.lang.Override
	public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
		    android.view.LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		    // Clones the inflater over a wrapper so inflated views get the fragment-scoped
		    // context.
		    return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
	    }
}
