/*
 * Base class that gives a ProfileEmailResendFragment Hilt injection. The first onAttach, whichever
 * overload runs, creates the context wrapper, gets the EmailResendComponent from a lazily built
 * FragmentComponentManager and calls inject. Later attaches only verify and reuse the wrapper.
 * getContext, onGetLayoutInflater and the default ViewModel factory all route through Hilt's
 * helpers, and the final modifiers keep subclasses from replacing them.
 */
package app.customer.emailresend;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.feature.customer.scene.emailresend.ProfileEmailResendFragment;

public abstract class EmailResendBaseFragment extends Fragment implements GeneratedComponentHolder {

  /**
   * Built on demand by generatedComponent and never replaced once set.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Written only by ensureContextWrapper; lets getContext keep returning the wrapper when the base
   * context is gone.
   */
  public boolean contextInitialized;

  public boolean injected = false;

  public EmailResendBaseFragment() {

  }

  @Override
  public final Context getContext() {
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
   * Hands the layout id to Fragment(int), so the default onCreateView inflates that layout.
   */
  public EmailResendBaseFragment(int fragmentLayoutId) {
    super(fragmentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          // The lock plus the repeated null check give a single manager per fragment even under
          // concurrent calls.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The cast assumes createContextWrapper returns a FragmentContextWrapper; the wrapper is
      // made once and reused.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextInitialized = ContextHelper.isHiltContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Whichever of the two onAttach overloads runs first performs the one injection for this
    // instance.
    if (!injected) {
      injected = true;
      EmailResendComponent component = (EmailResendComponent) generatedComponent();
      // Cast checks that this is a ProfileEmailResendFragment.
      ProfileEmailResendFragment fragment = (ProfileEmailResendFragment) this;
      component.inject();
    }
  }

  /**
   * Note that this may be called more than once, so we do not want to repeatedly add a
   * ContextWrapper or re-inject.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because no wrapper exists yet; later attaches must come from the
    // activity the wrapper already belongs to.
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper; Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      EmailResendComponent component = (EmailResendComponent) generatedComponent();
      // Cast checks that this is a ProfileEmailResendFragment.
      ProfileEmailResendFragment fragment = (ProfileEmailResendFragment) this;
      component.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
