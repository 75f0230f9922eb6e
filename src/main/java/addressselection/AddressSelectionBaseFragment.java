/*
 * Hilt injection base for a fragment that must be an AddressSelectionFragment. A context wrapper
 * is built once on attach and served by getContext, and the FragmentComponentManager is created
 * lazily on the first generatedComponent call. The first attach through either overload calls
 * inject on the AddressSelectionComponent. Inflaters are cloned around a wrapper of their own
 * context, and ViewModels default to Hilt's fragment factory.
 */
package addressselection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentHolder;
import app.hilt.context.ContextHelper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionFragment;

public abstract class AddressSelectionBaseFragment extends Fragment implements GeneratedComponentHolder {

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Null until first needed after attach; built once and never reset by this class.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextInitialized;

  public boolean injected = false;

  public AddressSelectionBaseFragment() {
    
  }

  @Override
  public final Context getContext() {
    // Returns null only while the base context is missing and no wrapper has been recorded as
    // initialized.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the framework default factory to Hilt's DefaultViewModelFactories and returns its
    // result.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read avoids taking the lock once the manager exists.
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
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
          super.getContext(), this);
      this.contextInitialized = ContextHelper.isHiltContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Builds the wrapper first, so getContext returns it from this point on.
    ensureContextWrapper();
    // The flag is set before inject runs, so a later call of either onAttach overload does not
    // inject again.
    if (!injected) {
      injected = true;
      AddressSelectionComponent component = (AddressSelectionComponent) generatedComponent();
      // Cast checks that this is an AddressSelectionFragment.
      AddressSelectionFragment fragment = (AddressSelectionFragment) this;
      component.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper from the inflater, so every inflated view sees a Hilt-wrapped
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Note that this may be called more than once, so we do not want to repeatedly add a
   * ContextWrapper or re-inject.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper; dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      AddressSelectionComponent component = (AddressSelectionComponent) generatedComponent();
      // Cast checks that this is an AddressSelectionFragment.
      AddressSelectionFragment fragment = (AddressSelectionFragment) this;
      component.inject();
    }
  }
}
