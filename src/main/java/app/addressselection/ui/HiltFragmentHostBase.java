/*
 * Gives AddressSelectionFragment a lazily built Hilt fragment component, a context wrapped by
 * FragmentComponentManager, and a single injection through FragmentHostInjector. Both onAttach
 * overloads share the cached contextWrapper and the injected flag. getContext and
 * onGetLayoutInflater hand out wrapped contexts instead of the raw host.
 */
package app.addressselection.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentHostBase extends Fragment implements GeneratedComponentHolder {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean disableGetContextFix;
  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  /**
   * Set before injecting and never cleared by this class, so a reattached instance is not injected
   * again.
   */
  public boolean injected = false;

  public HiltFragmentHostBase() {
  }

  @Override
  public final Context getContext() {
    // Null while detached unless the ContextHelper result stored at first wrap was true, in which
    // case the cached wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextHelper.isValidContext(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Generated component holder

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking builds exactly one manager even if threads race past the first
      // check.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Whichever onAttach overload runs first injects. The cast throws ClassCastException unless
    // this is an AddressSelectionFragment.
    if (!injected) {
      injected = true;
      ((FragmentHostInjector) generatedComponent()).injectFragmentHost((AddressSelectionFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Builds a fresh wrapper on each call so views inflated here get the fragment's wrapped
    // context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperContext = contextWrapper;
    // Reads the wrapper left by any earlier attach. If it belongs to a different activity,
    // checkState throws IllegalStateException before injection.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! " +
          "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentHostInjector) generatedComponent()).injectFragmentHost((AddressSelectionFragment) this);
    }
  }
}
