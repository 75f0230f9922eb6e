/*
 * Abstract base that hooks Hilt injection into the lifecycle of AuthenticationEmailFragment. On
 * attach it builds a fragment context wrapper once and creates the FragmentComponentManager
 * lazily. It then casts the component to AuthenticationEmailInjector and injects the fragment at
 * most once per instance. getContext and onGetLayoutInflater hand out contexts wrapped around this
 * fragment. Every concrete subclass must be an AuthenticationEmailFragment, or the injection cast
 * throws.
 */
package app.authentication.scene;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hilt.components.GeneratedComponentHolder;

import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailFragment;

public abstract class AuthenticationEmailFragmentBase extends Fragment implements GeneratedComponentHolder {
  /**
   * Created at most once and never cleared here, so it is kept across detach and reattach.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextReady;

  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public AuthenticationEmailFragmentBase() {
    super();
  }

  public AuthenticationEmailFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Null until a host context exists, unless contextReady was already set by an earlier wrapper
    // build.
    if (super.getContext() == null && !contextReady) {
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
    // Double-checked locking: the inner test stops two threads from each creating a manager.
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
      contextReady = ContextHelper.isHiltContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // Set before injecting, because with an Activity host androidx's onAttach(Context) also
      // calls onAttach(Activity); the flag stops a second injection.
      injected = true;
      ((AuthenticationEmailInjector) generatedComponent()).injectAuthenticationEmailFragment((AuthenticationEmailFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes since the wrapper is still null; a reattach to a different activity
    // throws IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((AuthenticationEmailInjector) generatedComponent()).injectAuthenticationEmailFragment((AuthenticationEmailFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
  }
}
