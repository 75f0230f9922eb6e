/*
 * Gives OnboardingPageFragment a wrapped context, a lazily built Hilt fragment component and a
 * single injection. On attach, ensureContextWrapper wraps the host context first, and then the
 * component from generatedComponent is cast to OnboardingComponent and its inject method runs
 * once. The injected flag is the state that both onAttach overloads share. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and ViewModel creation goes through Hilt's
 * default factories.
 */
package app.onboarding2;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.R;

public abstract class BaseOnboardingFragment extends Fragment implements GeneratedComponentHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextFixDisabled;
  /**
   * Volatile, so the double-checked creation in generatedComponent shows other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  /**
   * The layout id lets Fragment's default onCreateView inflate onboarding_page_fragment.
   */
  public BaseOnboardingFragment() {
    super(R.layout.onboarding_page_fragment);
  }

  @Override
  public final Context getContext() {
    // With no host context this returns null unless contextFixDisabled is true. Within this class
    // that flag is set only next to the wrapper, so the cached wrapper is returned instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // The component manager is created lazily on first access.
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

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext(), because this class's getContext override would call back into
      // this method.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = ContextHelper.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The flag stops a second injection when both onAttach overloads run for one attach.
    if (!injected) {
      injected = true;
      OnboardingComponent component = (OnboardingComponent) generatedComponent();
      // The cast only checks the fragment's concrete type.
      OnboardingPageFragment fragment = (OnboardingPageFragment) this;
      component.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach the wrapper is still null and the check passes. A later attach to a
    // different activity throws IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      OnboardingComponent component = (OnboardingComponent) generatedComponent();
      // The cast only checks the fragment's concrete type.
      OnboardingPageFragment fragment = (OnboardingPageFragment) this;
      component.inject();
    }
  }
}
