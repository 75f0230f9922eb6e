/*
 * Base for QuaraDexSheetFragment that supplies a Hilt component, a wrapped context and a one-time
 * injection through FragmentInjector. onAttach first builds the context wrapper, then casts the
 * lazily created component to FragmentInjector and injects the fragment. The injected flag is
 * shared by both onAttach overloads. The class declares no constructor, so no layout id reaches
 * Fragment.
 */
package app.trip.overview;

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

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for QuaraDexSheetFragment. It has no layout id, so subclasses must create their own
 * view.
 */
public abstract class BaseOverviewFragment extends Fragment implements GeneratedComponentHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextFixDisabled;
  /**
   * Volatile so the double-checked creation below hands other threads a complete manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() to avoid re-entering the getContext override of this class.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = ContextHelper.isContextFixDisabled(
          super.getContext());
    }
  }
  @Override
  public final Context getContext() {
    // Gives null before attach or after detach, unless contextFixDisabled was already set
    // alongside the wrapper.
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
  @Override
  public final Object generatedComponent() {
    // Only the first caller, under the lock, creates the manager; the volatile read lets later
    // calls skip locking.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Runs injection once. The cast throws ClassCastException if the subclass is not a
    // QuaraDexSheetFragment.
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((QuaraDexSheetFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the base inflater afresh instead of reusing contextWrapper.
    return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach (wrapper null); reattaching to another activity throws
    // IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((QuaraDexSheetFragment) this);
    }
  }
}
