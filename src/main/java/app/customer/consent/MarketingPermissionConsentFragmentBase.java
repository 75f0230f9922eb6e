/*
 * Abstract base that wires Hilt injection into MarketingPermissionConsentFragment.
 * generatedComponent builds the FragmentComponentManager on first use. onAttach builds the context
 * wrapper, casts the component to MarketingPermissionConsentInjector and injects the fragment,
 * guarded by a flag so this happens once per instance. getContext and onGetLayoutInflater hand out
 * contexts wrapped around this fragment. The cast in onAttach throws unless the instance is a
 * MarketingPermissionConsentFragment.
 */
package app.customer.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;
import dagger.hilt.internal.Preconditions;

import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.feature.customer.scene.marketingconsent.MarketingPermissionConsentFragment;

public abstract class MarketingPermissionConsentFragmentBase extends Fragment implements GeneratedComponentHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextReady;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public MarketingPermissionConsentFragmentBase() {
    super();
  }

  public MarketingPermissionConsentFragmentBase(int contentLayoutId) {
    // Fragment inflates this layout resource in its default onCreateView.
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Before any attach both tests hold, and null is returned rather than building a wrapper over
    // a null context.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands Fragment's own default factory to Hilt as the delegate, so view models that Hilt does
    // not provide still come from it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The lock is taken only while the manager is still null; the inner test stops a second
      // thread from creating another one.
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
      // contextReady is computed from the same host context the wrapper was built from, and only
      // on that first build.
      contextReady = ContextHelper.isHiltContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((MarketingPermissionConsentInjector) generatedComponent()).injectMarketingPermissionConsentFragment((MarketingPermissionConsentFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A reattach must be to the activity the kept wrapper was built for; otherwise checkState
    // throws IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((MarketingPermissionConsentInjector) generatedComponent()).injectMarketingPermissionConsentFragment((MarketingPermissionConsentFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
  }
}
