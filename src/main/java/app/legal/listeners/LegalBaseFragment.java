/*
 * Gives a LegalFragment Hilt injection: on first attach it builds a context wrapper and gets the
 * LegalComponent from a lazily created FragmentComponentManager. It then passes itself to inject,
 * cast to LegalFragment. getContext hands out the wrapper, inflaters are cloned around their own
 * Hilt wrapper, and ViewModels default to Hilt's factory.
 */
package app.legal.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.feature.legal.scene.legal.LegalFragment;

public abstract class LegalBaseFragment extends Fragment implements GeneratedComponentHolder {

  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor used only for creating componentManager.
   */
  public final Object lock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextInitialized;

  public boolean injected = false;

  public LegalBaseFragment() {

  }

  @Override
  public final Context getContext() {
    // Both conditions must hold for null; if either fails, a wrapper is built if needed and
    // returned.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The layout id goes to Fragment(int), which inflates it in the default onCreateView.
   */
  public LegalBaseFragment(int fragmentLayoutId) {
    super(fragmentLayoutId);
  }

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
      // Built at most once; later attaches reuse this wrapper instead of wrapping again.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextInitialized = ContextHelper.isHiltContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // Flag first, then inject, so the fragment is injected once even though both attach
      // overloads may run.
      injected = true;
      ((LegalComponent) generatedComponent()).inject((LegalFragment) this);
    }
  }

  /**
   * Note that this may be called more than once, so we do not want to repeatedly add a
   * ContextWrapper or re-inject.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Compares the activity behind the existing wrapper with the new one; a different activity
    // fails the check.
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper; dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((LegalComponent) generatedComponent()).inject((LegalFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is built around the inflater's own context on every call.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
